/*
 * Retrofit callback for a gift card order that dismisses the loader on every path and then reports
 * a result to the click listener's order listener. Network failures, unsuccessful responses and
 * empty responses become failed orders with a fixed message. A successful order also triggers a
 * wallet refresh.
 */
package app.garririx.common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.model.FlyyGiftCardOrder;

class GiftCardOrderCallback implements Callback<FlyyGiftCardOrder> {

  final GiftCardClickListener clickListener;

  GiftCardOrderCallback(GiftCardClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override public void onFailure(Call<FlyyGiftCardOrder> call, Throwable t) {
    t.printStackTrace();
    RewardsHelper.dismissLoader();
    clickListener.orderListener.onOrderReceived(new FlyyGiftCardOrder(Boolean.FALSE, "No Internet Connection"));
  }

  @Override
  public void onResponse(Call<FlyyGiftCardOrder> call, Response<FlyyGiftCardOrder> response) {
    RewardsHelper.dismissLoader();
    if(!response.isSuccessful() || response.body() == null) {
      clickListener.orderListener.onOrderReceived(new FlyyGiftCardOrder(Boolean.FALSE, "Something went wrong"));
      return;
    }
    // The wallet is refreshed only when the body reports success; the body is passed to the order
    // listener either way.
    if(response.body().getSuccess()) {
      RewardsHelper.fetchWallet(clickListener.context, clickListener.apiCallback);
    }
    clickListener.orderListener.onOrderReceived(response.body());
  }
}
