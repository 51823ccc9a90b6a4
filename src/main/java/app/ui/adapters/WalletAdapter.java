/*
 * Shows one row per wallet balance, with the reward type or a fixed header as its label, the
 * balance amount and an optional icon. The host screen shapes each row: the context's class
 * decides whether the arrow and currency label are hidden and whether tapping a row opens the
 * transactions screen for that wallet. The second constructor adds a rupee-sign option for cash
 * wallets and a header that replaces the label on every row.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.model.FlyyWalletData;
import velnenix.com.flyy.views.FlyyAllTransactionActivity;
import velnenix.com.flyy.views.FlyyOffersActivity;
import velnenix.com.flyy.views.FlyyReferralsActivity;
import velnenix.com.flyy.views.FlyyRewardsActivity;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletViewHolder> {
    /**
     * Set only through the four-argument constructor. The two-argument constructor leaves this
     * false and headerText null.
     */
    boolean showRupeeSymbol = false;
    String headerText;

    Context context;
    List<FlyyWalletData> wallets;

    public WalletAdapter(Context context, List<FlyyWalletData> wallets) {
        this.context = context;
        this.wallets = wallets;
    }

    @Override
    public void onBindViewHolder(WalletViewHolder holder, int position) {
        final FlyyWalletData wallet = wallets.get(position);

        String rewardType = wallet.getRewardType();
        String iconUrl = wallet.getRewardIcon();
        int balance = wallet.getBalance();

        // A non-null header replaces the reward type as the label on every row.
        if (headerText != null) {
            holder.currencyLabelView.setText(headerText);
        } else {
            holder.currencyLabelView.setText(rewardType);
        }

        // The rupee sign is added only when enabled and the reward type equals "Cash" exactly,
        // case included. A balance of 250 then reads as the rupee sign followed by 250.
        if (showRupeeSymbol && wallet.getRewardType().equals("Cash")) {
            holder.amountView.setText(String.valueOf("\u20B9" + balance));
        } else {
            holder.amountView.setText(String.valueOf(balance));
        }

        if (iconUrl != null && iconUrl.length() > 0) {
            holder.iconView.setVisibility(View.VISIBLE);
            RewardsHelper.loadImage2(context, iconUrl, holder.iconView);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }

        // Referral screens hide the arrow, matching the click handler, which does nothing there.
        if (context instanceof FlyyReferralsActivity) {
            holder.arrowView.setVisibility(View.GONE);
        }
        // The offers and rewards screens each have their own setting for showing the currency
        // name.
        if (context instanceof FlyyOffersActivity) {
            if (!RewardsHelper.shouldShowCurrencyNameOffers(context)) {
                holder.currencyLabelView.setVisibility(View.GONE);
            }
        } else if (context instanceof FlyyRewardsActivity) {
            if (!RewardsHelper.shouldShowCurrencyNameRewards(context)) {
                holder.currencyLabelView.setVisibility(View.GONE);
            }
        }
        // This tag is what the row click later passes to the transactions screen.
        holder.itemView.setTag(wallet);
    }

    @Override
    public WalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(velnenix.com.flyy.R.layout.item_balances_flyy, parent, false);
        return new WalletViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (wallets != null) {
            return wallets.size();
        }
        return 0;
    }

    public class WalletViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView, arrowView;
        TextView currencyLabelView, amountView;

        public WalletViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(velnenix.com.flyy.R.id.icon);
            currencyLabelView = (TextView) itemView.findViewById(velnenix.com.flyy.R.id.currency_label);
            amountView = (TextView) itemView.findViewById(velnenix.com.flyy.R.id.amount);
            arrowView = (ImageView) itemView.findViewById(velnenix.com.flyy.R.id.arrow);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing on the referrals screen, or when the rewards setting hides
                    // the button.
                    if (!(context instanceof FlyyReferralsActivity)) {
                        if (RewardsHelper.shouldShowButtonInRewards(context)) {
                            Intent allTx = new Intent(context, FlyyAllTransactionActivity.class);
                            // Reads the wallet from the tag set by the latest bind, so a recycled
                            // row opens its current wallet.
                            allTx.putExtra("flyy_specific_wallet_data", (FlyyWalletData) itemView.getTag());
                            context.startActivity(allTx);
                        }
                    }
                }
            });

        }
    }

    public WalletAdapter(Context context, List<FlyyWalletData> wallets, boolean showRupeeSymbol, String headerText) {
        this.context = context;
        this.wallets = wallets;
        this.showRupeeSymbol = showRupeeSymbol;
        this.headerText = headerText;
    }

}
