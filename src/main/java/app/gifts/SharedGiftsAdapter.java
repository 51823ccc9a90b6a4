/*
 * Lists gifts the user has shared, each with a logo and an uppercased action label. Tapping the
 * label does not call the server directly. Instead it hands the gift's id to a WorkManager job, so
 * the revoke runs once a network connection exists and can outlive the screen. Besides the context
 * and the list, which is held by reference, the adapter keeps no state.
 */
package app.gifts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.ArrayList;

import app.garririx.common.DebouncedClickListener2;
import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.scratch.SharedGiftsObject;
import velnenix.com.flyy.workers.FlyyRevokeStampWorker;

public class SharedGiftsAdapter extends RecyclerView.Adapter<SharedGiftsAdapter.SharedGiftViewHolder> {
    Context context;
    ArrayList<SharedGiftsObject> sharedGifts;

    public SharedGiftsAdapter(Context context, ArrayList<SharedGiftsObject> sharedGifts) {
        this.context = context;
        this.sharedGifts = sharedGifts;
    }

    /**
     * Builds a one-time request for the revoke worker, with the id stored under the key "id"; the
     * worker must read it under that same key. The CONNECTED constraint holds the job until any
     * network is available. No unique work name is used, so each call enqueues its own request.
     */
    private void enqueueStampRevoke(String id) {
        Data inputData = new Data.Builder()
                .putString("id", id)
                .build();
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest requestData = new OneTimeWorkRequest
                .Builder(FlyyRevokeStampWorker.class)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();
        WorkManager workManager = RewardsHelper.getWorkManager(context);
        workManager.enqueue(requestData);
    }

    @Override
    public void onBindViewHolder(SharedGiftViewHolder holder, int position) {
        SharedGiftsObject sharedGiftsObject = sharedGifts.get(position);

        RewardsHelper.loadImageWithSpinner(holder.logoView.getContext(), sharedGiftsObject.getLogo(), holder.logoView);

        if (sharedGiftsObject.getAction() != null) {
            holder.actionView.setText(sharedGiftsObject.getAction().toUpperCase());
        }
        // The bound item is stored as the view's tag and read back when the label is clicked, so
        // the listener acts on the object currently bound to this row.
        holder.actionView.setTag(sharedGiftsObject);
        holder.actionView.setOnClickListener(new DebouncedClickListener2(1000) {
            @Override
            public void onDebouncedClick(View view) {
                SharedGiftsObject sharedGiftsObject = (SharedGiftsObject) view.getTag();
                enqueueStampRevoke(sharedGiftsObject.getId());
            }
        });
    }

    @Override
    public SharedGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_board_shared_gifts, parent, false);
        return new SharedGiftViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (sharedGifts != null && sharedGifts.size() > 0) {
            return sharedGifts.size();
        }
        return 0;
    }

    public class SharedGiftViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        TextView actionView, dateView;

        public SharedGiftViewHolder(View itemView) {
            super(itemView);

            logoView = itemView.findViewById(R.id.iv_logo);
            actionView = itemView.findViewById(R.id.tv_action_name);
            dateView = itemView.findViewById(R.id.tv_date_time);
        }
    }
}
