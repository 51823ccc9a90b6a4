/*
 * Runs the referral "Refer & Earn" screen for one offer: it binds and themes the views, resolves
 * the offer id from an extra or a VIEW deep link, and loads the offer over Retrofit. A successful
 * load fills the title, description, banner and referral code and stores the rules text. Buttons
 * open referral history, share the app link, copy the code and, from the menu icon, show the rules
 * dialog. A grant of WRITE_EXTERNAL_STORAGE under request code 1 also triggers the share.
 */
package velnenix.com.flyy.views;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;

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

public class FlyyCustomInviteAndEarnActivity extends FlyyBaseActivity {

    TextView titleView, customTitleView, customDescView, referCodeView, copyTextView, referralHistoryView, referNowView, noDataText;
    ImageView backButton, bannerView, copyIconView, noDataIcon, menuIcon;
    LinearLayout referNowLayout, referralHistoryLayout, copyLayout;
    CardView noDataCard;
    Toolbar toolbar;

    /**
     * Initialised at construction to the activity itself; the click listeners and network
     * callbacks use it as their Context.
     */
    Context context = this;
    /**
     * Null until onCreate assigns it; listeners read it only at click time, so binding them
     * earlier is harmless.
     */
    Integer offerId;
    /**
     * Filled from the loaded offer's details; until then, or if the server sends none, the menu
     * icon's rules dialog does nothing.
     */
    private String inviteRules;

