/*
 * Binds offer events into RecyclerView rows that show the event name and the reward range for the
 * referrer and, when showReferee is set, for the referee. Both sides share one currency label and
 * one optional icon URL given at construction. Each range becomes text by the same three-case
 * rule: equal min and max show one amount, a positive min shows "min - max", and otherwise "Upto
 * max". A label equal to cash, ignoring case, is formatted with RewardsHelper.formatAmount and the
 * label; any other label uses formatAmountShort.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyOfferEvent;

public class OfferEventAdapter extends RecyclerView.Adapter<OfferEventAdapter.OfferEventViewHolder> {

    Context context;
    ArrayList<FlyyOfferEvent> offerEvents;
    /**
     * Shared by every row; currencyLabel must be non-null because onBindViewHolder calls
     * equalsIgnoreCase on it.
     */
    String currencyLabel, currencyIconUrl;
    boolean showReferee;

    public OfferEventAdapter(Context context, ArrayList<FlyyOfferEvent> offerEvents, String currencyIconUrl, String currencyLabel, boolean showReferee) {
        this.context = context;
        this.offerEvents = offerEvents;
        this.currencyIconUrl = currencyIconUrl;
        this.currencyLabel = currencyLabel;
        this.showReferee = showReferee;
    }

    @Override
    public void onBindViewHolder(@NonNull OfferEventViewHolder holder, int position) {
        FlyyOfferEvent offerEvent = offerEvents.get(position);

        // The URL is the same for every row, so all rows either load both icons or hide both.
        if(currencyIconUrl!=null && currencyIconUrl.length()>0) {
            RewardsHelper.loadImage2(context, currencyIconUrl, holder.referrerIcon);
            RewardsHelper.loadImage2(context, currencyIconUrl, holder.refereeIcon);
        } else {
            holder.referrerIcon.setVisibility(View.GONE);
            holder.refereeIcon.setVisibility(View.GONE);
        }

        holder.eventNameText.setText(offerEvent.getEventName());

        holder.referrerCurrencyLabel.setText(currencyLabel);
        holder.refereeCurrencyLabel.setText(currencyLabel);

        int minRewardReferrer = offerEvent.getMinRewardReferrer();
        int maxRewardReferrer = offerEvent.getMaxRewardReferrer();
        // Worked cases: min 50, max 50 shows one amount; min 10, max 50 shows both joined by " -
        // "; min 0, max 50 falls through to the "Upto" case.
        if(minRewardReferrer == maxRewardReferrer) {
            if(currencyLabel.equalsIgnoreCase("cash")) {
                holder.referrerRewardText.setText(RewardsHelper.formatAmount(maxRewardReferrer,currencyLabel));
            }else{
                holder.referrerRewardText.setText(RewardsHelper.formatAmountShort(maxRewardReferrer));
            }
        }else if(minRewardReferrer > 0) {
            if(currencyLabel.equalsIgnoreCase("cash")) {
                holder.referrerRewardText.setText(RewardsHelper.formatAmount(minRewardReferrer,currencyLabel)
                        +" - "+ RewardsHelper.formatAmount(maxRewardReferrer,currencyLabel));
            }else{
                holder.referrerRewardText.setText(RewardsHelper.formatAmountShort(minRewardReferrer)
                        +" - "+RewardsHelper.formatAmountShort(maxRewardReferrer));
            }
        }else{
            if(currencyLabel.equalsIgnoreCase("cash")) {
                holder.referrerRewardText.setText("Upto "+RewardsHelper.formatAmount(maxRewardReferrer,currencyLabel));
            }else{
                holder.referrerRewardText.setText("Upto "+RewardsHelper.formatAmountShort(maxRewardReferrer));
            }
        }

        // When showReferee is false the referee container and its children are left as the layout
        // declares them.
        if(showReferee) {
            holder.refereeRewardsContainer.setVisibility(View.VISIBLE);
            // getRewardReferee chooses between the referee amount row and the no-rewards text, and
            // exactly one of the two is made visible.
            if(offerEvent.getRewardReferee()) {
                holder.refereeRewardsLayout.setVisibility(View.VISIBLE);
                holder.noRefereeRewardsText.setVisibility(View.GONE);
                int minRewardReferee = offerEvent.getMinRewardReferee();
                int maxRewardReferee = offerEvent.getMaxRewardReferee();
                // Same three-case range rule as the referrer side, applied to the referee minimum
                // and maximum.
                if(minRewardReferee == maxRewardReferee) {
                    if(currencyLabel.equalsIgnoreCase("cash")) {
                        holder.refereeRewardText.setText(RewardsHelper.formatAmount(maxRewardReferee,currencyLabel));
                    }else{
                        holder.refereeRewardText.setText(RewardsHelper.formatAmountShort(maxRewardReferee));
                    }
                }else if(minRewardReferee > 0) {
                    if(currencyLabel.equalsIgnoreCase("cash")) {
                        holder.refereeRewardText.setText(RewardsHelper.formatAmount(minRewardReferee,currencyLabel)
                                +" - "+RewardsHelper.formatAmount(maxRewardReferee,currencyLabel));
                    }else{
                        holder.refereeRewardText.setText(RewardsHelper.formatAmountShort(minRewardReferee)
                                +" - "+RewardsHelper.formatAmountShort(maxRewardReferee));
                    }
                }else{
                    if(currencyLabel.equalsIgnoreCase("cash")) {
                        holder.refereeRewardText.setText("Upto "+RewardsHelper.formatAmount(maxRewardReferee,currencyLabel));
                    }else{
                        holder.refereeRewardText.setText("Upto "+RewardsHelper.formatAmountShort(maxRewardReferee));
                    }
                }
            }else{
                holder.refereeRewardsLayout.setVisibility(View.GONE);
                holder.noRefereeRewardsText.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public OfferEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_offer_event_flyy, parent, false);

        return new OfferEventViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads offerEvents directly, so the list must be non-null.
        return offerEvents.size();
    }

    /**
     * Static holder: it needs no adapter state, only the views of one inflated row.
     */
    public static class OfferEventViewHolder extends RecyclerView.ViewHolder {
        TextView eventNameText, referrerRewardText, refereeRewardText, referrerCurrencyLabel, refereeCurrencyLabel;
        ImageView referrerIcon, refereeIcon;
        LinearLayout refereeRewardsLayout;
        RelativeLayout refereeRewardsContainer;
        LinearLayout refereeRewardsList, referrerRewardsList;
        TextView noRefereeRewardsText;

        public OfferEventViewHolder(@NonNull View itemView) {
            super(itemView);
            eventNameText = itemView.findViewById(R.id.tv_event_name);
            referrerRewardText = itemView.findViewById(R.id.tv_rewards_referrer);
            refereeRewardText = itemView.findViewById(R.id.tv_rewards_referee);
            referrerCurrencyLabel = itemView.findViewById(R.id.tv_currency_label_referrer);
            refereeCurrencyLabel = itemView.findViewById(R.id.tv_currency_label_referee);
            referrerIcon = itemView.findViewById(R.id.iv_reward_icon_referrer);
            refereeIcon = itemView.findViewById(R.id.iv_reward_icon_referee);
            refereeRewardsLayout = itemView.findViewById(R.id.ll_reward_referee);
            noRefereeRewardsText = itemView.findViewById(R.id.tv_no_rewards_referee);
            refereeRewardsContainer = itemView.findViewById(R.id.rl_referee_rewards);
            refereeRewardsList = itemView.findViewById(R.id.ll_rewards_referee);
            referrerRewardsList = itemView.findViewById(R.id.ll_rewards_referrer);
            // Both reward list containers get RewardsHelper.applyStrokeColor once, when the holder
            // is created, not on each bind.
            RewardsHelper.applyStrokeColor(1,refereeRewardsList);
            RewardsHelper.applyStrokeColor(1,referrerRewardsList);
        }
    }
}
