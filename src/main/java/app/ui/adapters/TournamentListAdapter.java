/*
 * Shows tournament cards in a RecyclerView, each with a banner, title, prize and a live countdown
 * to either the start or the end. Every bound timer label is collected into a shared list.
 * startCountdown walks that list off the main thread, computes each label from the tournament
 * stored in the view's tag, and posts the text back to the UI thread. Passes repeat about once a
 * second while the host activity is alive and shown, and when the time difference reaches zero the
 * tournament list screen is signalled through its static handler. The context must be an Activity,
 * because the countdown casts it to one.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.garririx.common.DebouncedClickListener2;
import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.tournament.FlyyTournamentData;
import velnenix.com.flyy.views.tournaments.FlyyTournamentActivity;
import velnenix.com.flyy.views.tournaments.FlyyTournamentListActivity;

public class TournamentListAdapter extends RecyclerView.Adapter<TournamentListAdapter.TournamentViewHolder> {

    Context context;
    List<FlyyTournamentData> tournaments;
    /**
     * Copy-on-write, so the background pass can iterate while binds on the UI thread add views.
     * The contains() check keeps each view in the list at most once.
     */
    List<TextView> timerViews = new CopyOnWriteArrayList<>();

    public TournamentListAdapter(Context context, List<FlyyTournamentData> tournaments) {
        this.context = context;
        this.tournaments = tournaments;
    }

    /**
     * One pass runs on an AsyncTask background thread and posts each label to the UI thread. It
     * then waits one second on the main looper and schedules the next pass only while the activity is alive and its
     * window is shown.
     */
    private void startCountdown() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    long timeDiff = 0;
//                    Loop the current views and update it with the latest time
                    for (final TextView timerView : timerViews) {
                        // The tag is read on every pass, so a rebound view counts down for its
                        // current tournament.
                        final FlyyTournamentData t = (FlyyTournamentData) timerView.getTag();
                        // Live tournaments count to their end time and others to their start. For
                        // example, a start 90 seconds away gives a difference of 90000 ms.
                        if (t.isLive()) {
                            Date now = new Date();
                            // A parse failure throws, is caught below, and ends this pass without
                            // scheduling another.
                            Date endAt = RewardsHelper.apiDateFormat.parse(t.getEndsAt());
                            timeDiff = endAt.getTime() - now.getTime();

                        } else {
                            Date now = new Date();
                            Date startAt = RewardsHelper.apiDateFormat.parse(t.getStartsAt());
                            timeDiff = startAt.getTime() - now.getTime();
                        }
                        final String label = RewardsHelper.formatCountdownLong(timeDiff);
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (t.isLive()) {
                                    timerView.setText("Ends: " + label);
                                } else {
                                    timerView.setText("Starts: " + label);
                                }
                            }
                        });
                    }

//                    Notify the tournament list screen once the countdown has run out
                    if (timeDiff <= 0) {
                        Handler handler = FlyyTournamentListActivity.handler;
                        if (handler != null) {
                            handler.sendEmptyMessage(98978);
                        }
                    } else {
//                        Start a new loop
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
//                        Only update the countdown timer if the activity is visible on screen, else do nothing
                                if (!((Activity) context).isDestroyed() && !((Activity) context).isFinishing() && ((Activity) context).getWindow().getDecorView().isShown()) {
                                    // Each pass runs as a new background task, so no worker thread
                                    // is held between passes.
                                    startCountdown();
                                }
                            }
                        }, 1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(TournamentViewHolder holder, int position) {
        FlyyTournamentData t = tournaments.get(position);
        RewardsHelper.loadImageNoTransition(context, t.getGameBanner(), holder.bannerView);

//        Set the default value for the timer text view
        if (t.isLive()) {
            // Resets the prefix to match the tournament's state, so a recycled view does not keep
            // showing the previous tournament's time.
            holder.timerView.setText("Ends: 00h:00m:00s");
        } else {
            holder.timerView.setText("Starts: 00h:00m:00s");
        }

        holder.titleView.setTag(t);
        // Both tags are needed: the timer's tag drives the countdown, and the title's tag is what
        // the row click reads.
        holder.timerView.setTag(t);
        if (!timerViews.contains(holder.timerView)) {
            timerViews.add(holder.timerView);
        }

        // Every bind starts another countdown pass, so a newly added timer gets its label right
        // away.
        startCountdown();
        holder.prizeView.setText(RewardsHelper.formatAmountWithIcon(context, t.getTotalPrize(), t.getPrizeType(), t.getPrizeIconUrl(), holder.currencyIconView));
        holder.titleView.setText(t.getTitle());
    }

    @Override
    public TournamentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(velnenix.com.flyy.R.layout.item_tournament_list_flyy, parent, false);
        return new TournamentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tournaments.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each position its own type, so
        // RecyclerView only reuses a holder for the same position.
        return position;
    }

    public class TournamentViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, prizeView, timerView;
        ImageView bannerView, currencyIconView;
        LinearLayout playLayout, timerLayout;

        public TournamentViewHolder(View itemView) {
            super(itemView);
            bannerView = (ImageView) itemView.findViewById(velnenix.com.flyy.R.id.iv_banner);
            currencyIconView = (ImageView) itemView.findViewById(R.id.iv_currency);
            titleView = (TextView) itemView.findViewById(velnenix.com.flyy.R.id.title);
            prizeView = (TextView) itemView.findViewById(velnenix.com.flyy.R.id.prize);
            timerView = (TextView) itemView.findViewById(R.id.tv_timer);
            timerLayout = (LinearLayout) itemView.findViewById(R.id.ll_timer);
            playLayout = (LinearLayout) itemView.findViewById(R.id.ll_play_flyy);
            RewardsHelper.applyThemeColor(playLayout);

            // A debounced listener, set once per holder.
            itemView.setOnClickListener(new DebouncedClickListener2() {
                @Override
                public void onDebouncedClick(View v) {
                    // The tournament is read from the title's tag at click time, so it matches the
                    // latest bind.
                    FlyyTournamentData t = (FlyyTournamentData) titleView.getTag();
                    Intent flyyTournamentActivity = new Intent(context, FlyyTournamentActivity.class);
                    flyyTournamentActivity.putExtra("flyy_game_id", t.getGameId());
                    flyyTournamentActivity.putExtra("flyy_tournament_id", t.getId());
                    flyyTournamentActivity.putExtra("flyy_user_name", "");
                    flyyTournamentActivity.putExtra("flyy_prize_type", t.getPrizeType());

                    context.startActivity(flyyTournamentActivity);
                }
            });

        }
    }
}
