/*
 * Lists the prize tiers of a referral offer as badges in a RecyclerView. Each row shows the tier's
 * badge image and label, the referral range it covers and the reward it pays. One icon and one
 * currency label, supplied at construction, are shared by all rows. The reward text is chosen from
 * the tier's minimum and maximum win and formatted short by RewardsHelper.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyOfferPrizes;

public class PrizeBadgeAdapter extends RecyclerView.Adapter<PrizeBadgeAdapter.PrizeBadgeViewHolder> {
    /**
     * Tiers are shown in list order. A null list counts as empty.
     */
    ArrayList<FlyyOfferPrizes> prizes;
    Context context;
    /**
     * Icon source used on every row. When it is null or empty, the reward icon is hidden.
     */
    String iconUrl;
    /**
     * Shown as the currency label on every row.
     */
    String rewardType;

    public PrizeBadgeAdapter(Context context, ArrayList<FlyyOfferPrizes> prizes, String iconUrl, String rewardType) {
        this.context = context;
        this.prizes = prizes;
        this.iconUrl = iconUrl;
        this.rewardType = rewardType;
    }

    @Override
    public void onBindViewHolder(PrizeBadgeViewHolder holder, int position) {
        FlyyOfferPrizes prize = prizes.get(position);
        // A null tier skips all binding, so a recycled row keeps the previous tier's content.
        if (prize != null) {
            // The badge image is loaded only for a non-empty URL; otherwise the view keeps
            // whatever image it already holds.
            if (prize.getBadgeUrl() != null && !prize.getBadgeUrl().isEmpty()) {
                RewardsHelper.loadImage2(context, prize.getBadgeUrl(), holder.badgeIconView);
            }

            if (prize.getLabel() != null) {
                holder.badgeTitleView.setText(prize.getLabel());
            }

            holder.currencyLabelView.setText(rewardType);
            // Referral range text. For example, min 3 and max 5 gives "For referral 3 to 5".
            holder.badgeDescView.setText("For referral " + prize.getMinRef() + " to " + prize.getMxRef());

            if (iconUrl != null && iconUrl.length() > 0) {
                RewardsHelper.loadImage2(context, iconUrl, holder.rewardIconView);
                holder.rewardIconView.setVisibility(View.VISIBLE);
            } else {
                holder.rewardIconView.setVisibility(View.GONE);
            }

            // Equal minimum and maximum show a single amount, and a positive minimum shows a
            // range. Otherwise only the cap is shown: min 0 and max 500 gives "Upto " followed by
            // the short form of 500.
            if (prize.getMinWin() == prize.getMxWin()) {
                if (rewardType.equalsIgnoreCase("Cash")) {
                    holder.rewardView.setText(RewardsHelper.formatAmountShort(prize.getMxWin()));
                } else {
                    holder.rewardView.setText(RewardsHelper.formatAmountShort(prize.getMxWin()));
                }
            } else {
                if (prize.getMinWin() > 0) {
                    if (rewardType.equalsIgnoreCase("Cash")) {
                        holder.rewardView.setText(RewardsHelper.formatAmountShort(prize.getMinWin()) + " to " + RewardsHelper.formatAmountShort(prize.getMxWin()));
                    } else {
                        holder.rewardView.setText(RewardsHelper.formatAmountShort(prize.getMinWin()) + " to " + RewardsHelper.formatAmountShort(prize.getMxWin()));
                    }
                } else {
                    if (rewardType.equalsIgnoreCase("Cash")) {
                        holder.rewardView.setText("Upto " + RewardsHelper.formatAmountShort(prize.getMxWin()));
                    } else {
                        holder.rewardView.setText("Upto " + RewardsHelper.formatAmountShort(prize.getMxWin()));
                    }
                }
            }
        }
    }

    @Override
    public PrizeBadgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_badges_flyy, parent, false);
        return new PrizeBadgeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        if (prizes != null) {
            return prizes.size();
        }
        return 0;
    }

    public class PrizeBadgeViewHolder extends RecyclerView.ViewHolder {
        ImageView badgeIconView, rewardIconView;
        TextView badgeTitleView, badgeDescView, currencyLabelView, rewardView;
        LinearLayout rewardsLayout;

        public PrizeBadgeViewHolder(View itemView) {
            super(itemView);
            badgeIconView = (ImageView) itemView.findViewById(R.id.iv_flyy_badge);
            badgeTitleView = (TextView) itemView.findViewById(R.id.tv_flyy_badge_title);
            badgeDescView = (TextView) itemView.findViewById(R.id.tv_flyy_badge_desc);
            rewardIconView = (ImageView) itemView.findViewById(R.id.iv_flyy_reward_icon);
            currencyLabelView = (TextView) itemView.findViewById(R.id.tv_flyy_currency_label);
            rewardView = (TextView) itemView.findViewById(R.id.tv_rewards_flyy);
            rewardsLayout = (LinearLayout) itemView.findViewById(R.id.ll_rewards_flyy);
            // Styles the rewards box once per holder, when the holder is created.
            RewardsHelper.applyStrokeColor(1, rewardsLayout);
        }
    }

}
