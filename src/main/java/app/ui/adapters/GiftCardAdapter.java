/*
 * Binds a list of gift cards into a RecyclerView and runs the purchase flow for them. Each row
 * shows the card image, name, an optional rupee value and the token cost. Tapping the buy area
 * checks the stored wallet balance and opens the order form through RewardsHelper, passing this
 * adapter as both the order listener and the API callback. When an order result arrives,
 * onOrderReceived closes the dialogs and sends the tokens spent to the gift cards screen through
 * its static handler. onResponse refreshes the held wallet entry from a wallet reply and opens the
 * transactions screen focused on the last bought card.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.garririx.common.ApiCallback;
import app.garririx.common.GiftCardOrderListener;
import app.garririx.common.RewardsHelper;

import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyGiftCardData;
import velnenix.com.flyy.model.FlyyGiftCardOrder;
import velnenix.com.flyy.model.FlyyWalletData;
import velnenix.com.flyy.model.FlyyWalletModel;
import velnenix.com.flyy.views.FlyyAllTransactionActivity;
import velnenix.com.flyy.views.FlyyGiftCardDetailsActivity;
import velnenix.com.flyy.views.FlyyGiftCardsActivity;

public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.GiftCardViewHolder> implements GiftCardOrderListener, ApiCallback {
    List<FlyyGiftCardData> giftCards;
    Context context;
    /**
     * Wallet entry for the reward type this list belongs to. It is passed to the details and
     * transactions screens, and onResponse replaces it with the matching entry from a fresh wallet
     * reply.
     */
    FlyyWalletData walletData;
    /**
     * Handed to the order form helper. After a successful order it is dismissed, but only when it
     * is non-null.
     */
    Dialog pendingDialog;
    ProgressDialog progressDialog;

    public GiftCardAdapter(Context context, List<FlyyGiftCardData> giftCards, FlyyWalletData walletData) {
        this.context = context;
        this.giftCards = giftCards;
        this.walletData = walletData;
        // Built once and reused for every order. It is not cancelable, so back presses do not
        // close it; onOrderReceived cancels it when a result arrives.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait_flyy));
        progressDialog.setTitle(context.getString(R.string.processing_flyy));
        progressDialog.setCancelable(false);
    }

    @Override
    public void onBindViewHolder(GiftCardViewHolder holder, int position) {
        FlyyGiftCardData g = giftCards.get(position);
        RewardsHelper.loadImage2(context, g.getImageUrl(), holder.imageView);
        // Both branches set visibility because a recycled holder keeps the previous card's state.
        if (g.isShowRupeeValue()) {
            holder.valueLayout.setVisibility(View.VISIBLE);
        } else {
            holder.valueLayout.setVisibility(View.GONE);
        }

        holder.titleView.setText(g.getName());
        holder.valueView.setText("\u20B9" + g.getValue());
        // The second element is used as the currency icon source. When it is null or empty, the
        // icon is hidden.
        String[] arr = RewardsHelper.getCurrencyLabelAndIcon(context);
        if (arr[1] != null && arr[1].length() > 0) {
            holder.iconView.setVisibility(View.VISIBLE);
            RewardsHelper.loadImage2(context, arr[1], holder.iconView);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        holder.tokensView.setText(String.valueOf(g.getCurrencyReq()));
        // The card is stored as the view's tag so the click handler reads the card bound to this
        // row at click time, not the one captured at bind time.
        holder.buyLayout.setTag(g);
        holder.buyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlyyGiftCardData giftCard = (FlyyGiftCardData) v.getTag();
                // A purchase goes ahead only when wallet data is stored and the card's token cost
                // fits the balance. For example, a card costing 200 with a balance of 150 shows
                // the not-enough-tokens toast, and so does missing wallet data.
                if (RewardsHelper.getWalletData(context) != null) {
                    if (giftCard.getCurrencyReq() <= RewardsHelper.getCurrencyBalance(context)) {
                        RewardsHelper.showGiftCardForm(context, giftCard, pendingDialog, GiftCardAdapter.this, GiftCardAdapter.this);
                    } else {
                        RewardsHelper.showToast(context, context.getString(R.string.not_enough_tokens_flyy));
                    }
                } else {
                    RewardsHelper.showToast(context, context.getString(R.string.not_enough_tokens_flyy));
                }
            }
        });
        holder.itemView.setTag(g);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailsActivity = new Intent(context, FlyyGiftCardDetailsActivity.class);
                // The details screen receives the tapped card and this list's wallet entry as
                // extras.
                detailsActivity.putExtra("gift_card", (FlyyGiftCardData) v.getTag());
                detailsActivity.putExtra("flyy_specific_wallet_data", walletData);
                context.startActivity(detailsActivity);
            }
        });
        // Applied on every bind, so the buy button and its token label get the touch highlight on
        // recycled rows too.
        RewardsHelper.setTouchHighlight(context, holder.buyLayout, holder.tokensView);
    }

    @Override
    public GiftCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.flyy_item_gift_card, parent, false);
        return new GiftCardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return giftCards.size();
    }

    @Override
    public void onOrderReceived(FlyyGiftCardOrder flyyGiftCardOrder) {
        // Any exception while handling the result is caught and printed, so a partially filled
        // order object does not crash the list.
        try {
            if (progressDialog != null) {
                // The progress dialog is closed first, whether the order succeeded or not.
                progressDialog.cancel();
            }
            if (flyyGiftCardOrder.getSuccess()) {
                if (pendingDialog != null) {
                    pendingDialog.dismiss();
                }
                // The tokens used are sent as the message code to the gift cards screen's handler.
                // This happens only when that handler and the order detail both exist.
                if (FlyyGiftCardsActivity.handler != null) {
                    if (flyyGiftCardOrder.getGiftCardOrder() != null) {
                        FlyyGiftCardsActivity.handler.sendEmptyMessage(flyyGiftCardOrder.getGiftCardOrder().getTokensUsed());
                    }
                }
            }
            // The server message is shown for both success and failure.
            RewardsHelper.showToast(context, flyyGiftCardOrder.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {
        RewardsHelper.showToast(context, e.getMessage());
    }

    @Override
    public void onResponse(Response response) {
        // The body is cast to the wallet model, so this callback expects wallet responses. A null
        // body does nothing.
        FlyyWalletModel walletModel = (FlyyWalletModel) response.body();
        if (walletModel != null) {
            if (walletModel.isSuccess()) {
                // Looks for the entry whose reward type matches the held one, ignoring case. The
                // first match replaces the field; if none matches, the old entry is kept.
                for (FlyyWalletData walletData : walletModel.getFlyyWalletData()) {
                    if (walletData != null && this.walletData != null) {
                        if (walletData.getRewardType().equalsIgnoreCase(this.walletData.getRewardType())) {
                            this.walletData = walletData;
                            break;
                        }
                    }
                }
                Intent allTransactionActivity = new Intent(context, FlyyAllTransactionActivity.class);
                allTransactionActivity.putExtra("flyy_show_last_bought_gift_card", true);
                // The loop variable is out of scope here, so this passes the field, whether or not
                // it was updated.
                allTransactionActivity.putExtra("flyy_specific_wallet_data", walletData);
                context.startActivity(allTransactionActivity);
            } else {
                // On an unsuccessful reply, the server message is shown and no screen opens.
                RewardsHelper.showToast(context, walletModel.getMessage());
            }
        }
    }

    public class GiftCardViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, iconView;
        LinearLayout buyLayout;
        TextView titleView, valueView, tokensView;
        LinearLayout valueLayout;

        public GiftCardViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            buyLayout = (LinearLayout) itemView.findViewById(R.id.buy);
            titleView = (TextView) itemView.findViewById(R.id.title);
            valueView = (TextView) itemView.findViewById(R.id.value);
            tokensView = (TextView) itemView.findViewById(R.id.tokens);
            valueLayout = (LinearLayout) itemView.findViewById(R.id.ll_value);

            // The buy area is styled once per holder, when the holder is created, rather than on
            // each bind.
            RewardsHelper.applyStrokeColor(1, buyLayout);
        }
    }

}
