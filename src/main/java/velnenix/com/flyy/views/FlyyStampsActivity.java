/*
 * Shows a user's stamp campaign. onCreate binds the views and lists, then loadCampaign fetches the
 * campaign, and on success showCampaign fills in banners or rule texts, the stamp grid, the rules
 * list and the offers row. Four show* methods switch between the content scroll, the loading card
 * and the no-data, API-error and no-internet cards. Other code can post to the static
 * messageHandler to reload the campaign, hide the offers or refresh stamp counts. loadStampCounts
 * merges the counts into the stamp objects already shown, matching them by id. Links inside HTML
 * rule text become clickable spans that open mail, the dialer or a URL.
 */
package velnenix.com.flyy.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.ui.adapters.UserOffersAdapter;
import app.ui.adapters.RulesAdapter;
import app.ui.adapters.StampsAdapter;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.DividerDecorationSkipLast;
import app.garririx.common.FlyyApiService;
import app.garririx.common.Refreshable;
import app.garririx.common.RewardsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.model.scratch.StampsObject;
import velnenix.com.flyy.model.scratch.UserStampsResponse;

public class FlyyStampsActivity extends FlyyBaseActivity implements Refreshable {
    private TextView titleText;
    RecyclerView stampsRecycler;
    RecyclerView rulesRecycler;
    RecyclerView offersRecycler;
    TextView stampTitleText;
    TextView stampDescText;
    TextView loadingText;
    private CardView noDataCard;
    private CardView apiErrorCard;
    private LinearLayout retryLayout;
    private LinearLayout settingsLayout;
    private LinearLayout retryCallLayout;
    private CardView noInternetCard;
    ShimmerFrameLayout shimmerLayout;
    private LinearLayout challengesLayout;
    private LinearLayout rulesLayout;
    ImageView banner1Image;
    ImageView banner2Image;
    private LinearLayout titleLayout;
    private TextView rewardsTitleText;
    private TextView gridTitleText;
    Context context = FlyyStampsActivity.this;
    StampsAdapter stampsAdapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Last successful campaign response. showCampaign reads it, and it stays null until a success
     * arrives.
     */
    private UserStampsResponse stampsResponse;
    /**
     * Zero until loadCampaign succeeds. loadStampCounts sends whatever value it holds at call
     * time.
     */
    private int campaignId;
    /**
     * After showCampaign this is the same list the StampsAdapter draws, so loadStampCounts can
     * change counts in place and then just notify the adapter.
     */
    ArrayList<StampsObject> stamps = new ArrayList<>();
    NestedScrollView mainContentScroll;
    CardView loadingCard;

    /**
     * Each of the four show* methods sets all five state views, so whichever one ran last decides
     * what is visible, whatever was called before.
     */
    private void showLoading(){
        mainContentScroll.setVisibility(View.GONE);
        loadingCard.setVisibility(View.VISIBLE);
        noDataCard.setVisibility(View.GONE);
        apiErrorCard.setVisibility(View.GONE);
        noInternetCard.setVisibility(View.GONE);
    }

    private void showContent(){
        loadingCard.setVisibility(View.GONE);
        noDataCard.setVisibility(View.GONE);
        apiErrorCard.setVisibility(View.GONE);
        noInternetCard.setVisibility(View.GONE);
        mainContentScroll.setVisibility(View.VISIBLE);
    }

    private void showNoInternet(){
        mainContentScroll.setVisibility(View.GONE);
        loadingCard.setVisibility(View.GONE);
        noDataCard.setVisibility(View.GONE);
        apiErrorCard.setVisibility(View.GONE);
        noInternetCard.setVisibility(View.VISIBLE);
    }

    private void showNoData(){
        mainContentScroll.setVisibility(View.GONE);
        loadingCard.setVisibility(View.GONE);
        noDataCard.setVisibility(View.VISIBLE);
        apiErrorCard.setVisibility(View.GONE);
        noInternetCard.setVisibility(View.GONE);
    }

