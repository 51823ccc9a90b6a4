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
import velnenix.com.flyy.model.FlyyOffersReferAndEarnResponse;
import velnenix.com.flyy.model.FlyyOfferResponse;

/**
 * The offers, those tagged with the "tags" extra when it is given.
 */
public class FlyyOffersActivity extends FlyyBaseActivity {

    /** Message 231 (the wallet changed) or 19089 (an offer changed): load again. Live while the screen is. */
    public static Handler messageHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSimpleList();
        messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 231 || msg.what == 19089) load();
            }
        };
        load();
    }

    @Override
    protected void onDestroy() {
        messageHandler = null;
        super.onDestroy();
    }

    private void load() {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        apiService.getTaggedOffers(getIntent().getStringExtra("tags")).enqueue(new Callback<FlyyOfferResponse>() {
            @Override
            public void onResponse(Call<FlyyOfferResponse> call, Response<FlyyOfferResponse> response) {
                list.removeAllViews();
                FlyyOfferResponse body = response.body();
                if (body == null) {
                    messageText.setText("Something went wrong");
                    return;
                }
                messageText.setText(body.getMessage());
                if (body.getOffers() != null) {
                    for (FlyyOffersReferAndEarnResponse offer : body.getOffers()) {
                        addRow(offer.getName());
                    }
                }
            }

            @Override
            public void onFailure(Call<FlyyOfferResponse> call, Throwable t) {
                messageText.setText("Something went wrong");
            }
        });
    }
}
