package velnenix.com.flyy.views;

import android.os.Bundle;

import com.google.gson.Gson;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.model.FlyyRewardWon;

/**
 * A host for the reward-won popup, for callers without an activity: extra flyy_reward_won holds the
 * reward as JSON. The popup finishes this host when it goes.
 */
public class FlyyRewardWonDialogActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlyyRewardWon rewardWon = new Gson().fromJson(getIntent().getStringExtra("flyy_reward_won"), FlyyRewardWon.class);
        if (rewardWon == null) {
            finish();
            return;
        }
        RewardsHelper.showRewardWonPopup(this, rewardWon);
    }
}
