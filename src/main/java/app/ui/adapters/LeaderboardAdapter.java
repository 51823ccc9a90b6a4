/*
 * Binds a list of leaderboard entries into RecyclerView rows, one row per entry, showing rank,
 * score, prize with its type, and a display name. The row at position 0 is painted with the theme
 * color and given white text. Every other row is reset to the background and text colors captured
 * from the inflated layout when its view holder was made, so a recycled view loses the highlight.
 * A null list shows no rows.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.tournament.FlyyLeaderboard;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder> {

    Context context;
    List<FlyyLeaderboard> leaderboard;

    public LeaderboardAdapter(Context context, List<FlyyLeaderboard> leaderboard) {
        this.context = context;
        this.leaderboard = leaderboard;
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderboardViewHolder holder, int position) {
        FlyyLeaderboard leaderboardItem = leaderboard.get(position);
        holder.rankText.setText(String.valueOf(leaderboardItem.getRank()));
        holder.scoreText.setText(String.valueOf(leaderboardItem.getScore()));
        holder.prizeText.setText(leaderboardItem.getPrize()+" "+leaderboardItem.getPrizeType());
        // Falls back to the mobile number when the name is null or empty; for example, name ""
        // with a mobile set shows the mobile.
        holder.userNameText.setText((leaderboardItem.getName() != null && leaderboardItem.getName().length() > 0)?leaderboardItem.getName():leaderboardItem.getMobile());
        if(position==0) {
            // The theme color is a string from RewardsHelper.getThemeColorPref parsed by
            // Color.parseColor, which throws IllegalArgumentException if the value cannot be
            // parsed.
            holder.itemView.setBackgroundColor(Color.parseColor(RewardsHelper.getThemeColorPref(context)));
            holder.rankText.setTextColor(Color.WHITE);
            holder.userNameText.setTextColor(Color.WHITE);
            holder.scoreText.setTextColor(Color.WHITE);
            holder.prizeText.setTextColor(Color.WHITE);
        } else {
            // Restores the values saved in the holder, so a view that was once the highlighted
            // first row does not keep the highlight at another position.
            holder.itemView.setBackground(holder.defaultBackground);
            holder.rankText.setTextColor(holder.rankColors);
            holder.userNameText.setTextColor(holder.userNameColors);
            holder.scoreText.setTextColor(holder.scoreColors);
            holder.prizeText.setTextColor(holder.prizeColors);
        }
    }

    @NonNull
    @Override
    public LeaderboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_leaderboard_flyy,parent,false);
        return new LeaderboardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to index it.
        return leaderboard!=null ? leaderboard.size() : 0;
    }

    public class LeaderboardViewHolder extends RecyclerView.ViewHolder {

        TextView rankText, userNameText, scoreText, prizeText;
        Drawable defaultBackground;
        ColorStateList rankColors, userNameColors, scoreColors, prizeColors;

        public LeaderboardViewHolder(@NonNull View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.tv_rank);
            userNameText = itemView.findViewById(R.id.tv_user_name);
            scoreText = itemView.findViewById(R.id.tv_score);
            prizeText = itemView.findViewById(R.id.tv_prize);
            // Snapshot of the layout's own background and text colors, taken before any bind
            // changes them, used to undo the first-row highlight.
            defaultBackground = itemView.getBackground();
            rankColors = rankText.getTextColors();
            userNameColors = userNameText.getTextColors();
            scoreColors = scoreText.getTextColors();
            prizeColors = prizeText.getTextColors();
        }
    }
}
