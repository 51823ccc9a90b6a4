/*
 * Renders offer events in a RecyclerView, with one vertical row per event built in code, with no
 * layout file. onCreateViewHolder makes an empty row, the ViewHolder adds two text views to it,
 * and onBindViewHolder fills them from the event at that position. range turns a min and max
 * reward into text.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velnenix.com.flyy.model.FlyyOfferEventsResponse;

/**
 * The events of a refer-and-earn offer: each event's name over what the referrer earns for it
 * (one amount, or a range), and what the referee earns when they are rewarded too.
 */
public class OfferEventsAdapter extends RecyclerView.Adapter<OfferEventsAdapter.ViewHolder> {

    private final Context context;
    private final List<FlyyOfferEventsResponse> events;

    public OfferEventsAdapter(Context context, List<FlyyOfferEventsResponse> events) {
        this.context = context;
        this.events = events;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FlyyOfferEventsResponse event = events.get(position);
        holder.nameText.setText(event.getName());
        // range shows one number when min equals max or min is 0. For example, 5 and 5 give "5", 0
        // and 50 give "50", and 10 and 50 give "10 to 50".
        String reward = "You get " + range(event.getMinRewardReferrer(), event.getMaxRewardReferrer());
        // The referee part is appended only when getRewardReferee is true; otherwise the text ends
        // after the referrer's reward.
        if (event.getRewardReferee()) {
            reward += ", your friend gets " + range(event.getMinRewardReferee(), event.getMaxRewardReferee());
        }
        holder.rewardText.setText(reward);
    }

    private static String range(int min, int max) {
        return min == max || min == 0 ? String.valueOf(max) : min + " to " + max;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return events == null ? 0 : events.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView rewardText;

        ViewHolder(LinearLayout row) {
            super(row);
            nameText = new TextView(row.getContext());
            rewardText = new TextView(row.getContext());
            row.addView(nameText);
            row.addView(rewardText);
        }
    }
}
