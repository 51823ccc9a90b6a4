/*
 * Shows a grid of earned stamps with their counts and lets the user gift a spare copy. When
 * gifting is enabled, one copy of each stamp is kept back. Tapping a stamp that has spares does
 * one of two things. Without a share token, it asks the server for a new share link and opens the
 * system share chooser. With a share token, it redeems that token for the tapped stamp. Both calls
 * show a blocking progress dialog and, on success, signal the activity's static handler with
 * message 123. Once as many icons have loaded as there are stamps, the hosting context is told to
 * refresh.
 */
package app.gifts;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.DebouncedClickListener2;
import app.garririx.common.Refreshable;
import app.garririx.common.FlyyApiService;
import app.garririx.common.RewardsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyySquareImageView;
import velnenix.com.flyy.model.scratch.GiftBodyParamObject;
import velnenix.com.flyy.model.scratch.GiftPostBodyParam;
import velnenix.com.flyy.model.scratch.GiftSharedDataResponse;
import velnenix.com.flyy.model.scratch.GiftStampResponseData;
import velnenix.com.flyy.model.scratch.StampsObject;
import velnenix.com.flyy.views.scratch.FlyyWinRewardsAndGiftsActivity;

public class WinRewardsAdapter extends RecyclerView.Adapter<WinRewardsAdapter.WinRewardViewHolder> {

    /**
     * Created on the first showProgress call and reused afterwards; both network calls share it.
     */
    private ProgressDialog progressDialog;

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<StampsObject> stamps;
    /**
     * When true, each count is shown minus one, and taps are accepted only on stamps that have
     * spares.
     */
    private boolean canGift;
    /**
     * A null or empty token means taps create a new share link instead of redeeming one.
     */
    private String shareToken;
    /**
     * Counts successful icon loads across all binds, including cache hits. It is never reset, so
     * it keeps growing as rows are rebound.
     */
    private int loadedImageCount;
    private Refreshable callback;

