/*
 * Draws the steps of one referral as a chain of rows, each with dividers, a tinted check-in icon,
 * the event name and a reward amount. Completed events show their reward value with the completed
 * icon. Pending events show the referrer reward range with the default icon; both icons are tinted
 * with the theme color. ReferralHistoryAdapter creates one of these for each bound history row,
 * passing that row's events and currency icon URL.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyOfferEvent;

class ReferralEventsAdapter extends RecyclerView.Adapter<ReferralEventsAdapter.ReferralEventsViewHolder> {

    Context context;
    List<FlyyOfferEvent> referralEvents;
    String currencyIconUrl;

    public ReferralEventsAdapter(Context context, List<FlyyOfferEvent> referralEvents, String currencyIconUrl) {
        this.context = context;
        this.referralEvents = referralEvents;
        this.currencyIconUrl = currencyIconUrl;
    }

    public class ReferralEventsViewHolder extends RecyclerView.ViewHolder {
        TextView amountText, eventNameText;
        ImageView iconView, currencyIconView;
        View startDividerView, endDividerView;
        LinearLayout rewardContainer;

        public ReferralEventsViewHolder(@NonNull View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.amount);
            eventNameText = itemView.findViewById(R.id.event_name);
            iconView = itemView.findViewById(R.id.icon);
            currencyIconView = itemView.findViewById(R.id.currency_icon);
            startDividerView = itemView.findViewById(R.id.view1);
            endDividerView = itemView.findViewById(R.id.view2);
            rewardContainer = itemView.findViewById(R.id.ll_reward_container);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ReferralEventsViewHolder holder, int position) {
        FlyyOfferEvent offerEvent = referralEvents.get(position);
        // Dividers link neighbouring rows. The first row hides the one before it and the last row
        // hides the one after it, using INVISIBLE so the row keeps its spacing; a single-row list
        // hides both.
        if(position == 0) {
            holder.startDividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.startDividerView.setVisibility(View.VISIBLE);
        }
        if(position == getItemCount()-1) {
            holder.endDividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.endDividerView.setVisibility(View.VISIBLE);
        }

        if(currencyIconUrl!=null && currencyIconUrl.length() > 0) {
            holder.currencyIconView.setVisibility(View.VISIBLE);
            RewardsHelper.loadImage2(context, currencyIconUrl, holder.currencyIconView);
        } else {
            holder.currencyIconView.setVisibility(View.GONE);
        }

        holder.eventNameText.setText(offerEvent.getEventName());

        // A negative reward value hides the reward area but keeps its space; the amount text is
        // still set underneath.
        if(offerEvent.getRewardValue() < 0) {
            holder.rewardContainer.setVisibility(View.INVISIBLE);
        } else {
            holder.rewardContainer.setVisibility(View.VISIBLE);
        }

        if(offerEvent.isCompleted()) {
            holder.amountText.setText(String.valueOf(offerEvent.getRewardValue()));
            // mutate gives this drawable its own state, so tinting it does not recolor other
            // drawables loaded from the same resource; getDrawable must return non-null here.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_daily_checkin_flyy).mutate();
            DrawableCompat.setTint(DrawableCompat.wrap(drawable),
                    Color.parseColor(RewardsHelper.getThemeColorPref(context)));
            holder.iconView.setImageDrawable(drawable);
        }else{
            // Pending amount text: min 20, max 20 shows "20"; min 0, max 100 shows "Upto 100"; min
            // 20, max 100 shows "20-100". No currency formatting is applied here, unlike
            // OfferEventAdapter.
            if(offerEvent.getMinRewardReferrer() == offerEvent.getMaxRewardReferrer()) {
                holder.amountText.setText(String.valueOf(offerEvent.getMaxRewardReferrer()));
            }else if(offerEvent.getMinRewardReferrer()==0) {
                holder.amountText.setText("Upto "+offerEvent.getMaxRewardReferrer());
            }else{
                holder.amountText.setText(offerEvent.getMinRewardReferrer()
                        +"-"+
                        offerEvent.getMaxRewardReferrer());
            }
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_daily_checkin_default_flyy).mutate();
            DrawableCompat.setTint(DrawableCompat.wrap(drawable),
                    Color.parseColor(RewardsHelper.getThemeColorPref(context)));
            holder.iconView.setImageDrawable(drawable);
        }
    }

    @NonNull
    @Override
    public ReferralEventsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_referral_events_flyy, parent,false);
        return new ReferralEventsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Count of the list given at construction, which must be non-null.
        return referralEvents.size();
    }
}
