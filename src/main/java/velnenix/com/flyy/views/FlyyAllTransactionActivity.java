/*
 * Lists one wallet's transactions on the shared simple-list layout. onCreate sets up the layout
 * before it reads the wallet extra and starts the single request. The callback fills messageText
 * and the rows, and each reply empties the list first.
 */
package velnenix.com.flyy.views;

import android.os.Bundle;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyTransaction;
import velnenix.com.flyy.model.FlyyWalletData;
import velnenix.com.flyy.model.FlyyTransactionResponse;

/**
 * The transactions of the wallet in extra flyy_specific_wallet_data; with flyy_show_last_bought_gift_card
 * it says so above them.
 */
public class FlyyAllTransactionActivity extends FlyyBaseActivity {

    private FlyyWalletData walletData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSimpleList();
        // Null when the extra is missing; the request then passes a null reward type and no
        // balance row is added.
        walletData = (FlyyWalletData) getIntent().getSerializableExtra("flyy_specific_wallet_data");
        load();
    }

    private void load() {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        apiService.getWebCashTransactions(1, walletData == null ? null : walletData.getRewardType()).enqueue(new Callback<FlyyTransactionResponse>() {
            @Override
            public void onResponse(Call<FlyyTransactionResponse> call, Response<FlyyTransactionResponse> response) {
                // Cleared before the null check, so a failed reply leaves an empty list under the
                // error text.
                list.removeAllViews();
                FlyyTransactionResponse body = response.body();
                // Retrofit gives a null body for non-2xx replies as well as empty ones.
                if (body == null) {
                    messageText.setText("Something went wrong");
                    return;
                }
                messageText.setText(body.getMessage());
                if (walletData != null) addRow(walletData.getRewardType() + ": " + walletData.getBalance());
                if (getIntent().getBooleanExtra("flyy_show_last_bought_gift_card", false)) addRow("Gift card bought");
                if (body.getTransactions() != null) {
                    for (FlyyTransaction transaction : body.getTransactions()) {
                        // Earned entries show a plus and others a minus: message Bonus with value
                        // 10 gives Bonus +10 when earned and Bonus -10 when spent.
                        addRow(transaction.getMessage() + (transaction.isEarned() ? " +" : " -") + transaction.getValue());
                    }
                }
            }

            @Override
            public void onFailure(Call<FlyyTransactionResponse> call, Throwable t) {
                messageText.setText("Something went wrong");
            }
        });
    }
}