    public WinRewardsAdapter(Context context, ArrayList<StampsObject> stamps, boolean canGift, String shareToken) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.stamps = stamps;
        this.canGift = canGift;
        this.shareToken = shareToken;
        // The context must implement Refreshable; otherwise this cast throws ClassCastException
        // when the adapter is constructed.
        callback = (Refreshable) context;
    }

    private void shareGift(GiftPostBodyParam object) {
        // The progress dialog cannot be cancelled by the user, so every callback path below calls
        // hideProgress first.
        showProgress();
        ApiClientFactory.createDefaultRetrofit(context)
                .create(FlyyApiService.class)
                .postGiftStamp(object, RewardsHelper.getLiveCampaignId(context))
                .enqueue(new Callback<GiftStampResponseData>() {
                    @Override
                    public void onFailure(Call<GiftStampResponseData> call, Throwable t) {
                        hideProgress();
                        RewardsHelper.showToast(context, "Unable to connect to the Internet. Please try again.");
                    }

                    @Override
                    public void onResponse(Call<GiftStampResponseData> call, Response<GiftStampResponseData> response) {
                        hideProgress();
                        if (response.isSuccessful()) {
                            GiftStampResponseData responseData = response.body();
                            if (responseData != null && responseData.isSuccess()) {
                                // On success the handler is signalled first. The returned share
                                // link is then offered through a chooser, with the server's
                                // message as the subject.
                                Handler handler = FlyyWinRewardsAndGiftsActivity.handler;
                                if (handler != null) {
                                    handler.sendEmptyMessage(123);
                                }
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, responseData.getMessage());
                                shareIntent.putExtra(Intent.EXTRA_TEXT, responseData.getShareLink());
                                context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                            } else {
                                // A body that reports failure shows its own message when it has
                                // one, and a generic retry text otherwise. A non-2xx response
                                // always shows the generic text.
                                RewardsHelper.showToast(context, responseData != null && responseData.getMessage() != null ? responseData.getMessage() : "Something went wrong, Please try again.");
                            }
                        } else {
                            RewardsHelper.showToast(context, "Something went wrong. Please try again.");
                        }
                    }
                });
    }

    // Gifts a stamp using an existing share token.
    private void giftSharedStamp(GiftBodyParamObject stampObject) {
        showProgress();
        // Both values come from the object built in the click handler, which copies the adapter's
        // non-empty share token into it.
        String shareToken = stampObject.getShareToken();
        String stampId = stampObject.getId();
        ApiClientFactory.createDefaultRetrofit(context)
                .create(FlyyApiService.class)
                .redeemShareCredit(
                        shareToken,
                        stampId,
                        RewardsHelper.getLiveCampaignId(context)
                )
                .enqueue(new Callback<GiftSharedDataResponse>() {
                    @Override
                    public void onFailure(Call<GiftSharedDataResponse> call, Throwable t) {
                        hideProgress();
                        // A network failure here is logged and, as in shareGift, a message is
                        // shown.
                        t.printStackTrace();
                        RewardsHelper.showToast(context, "Unable to connect to the Internet. Please try again.");
                    }

                    @Override
                    public void onResponse(Call<GiftSharedDataResponse> call, Response<GiftSharedDataResponse> response) {
                        hideProgress();
                        if (response.isSuccessful()) {
                            GiftSharedDataResponse responseBody = response.body();
                            if (responseBody != null && responseBody.isSuccess()) {
                                Handler handler = FlyyWinRewardsAndGiftsActivity.handler;
                                if (handler != null) {
                                    handler.sendEmptyMessage(123);
                                }
                                // Success shows the server's message, or "Success" when there is
                                // none.
                                RewardsHelper.showToast(context, responseBody.getMessage() != null ? responseBody.getMessage() : "Success");
                            } else {
                                RewardsHelper.showToast(context, responseBody != null && responseBody.getMessage() != null ? responseBody.getMessage() : "Something went wrong, Please try again.");
                            }
                        } else {
                            RewardsHelper.showToast(context, "Something went wrong. Please try again.");
                        }
                    }
                });
    }

    public void hideProgress() {
        // Does nothing when no dialog exists yet or it is already dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBindViewHolder(WinRewardViewHolder holder, int position) {
        StampsObject stampsObject = stamps.get(position);
        int displayCount;
        // With gifting on, a count of 3 shows 2 at full opacity. A count of 1 shows 0, dims the
        // icon to alpha 50 of 255 and hides the badge. With gifting off, a count of 1 shows 1, and
        // only a count of 0 dims the icon.
        if (canGift) {
            displayCount = stampsObject.getCount() - 1;
            if (stampsObject.getCount() > 1) {
                holder.logoView.setImageAlpha(255);
            } else {
                holder.logoView.setImageAlpha(50);
            }
        } else {
            displayCount = stampsObject.getCount();
            if (stampsObject.getCount() > 0) {
                holder.logoView.setImageAlpha(255);
            } else {
                holder.logoView.setImageAlpha(50);
            }
        }
        if (displayCount > 0) {

            holder.countLayout.setVisibility(View.VISIBLE);
        } else {
            holder.countLayout.setVisibility(View.GONE);
        }
        holder.giftsWonView.setText(String.valueOf(displayCount));
        final RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false from either method lets Glide go on and place the drawable, or
                // its error image, into the view itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadedImageCount++;
                // The check uses equality, so the refresh fires only when the counter first
                // reaches the list size. For example, with 4 stamps it fires on the fourth load;
                // later rebinds push the counter past 4 and it never fires again.
                if (loadedImageCount == stamps.size() && callback != null) {
                    callback.onRefresh();
                }
                return false;
            }
        };
        Glide.with(holder.logoView.getContext())
                .load(stampsObject.getIcon())
                .listener(requestListener)
                .into(holder.logoView);

        // Only rows with at least one spare get a listener, and the stamp is read back from the
        // tag at click time.
        if (canGift && displayCount > 0) {
            holder.logoView.setTag(stampsObject);
            holder.logoView.setOnClickListener(new DebouncedClickListener2(1000) {
                @Override
                public void onDebouncedClick(View view) {
                    StampsObject stampObject = (StampsObject) view.getTag();
                    GiftPostBodyParam postBodyParam = new GiftPostBodyParam();
                    GiftBodyParamObject object = new GiftBodyParamObject();
                    object.setId(stampObject.getId());
                    object.setShareToken(shareToken);
                    postBodyParam.setGiftBodyParamObject(object);
                    // With no token, shareGift creates a new gift and share link from the wrapped
                    // body. With a token, giftSharedStamp redeems it for this stamp using only the
                    // inner object.
                    if (shareToken == null || shareToken.length() == 0) {
                        shareGift(postBodyParam);
                    } else {
                        giftSharedStamp(object);
                    }
                }
            });
        } else {
            // Holders are recycled, so both the listener and the tag must be cleared. Otherwise a
            // row without spares would keep the listener and stamp from an earlier row.
            holder.logoView.setOnClickListener(null);
            holder.logoView.setTag(null);
        }
    }

    @Override
    public WinRewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_win_rewards, parent, false);
        return new WinRewardViewHolder(view);
    }

    class WinRewardViewHolder extends RecyclerView.ViewHolder {

        FlyySquareImageView logoView;
        TextView giftsWonView;
        LinearLayout countLayout;

        WinRewardViewHolder(View itemView) {
            super(itemView);
            giftsWonView = itemView.findViewById(R.id.tv_gifts_won);
            logoView = itemView.findViewById(R.id.iv_logo);
            countLayout = itemView.findViewById(R.id.ll_count);
        }
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.preparing_to_gift));
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
        }
        // show() is called every time, even when the dialog is already visible.
        progressDialog.show();
    }

    /**
     * Matches ids case-insensitively, adds one to the first match only and redraws just that row.
     * An unknown id or an empty list changes nothing. Because the list is held by reference, the
     * caller's list sees the new count too.
     */
    public void incrementStampCount(String stampId) {
        if (stamps != null && stamps.size() > 0) {
            for (int i = 0; i < stamps.size(); i++) {
                if (stamps.get(i).getId().equalsIgnoreCase(stampId)) {
                    stamps.get(i).setCount(stamps.get(i).getCount() + 1);
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (stamps != null && stamps.size() > 0) {
            return stamps.size();
        }
        return 0;
    }
}
