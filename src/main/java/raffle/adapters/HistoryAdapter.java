/*
 * Fills a RecyclerView with raffle history entries. onCreateViewHolder inflates
 * content_flyy_history_list and HistoryViewHolder caches its views, then onBindViewHolder writes
 * each entry's title and splits its stored date into a month-year label and a day number. Live
 * entries show a live badge and answer a tap with a toast. Finished entries show an arrow and open
 * FlyyRaffleHistoryDetailActivity with the raffle id, the title and the currency label given to
 * the constructor. The context passed in is used both to inflate rows and to start that activity.
 */
package raffle.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.raffle.FlyyRaffleHistoryListData;
import velnenix.com.flyy.views.raffle.FlyyRaffleHistoryDetailActivity;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    Context context;
    String currencyLabel;
    List<FlyyRaffleHistoryListData.HistoryData> historyList;

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView arrowView;
        TextView dateText;
        TextView dateTimeText;
        View divider;
        LinearLayout historyLayout;
        LinearLayout liveLayout;
        TextView monthText;
        TextView titleText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.historyLayout = (LinearLayout) itemView.findViewById(R.id.llHistory);
            this.monthText = (TextView) itemView.findViewById(R.id.tvMonth);
            this.dateText = (TextView) itemView.findViewById(R.id.tvDate);
            this.titleText = (TextView) itemView.findViewById(R.id.tvTitle);
            this.divider = itemView.findViewById(R.id.divider);
            this.dateTimeText = (TextView) itemView.findViewById(R.id.tv_date_time);
            this.liveLayout = (LinearLayout) itemView.findViewById(R.id.ll_live);
            this.arrowView = (ImageView) itemView.findViewById(R.id.arrow);
            // Themes the month label once, when the holder is made, so rebinding a recycled row
            // does not repeat it.
            RewardsHelper.applyThemeColor(this.monthText);
        }
    }

    public HistoryAdapter(Context context, List<FlyyRaffleHistoryListData.HistoryData> history, String currencyLabel) {
        this.context = context;
        this.historyList = history;
        this.currencyLabel = currencyLabel;
    }

    /**
     * Input is parsed as UTC with an English locale, so "yyyy-MM-dd" reads the same on any device.
     * Output uses UTC as well, so every device prints the stored calendar day.
     */
    public String formatDay(String dateString) throws ParseException {
        TimeZone utcZone = TimeZone.getTimeZone("UTC");
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // The output uses the device locale, and dd pads to two digits, so day 5 prints as 05.
        DateFormat outdf = new SimpleDateFormat("dd", Locale.getDefault());
        sdf.setTimeZone(utcZone);
        outdf.setTimeZone(utcZone);
        return outdf.format(sdf.parse(dateString));
    }

    /**
     * Same parsing and output zone as formatDay, so the month and year match the stored date.
     */
    public String formatMonthYear(String dateString) throws ParseException {
        TimeZone utcZone = TimeZone.getTimeZone("UTC");
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // MMM gives the short month name in the device locale, so the label's language follows the
        // phone settings.
        DateFormat outdf = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        sdf.setTimeZone(utcZone);
        outdf.setTimeZone(utcZone);
        return outdf.format(sdf.parse(dateString));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<FlyyRaffleHistoryListData.HistoryData> list = this.historyList;
        // A null list yields zero rows rather than an exception, which also keeps onBindViewHolder
        // from being called on it.
        return list != null ? list.size() : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        FlyyRaffleHistoryListData.HistoryData history = this.historyList.get(position);
        holder.titleText.setText(String.valueOf(history.getTitle()));
        // On a malformed date the exception is printed and both date views keep whatever text they
        // already held.
        try {
            holder.monthText.setText(formatMonthYear(history.getLdDate()));
            holder.dateText.setText(formatDay(history.getLdDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 0 and 8 are View.VISIBLE and View.GONE. A live row shows the badge and hides the arrow,
        // and any other row does the reverse. Both branches set both views, so a recycled holder
        // never keeps the previous row's state.
        if (history.isLive()) {
            holder.liveLayout.setVisibility(0);
            holder.arrowView.setVisibility(8);
        } else {
            holder.liveLayout.setVisibility(8);
            holder.arrowView.setVisibility(0);
        }
        // The item is stored as the view's tag, so the listener reads the tapped entry from the
        // view instead of capturing a position.
        holder.historyLayout.setTag(history);
        holder.historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlyyRaffleHistoryListData.HistoryData item = (FlyyRaffleHistoryListData.HistoryData) v.getTag();
                // Live entries only show a toast and never open the detail screen.
                if (item.isLive()) {
                    RewardsHelper.showToast(HistoryAdapter.this.context, "Result yet to be announced");
                    return;
                }
                Intent intent = new Intent(HistoryAdapter.this.context, FlyyRaffleHistoryDetailActivity.class);
                intent.putExtra("raffle_id", item.getId());
                intent.putExtra("raffle_title", item.getTitle());
                intent.putExtra("currency_label", HistoryAdapter.this.currencyLabel);
                HistoryAdapter.this.context.startActivity(intent);
            }
        });
        // The date-time view is hidden on every row.
        holder.dateTimeText.setVisibility(8);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes layout params from the parent while RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(this.context).inflate(R.layout.content_flyy_history_list, parent, false);
        return new HistoryViewHolder(v);
    }
}
