/*
 * Shows one raffle screen. onCreate binds the views, works out an id from the intent and calls
 * loadRaffle, which fetches the raffle over Retrofit. On success it fills the banners, rules,
 * prizes and up to three previous winners, choosing the layout from the raffle's theme.
 * refreshCountdown then starts a one-second CountDownTimer toward ends_at while live, otherwise
 * toward starts_at. When a pre-start countdown finishes, isLive turns true and a second countdown
 * runs toward the end. The network callback, the timers and the click listeners share raffleInfo,
 * isLive, startsAt/endsAt, showAttribute and one reusable loading dialog.
 */
package velnenix.com.flyy.views.raffle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.util.Date;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.DebouncedClickListener2;
import app.garririx.common.FlyyApiService;
import app.garririx.common.RewardsHelper;

import raffle.adapters.PrizeAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.FlyyManager;
import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyOffers;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.model.raffle.FlyyRaffleData;
import velnenix.com.flyy.model.raffle.FlyyRaffleInfoData;
import velnenix.com.flyy.model.raffle.FlyyRaffleLeaderboard;
import velnenix.com.flyy.model.raffle.FlyyRafflePreviousWinners;
import velnenix.com.flyy.views.FlyyBaseActivity;

public class FlyyRaffleActivity extends FlyyBaseActivity {
    /**
     * Static, so any code can post to it while this screen exists. It is created in onCreate and
     * set back to null in onDestroy. A message whose what is 121232 is routed to onNotLive.
     */
    public static Handler uiHandler = null;
    /**
     * Set to true in loadRaffle once a successful response has been bound. Because it is static,
     * every instance of this activity shares it.
     */
    static boolean dataLoaded;
    /**
     * First read from the intent by readRaffleIdFromIntent. It is overwritten with the server's id
     * when the raffle loads.
     */
    private int raffleId;
    /**
     * Timestamps from the server, parsed with RewardsHelper.apiDateFormat by refreshCountdown. A
     * value that fails to parse means no countdown starts.
     */
    String startsAt, endsAt;
    /**
     * Chooses which timestamp the countdown targets. It changes through setLive and through the
     * pre-start branch of the timer's onFinish.
     */
    private boolean isLive = false;

    CardView previousWinnersCard, prizesCard, rulesCard, noDataCard;
    LinearLayout bgLayout;
    LinearLayout firstWinnerLayout, secondWinnerLayout, thirdWinnerLayout, retryLayout, settingsLayout;
    TextView  prizeTitle, currencyLabel, luckyLotteryTitle, luckyLotteryDesc, rulesText, firstPlayerAttribute, secondPlayerAttribute,thirdPlayerAttribute;
    ImageView backButton, shareButton, bannerImage, currencyIcon, banner1, banner2;
    TextView titleText, timerText, secondWonMessage, secondPlayerName, firstWonMessage, firstPlayerName, thirdWonMessage, thirdPlayerName, moreWinners;
    RecyclerView prizesRecycler;
    /**
     * The parcelled offer passed in the "flyy_offer_data" extra. When it is present, its id
     * becomes offerId, which takes priority over the raffle id.
     */
    FlyyOffers offer;
    int offerId;
    /**
     * Null until the first successful response. The history click listener checks it before
     * reading the currency label.
     */
    FlyyRaffleInfoData raffleInfo;
    /**
     * Copied from the response. It decides whether showPreviousWinners also fills the per-winner
     * attribute lines.
     */
    boolean showAttribute;

