package velnenix.com.flyy.views;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyReferralHistory;

/**
 * The referral history, first page.
 */
public class FlyyReferralsActivity extends FlyyBaseActivity {

    private TextView messageText;
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_simple_list);
        ((TextView) findViewById(R.id.flyy_screen_title)).setText(getTitle());
        messageText = findViewById(R.id.flyy_screen_message);
        list = findViewById(R.id.flyy_screen_list);
        load();
    }

    private void load() {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        apiService.getReferralHistory(1).enqueue(new Callback<FlyyReferralHistory>() {
            @Override
            public void onResponse(Call<FlyyReferralHistory> call, Response<FlyyReferralHistory> response) {
                list.removeAllViews();
                FlyyReferralHistory body = response.body();
                if (body == null) {
                    messageText.setText("Something went wrong");
                    return;
                }
                messageText.setText(body.getMessage());

            }

            @Override
            public void onFailure(Call<FlyyReferralHistory> call, Throwable t) {
                messageText.setText("Something went wrong");
            }
        });
    }
}