    /**
     * Fetches per-stamp counts for the current campaignId and writes them into the existing stamp
     * objects; it does not rebuild the list. A failed or unsuccessful reply changes nothing on
     * screen.
     */
    private void loadStampCounts() {
        FlyyApiService apiService1 = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
        Call<UserStampsResponse> call1 = apiService1.getStampsCount(campaignId);
        call1.enqueue(new Callback<UserStampsResponse>() {
            @Override
            public void onResponse(Call<UserStampsResponse> call, Response<UserStampsResponse> response) {
                if (response.isSuccessful()) {
                    // This local hides the field of the same name, so a counts reply never
                    // replaces the stored campaign response.
                    UserStampsResponse stampsResponse = response.body();
                    if (stampsResponse != null && stampsResponse.isSuccess()) {
                        // If the campaign has not been shown yet there is no adapter, and the
                        // counts are dropped.
                        if (stampsAdapter != null) {
                            for (StampsObject stamp : stamps) {
                                try {
                                    // Looks up the stamp's id in the returned map. If the id is
                                    // missing or its entry can't be read as an int, the exception
                                    // is caught and that stamp keeps its old count while the loop
                                    // goes on.
                                    stamp.setCount(stampsResponse.getStampsWithCount().get(stamp.getId()).getAsInt());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            stampsAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserStampsResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Fetches the campaign for the stored user id. Retries and handler reloads pass false, so the
     * current screen stays up until the reply arrives and no loading card appears.
     */
    private void loadCampaign(boolean showLoading) {
        if(showLoading) {
            showLoading();
        }
        FlyyApiService apiService1 = ApiClientFactory.createDefaultRetrofit(FlyyStampsActivity.this).create(FlyyApiService.class);
        Call<UserStampsResponse> call1 = apiService1.getStampCampaign(RewardsHelper.getUserId(FlyyStampsActivity.this));
        call1.enqueue(new Callback<UserStampsResponse>() {
            @Override
            public void onResponse(Call<UserStampsResponse> call, Response<UserStampsResponse> response) {
                // The content view is shown before the response is checked. A response that isn't
                // successful swaps it for the error card below.
                showContent();
                if (response.isSuccessful()) {
                    // An HTTP success whose body is null or flags failure counts as no campaign,
                    // not as an error.
                    if (response.body() != null && response.body().isSuccess()) {
                        stampsResponse = response.body();
                        titleText.setText(stampsResponse.getName());
                        // campaignId has to be set before showCampaign and before any later count
                        // refresh, because loadStampCounts sends it.
                        campaignId = stampsResponse.getId();
                        (new FlyyUIEvent(Integer.valueOf(campaignId), "stamp_campaign_screen_visited")).sendCallback();
                        RewardsHelper.saveLiveCampaignId(context, campaignId);
                        showCampaign();
                    } else {
                        // The visit event is still sent here, but without a campaign id.
                        showNoData();
                        (new FlyyUIEvent("stamp_campaign_screen_visited")).sendCallback();
                    }
                } else {
                    // showContent has already hidden the loading and other cards, so hiding the
                    // scroll and showing the error card leaves only that card visible.
                    mainContentScroll.setVisibility(View.GONE);
                    apiErrorCard.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<UserStampsResponse> call, Throwable t) {
                t.printStackTrace();
                // Every transport failure, including one while reading the reply, ends on the
                // no-internet card.
                showNoInternet();
            }
        });
    }

    private void initViews() {
        titleText = findViewById(R.id.title);
        stampsRecycler = findViewById(R.id.rv_stamps);
        rulesRecycler = findViewById(R.id.rv_stamps_rules);
        stampTitleText = findViewById(R.id.tv_stamp_title);
        stampDescText = findViewById(R.id.tv_stamp_desc);
        noDataCard = findViewById(R.id.ll_no_data_flyy);
        apiErrorCard = findViewById(R.id.ll_api_error_flyy);
        retryLayout = findViewById(R.id.ll_retry_flyy);
        settingsLayout = findViewById(R.id.ll_settings_flyy);
        retryCallLayout = findViewById(R.id.ll_retry_call_flyy);
        noInternetCard = findViewById(R.id.cl_no_internet_flyy);
        mainContentScroll = findViewById(R.id.ns_main_content);
        loadingCard = findViewById(R.id.cl_loading);
        loadingText = findViewById(R.id.text);
        shimmerLayout = findViewById(R.id.shimmer_frame_layout);
        challengesLayout = findViewById(R.id.ll_challenges);
        offersRecycler = findViewById(R.id.rv_stamp_sc);
        rulesLayout = findViewById(R.id.ll_rules);
        banner2Image = findViewById(R.id.banner2);
        banner1Image = findViewById(R.id.banner1);
        titleLayout = findViewById(R.id.ll_title);
        rewardsTitleText = findViewById(R.id.tv_stamp_rewards_title);
        gridTitleText = findViewById(R.id.tv_stamps_grid_title);

        // Titles passed in the launching intent replace the layout's text only when they are
        // non-empty. A null or empty extra leaves the default text.
        String rewardTitle  = getIntent().getStringExtra("flyy_stamp_rewards_sc_list_title");
        if(rewardTitle != null && rewardTitle.length() > 0){
            rewardsTitleText.setText(rewardTitle);
        }
        String gridTitle = getIntent().getStringExtra("flyy_stamps_grid_title");
        if(gridTitle != null && gridTitle.length() > 0){
            gridTitleText.setText(gridTitle);
        }

        // The shimmer keeps running until onRefresh stops it and reveals the stamp grid.
        shimmerLayout.startShimmer();

        linearLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager = new GridLayoutManager(context, 3);
        stampsRecycler.setNestedScrollingEnabled(false);
        stampsRecycler.setLayoutManager(gridLayoutManager);
        // Three-column grid: full gap on the outer edges, half gap between columns
        stampsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Example with gap g: positions 0, 3, 6 get left g and right g/2; positions 1, 4
                // get g/2 on both sides; positions 2, 5 get left g/2 and right g. Every cell gets
                // bottom g.
                int gap_size = RewardsHelper.dpToPxSystem(10);
                outRect.bottom = gap_size;
                if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    outRect.left = gap_size;
                } else {
                    outRect.left = gap_size / 2;
                }
                if (parent.getChildAdapterPosition(view) % 3 == 2) {
                    outRect.right = gap_size;
                } else {
                    outRect.right = gap_size / 2;
                }
            }
        });


        // A one-row horizontal grid, so the offers scroll sideways.
        GridLayoutManager offersLayout = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        offersRecycler.setNestedScrollingEnabled(false);
        offersRecycler.setLayoutManager(offersLayout);
        offersRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int gap_size = RewardsHelper.dpToPxSystem(10);
                outRect.bottom = gap_size;
                // Only the first offer gets a left gap and every offer gets a right gap, so
                // neighbouring cards are spaced g apart, not 2g.
                if(parent.getChildAdapterPosition(view) == 0){
                    outRect.left = gap_size;
                }
                outRect.right = gap_size;
            }
        });
        rulesRecycler.setLayoutManager(linearLayoutManager);
        rulesRecycler.setNestedScrollingEnabled(false);
        // Vertical rules list with a divider drawable between items and none after the last.
        rulesRecycler.addItemDecoration(new DividerDecorationSkipLast(context, R.drawable.flyy_divider, RewardsHelper.dpToPx(context, 10.0F)));
    }

    /**
     * Builds the screen from stampsResponse. The stamp grid is always rebuilt with a new adapter,
     * so a reload through the handler replaces the old list.
     */
    private void showCampaign(){
        if(stampsResponse != null){
            showContent();
            // Any theme value other than "default", ignoring case, shows the two banner images
            // instead of the title and rules texts. A null theme takes the default branch.
            if (stampsResponse.getShowTheme() != null && !stampsResponse.getShowTheme().equalsIgnoreCase("default")) {
                banner1Image.setVisibility(View.VISIBLE);
                banner2Image.setVisibility(View.VISIBLE);
                RewardsHelper.loadImage(banner2Image.getContext(), stampsResponse.getCampaignBanner2(), banner2Image);
                RewardsHelper.loadImage(banner1Image.getContext(), stampsResponse.getCampaignBanner1(), banner1Image);
            } else {
                titleLayout.setVisibility(View.VISIBLE);
                rulesLayout.setVisibility(View.VISIBLE);
                if (stampsResponse.getSingleStampRuleObject() != null && stampsResponse.getSingleStampRuleObject().getWhatTo() != null)
                    stampTitleText.setText(RewardsHelper.htmlToSpanned(stampsResponse.getSingleStampRuleObject().getWhatTo()));
                if (stampsResponse.getSingleStampRuleObject() != null && stampsResponse.getSingleStampRuleObject().getHowTo() != null)
                    stampDescText.setText(RewardsHelper.htmlToSpanned(stampsResponse.getSingleStampRuleObject().getHowTo()));
                // The game rules HTML goes into the view bound as loadingText, through
                // setHtmlText, so its links become tappable.
                if (stampsResponse.getGameRulesObjectArrayList() != null && stampsResponse.getGameRulesObjectArrayList().length() > 0) {
                    setHtmlText(loadingText, stampsResponse.getGameRulesObjectArrayList());
                }
            }
            stamps = stampsResponse.getStampsObjectArrayList();
            stampsAdapter = new StampsAdapter(FlyyStampsActivity.this, stamps);
            stampsRecycler.setAdapter(stampsAdapter);
            // With no stamp rules, the whole challenges section is hidden instead of showing an
            // empty list.
            if (stampsResponse.getStampRulesObjectArrayList() != null && stampsResponse.getStampRulesObjectArrayList().size() != 0) {
                RulesAdapter rulesAdapter = new RulesAdapter(FlyyStampsActivity.this, stampsResponse.getStampRulesObjectArrayList());
                rulesRecycler.setAdapter(rulesAdapter);
            } else {
                challengesLayout.setVisibility(View.GONE);
            }
            // The offers row and its title are only ever turned visible here. An empty or null
            // offer list leaves them in whatever state the layout or handler left them.
            if(stampsResponse.getFlyyUserOffers() != null && stampsResponse.getFlyyUserOffers().size() > 0){
                rewardsTitleText.setVisibility(View.VISIBLE);
                offersRecycler.setVisibility(View.VISIBLE);
                UserOffersAdapter adapter = new UserOffersAdapter(context, stampsResponse.getFlyyUserOffers(), 1);
                offersRecycler.setAdapter(adapter);
            }
        } else {
            showNoData();
        }
    }

    @SuppressLint("HandlerLeak")
    private void initHandler(){
        // 123: reload the campaign, 13256: hide the offers list, 132654: refresh stamp counts
        messageHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == 123){
                    loadCampaign(false);
                } else if(msg.what == 13256){
                    offersRecycler.setVisibility(View.GONE);
                    rewardsTitleText.setVisibility(View.GONE);
                } else if(msg.what == 132654){
                    loadStampCounts();
                }
            }
        };
        // Keeps this instance's own handler so onDestroy can tell whether the shared static still
        // belongs to it.
        ownHandler = messageHandler;
    }

