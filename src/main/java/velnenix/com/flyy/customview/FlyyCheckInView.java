/*
 * Shows a daily check-in card and fills it from a check-in details request that starts as soon as
 * the view is built. The constructor inflates the layout and sends the request, then reads the XML
 * colors. A successful response goes to bindOffers, which sets the texts, button and banner and
 * stores the offer as the root view's tag. bindOffers then starts a Glide download of the currency
 * icon, and that callback builds the step strip in setupStepView. Every outcome is also reported
 * to FlyyManager.checkInListener when one is set. A button tap checks in or opens a deeplink, and
 * tapping the step area opens FlyyCheckinActivity for the tagged offer.
 */
package velnenix.com.flyy.customview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;
import app.garririx.common.DebouncedClickListener2;
import app.garririx.common.RewardsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.FlyyManager;
import velnenix.com.flyy.helpers.FlyyHorizontalStepView;
import velnenix.com.flyy.model.FlyyCheckInDetailsData;
import velnenix.com.flyy.model.FlyyOffers;
import velnenix.com.flyy.model.FlyyStepBean;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.views.FlyyCheckinActivity;

public class FlyyCheckInView extends LinearLayout {

    TextView titleView, descriptionView, checkInButton;

    FlyyHorizontalStepView stepView;

    LinearLayout stepContainer;

    View rootView;

    ImageView bannerView;

    /**
     * Constructor context, used for the API client, Glide, resources and starting activities.
     */
    Context context;

    /**
     * Holds the downloaded currency icon and is passed to RewardsHelper.checkIn on click; it stays
     * null until a download succeeds.
     */
    Drawable rewardDrawable;

    /**
     * The color fields come from XML attributes and are used only in bindOffers, so they must be
     * set before the response is handled.
     */
    int checkInButtonTextColor;

    int titleColor;
    int descriptionColor;
    int daysColor;
    int earnColor;

    public FlyyCheckInView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();

