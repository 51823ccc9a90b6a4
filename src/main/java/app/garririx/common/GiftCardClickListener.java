/*
 * Handles the buy action for a gift card. It checks that both input fields are filled, then builds
 * an order from their text and the card's SKU and value. The order is sent through the default
 * Retrofit client and a loader is shown. GiftCardOrderCallback handles the response and reads this
 * listener's context, API callback and order listener fields.
 */
package app.garririx.common;

import android.content.Context;
import android.view.View;

import retrofit2.Call;
import retrofit2.Retrofit;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyEditTextBackEvent;
import velnenix.com.flyy.model.FlyyGiftCardData;
import velnenix.com.flyy.model.FlyyGiftCardOrder;

final class GiftCardClickListener implements View.OnClickListener {

      final FlyyEditTextBackEvent firstInput;
      final FlyyEditTextBackEvent secondInput;
      final FlyyGiftCardData cardData;
      final Context context;
      final ApiCallback apiCallback;
      final GiftCardOrderListener orderListener;

      GiftCardClickListener(FlyyEditTextBackEvent first, FlyyEditTextBackEvent second,
          FlyyGiftCardData data, Context context, ApiCallback apiCallback,
          GiftCardOrderListener orderListener) {
        this.firstInput = first;
        this.secondInput = second;
        this.cardData = data;
        this.context = context;
        this.apiCallback = apiCallback;
        this.orderListener = orderListener;
      }

      @Override public void onClick(View v) {
        // Only the first empty field is flagged; the second field is checked only once the first
        // has text.
        if (firstInput.getText() == null || firstInput.getText().length() == 0) {
          firstInput.setError("Required");
          return;
        }
        if (secondInput.getText() == null || secondInput.getText().length() == 0) {
          secondInput.setError("Required");
          return;
        }

        // The card value is parsed as an int, so a non-numeric value throws NumberFormatException
        // before any request is sent.
        FlyyGiftCardOrder order =
            new FlyyGiftCardOrder(firstInput.getText().toString(), secondInput.getText().toString(), cardData.getSku(),
                Integer.parseInt(cardData.getValue()));

        Retrofit retrofit = ApiClientFactory.createDefaultRetrofit(context);
        FlyyApiService apiService = retrofit.create(FlyyApiService.class);
        Call<FlyyGiftCardOrder> giftCard = apiService.buyGiftCards(order);
        // The request runs asynchronously, and the callback dismisses the loader shown on the next
        // line.
        giftCard.enqueue(new GiftCardOrderCallback(this));
        RewardsHelper.showLoader(context, context.getString(R.string.please_wait_flyy));
      }
    }
