/*
 * Shows referral totals, then one row per referral's user name, as text rows on the simple-list
 * layout. A single request fills them, and each reply empties the rows first.
 */
package velnenix.com.flyy.views;

import android.os.Bundle;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyReferralData;
import velnenix.com.flyy.model.FlyyReferralHistory;
import velnenix.com.flyy.model.FlyyReferralHistoryData;

/**
 * The referral history, first page.
 */
public class FlyyReferralsActivity extends FlyyBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSimpleList();
        load();
    }

    private void load() {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        // The 1 asks for the first page, and no further pages are requested here.
        apiService.getReferralHistory(1).enqueue(new Callback<FlyyReferralHistory>() {
            @Override
            public void onResponse(Call<FlyyReferralHistory> call, Response<FlyyReferralHistory> response) {
                // Emptied before the null check, so a failed reply leaves no rows.
                list.removeAllViews();
                FlyyReferralHistory body = response.body();
                if (body == null) {
                    messageText.setText("Something went wrong");
                    return;
                }
                messageText.setText(body.getMessage());
                if (body.getReferralData() != null) {
                    for (FlyyReferralData total : body.getReferralData()) {
                        // One row per total: value 100 with prize type coins gives 100 coins won.
                        addRow(total.getTotalValue() + " " + total.getPrizeType() + " won");
                    }
                }
                // Totals always come before history rows, and a null list skips its own section
                // without affecting the other.
                if (body.getReferralHistory() != null) {
                    for (FlyyReferralHistoryData referral : body.getReferralHistory()) {
                        addRow(referral.getUserName());
                    }
                }
            }

            @Override
            public void onFailure(Call<FlyyReferralHistory> call, Throwable t) {
                messageText.setText("Something went wrong");
            }
        });
    }
}
