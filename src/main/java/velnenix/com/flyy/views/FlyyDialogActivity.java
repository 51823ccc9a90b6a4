/*
 * Shows one in-app notification from intent extras. The open button sends a clicked event with the
 * notification and offer ids, then opens the deeplink and closes. The close button only closes and
 * sends no event.
 */
package velnenix.com.flyy.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.FlyyManager;
import velnenix.com.flyy.R;

/**
 * An in-app notification: its title, message and picture (extras flyy_notification_title,
 * _message, _big_image). The button records the click and opens flyy_notification_deeplink.
 */
public class FlyyDialogActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_notification_dialog);
        // Final so that the click listener below can read the ids and the deeplink from it.
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.flyy_notification_title)).setText(intent.getStringExtra("flyy_notification_title"));
        ((TextView) findViewById(R.id.flyy_notification_message)).setText(intent.getStringExtra("flyy_notification_message"));
        ImageView image = findViewById(R.id.flyy_notification_image);
        String bigImage = intent.getStringExtra("flyy_notification_big_image");
        // A null or empty image extra hides the image with GONE, which also frees its space in the
        // layout.
        if (bigImage != null && bigImage.length() > 0) {
            RewardsHelper.loadImage(this, bigImage, image);
        } else {
            image.setVisibility(View.GONE);
        }
        findViewById(R.id.flyy_notification_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids default to 0 when their extras are missing; the event is sent before the
                // link opens and before finish.
                FlyyManager.sendPopupEvent(intent.getIntExtra("flyy_notification_id", 0), intent.getIntExtra("flyy_offer_id", 0), "clicked", "");
                RewardsHelper.openLink(FlyyDialogActivity.this, intent.getStringExtra("flyy_notification_deeplink"));
                finish();
            }
        });
        findViewById(R.id.flyy_notification_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