        // No default style attribute or style resource is given, so only attributes set on the
        // view's XML tag, or the theme, override the defaults below.
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.FlyyCustomCheckInView,
                0,
                0
        );

        checkInButtonTextColor = typedArray.getColor(R.styleable.FlyyCustomCheckInView_checkin_btn_text_color, Color.WHITE);
        titleColor = typedArray.getColor(R.styleable.FlyyCustomCheckInView_checkin_title_color, getResources().getColor(R.color.colorPrimaryTextFlyy));
        descriptionColor = typedArray.getColor(R.styleable.FlyyCustomCheckInView_checkin_description_color, getResources().getColor(R.color.colorSecondaryTextFlyy));

        // Days and earn labels fall back to the same uncompleted-text color.
        daysColor = typedArray.getColor(R.styleable.FlyyCustomCheckInView_checkin_days_color, getResources().getColor(R.color.uncompleted_text_color_flyy));
        earnColor = typedArray.getColor(R.styleable.FlyyCustomCheckInView_checkin_earn_color, getResources().getColor(R.color.uncompleted_text_color_flyy));

        // The TypedArray is returned to the pool here, so any further attribute read must go above
        // this line.
        typedArray.recycle();
    }


    /**
     * Builds a fresh Retrofit service on each call and runs the request asynchronously. A response
     * counts as success only if it is an HTTP success and the body's own isSuccess flag is true.
     * Any other response reports response.message() through onError.
     */
    private void loadCheckInDetails(){
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
        Call<FlyyCheckInDetailsData> call;
        call = apiService.getCheckInDetails();
        call.enqueue(new Callback<FlyyCheckInDetailsData>() {
            @Override
            public void onResponse(@NonNull Call<FlyyCheckInDetailsData> call, @NonNull Response<FlyyCheckInDetailsData> response) {
                if (response.isSuccessful()){
                    if (response.body() != null && response.body().isSuccess()) {
                        FlyyCheckInDetailsData data = response.body();
                        FlyyOffers flyyOffers = data.getFlyyOffers();
                        // The listener hears the live flag only when the body carries offers; a
                        // successful body with no offers neither notifies nor binds anything.
                        if (FlyyManager.checkInListener != null && flyyOffers != null) {
                            FlyyManager.checkInListener.onCheckInLoaded(flyyOffers.isLive());
                        }
                        if (flyyOffers != null){
                            bindOffers(flyyOffers);
                        }

                    }else {
                        if (FlyyManager.checkInListener != null) {
                            FlyyManager.checkInListener.onError(response.message());
                        }
                    }
                } else {
                    if (FlyyManager.checkInListener != null) {
                        FlyyManager.checkInListener.onError(response.message());
                    }
                }

            }



            @Override
            public void onFailure(@NonNull Call<FlyyCheckInDetailsData> call, @NonNull Throwable t) {
                // Reached on network or conversion errors, where the throwable's message is what
                // the listener receives.
                Log.d("TAG", "onFailure: ");
                if (FlyyManager.checkInListener != null) {
                    FlyyManager.checkInListener.onError(t.getMessage());
                }
            }
        });
    }

    private void initViews(){
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.flyy_custom_checkin_view, this);
        checkInButton = rootView.findViewById(R.id.tv_check_in);
        titleView = rootView.findViewById(R.id.tv_custom_checkin_title);
        descriptionView = rootView.findViewById(R.id.tv_custom_checkin_desc);
        stepView = rootView.findViewById(R.id.step_view_flyy);
        stepContainer = rootView.findViewById(R.id.ll_step_view);
        bannerView = rootView.findViewById(R.id.iv_custom_checkin_banner);
        // The request starts here, so each constructed view issues exactly one details request.
        loadCheckInDetails();
    }

    /**
     * Builds the step beans from the offer and sizes the strip to a fixed dp width per step: 7
     * steps give 7 times the steps_view_item_width integer in dp, converted to pixels. Any
     * exception, such as parseColor rejecting the stored theme color, leaves the strip
     * unconfigured and only prints the stack trace.
     */
    private void setupStepView(FlyyHorizontalStepView stepView, FlyyOffers flyyOffers, Drawable rewardDrawable){
        try {
            List<FlyyStepBean> stepBeanList = RewardsHelper.buildSteps(context, flyyOffers, rewardDrawable);
            int itemWidth = stepBeanList.size() * context.getResources().getInteger(R.integer.steps_view_item_width);
            int actualWidth = RewardsHelper.dpToPxSystem(itemWidth);
            stepView.getLayoutParams().width = actualWidth;
            // mutate() gives this view its own drawable state, so the color filter does not tint
            // other users of the same resource.
            Drawable completeIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_daily_checkin_default_flyy).mutate();
            completeIconDrawable.setColorFilter(Color.parseColor(RewardsHelper.getThemeColorPref(context)), PorterDuff.Mode.SRC_ATOP);
            Drawable attentionIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_daily_checkin_flyy).mutate();
            DrawableCompat.setTint(DrawableCompat.wrap(attentionIconDrawable), Color.parseColor(RewardsHelper.getThemeColorPref(context)));
            // The same tinted attention drawable serves as both the complete and attention icon,
            // and completed and uncompleted lines share one color.
            stepView.setStreak(flyyOffers.getStreak())
                    .setSteps(stepBeanList)
                    .setTextSize(12)
                    .setCompletedLineColor(ContextCompat.getColor(context, R.color.uncompleted_text_color_flyy))
                    .setUncompletedLineColor(ContextCompat.getColor(context, R.color.uncompleted_text_color_flyy))
                    .setEarnTextColor(earnColor)
                    .setDaysTextColor(daysColor)
                    .setCompleteIcon(attentionIconDrawable)
                    .setDefaultIcon(completeIconDrawable)
                    .setAttentionIcon(attentionIconDrawable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the XML colors and the offer's content, then wires the click handlers. The step
     * strip is not configured here: it waits for the currency icon callback started below.
     */
    private void bindOffers(FlyyOffers flyyOffers){

        RewardsHelper.applyThemeColor(checkInButton);

        checkInButton.setTextColor(checkInButtonTextColor);

        titleView.setTextColor(titleColor);

        descriptionView.setTextColor(descriptionColor);

        loadCurrencyIcon(context, stepView, flyyOffers);

        // A null or empty title hides the title view; the description follows the same rule.
        if (flyyOffers.getOfferTypeTitle() != null && !flyyOffers.getOfferTypeTitle().isEmpty()){
            titleView.setText(RewardsHelper.htmlToSpanned(flyyOffers.getOfferTypeTitle()));
        }else {
            titleView.setVisibility(GONE);
        }

        if (flyyOffers.getDescription() != null && !flyyOffers.getDescription().isEmpty()){
            descriptionView.setText(RewardsHelper.htmlToSpanned(flyyOffers.getDescription()));
        }else {
            descriptionView.setVisibility(GONE);
        }

        // A checked-in offer gets a fixed label and a disabled button. Otherwise the server's
        // button text is used when present, and the layout's own text stays when it is not.
        if (flyyOffers.isCheckedIn()) {
            checkInButton.setText("Checked In");
            checkInButton.setEnabled(false);
        }else {
            if (flyyOffers.getButtonText() != null && !flyyOffers.getButtonText().isEmpty()){
                checkInButton.setText(flyyOffers.getButtonText());
            }
        }

        // A banner offer replaces the title and description with the image, whatever those texts
        // contained.
        if (flyyOffers.isShowBanner()){
            titleView.setVisibility(GONE);
            descriptionView.setVisibility(GONE);
            bannerView.setVisibility(VISIBLE);

            if (flyyOffers.getImageUrl() != null){
                RewardsHelper.loadImage(context, flyyOffers.getImageUrl(), bannerView);
            }
        }

        // Both click handlers read the offer back from this tag rather than from the parameter.
        rootView.setTag(flyyOffers);

        checkInButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FlyyOffers flyyOffers1 = (FlyyOffers) rootView.getTag();
                new FlyyUIEvent(flyyOffers1.getId(), flyyOffers1.getOfferTypeTitle(), "home_checkin_clicked").sendCallback();
                // Offers without an event are checked in directly, the rest open their deeplink
                if (flyyOffers1.getEventId()== null) {
                    // rewardDrawable is null here if the currency icon has not downloaded yet or
                    // failed.
                    RewardsHelper.checkIn(context, checkInButton, flyyOffers1, stepView, rewardDrawable, true);
                }else {
                    RewardsHelper.openLink(context, flyyOffers.getDeeplink());
                }
            }
        });

        // The offer is sent as a Parcelable extra under "flyy_offer_data"; the cast throws
        // ClassCastException if the tag is not Parcelable.
        stepContainer.setOnClickListener(new DebouncedClickListener2(1000) {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(context, FlyyCheckinActivity.class);
                intent.putExtra("flyy_offer_data", (Parcelable) rootView.getTag());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Both caches are off, so every bind downloads the icon again. setupStepView receives the
     * downloaded icon, or the bundled reward drawable on failure. The downloaded bitmap is also
     * kept in the rewardDrawable field, which is untouched on failure.
     */
    void loadCurrencyIcon(Context context, FlyyHorizontalStepView stepView, FlyyOffers flyyOffers){

        Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .load(flyyOffers.getCurrencyIconUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        // On failure the strip uses the bundled reward_flyy drawable.
                        setupStepView(stepView, flyyOffers, ContextCompat.getDrawable(context, R.drawable.reward_flyy));
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        rewardDrawable = new BitmapDrawable(context.getResources(), resource);
                        setupStepView(stepView, flyyOffers, rewardDrawable);
                    }
                });
    }

}
