/*
 * Binds a list of BonanzaHistoryItem to rows built in code: each row is a vertical LinearLayout
 * holding a title TextView and a result TextView. The adapter keeps the caller's list by
 * reference, so the caller adds to that list and then calls notifyDataChanged to rebind every row.
 */
package pk;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.views.leaderboardhistory.FlyyLeaderboardHistoryDetailActivity;

/**
 * The user's past bonanzas: title, end date, rank and prize; a tap opens that bonanza's
 * leaderboard (FlyyLeaderboardHistoryDetailActivity, extras game_id and game_title).
 */
public class LeaderboardHistoryAdapter extends RecyclerView.Adapter<LeaderboardHistoryAdapter.ViewHolder> {

    private final Context context;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private final List<BonanzaHistoryItem> items;

    public LeaderboardHistoryAdapter(Context context, List<BonanzaHistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    /** Called after more items were added to the list handed in. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No layout resource is used: the holder creates its two text views and adds them to this
        // row.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BonanzaHistoryItem item = items.get(position);
        holder.titleText.setText(item.getTitle());
        // For rank 3 the line reads #3, two spaces, then the prize as RewardsHelper formats it for
        // its type, then two spaces and the end date, but only when ended_at is present.
        holder.resultText.setText("#" + item.getRank() + "  " + RewardsHelper.formatAmount(item.getPrize(), item.getPrizeType())
                + (item.getEndedAt() != null ? "  " + item.getEndedAt() : ""));
        // The listener is replaced on every bind, so a recycled row opens the item it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, FlyyLeaderboardHistoryDetailActivity.class);
            intent.putExtra("game_id", item.getId());
            intent.putExtra("game_title", item.getTitle());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView resultText;

        ViewHolder(LinearLayout row) {
            super(row);
            titleText = new TextView(row.getContext());
            resultText = new TextView(row.getContext());
            row.addView(titleText);
            row.addView(resultText);
        }
    }
}
