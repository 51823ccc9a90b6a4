/*
 * Shows, in a RecyclerView, the users a gift stamp was sent to, each with an avatar, an optional
 * name and a count badge. Tapping a row sends a Retrofit claim request with that row's first stamp
 * transfer id and the live campaign id. A successful claim signals the activity's static handler
 * with message 123 and then opens a centered dialog about the claimed stamp. If the server refuses
 * the claim, its message is shown as a toast. The adapter and its holders share the context and
 * the list, which is held by reference, so any change the caller makes to the list must be
 * followed by a notify call.
 */
package app.gifts;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;
import app.garririx.common.RewardsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.scratch.GiftSharedDataResponse;
import velnenix.com.flyy.model.scratch.SentToObject;
import velnenix.com.flyy.views.scratch.FlyyWinRewardsAndGiftsActivity;

public class SentToAdapter extends RecyclerView.Adapter<SentToAdapter.SentToViewHolder> {

    Context context;
    ArrayList<SentToObject> sentTo;


    public SentToAdapter(Context context, ArrayList<SentToObject> sentTo) {
        this.context = context;
        this.sentTo = sentTo;
    }


    @Override
    public void onBindViewHolder(SentToViewHolder holder, int position) {
        // Holders are recycled, so the name and the badge are explicitly shown or hidden on each
        // bind. This stops a row from showing the previous row's values.
        SentToObject sentToObject = sentTo.get(position);
        RewardsHelper.loadUserAvatar(holder.iconView.getContext(), sentToObject.getLogo(), holder.iconView);

        if (sentToObject.getName() != null) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(sentToObject.getName());
        } else {
            holder.nameView.setVisibility(View.GONE);
        }

        // A count of zero or less hides the badge. For example, 3 shows "3" and 0 hides the
        // layout.
        if (sentToObject.getSharedNumbers() > 0) {
            holder.countLayout.setVisibility(View.VISIBLE);
            holder.countView.setText(String.valueOf(sentToObject.getSharedNumbers()));
        } else {
            holder.countLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public SentToViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_board_stamps_sent_to, parent, false);
        return new SentToViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (sentTo != null && sentTo.size() > 0) {
            return sentTo.size();
        }
        return 0;
    }

    public class SentToViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView, countView;
        LinearLayout countLayout;

        public SentToViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_user_icon);
            nameView = itemView.findViewById(R.id.tv_user_name);
            countView = itemView.findViewById(R.id.tv_count);
            countLayout = itemView.findViewById(R.id.ll_count);

            // The listener is attached once per holder and reads the adapter position at click
            // time. This way it follows whatever item the holder is bound to after recycling.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 (NO_POSITION) while an item is being removed
                    // or a layout is pending. The upper bound guards against a list that has since
                    // shrunk. In either case the tap is ignored.
                    if (getAdapterPosition() >= 0 && getAdapterPosition() < sentTo.size()) {
                        SentToObject sentToObject = sentTo.get(getAdapterPosition());
                        // Each tap claims only the first transfer id. If the id list is empty, the
                        // tap does nothing.
                        if (sentToObject.getStampTransferIdsList().size() > 0) {
                            ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class)
                                    .claimSurprise(
                                            sentToObject.getStampTransferIdsList().get(0),
                                            RewardsHelper.getLiveCampaignId(context)
                                    )
                                    .enqueue(new Callback<GiftSharedDataResponse>() {
                                        @Override
                                        public void onFailure(Call<GiftSharedDataResponse> call, Throwable t) {
                                            // A network failure is only logged, and the user sees
                                            // no message.
                                            t.printStackTrace();
                                        }

                                        @Override
                                        public void onResponse(Call<GiftSharedDataResponse> call, Response<GiftSharedDataResponse> response) {
                                            // A non-2xx response is dropped silently; only
                                            // successful HTTP responses reach the body checks.
                                            if (response.isSuccessful()) {
                                                if (response.body() != null && response.body().isSuccess()) {
                                                    Handler handler = FlyyWinRewardsAndGiftsActivity.handler;
                                                    if (handler != null) {
                                                        handler.sendEmptyMessage(123);
                                                    }
                                                    // The dialog is built from the same response body,
                                                    // using its message and stamp object.
                                                    showClaimedDialog(response.body());
                                                } else if (response.body() != null) {
                                                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }
            });
        }

        private void showClaimedDialog(GiftSharedDataResponse giftSharedResponse) {
            // The view is inflated with a null root because the dialog window becomes its parent
            // once setContentView runs.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_gift_claimed_flyy, null);
            Dialog dialog = new Dialog(context);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvDateTime = view.findViewById(R.id.tv_date_time);
            ImageView ivLogo = view.findViewById(R.id.iv_logo);

            // When the message or the creation time is null, that text view keeps the text from
            // its layout.
            if (giftSharedResponse.getMessage() != null) {
                tvName.setText(giftSharedResponse.getMessage());
            }
            RewardsHelper.loadImageWithSpinner(ivLogo.getContext(), giftSharedResponse.getStampObject().getLogo(), ivLogo);
            if (giftSharedResponse.getStampObject().getCreatedAt() != null) {
                tvDateTime.setText(RewardsHelper.formatDateTime(giftSharedResponse.getStampObject().getCreatedAt()));
            }

            // Copying the window's current attributes keeps its other settings. Only the size and
            // gravity change, so the dialog wraps its content and sits at the center of the
            // screen.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);

            dialog.show();
        }
    }
}