    private Handler ownHandler;

    /**
     * Static and shared across instances: every onCreate replaces it, so messages posted here
     * reach only the most recently created activity. It is null until the first onCreate runs
     * initHandler, and again once the activity that set it is destroyed.
     */
    public static Handler messageHandler;

    /**
     * Swaps a URLSpan for a ClickableSpan over the same range with the same flags, so the text
     * keeps its link styling but taps go to this code. Any exception is caught here, so the loop
     * in setHtmlText carries on with the remaining spans.
     */
    protected void replaceUrlSpan(SpannableStringBuilder ssb, final URLSpan span) {
        try {
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            int flags = ssb.getSpanFlags(span);
            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    String url = span.getURL();
                    // Links starting with "mail" open a send chooser with a preset subject, "tel"
                    // links open the dialer with the number filled in, and any other link goes to
                    // RewardsHelper.openUrl.
                    if (url.startsWith("mail")) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO,  Uri.parse(url));
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Query");
                        startActivity(Intent.createChooser(intent, "Send via"));
                    } else if (url.startsWith("tel")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,  Uri.parse(url));
                        startActivity(intent);
                    } else {
                        RewardsHelper.openUrl(context, url);
                    }
                }
            };
            // The new span is added before the old one is removed, while the start and end read
            // above are still valid.
            ssb.setSpan(clickable, start, end, flags);
            ssb.removeSpan(span);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Turns HTML into styled text with clickable links. Null input leaves the view unchanged, and
     * a parse or span error is caught, also leaving the view unchanged.
     */
    protected void setHtmlText(TextView v, String html) {
        if (html != null) {
            try {
                Spanned spanned = Html.fromHtml(html);
                SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);
                // The spans are collected into an array first, so replacing them while looping
                // does not disturb the search.
                URLSpan[] spans = ssb.getSpans(0, spanned.length(), URLSpan.class);
                for (URLSpan span : spans) {
                    replaceUrlSpan(ssb, span);
                }
                v.setText(ssb);
                // Without LinkMovementMethod the TextView would not send taps to the
                // ClickableSpans.
                v.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        stampsRecycler.setVisibility(View.VISIBLE);
    }

    public void onClicked(View view){
        int id = view.getId();
        // Both retry rows reload without the loading card. The state shown while waiting stays
        // until the reply swaps it.
        if(id == R.id.ll_retry_flyy || id == R.id.ll_retry_call_flyy){
            loadCampaign(false);
        } else if(id == R.id.ll_settings_flyy){
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 121);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied to the background and app bar before views are bound and loading
        // starts.
        setContentView(R.layout.activity_flyy_stamps);
        RewardsHelper.applyThemeColor(findViewById(R.id.ll_flyy_bg));
        RewardsHelper.applyThemeColor(findViewById(R.id.appbar_flyy));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Views must be bound before loadCampaign, because its callbacks and the show* methods use
        // them. The handler is installed after the request is sent, since the reply arrives later
        // through the callback.
        initViews();
        loadCampaign(true);
        initHandler();
    }

    @Override
    protected void onDestroy() {
        // Detaching the adapter lets the grid release its item views together with the activity.
        stampsRecycler.setAdapter(null);
        // The static is cleared only if it still holds this instance's handler. That way a newer
        // activity that replaced it keeps a working handler when an older one is destroyed.
        if (messageHandler != null && messageHandler == ownHandler) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        super.onDestroy();
    }
}
