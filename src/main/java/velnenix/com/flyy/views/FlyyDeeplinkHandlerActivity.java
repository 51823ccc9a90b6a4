package velnenix.com.flyy.views;

import android.content.Intent;
import android.os.Bundle;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.FlyyManager;

/**
 * Opened from a notification: records the click, opens the notification's deeplink (extra
 * flyy_deeplink), or the app when it has none, and finishes.
 */
public class FlyyDeeplinkHandlerActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        FlyyManager.sendPopupEvent(intent.getIntExtra("flyy_notification_id", 0), intent.getIntExtra("flyy_offer_id", 0), "clicked", "");
        String deeplink = intent.getStringExtra("flyy_deeplink");
        if (deeplink != null && deeplink.length() > 0) {
            RewardsHelper.openLink(this, deeplink);
        } else {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) startActivity(launch);
        }
        finish();
    }
}
