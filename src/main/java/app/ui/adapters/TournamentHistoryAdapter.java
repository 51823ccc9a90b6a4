/*
 * Lists a user's tournaments with thumbnail, title, date range, total prize, entry fee and the
 * user's rank, underlined as a link. Tapping the rank opens a leaderboard through
 * RewardsHelper.showLeaderboard, with the user's own entry put first and a share text built from
 * shareTemplate. isLive applies to the whole adapter: a live list labels every row LIVE on a
 * theme-colored background, and otherwise each row shows the prize won on a ticket background.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.garririx.common.DebouncedClickListener2;
import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.tournament.FlyyLeaderboard;
import velnenix.com.flyy.model.tournament.FlyyTournamentData;

public class TournamentHistoryAdapter extends RecyclerView.Adapter<TournamentHistoryAdapter.TournamentHistoryViewHolder> {

    Context context;
    List<FlyyTournamentData> tournaments;
    boolean isLive;
    String shareTemplate;

    public TournamentHistoryAdapter(Context context, List<FlyyTournamentData> tournaments, boolean isLive, String shareTemplate) {
        this.context = context;
        this.tournaments = tournaments;
        this.isLive = isLive;
        this.shareTemplate = shareTemplate;
    }

    @Override
    public void onBindViewHolder(@NonNull TournamentHistoryViewHolder holder, int position) {
        FlyyTournamentData tournamentData = tournaments.get(position);
        RewardsHelper.loadImage2(context, tournamentData.getGameThumbUrl(), holder.thumbView);
        holder.titleText.setText(tournamentData.getTitle());

        holder.dateTimeText.setText(RewardsHelper.formatDateRange(tournamentData.getStartsAt(), tournamentData.getEndsAt()));
        holder.totalPrizeText.setText(RewardsHelper.formatAmount(tournamentData.getTotalPrize(),tournamentData.getPrizeType()));
        // An entry fee of exactly 0 shows FREE instead of an amount formatted in the entry fee
        // type.
        holder.entryFeeText.setText((tournamentData.getEntryFee()==0)?"FREE":RewardsHelper.formatAmount(tournamentData.getEntryFee(), tournamentData.getEntryFeeType()));

        holder.rankText.setText("#"+tournamentData.getYourRank());
        // ORs in the underline flag so the existing paint flags are kept; a recycled row that
        // already has the flag is left unchanged.
        holder.rankText.setPaintFlags(holder.rankText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The tag carries the bound tournament to the click listener, which reads it back from the
        // clicked view.
        holder.rankLayout.setTag(tournamentData);

        holder.rankLayout.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                FlyyTournamentData tData = (FlyyTournamentData) v.getTag();
                // Copies the leaderboard before inserting, so the tournament's own list is not
                // changed; inserting at index 0 puts the user's entry first.
                List<FlyyLeaderboard> leaderboard = new ArrayList<>(tData.getLeaderboardData());
                leaderboard.add(0, new FlyyLeaderboard(
                        tData.getYourName(), tData.getYourContactNumber(),
                        tData.getYourScore(), tData.getYourRank(), tData.getYourPrize(), tData.getYourPrizeType()));

                // Each placeholder in shareTemplate is replaced with its value; for example, "Rank
                // {rank}, score {score}" with rank 3 and score 120 becomes "Rank 3, score 120".
                // shareTemplate and the prize type must be non-null, because String.replace
                // rejects null.
                RewardsHelper.showLeaderboard(context, leaderboard,
                        shareTemplate.replace("{score}",String.valueOf(tData.getYourScore()))
                                .replace("{rank}",String.valueOf(tData.getYourRank()))
                                .replace("{prize}",String.valueOf(tData.getYourPrize()))
                                .replace("{prize_type}",tData.getYourPrizeType()));

            }
        });

        // isLive is fixed for the adapter, so every row takes the same branch.
        if(isLive) {
            holder.wonText.setText("LIVE");
            holder.wonText.setTextColor(Color.WHITE);
            holder.wonText.setBackgroundColor(Color.parseColor(RewardsHelper.getThemeColorPref(context)));
        } else {
            holder.wonText.setText(String.valueOf(tournamentData.getYourPrize()));
            holder.wonText.setBackgroundResource(R.drawable.ic_ticket_white_flyy);
        }

    }

    @NonNull
    @Override
    public TournamentHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_tournament_history_flyy, parent, false);
        return new TournamentHistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tournaments.size();
    }

    public class TournamentHistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbView;
        TextView titleText, dateTimeText, totalPrizeText, entryFeeText, rankText, wonText;
        LinearLayout rankLayout;

        public TournamentHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            titleText = itemView.findViewById(R.id.tv_title);
            dateTimeText = itemView.findViewById(R.id.tv_date_time);
            totalPrizeText = itemView.findViewById(R.id.tv_total_prize);
            entryFeeText = itemView.findViewById(R.id.tv_entry_free);
            rankText = itemView.findViewById(R.id.tv_rank);
            wonText = itemView.findViewById(R.id.tv_won);
            rankLayout = itemView.findViewById(R.id.ll_rank);
        }
    }
}
