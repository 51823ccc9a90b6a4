/*
 * Builds the check-in screen from the parcelled offer. A tap hands the offer, button, step view
 * and placeholder icon to RewardsHelper.checkIn, so whatever changes after a check-in happens
 * there.
 */
package velnenix.com.flyy.views;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHorizontalStepView;
import velnenix.com.flyy.model.FlyyOffers;

/**
 * The check-in offer of extra flyy_offer_data: its title and description, its days, and the
 * check-in button.
 */
public class FlyyCheckinActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_checkin);
        final FlyyOffers offer = getIntent().getParcelableExtra("flyy_offer_data");
        // Without the offer nothing can be drawn, so the screen closes; the return stops the lines
        // below from dereferencing null.
        if (offer == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.flyy_checkin_title)).setText(RewardsHelper.htmlToSpanned(offer.getTitle()));
        ((TextView) findViewById(R.id.flyy_checkin_description)).setText(RewardsHelper.htmlToSpanned(offer.getDescription()));
        final FlyyHorizontalStepView stepView = findViewById(R.id.flyy_checkin_steps);
        final Drawable placeHolder = ContextCompat.getDrawable(this, R.drawable.ic_daily_checkin_flyy);
        // The steps come from RewardsHelper.buildSteps over this offer, and checkIn later gets the
        // same placeholder drawable.
        stepView.setSteps(RewardsHelper.buildSteps(this, offer, placeHolder), offer.getStreak());
        final TextView checkInButton = findViewById(R.id.flyy_checkin_button);
        // A null button text falls back to Check In.
        checkInButton.setText(offer.getButtonText() != null ? offer.getButtonText() : "Check In");
        // Disabled when the offer is already checked in, so a tap cannot repeat it.
        checkInButton.setEnabled(!offer.isCheckedIn());
        checkInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardsHelper.checkIn(FlyyCheckinActivity.this, checkInButton, offer, stepView, placeHolder, false);
            }
        });
    }
}
