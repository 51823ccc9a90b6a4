/*
 * Shows the detail page of one challenge offer. The offer comes either parcelled in the intent or,
 * failing that, fetched by id; the id comes from an extra or from an offerId query parameter on a
 * VIEW deep link. showOffer fills the title, description, banner, rules, action button and
 * countdown. The shared live flag decides whether the action button is enabled and opens the
 * offer's deeplink, and updateTimer can switch it off. Views must be bound before showOffer or the
 * fetch callback writes to them, and onDestroy stops any running countdown.
 */
package velnenix.com.flyy.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.util.Date;

import app.garririx.common.DebouncedClickListener2;
import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;
import app.garririx.common.RewardsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.FlyyManager;
import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyOfferDetail;
import velnenix.com.flyy.model.FlyyOffers;
import velnenix.com.flyy.model.FlyyUIEvent;

public class FlyyChallengesActivity extends FlyyBaseActivity {

    /**
     * Null until startCountdown runs; onDestroy cancels it so ticks stop updating a finished
     * screen.
     */
    private CountDownTimer countDownTimer;
    /**
     * Starts as the "flyy_offer_id" extra (0 when absent) and is replaced by a numeric deep-link
     * offerId when one is present.
     */
    Integer offerId;
    TextView titleView, challengeTitleView, challengeDescView, timerView, rulesView, actionButton;
    ImageView backButton, vectorIconView, bannerView, timerIconView;
    LinearLayout retryLayout, settingsLayout, challengeBgLayout, rulesLayout;
    CardView noDataCard, bottomLayout;
    private String currencyLabel;
    private String currencyIconUrl;
    private Context context;
    /**
     * The click listener set in enableAction reads this field when tapped, so it must hold the
     * current offer before the button becomes clickable.
     */
    FlyyOffers offers;
    /**
     * True while the offer is running; it selects enable or disable for the action button and the
     * "Ends in"/"Starts in" prefix of the countdown.
     */
    private boolean live = false;

    /**
     * Assumes the button background is a GradientDrawable; any other drawable type throws
     * ClassCastException on the cast.
     */
    private void disableAction() {
        actionButton.setEnabled(false);
        ((GradientDrawable) actionButton.getBackground()).setColor(ContextCompat.getColor(context, R.color.color_deactivated));
        // Dropping the listener means a tap does nothing while the offer is not live, even if
        // something re-enables the view.
        actionButton.setOnClickListener(null);
    }


    private void enableAction() {
        actionButton.setEnabled(true);
        RewardsHelper.applyThemeColor(actionButton);
        actionButton.setOnClickListener(new DebouncedClickListener2(1000) {

            @Override
            public void onDebouncedClick(View v) {
                // Reads offers at tap time, so the deeplink and sub-action come from the most
                // recently shown offer.
                RewardsHelper.handleDeeplink(FlyyChallengesActivity.this, offers.getDeeplink(),offers.getClickSubAction());
            }
        });
    }


    private void bindErrorViews() {
        noDataCard = findViewById(R.id.ll_no_data_flyy);
        retryLayout = findViewById(R.id.ll_retry_flyy);
        settingsLayout = findViewById(R.id.ll_settings_flyy);
    }

