/*
 * Listener interface that is handed a gift card order object.
 */
package app.garririx.common;

import velnenix.com.flyy.model.FlyyGiftCardOrder;

public interface GiftCardOrderListener {
    void onOrderReceived(FlyyGiftCardOrder giftCardOrder);
}