    /**
     * Shows the loader, then requests the raffle asynchronously. The callback runs on the main
     * thread and writes directly to the views that initViews bound, so those views must be bound
     * before the call is made.
     */
    private void loadRaffle(int raffleId) {
        showLoading(this,"Loading...");
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        apiService.getRaffle(raffleId).enqueue(new Callback<FlyyRaffleData>() {
            @Override
            public void onResponse(Call<FlyyRaffleData> call, Response<FlyyRaffleData> response) {
                // The loader is dismissed before the checks, so it closes for every response. An
                // HTTP error or an empty body only closes it; nothing else is shown.
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    // A body whose success flag is false goes to the "Invalid Raffle" dialog
                    // further down.
                    if (response.body().getSuccess()) {
                        raffleInfo = response.body().getRaffle();
                        // The server's id replaces the one taken from the intent.
                        FlyyRaffleActivity.this.raffleId = raffleInfo.getId();
                        startsAt = raffleInfo.getStarts_at();
                        endsAt = raffleInfo.getEnds_at();
                        isLive = raffleInfo.isIs_live();
                        // The background layout appears only after a successful response.
                        bgLayout.setVisibility(View.VISIBLE);
                        dataLoaded = true;
                        showAttribute = response.body().isShowAttribute();

                        RewardsHelper.loadImage(FlyyRaffleActivity.this, raffleInfo.getBanner_url(), bannerImage);
                        titleText.setText(raffleInfo.getTitle());

                        // With the "default" theme, the rules, description, title, currency and
                        // prize list are filled. Any other theme hides the prize and rules cards
                        // and shows the two banner images instead. Each text or image is applied
                        // only when its value is non-null and non-empty.
                        if (raffleInfo.getShowTheme().equalsIgnoreCase("default")) {
                            if (raffleInfo.getRules() != null && !raffleInfo.getRules().isEmpty()) {
                                rulesText.setText(RewardsHelper.htmlToSpanned(raffleInfo.getRules()));
                            }

                            if (raffleInfo.getDescription() != null && !raffleInfo.getDescription().isEmpty()) {
                                luckyLotteryDesc.setText(RewardsHelper.htmlToSpanned(raffleInfo.getDescription()));
                            }
                            if (raffleInfo.getTitle() != null && !raffleInfo.getTitle().isEmpty()) {
                                luckyLotteryTitle.setText(RewardsHelper.htmlToSpanned(raffleInfo.getTitle()));
                            }

                            prizeTitle.setText(raffleInfo.getRewardTitle());
                            currencyLabel.setText(raffleInfo.getCurrency_label());
                            if (raffleInfo.getCurrency_icon() != null && !raffleInfo.getCurrency_icon().isEmpty()) {
                                RewardsHelper.loadImage(FlyyRaffleActivity.this, raffleInfo.getCurrency_icon(), currencyIcon);
                            }
                            // The prize list goes to a new PrizeAdapter. Nested scrolling was
                            // turned off in onCreate, so the list scrolls with the outer
                            // NestedScrollView.
                            prizesRecycler.setAdapter(new PrizeAdapter(FlyyRaffleActivity.this, raffleInfo.getPrizes()));
                        } else {
                            prizesCard.setVisibility(View.GONE);
                            rulesCard.setVisibility(View.GONE);
                            banner1.setVisibility(View.VISIBLE);
                            banner2.setVisibility(View.VISIBLE);
                            if (raffleInfo.getRaffleBanner1() != null && !raffleInfo.getRaffleBanner1().isEmpty()) {
                                RewardsHelper.loadImage(FlyyRaffleActivity.this, raffleInfo.getRaffleBanner1(), banner1);
                            }
                            if (raffleInfo.getRaffleBanner2() != null && !raffleInfo.getRaffleBanner2().isEmpty()) {
                                RewardsHelper.loadImage(FlyyRaffleActivity.this, raffleInfo.getRaffleBanner2(), banner2);
                            }
                        }

                        // The card is hidden when the server asks for that, or when the winners
                        // object or its list is null or empty. Otherwise the top winners are
                        // shown.
                        if (raffleInfo.isHidePreviousWinners() || (raffleInfo.getPreviousWinners() == null || raffleInfo.getPreviousWinners().getLeaderboardList() == null || raffleInfo.getPreviousWinners().getLeaderboardList().size() <= 0)) {
                            previousWinnersCard.setVisibility(View.GONE);
                        } else {
                            previousWinnersCard.setVisibility(View.VISIBLE);
                            showPreviousWinners(raffleInfo.getPreviousWinners());
                            // Only three winner slots exist. For example, a list of 5 fills slots
                            // 1 to 3 and shows the underlined "See all Winners" text.
                            if (raffleInfo.getPreviousWinners().getLeaderboardList().size() > 3) {
                                moreWinners.setVisibility(View.VISIBLE);
                                moreWinners.setText("See all Winners");
                                moreWinners.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                            }
                        }

                        // Must run after startsAt, endsAt and isLive are assigned above, because
                        // it reads all three.
                        refreshCountdown();
                    } else {
                        // When success is false, a custom alert with an Exit button is built. Any
                        // exception while building it is printed, and the screen stays open with
                        // no data.
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    FlyyRaffleActivity.this);
                            View layout = LayoutInflater.from(FlyyRaffleActivity.this).inflate(R.layout.popup_alert_flyy, null, false);
                            builder.setView(layout);
                            Dialog customDialog = builder.create();
                            // A transparent window background lets the inflated popup layout draw
                            // its own shape.
                            if (customDialog.getWindow() != null)
                                customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            TextView errTitle = layout.findViewById(R.id.title);
                            TextView errDesc = layout.findViewById(R.id.body);
                            TextView errButton = layout.findViewById(R.id.tv_button);
                            RewardsHelper.applyThemeColor(errButton);
                            errTitle.setText("Alert");
                            errDesc.setText("Invalid Raffle");
                            errButton.setText("Exit");
                            errButton.setOnClickListener(new DebouncedClickListener2() {
                                @Override
                                public void onDebouncedClick(View v) {
                                    finish();
                                }
                            });
                            // Not cancelable, so Back and outside taps do nothing. The only way
                            // out is Exit, which finishes the activity.
                            customDialog.setCancelable(false);
                            customDialog.show();
                            // 300dp is converted to pixels and applied after show(), so it
                            // replaces the default size the dialog window gets when it is
                            // displayed.
                            int deviceWidth = RewardsHelper.dpToPxSystem(300);
                            if (customDialog.getWindow() != null) {
                                customDialog.getWindow().setLayout(deviceWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FlyyRaffleData> call, Throwable t) {
                // A transport failure only logs and closes the loader. Nothing retries the request
                // from here.
                t.printStackTrace();
                hideLoading();
            }
        });
    }

    /**
     * Binds the no-data, retry and settings views. Their clicks are handled by onClicked.
     */
    private void bindErrorViews() {
        noDataCard = findViewById(R.id.ll_no_data_flyy);
        retryLayout = findViewById(R.id.ll_retry_flyy);
        settingsLayout = findViewById(R.id.ll_settings_flyy);
    }

    private void readRaffleIdFromIntent() {
        // Deep links (ACTION_VIEW) carry the id as the "id" query parameter. A non-numeric value
        // makes Integer.parseInt throw NumberFormatException, which leaves raffleId at 0. Other
        // launches read the "game_id" extra, defaulting to 0.
        if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
            Uri uri = getIntent().getData();
            // Every check runs before parseInt, so a missing uri or a missing "id" parameter
            // leaves raffleId unchanged instead of throwing.
            if (uri != null && uri.getQueryParameterNames() != null && uri.getQueryParameterNames().contains("id") && uri.getQueryParameter("id") != null) {
                try {
                    this.raffleId = Integer.parseInt(uri.getQueryParameter("id"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.raffleId = getIntent().getIntExtra("game_id", 0);
        }
    }

    /**
     * Called by setLive(true). Its body is empty, so going live changes only the isLive flag.
     */
    private void onLive() {

    }

    private void onNotLive() {

    }

    LinearLayout historyLayout;
    NestedScrollView scrollView;

    /**
     * Looks up every view once and wires the back, history and previous-winner clicks. It must run
     * before loadRaffle's callback and before showPreviousWinners, which use these fields.
     */
    private void initViews() {
        titleText = findViewById(R.id.title);

        bgLayout = findViewById(R.id.ll_flyy_bg);
        historyLayout = findViewById(R.id.ll_raffle_history_flyy);
        scrollView = findViewById(R.id.ns_flyy_raffle);
        shareButton = findViewById(R.id.iv_share);

        backButton = findViewById(R.id.back);
        bannerImage = findViewById(R.id.iv_raffle_banner);
        timerText = findViewById(R.id.tv_raffle_timer);
        previousWinnersCard = findViewById(R.id.cv_previous_winners);
        secondWonMessage = findViewById(R.id.tv_second_won_message);
        secondPlayerName = findViewById(R.id.tv_second_player_name);
        firstWonMessage = findViewById(R.id.tv_first_won_message);
        firstPlayerName = findViewById(R.id.tv_first_player_name);
        thirdWonMessage = findViewById(R.id.tv_third_won_message);
        thirdPlayerName = findViewById(R.id.tv_third_player_name);
        moreWinners = findViewById(R.id.tv_more_winners);
        prizeTitle = findViewById(R.id.tv_raffle_prize);
        currencyIcon = findViewById(R.id.iv_currency_icon);
        currencyLabel = findViewById(R.id.tv_currency_label);
        prizesRecycler = findViewById(R.id.rv_raffle_prizes);
        luckyLotteryDesc = findViewById(R.id.tv_lucky_lottery_desc);
        luckyLotteryTitle = findViewById(R.id.tv_lucky_lottery_title);
        rulesText = findViewById(R.id.tv_raffle_rules);
        prizesCard = findViewById(R.id.cv_prizes);
        rulesCard = findViewById(R.id.cv_rules);

        banner1 = findViewById(R.id.banner1);
        banner2 = findViewById(R.id.banner2);

        firstPlayerAttribute = findViewById(R.id.tv_first_player_attribute);
        secondPlayerAttribute = findViewById(R.id.tv_second_player_attribute);
        thirdPlayerAttribute = findViewById(R.id.tv_third_player_attribute);

        firstWinnerLayout = findViewById(R.id.ll_first_winner);
        secondWinnerLayout = findViewById(R.id.ll_second_winner);
        thirdWinnerLayout = findViewById(R.id.ll_third_winner);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the history list. The currency label is added only if the raffle has already
        // loaded, so tapping before the response arrives sends no label.
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FlyyRaffleActivity.this, FlyyRaffleHistoryListActivity.class);
                if (raffleInfo != null) {
                    intent.putExtra("currency_label", raffleInfo.getCurrency_label());
                }
                startActivity(intent);
            }
        });

        // The debounce interval is 1000 ms, which keeps fast repeated taps from opening several
        // detail screens. It passes the previous raffle's id and title plus the current currency
        // label.
        previousWinnersCard.setOnClickListener(new DebouncedClickListener2(1000L) {
            @Override
            public void onDebouncedClick(View v) {
                Intent i = new Intent(FlyyRaffleActivity.this, FlyyRaffleHistoryDetailActivity.class);
                i.putExtra("raffle_id", raffleInfo.getPreviousWinners().getId());
                i.putExtra("raffle_title", raffleInfo.getPreviousWinners().getTitle());
                i.putExtra("currency_label", raffleInfo.getCurrency_label());
                startActivity(i);
            }
        });
    }

    /**
     * Colours all three won-messages with the theme colour from prefs, then fills slots by list
     * position. A slot becomes visible only when its index exists and the entry is non-null. For
     * example, a list of 2 shows the first and second slots and leaves the third as the layout
     * defines it.
     */
    private void showPreviousWinners(FlyyRafflePreviousWinners previousWinners) {
        firstWonMessage.setTextColor(Color.parseColor(RewardsHelper.getThemeColorPref(this)));
        secondWonMessage.setTextColor(Color.parseColor(RewardsHelper.getThemeColorPref(this)));
        thirdWonMessage.setTextColor(Color.parseColor(RewardsHelper.getThemeColorPref(this)));

        if (previousWinners.getLeaderboardList() != null && previousWinners.getLeaderboardList().size() > 0) {
            if (previousWinners.getLeaderboardList().size() >= 1 && previousWinners.getLeaderboardList().get(0) != null) {
                firstWinnerLayout.setVisibility(View.VISIBLE);
                FlyyRaffleLeaderboard firstPlayer = previousWinners.getLeaderboardList().get(0);
                firstPlayerName.setText(firstPlayer.getUserName());
                // Built as the short-formatted prize, a space, then the raffle's currency label.
                firstWonMessage.setText(RewardsHelper.formatAmountShort(firstPlayer.getPrize()) + " " + raffleInfo.getCurrency_label());
            }
            if (previousWinners.getLeaderboardList().size() >= 2 && previousWinners.getLeaderboardList().get(1) != null) {
                secondWinnerLayout.setVisibility(View.VISIBLE);
                FlyyRaffleLeaderboard secondPlayer = previousWinners.getLeaderboardList().get(1);
                secondPlayerName.setText(secondPlayer.getUserName());
                secondWonMessage.setText(RewardsHelper.formatAmountShort(secondPlayer.getPrize()) + " " + raffleInfo.getCurrency_label());
            }
            if (previousWinners.getLeaderboardList().size() >= 3 && previousWinners.getLeaderboardList().get(2) != null) {
                thirdWinnerLayout.setVisibility(View.VISIBLE);
                FlyyRaffleLeaderboard thirdPlayer = previousWinners.getLeaderboardList().get(2);
                thirdPlayerName.setText(thirdPlayer.getUserName());
                thirdWonMessage.setText(RewardsHelper.formatAmountShort(thirdPlayer.getPrize()) + " " + raffleInfo.getCurrency_label());
            }

            // When showAttribute is true, the first attribute line is always filled. The second
            // and third are filled only when the list has at least 2 or 3 entries.
            if(showAttribute)
            {
                firstPlayerAttribute.setVisibility(View.VISIBLE);
                firstPlayerAttribute.setText(previousWinners.getLeaderboardList().get(0).getAttribute());
                if (previousWinners.getLeaderboardList().size() >= 2) {
                    secondPlayerAttribute.setVisibility(View.VISIBLE);
                    secondPlayerAttribute.setText(previousWinners.getLeaderboardList().get(1).getAttribute());
                }
                if (previousWinners.getLeaderboardList().size() >= 3) {
                    thirdPlayerAttribute.setVisibility(View.VISIBLE);
                    thirdPlayerAttribute.setText(previousWinners.getLeaderboardList().get(2).getAttribute());
                }
            }

        }
    }

    /**
     * Holds only the most recently started timer. onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    // counts down to the end while live, otherwise to the start
    private void refreshCountdown() {
        // Remaining time is the target minus now, in milliseconds. For example, an end time two
        // hours ahead gives 7,200,000 ms, which goes to startCountdown. A target that has already
        // passed shows 00h:00m:00s and calls setLive(false) without starting a timer.
        try {
            if (isLive) {
                Date curDate = new Date();
                Date eventDate = RewardsHelper.apiDateFormat.parse(endsAt);
                long remainingTime = eventDate.getTime() - curDate.getTime();
                if (remainingTime > 0) {
                    startCountdown(remainingTime);
                } else {
                    String countdown = String.format("%sh:%sm:%ss", "00", "00", "00");
                    timerText.setText(countdown);
                    setLive(false);
                }
            } else {
                Date curDate = new Date();
                Date eventDate = RewardsHelper.apiDateFormat.parse(startsAt);
                long remainingTime = eventDate.getTime() - curDate.getTime();
                if (remainingTime > 0) {
                    startCountdown(remainingTime);
                } else {
                    String countdown = String.format("%sh:%sm:%ss", "00", "00", "00");
                    timerText.setText(countdown);
                    setLive(false);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ticks every 1000 ms. Each tick formats the remaining time with RewardsHelper.formatCountdown
     * and splits it on ":". Four or more parts produce a day-hour-minute-second label, and exactly
     * three produce hour-minute-second. Any other count leaves the previous text in place.
     */
    private void startCountdown(long difference) {
        countDownTimer = new CountDownTimer(difference, 1000L) {
            @Override
            public void onTick(long leftTimeInMiliseconds) {
                String countdown = RewardsHelper.formatCountdown(leftTimeInMiliseconds);
                String[] split = countdown.split(":");
                // For example, if formatCountdown returned "01:02:03:04", the label would read
                // "01d:02h:03m:04s".
                if (split.length > 3)
                    timerText.setText(String.format("%sd:%sh:%sm:%ss", split[0], split[1], split[2], split[3]));
                else if (split.length == 3)
                    timerText.setText(String.format("%sh:%sm:%ss", split[0], split[1], split[2]));

            }

            @Override
            public void onFinish() {
                // After the live phase ends, the screen switches to not live and sets
                // RewardsHelper.sdkInitialized. After the pre-start phase, isLive must be set
                // before refreshCountdown. Otherwise refreshCountdown would target startsAt again,
                // which is now past, and would show zeros instead of counting to endsAt. The new
                // timer replaces countDownTimer.
                countDownTimer.cancel();
                if (isLive) {
                    setLive(false);
                    RewardsHelper.sdkInitialized = true;
                } else {
                    isLive = true;
                    refreshCountdown();
                    setLive(true);
                }
            }
        }.start();
    }

    /**
     * Has the public, single-View signature that a layout's onClick attribute needs. Both retry
     * ids call FlyyManager.retry. The settings view opens the system Settings screen with request
     * code 121.
     */
    public void onClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_retry_flyy || viewId == R.id.ll_retry_call_flyy) {
            FlyyManager.retry();
        } else if (viewId == R.id.ll_settings_flyy) {
            Intent i = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(i, 121);
        }
    }

    /**
     * Opens the link stored in the clicked view's tag. The tag must hold a String for the cast to
     * succeed.
     */
    public void onBannerClicked(View view)
    {
        RewardsHelper.openLink(FlyyRaffleActivity.this, (String) view.getTag());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flyy_raffle);
        // The body and the app bar take their background from saved preferences before any data
        // arrives.
        RewardsHelper.setBackgroundFromPrefs(findViewById(R.id.ll_flyy_bg));
        RewardsHelper.setBackgroundFromPrefs(findViewById(R.id.appbar_flyy));

        // A parcelled offer supplies offerId. Without one, the "flyy_raffle_id" extra is used, and
        // it defaults to 0.
        this.offer = (FlyyOffers) getIntent().getParcelableExtra("flyy_offer_data");
        if (offer != null) {
            this.offerId = offer.getId();
        } else {
            this.offerId = getIntent().getIntExtra("flyy_raffle_id", 0);
        }

        // The visit event is sent right away with offerId, which may be 0 when neither extra was
        // supplied.
        new FlyyUIEvent(offerId, "raffle_screen_visited").sendCallback();

        readRaffleIdFromIntent();

        // Created without a Looper argument, so it uses the looper of the calling thread, which is
        // the main thread in onCreate.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 121232) {
                    onNotLive();
                }
            }
        };
        initViews();
        bindErrorViews();
        // Turning off nested scrolling lets the prize list scroll as part of the surrounding
        // NestedScrollView instead of on its own.
        prizesRecycler.setNestedScrollingEnabled(false);

        // The raffle is requested by offerId, which comes from the parcelled offer or the
        // "flyy_raffle_id" extra. The raffleId read from the intent is used only when offerId is 0;
        // it is replaced by the server's id once the response arrives.
        loadRaffle(this.offerId != 0 ? this.offerId : this.raffleId);
    }

    /**
     * Built lazily on the first showLoading and reused after that. Only hideLoading dismisses it
     * here.
     */
    AlertDialog loadingDialog = null;

    /**
     * Safe to call before any loader exists. Any exception thrown by dismiss is printed rather
     * than passed on.
     */
    void hideLoading() {
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first call builds the dialog with its message, so a different message on a later
     * call is ignored. The dialog is cancelable, so Back can close it while a request is still
     * running.
     */
    void showLoading(Context context, String loadingMsg) {
        try {
            if (loadingDialog == null) {
                LinearLayout layout = RewardsHelper.createLoaderLayout(context, loadingMsg);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(true);
                builder.setView(layout);
                loadingDialog = builder.create();
            }
            loadingDialog.show();
            // The window is resized to wrap its content after show(), copying the current
            // attributes first so that only width and height change.
            if (loadingDialog.getWindow() != null) {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(loadingDialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                loadingDialog.getWindow().setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling the timer stops further ticks from writing to this screen's views. Clearing and
     * nulling the static handler drops any pending messages and stops other code from posting to a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
    }

    /**
     * Stores the flag, then calls onLive or onNotLive. Both refreshCountdown and the timer's
     * onFinish use it when a phase ends.
     */
    public void setLive(boolean isLive) {
        this.isLive = isLive;
        if (isLive) {
            onLive();
        } else {
            onNotLive();
        }
    }
}
