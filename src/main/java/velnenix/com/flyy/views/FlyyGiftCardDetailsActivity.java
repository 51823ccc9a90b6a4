/*
 * Shows the gift card from the serialized extra on the simple-list layout, with a Buy row added in
 * code that opens RewardsHelper's order form; the order's result decides whether the page stays.
 */
package velnenix.com.flyy.views;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garririx.common.GiftCardOrderListener;
import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyGiftCardData;
import velnenix.com.flyy.model.FlyyGiftCardOrder;

/**
 * A gift card on sale (extra gift_card): its name, value and price; Buy opens the order form, and
 * a successful order closes the page.
 */
public class FlyyGiftCardDetailsActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_simple_list);
        final FlyyGiftCardData card = (FlyyGiftCardData) getIntent().getSerializableExtra("gift_card");
        // With no card there is nothing to show or buy, so the page closes at once.
        if (card == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.flyy_screen_title)).setText(card.getName());
        ((TextView) findViewById(R.id.flyy_screen_message)).setText("\u20B9" + card.getValue() + " for " + card.getCurrencyReq());
        TextView buyButton = new TextView(this);
        buyButton.setText("Buy");
        buyButton.setPadding(0, 24, 0, 24);
        ((LinearLayout) findViewById(R.id.flyy_screen_list)).addView(buyButton);
        buyButton.setOnClickListener(v -> RewardsHelper.showGiftCardForm(this, card, null, new GiftCardOrderListener() {
            @Override
            public void onOrderReceived(FlyyGiftCardOrder giftCardOrder) {
                // A null order is ignored. Otherwise its message is toasted, and only a successful
                // order finishes the page, so a failed one can be tried again.
                if (giftCardOrder == null) return;
                RewardsHelper.showToast(FlyyGiftCardDetailsActivity.this, giftCardOrder.getMessage());
                if (giftCardOrder.getSuccess()) finish();
            }
        }, null));
    }
}
