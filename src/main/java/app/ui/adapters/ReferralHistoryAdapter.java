/*
 * Shows one row per referred user with their name, total amount won, currency label and icon, and
 * a nested list of that referral's events drawn by ReferralEventsAdapter. A remind button appears
 * when the data asks for it. It is enabled only while some event is still pending, and a click
 * sends a reminder through RewardsHelper.remindUser for the first pending event. The bound data
 * reaches the click listener through the button's tag, because the listener is created once per
 * holder rather than on each bind.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.garririx.common.DebouncedClickListener2;
import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyOfferEvent;
import velnenix.com.flyy.model.FlyyReferralHistoryData;

public class ReferralHistoryAdapter extends RecyclerView.Adapter<ReferralHistoryAdapter.ReferralHistoryViewHolder> {

    Context context;
    List<FlyyReferralHistoryData> referralHistory;


    public ReferralHistoryAdapter(Context context, List<FlyyReferralHistoryData> referralHistory) {
        this.context = context;
        this.referralHistory = referralHistory;
    }


    @Override
    public void onBindViewHolder(@NonNull ReferralHistoryViewHolder holder, int position) {
        FlyyReferralHistoryData referralData = referralHistory.get(position);

        // stays true only while every event is completed
        boolean flag = true;
        // Examples: events [done, pending, done] leave flag false; an empty event list leaves it
        // true, so the button is disabled.
        for(FlyyOfferEvent ofe:referralData.getOfferEvents()) {
            if(flag && ofe.isCompleted()) continue;
            flag = false;
        }

        if(referralData.isRemindUser()) {
            holder.remindButton.setVisibility(View.VISIBLE);
            // The tag is set only on the enabled path, since only an enabled button can be clicked
            // and the listener reads the data back from the tag.
            if(!flag) {
                holder.remindButton.setTag(referralData);
                holder.remindButton.setEnabled(true);
                RewardsHelper.applyThemeColor(holder.remindButton);
            }else{
                // Casts the button background to GradientDrawable, so the remind view's background
                // must be one; the deactivated fill replaces the color from any earlier enabled
                // bind.
                holder.remindButton.setEnabled(false);
                ((GradientDrawable)holder.remindButton.getBackground())
                        .setColor(ContextCompat.getColor(
                                context, R.color.color_deactivated));
            }
        }else{
            holder.remindButton.setVisibility(View.GONE);
        }

        holder.totalAmountText.setText(String.valueOf(referralData.getTotalAmountWon()));
        holder.currencyText.setText(referralData.getCurrencyLabel());
        holder.userNameText.setText(referralData.getUserName());
        if(referralData.getCurrencyIconUrl()!=null && referralData.getCurrencyIconUrl().length() > 0) {
            holder.currencyIconView.setVisibility(View.VISIBLE);
            RewardsHelper.loadImage2(context, referralData.getCurrencyIconUrl(), holder.currencyIconView);
        } else {
            holder.currencyIconView.setVisibility(View.GONE);
        }

        // A new nested adapter is built on every bind, so a recycled row shows the events of its
        // current data.
        holder.eventsList.setAdapter(new ReferralEventsAdapter(
                context,referralData.getOfferEvents(),referralData.getCurrencyIconUrl()));

    }

    @NonNull
    @Override
    public ReferralHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_referral_flyy, parent, false);

        return new ReferralHistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return referralHistory.size();
    }


    public class ReferralHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView userNameText, totalAmountText, currencyText, remindButton;
        RecyclerView eventsList;
        ImageView currencyIconView;

        public ReferralHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            userNameText = itemView.findViewById(R.id.tv_user_name);
            totalAmountText = itemView.findViewById(R.id.total_amount);
            currencyText = itemView.findViewById(R.id.currency);
            remindButton = itemView.findViewById(R.id.remind);
            eventsList = itemView.findViewById(R.id.rv_events);
            currencyIconView = itemView.findViewById(R.id.currency_icon);


            remindButton.setOnClickListener(new DebouncedClickListener2() {
                @Override
                public void onDebouncedClick(View v) {
                    FlyyReferralHistoryData referralData = (FlyyReferralHistoryData) v.getTag();

                    // eventId stays 0 when no event is pending; binding only enables the button
                    // while some event is pending.
                    int eventId=0;
                    for(FlyyOfferEvent offerEvent:referralData.getOfferEvents()) {
                        if(!offerEvent.isCompleted()) {
                            eventId = offerEvent.getEventId();
                            break;
                        }
                    }

                    RewardsHelper.remindUser(context, referralData.getUserId(),
                            eventId,referralData.getOfferId());

                }
            });

        }
    }
}