    /**
     * Color.parseColor throws IllegalArgumentException on an unparseable stored theme colour. The
     * status bar and toolbar are forced white while the action views take the theme colour. Both
     * layout backgrounds must be GradientDrawables for the casts to succeed.
     */
    private void applyThemeColor() {
        int color = Color.parseColor(RewardsHelper.getThemeColorPref(this));
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));

        RewardsHelper.setTextColorFromPrefs(copyTextView);
        copyIconView.setColorFilter(color);
        referralHistoryView.setTextColor(color);
        referNowView.setBackgroundColor(color);
        GradientDrawable gradientDrawableR = (GradientDrawable) referNowLayout.getBackground();
        // Stroke and fill use the same colour, so the 10-pixel border blends into a solid pill.
        gradientDrawableR.setStroke(10, color);
        gradientDrawableR.setColor(color);

        GradientDrawable gradientDrawableH = (GradientDrawable) referralHistoryLayout.getBackground();
        gradientDrawableH.setStroke(1, color);
        // Alpha 50 of 255 gives a light tint of about 20%, e.g. theme 0xFFFF0000 becomes
        // 0x32FF0000 behind a 1-pixel solid border.
        gradientDrawableH.setColor(ColorUtils.setAlphaComponent(color, 50));
    }

    private void bindViews() {
        bannerView = findViewById(R.id.iv_custom_banner);
        customTitleView = findViewById(R.id.tv_custom_title);
        customDescView = findViewById(R.id.tv_custom_description);
        referCodeView = findViewById(R.id.tv_refer_code);
        copyLayout = findViewById(R.id.ll_custom_copy);
        referralHistoryLayout = findViewById(R.id.ll_custom_referral_history);
        referNowLayout = findViewById(R.id.ll_custom_refer_now);
        copyIconView = findViewById(R.id.iv_vector_copy);
        copyTextView = findViewById(R.id.tv_copy);
        referNowView = findViewById(R.id.tv_custom_refer_now);
        referralHistoryView = findViewById(R.id.tv_custom_referral_history);
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        toolbar = findViewById(R.id.toolbar_flyy);
        menuIcon = findViewById(R.id.menu_icon);
        noDataCard = findViewById(R.id.ll_no_data_flyy);
        noDataText = findViewById(R.id.tv_no_data);
        noDataIcon = findViewById(R.id.iv_no_data);

        // Both calls touch views found above, so they must follow every findViewById. A
        // missing colour extra falls back to black.
        applyThemeColor();
        setupToolbar(getIntent().getStringExtra("flyy_toolbar_items_color"));

        referralHistoryView.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                FlyyManager.openReferralHistory(context);
            }
        });

        referNowView.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // Shares the app link for the current offer id with an empty string as the first
                // argument.
                RewardsHelper.shareAppLink(context, "", offerId);
            }
        });
        copyLayout.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // Copies the visible text of the code view, so the value is whatever loadOffer
                // last put there, with markup dropped by toString.
                RewardsHelper.copyToClipboard(context, "Referral code copied to clipboard", referCodeView.getText().toString());
            }
        });

        menuIcon.setVisibility(View.VISIBLE);
        menuIcon.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                showRulesDialog();
            }
        });

    }

    /**
     * On a successful body the offer fields fill the page and inviteRules is stored. An
     * unsuccessful body shows the no-data card, using the server's message and icon only when they
     * are non-empty. A transport failure shows the exception message, and a non-2xx response
     * leaves the screen unchanged.
     */
    private void loadOffer() {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
        Call<FlyyOfferDetail> call = apiService.getOfferDetails(offerId);
        call.enqueue(new Callback<FlyyOfferDetail>() {
            @Override
            public void onResponse(Call<FlyyOfferDetail> call, Response<FlyyOfferDetail> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isSuccess()) {
                        noDataCard.setVisibility(View.GONE);
                        FlyyOffers offer = response.body().getOffer();
                        customTitleView.setText(RewardsHelper.htmlToSpanned(offer.getTitle()));
                        customDescView.setText(RewardsHelper.htmlToSpanned(offer.getDescription()));
                        RewardsHelper.loadImage2(context, offer.getImageUrl(), bannerView);
                        // The referral code shown and later copied is the offer's button text,
                        // rendered from HTML.
                        referCodeView.setText(RewardsHelper.htmlToSpanned(offer.getButtonText()));
                        inviteRules = offer.getOfferDetails();
                        response.body().getButtonText();
                        // The history entry is only ever revealed here; when the flag is false it
                        // keeps its layout visibility.
                        if (offer.isShowReferralButton()) {
                            referralHistoryLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        noDataCard.setVisibility(View.VISIBLE);
                        if (response.body() != null) {
                            if (response.body().getMessage() != null && response.body().getMessage().length() > 0) {
                                noDataText.setText(response.body().getMessage());
                            }
                            if (response.body().getIcon() != null && response.body().getIcon().length() > 0) {
                                RewardsHelper.loadImage2(context, response.body().getIcon(), noDataIcon);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FlyyOfferDetail> call, Throwable t) {
                noDataCard.setVisibility(View.VISIBLE);
                noDataText.setText(t.getMessage());
            }
        });
    }

    /**
     * A null or empty colour paints the title, back arrow and menu icon black. Otherwise the title
     * and back arrow take the given colour while the menu icon uses the stored theme colour. A
     * malformed string makes Color.parseColor throw.
     */
    private void setupToolbar(String colorString) {
        // Set back button on click listener
        titleView.setText("Refer & Earn");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (colorString == null || colorString.isEmpty()) {
            menuIcon.setColorFilter(Color.BLACK);
            backButton.setColorFilter(Color.BLACK);
            titleView.setTextColor(Color.parseColor("#000000"));
        } else {
            titleView.setTextColor(Color.parseColor(colorString));
            backButton.setColorFilter(Color.parseColor(colorString));
            menuIcon.setColorFilter(Color.parseColor(RewardsHelper.getThemeColorPref(context)));
        }

    }

    /**
     * Builds a fresh dialog on every call, showing the rules rendered from HTML, and the cross
     * icon cancels it.
     */
    private void showRulesDialog() {
        if (inviteRules == null || inviteRules.length() == 0) {
            return;
        }
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rule_contest_bonanza_flyy, null);

        final View cross = (ImageView) view.findViewById(R.id.cross);
        TextView tvRules = view.findViewById(R.id.tv_rules);
        tvRules.setText(RewardsHelper.htmlToSpanned(inviteRules));

        builder.setView(view);
        final android.app.AlertDialog dialog = builder.create();

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(velnenix.com.flyy.R.layout.activity_flyy_custom_invite_earn);
        // Binding comes before reading offerId because bindViews only wires listeners that read
        // the id later, at click time.
        bindViews();

        offerId = getIntent().getIntExtra("flyy_offer_id", 0);
        // Same deep-link handling as the extra: a numeric offerId query parameter wins, and a bad
        // value is caught and logged so the extra's id stays.
        if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
            Uri data = getIntent().getData();
            if (data != null && data.getQueryParameterNames() != null && data.getQueryParameterNames().contains("offerId") && data.getQueryParameter("offerId") != null) {
                try {
                    offerId = Integer.valueOf(data.getQueryParameter("offerId"));
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

            }
        }

        // The visit event is sent with the resolved id before the offer request starts.
        FlyyUIEvent flyyUIEvent = new FlyyUIEvent(offerId, "custom_invite_screen_visited");
        flyyUIEvent.sendCallback();

        loadOffer();
    }

    /**
     * Only request code 1 is handled. The permission and result arrays are walked in parallel, and
     * only a grant of WRITE_EXTERNAL_STORAGE acts, by sharing the link. A denial is just printed
     * and other permissions are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantStatus = grantResults[i];

                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantStatus == PackageManager.PERMISSION_GRANTED) {
                            RewardsHelper.shareAppLink(this.context, "", offerId);
                        } else {
                            System.out.println("Permission Denied");
                        }
                    }
                }
                break;
            }
        }
    }

}
