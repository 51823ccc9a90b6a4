/*
 * Shows stamps in a RecyclerView and lets other code ask for a redraw through a static Handler.
 * The constructor makes a main-looper Handler and publishes it in messageHandler. Attaching to a
 * RecyclerView publishes it again. Detaching clears it only if it still belongs to this adapter.
 * Cells are built in code by the ViewHolder and filled in onBindViewHolder.
 */
package app.ui.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.model.scratch.StampsObject;

/**
 * The stamps of a campaign: each cell shows the stamp's icon, name and the count held.
 * Message 1242 (a card was scratched) redraws the cells.
 */
public class StampsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every instance, it holds the handler of the adapter most recently created or
     * attached. It is null after that adapter detaches, so senders must check for null.
     */
    public static Handler messageHandler;

    private final Context context;
    private final List<StampsObject> stamps;
    private final Handler handler;

    public StampsAdapter(Context context, List<StampsObject> stamps) {
        this.context = context;
        this.stamps = stamps;
        // Bound to the main looper, so notifyDataSetChanged runs on the UI thread even when a
        // message is sent from another thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Messages with any other what value are ignored, and code 1242 reloads every cell
                // rather than one position.
                if (msg.what == 1242) notifyDataSetChanged();
            }
        };
        messageHandler = handler;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        messageHandler = handler;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The identity check stops an older adapter's detach from clearing the handler a newer
        // adapter published.
        if (messageHandler == handler) messageHandler = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        StampsObject stamp = stamps.get(position);
        // The icon is loaded through RewardsHelper into the fixed-size ImageView the ViewHolder
        // set up.
        RewardsHelper.loadImage(context, stamp.getIcon(), holder.icon);
        holder.name.setText(stamp.getName());
        // The count is prefixed with x, so a count of 3 shows x3.
        holder.count.setText("x" + stamp.getCount());
    }

    @Override
    public int getItemCount() {
        return stamps == null ? 0 : stamps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView count;

        ViewHolder(LinearLayout cell) {
            super(cell);
            icon = new ImageView(cell.getContext());
            name = new TextView(cell.getContext());
            count = new TextView(cell.getContext());
            // dpToPxSystem converts 48 dp to pixels for both width and height, giving the icon a
            // fixed square slot.
            cell.addView(icon, new LinearLayout.LayoutParams(RewardsHelper.dpToPxSystem(48), RewardsHelper.dpToPxSystem(48)));
            cell.addView(name);
            cell.addView(count);
        }
    }
}
