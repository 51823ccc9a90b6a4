/*
 * Shows the wallet balances as a simple list, one text row per balance, read from getWebWallet.
 * onCreate sets up the list and a main-thread handler, then loads once. While the screen exists,
 * any code that sends message 231 to messageHandler triggers another load. Each load clears the
 * rows before reading the reply, so repeated loads replace the list rather than add to it.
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
import velnenix.com.flyy.model.FlyyWalletData;
import velnenix.com.flyy.model.FlyyWalletModel;

/**
 * The wallet: one row per balance.
 */
public class FlyyWalletActivity extends FlyyBaseActivity {

    /** Message 231: the wallet changed, load again. Live while the screen is. */
    public static Handler messageHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSimpleList();
        // Bound to the main looper, so load and the view changes it causes run on the UI thread
        // whichever thread sends the message.
        messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 231) load();
            }
        };
        load();
    }

    @Override
    protected void onDestroy() {
        // Cleared so the static field stops holding this destroyed activity; senders must check it
        // for null before sending.
        messageHandler = null;
        super.onDestroy();
    }

    private void load() {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        apiService.getWebWallet().enqueue(new Callback<FlyyWalletModel>() {
            @Override
            public void onResponse(Call<FlyyWalletModel> call, Response<FlyyWalletModel> response) {
                // Rows are cleared before the null check, so a reply with no body leaves an empty
                // list under the error text.
                list.removeAllViews();
                FlyyWalletModel body = response.body();
                if (body == null) {
                    messageText.setText("Something went wrong");
                    return;
                }
                messageText.setText(body.getMessage());
                if (body.getFlyyWalletData() != null) {
                    for (FlyyWalletData data : body.getFlyyWalletData()) {
                        // Each row reads "type: balance"; for example, a reward type coins with
                        // balance 40 gives "coins: 40".
                        addRow(data.getRewardType() + ": " + data.getBalance());
                    }
                }
            }

            @Override
            public void onFailure(Call<FlyyWalletModel> call, Throwable t) {
                messageText.setText("Something went wrong");
            }
        });
    }
}
