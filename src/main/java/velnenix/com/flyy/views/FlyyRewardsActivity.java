/*
 * Lists the user's rewards as text rows on the simple-list layout, one row per user offer from a
 * single user_offers request. A static main-thread handler reloads the list on message 231 and
 * lives from onCreate to onDestroy. Each reply clears the rows before refilling them.
 */
package velnenix.com.flyy.views;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyRewards;
import velnenix.com.flyy.model.FlyyUserOffer;

/**
 * The user's rewards: one row per scratch card of user_offers.
 */
public class FlyyRewardsActivity extends FlyyBaseActivity {

    /** Message 231: the wallet changed, load again. Live while the screen is. */
    public static Handler messageHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSimpleList();
        messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any other what code is ignored.
                if (msg.what == 231) load();
            }
        };
        load();
    }

    @Override
    protected void onDestroy() {
        // Cleared so the static field stops holding this destroyed screen through the handler's
        // anonymous class.
        messageHandler = null;
        super.onDestroy();
    }

    private void load() {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        apiService.getUserOffers(1).enqueue(new Callback<FlyyRewards>() {
            @Override
            public void onResponse(Call<FlyyRewards> call, Response<FlyyRewards> response) {
                // Emptied before the null check, so a failed reply shows only the error text.
                list.removeAllViews();
                FlyyRewards body = response.body();
                if (body == null) {
                    messageText.setText("Something went wrong");
                    return;
                }
                messageText.setText(body.getMessage());
                if (body.getUserOffers() != null) {
                    for (FlyyUserOffer offer : body.getUserOffers()) {
                        // Unscratched cards get a suffix: an unscratched card titled Bonus shows
                        // Bonus (to scratch), and a scratched one shows just Bonus.
                        addRow(offer.getRewardTitle() + (offer.getScratched() ? "" : " (to scratch)"));
                    }
                }
            }

            @Override
            public void onFailure(Call<FlyyRewards> call, Throwable t) {
                messageText.setText("Something went wrong");
            }
        });
    }
}