    /**
     * Used only when no offer was parcelled in the intent. A successful body with success true
     * stores the offer and shows it. An unsuccessful body or a transport failure shows the no-data
     * card, and a non-2xx response changes nothing on screen.
     */
    private void fetchOffer() {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
        Call<FlyyOfferDetail> call = apiService.getChallengeDetails(offerId);
        call.enqueue(new Callback<FlyyOfferDetail>() {
            @Override
            public void onResponse(Call<FlyyOfferDetail> call, Response<FlyyOfferDetail> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isSuccess()) {
                        noDataCard.setVisibility(View.GONE);
                        FlyyOffers offer = response.body().getOffer();
                        offers = offer;
                        // live must be set before showOffer, because showOffer picks enableAction
                        // or disableAction from it.
                        live = offers.isLive();
                        showOffer(offers);
                    } else {
                        noDataCard.setVisibility(View.VISIBLE);
                        if (response.body() != null) {
                            noDataCard.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FlyyOfferDetail> call, Throwable t) {
                noDataCard.setVisibility(View.VISIBLE);
            }
        });
    }

    private void bindViews() {
        titleView = findViewById(R.id.title);
        challengeTitleView = findViewById(R.id.tv_challenges_title_flyy);
        challengeDescView = findViewById(R.id.tv_challenges_desc_flyy);
        timerView = findViewById(R.id.tv_ends_on);
        timerView = findViewById(R.id.tv_timer);
        rulesView = findViewById(R.id.tv_rules);
        actionButton = findViewById(R.id.tv_challenge_action);
        backButton = findViewById(R.id.back);
        vectorIconView = findViewById(R.id.iv_vector_icon);
        bannerView = findViewById(R.id.iv_challenge_banner);
        timerIconView = findViewById(R.id.iv_vector_timer);
        challengeBgLayout = findViewById(R.id.ll_challenge_bg_flyy);
        rulesLayout = findViewById(R.id.ll_challenge_rules_flyy);
        bottomLayout = findViewById(R.id.bottom_layout);


        // Back simply closes this screen; there is no extra result or state to hand back.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Overwrites every part of the page from the given offer. Null or empty optional fields leave
     * their views at the layout default, except the rules block, which is hidden explicitly. The
     * countdown runs only when an end time exists, and the button state is applied last, so a
     * setLive(false) made inside updateTimer is kept.
     */
    private void showOffer(FlyyOffers offers) {
        noDataCard.setVisibility(View.GONE);
        challengeTitleView.setText(RewardsHelper.htmlToSpanned(offers.getTitle()));

        currencyIconUrl = offers.getCurrencyIconUrl();
        currencyLabel = offers.getCurrencyLabel();

        if (offers.getEndsAt() != null) {
            updateTimer(offers);
        }


        challengeDescView.setText(RewardsHelper.htmlToSpanned(offers.getDescription()));

        if (offers.getImageUrl() != null && !offers.getImageUrl().isEmpty()) {
            bannerView.setVisibility(View.VISIBLE);
            RewardsHelper.loadImage2(this, offers.getImageUrl(), bannerView);
        }


        // Terms win over details; an empty string counts as missing, so e.g. terms "" with details
        // "Win 5x" shows the details.
        if (offers.getOfferTerms() != null && offers.getOfferTerms().length() > 0) {
            rulesLayout.setVisibility(View.VISIBLE);
            rulesView.setText(RewardsHelper.htmlToSpanned(offers.getOfferTerms()));
        } else if (offers.getOfferDetails() != null && offers.getOfferDetails().length() > 0) {
            rulesLayout.setVisibility(View.VISIBLE);
            rulesView.setText(RewardsHelper.htmlToSpanned(offers.getOfferDetails()));
        } else {
            rulesLayout.setVisibility(View.GONE);
        }

        // Trimming keeps a whitespace-only label such as "  " from revealing an empty button bar.
        if (offers.getButtonText() != null && offers.getButtonText().trim().length() > 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            actionButton.setText(offers.getButtonText());
        }

        if (live) {
            enableAction();
        } else {
            disableAction();
        }
        RewardsHelper.showTncSheet(this, getSupportFragmentManager(), offers);

    }

    /**
     * Counts down to endsAt while live and to startsAt otherwise. For example, endsAt two hours
     * ahead gives diffMillis 7,200,000 and starts a countdown, while a time already past shows
     * zeros and calls setLive(false). A ParseException is only logged and leaves the timer text
     * untouched.
     */
    private void updateTimer(FlyyOffers offers) {

        try {
            if (offers.isLive()) {
                Date nowDate = new Date();
                Date endsAtDate = RewardsHelper.apiDateFormat.parse(offers.getEndsAt());

                long diffMillis = endsAtDate.getTime() - nowDate.getTime();
                if (diffMillis > 0) {
                    startCountdown(diffMillis);
                    // The timer's first tick arrives after start() returns, so this label shows
                    // until onTick replaces it with the prefixed time.
                    timerView.setText("Ends in");
                } else {
                    timerView.setText(String.format("Challenge Ended %sh:%sm:%ss", "00", "00", "00"));
                    setLive(false);
                }
            } else {
                Date nowDate = new Date();
                Date startsAtDate = RewardsHelper.apiDateFormat.parse(offers.getStartsAt());

                long diffMillis = startsAtDate.getTime() - nowDate.getTime();
                if (diffMillis > 0) {
                    startCountdown(diffMillis);
                    timerView.setText("Starts in");
                } else {
                    // A start time already in the past while not live is shown the same way as an
                    // ended challenge and keeps the button disabled.
                    timerView.setText(String.format("Challenge Ended %sh:%sm:%ss", "00", "00", "00"));
                    setLive(false);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The prefix is fixed from live when the timer is created and ticks come every 1000 ms. The
     * formatted time is split on ':': four or more parts are shown as days, hours, minutes and
     * seconds, such as "01:02:03:04" becoming "Ends in 01d:02h:03m:04s". Exactly three parts drop
     * the days, and any other count leaves the previous text in place.
     */
    private void startCountdown(long diffMillis) {
        final String prefix = live ? "Ends in " : "Starts in ";
        countDownTimer = new CountDownTimer(diffMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String formattedTime = RewardsHelper.formatCountdown(millisUntilFinished);
                String[] split = formattedTime.split(":");
                if (split.length > 3)
                    timerView.setText(prefix + String.format("%sd:%sh:%sm:%ss", split[0], split[1], split[2], split[3]));
                else if (split.length == 3)
                    timerView.setText(prefix + String.format("%sh:%sm:%ss", split[0], split[1], split[2]));
            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
            }
        }.start();
    }

    /**
     * Keeps the flag and the button state in step; updateTimer calls it when the relevant time has
     * already passed.
     */
    public void setLive(boolean live) {
        this.live = live;
        if (this.live) {
            enableAction();
        } else {
            disableAction();
        }
    }

    /**
     * Dispatches by view id: either retry id asks FlyyManager to retry, and the settings view
     * opens system settings with request code 121.
     */
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_retry_flyy || id == R.id.ll_retry_call_flyy) {
            FlyyManager.retry();
        } else if (id == R.id.ll_settings_flyy) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 121);
        }
    }


    /**
     * Order matters here. context is set first because the helpers below use it. The deep-link id
     * overrides the extra, and the UI event goes out before any view is bound. A parcelled offer
     * is shown directly with no network call; otherwise a fetch happens only when the network is
     * available.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_flyy_challenges_detail_page);

        RewardsHelper.applyThemeColor(findViewById(R.id.ll_challenge_bg_flyy));

        offers = getIntent().getParcelableExtra("flyy_offer_data");
        offerId = getIntent().getIntExtra("flyy_offer_id", 0);
        if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
            Uri data = getIntent().getData();
            // A query such as "?offerId=42" sets 42; a non-numeric value such as "abc" throws
            // NumberFormatException, which is caught, so the extra's id is kept.
            if (data != null && data.getQueryParameterNames() != null && data.getQueryParameterNames().contains("offerId") && data.getQueryParameter("offerId") != null) {
                try {
                    offerId = Integer.valueOf(data.getQueryParameter("offerId"));
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

            }
        }

        // The title is known only for a parcelled offer; a deep-linked or id-only launch reports
        // an empty title.
        FlyyUIEvent flyyUIEvent = new FlyyUIEvent(offerId, offers != null ? offers.getTitle() : "", "challenge_details_screen_visited");
        flyyUIEvent.sendCallback();

        bindViews();
        bindErrorViews();
        titleView.setText("Challenges");
        if (offers != null) {
            live = offers.isLive();

            showOffer(offers);
        } else {
            if (RewardsHelper.isNetworkAvailable(this)) {
                fetchOffer();
            } else {
                noDataCard.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Each icon gets its drawable resource id as a tag right before tintVectorImage runs on
        // it; the local timerView here shadows the TextView field.
        ImageView backView = findViewById(R.id.iv_vector_icon);
        backView.setTag(R.drawable.ic_challanges_icon_flyy);
        RewardsHelper.tintVectorImage(this, backView);

        ImageView timerView = findViewById(R.id.iv_vector_timer);
        timerView.setTag(R.drawable.ic_timer_sandclock_flyy);
        RewardsHelper.tintVectorImage(this, timerView);
    }
}
