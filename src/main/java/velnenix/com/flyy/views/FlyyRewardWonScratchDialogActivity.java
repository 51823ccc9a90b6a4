/*
 * Shows a reward's title and message from extras with optional confetti, then fetches the scratch
 * card by reference number and opens RewardsHelper's scratch dialog over this screen. Without a
 * reference number no request is made and the screen only shows the text. A failed or empty reply
 * only toasts an error.
 */
package velnenix.com.flyy.views;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;
import app.garririx.common.RewardsHelper;

import nl.dionsegijn.konfetti.KonfettiView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyySingleScratchCardData;

/**
 * Shows the title and message of a won reward (extras flyy_reward_title, flyy_reward_message),
 * confetti when flyy_show_confetti, and loads the scratch card of flyy_ref_num into the scratch
 * dialog, which finishes this activity when it closes.
 */
public class FlyyRewardWonScratchDialogActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_reward_won_scratch);
        ((TextView) findViewById(R.id.flyy_reward_title)).setText(getIntent().getStringExtra("flyy_reward_title"));
        ((TextView) findViewById(R.id.flyy_reward_message)).setText(getIntent().getStringExtra("flyy_reward_message"));
        KonfettiView konfettiView = findViewById(R.id.flyy_reward_confetti);
        if (getIntent().getBooleanExtra("flyy_show_confetti", false)) {
            RewardsHelper.startConfetti(konfettiView, true);
        } else {
            // Hidden with GONE when confetti is not asked for, so the view takes no space.
            konfettiView.setVisibility(View.GONE);
        }
        String refNum = getIntent().getStringExtra("flyy_ref_num");
        // A null or empty reference number stops here, after the text and confetti are set.
        if (refNum == null || refNum.isEmpty()) return;
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        apiService.getSingleUserOffer(refNum).enqueue(new Callback<FlyySingleScratchCardData>() {
            @Override
            public void onResponse(Call<FlyySingleScratchCardData> call, Response<FlyySingleScratchCardData> response) {
                // The reply can arrive after the user has left, and a dialog cannot be shown over
                // a finishing or destroyed activity, so the reply is dropped.
                if (isFinishing() || isDestroyed()) return;
                // Both the body and its data must be present; a non-2xx reply has a null body and
                // falls through to the toast.
                if (response.body() != null && response.body().getData() != null) {
                    RewardsHelper.showScratchDialog(FlyyRewardWonScratchDialogActivity.this, response.body().getData(), null, null);
                } else {
                    RewardsHelper.showToast(FlyyRewardWonScratchDialogActivity.this, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<FlyySingleScratchCardData> call, Throwable t) {
                RewardsHelper.showToast(FlyyRewardWonScratchDialogActivity.this, "Something went wrong");
            }
        });
    }
}
