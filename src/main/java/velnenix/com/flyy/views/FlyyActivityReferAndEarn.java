/*
 * Shows a refer-and-earn screen. It fetches offers matching the tags passed in the launching
 * Intent, shows the first or second offer depending on which of two tabs is selected, and lists
 * wallet balances and the user name from locally stored app data. onCreate binds the views first
 * and then starts the offer request. The request callback feeds showOffers, which calls
 * bindReferAndEarn and registers the click listeners again. The fields offerResponse,
 * isCreditSelected and offerId are shared state: tab clicks flip isCreditSelected and redraw from
 * the cached offerResponse without a new request, and offerId, set while drawing, is what sharing,
 * referrals and the permission result use.
 */
package velnenix.com.flyy.views;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.adapters.WalletAdapter;
import app.ui.adapters.OfferEventsAdapter;

import app.garririx.common.RewardsHelper;
import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;
import app.garririx.common.DebouncedClickListener2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.FlyyManager;
import velnenix.com.flyy.model.FlyyAppInfoData;
import velnenix.com.flyy.model.FlyyOfferEventsResponse;
import velnenix.com.flyy.model.FlyyOfferReferAndEarnResponse;
import velnenix.com.flyy.model.FlyyOfferResponse;
import velnenix.com.flyy.model.FlyyOffersReferAndEarnResponse;
import velnenix.com.flyy.model.FlyyWalletData;
import velnenix.com.flyy.model.FlyyWalletModel;

public class FlyyActivityReferAndEarn extends FlyyBaseActivity {
    Context context = this;
    String segmentKey = null;
    FlyyOfferResponse offerResponse = null;
    /**
     * Picks which offer is shown: true takes index 0 of the offer list (the credit tab), false
     * takes index 1 (the personal tab).
     */
    boolean isCreditSelected = true;
    ImageView bannerImage, icon, backButton, statusSearchIcon, viewMoreArrow;
    CardView imageCard;
    TextView userNameText, termConditionText, personalLabel, faqText, creditText, referralHistoryText, linkText,
            detailsText, viewMoreText, subTitleText, referNowText, noOfferText;
    LinearLayout creditLayout, personalLayout, referNowLayout, innerLayout, walletRewardLayout,viewMoreLayout;
    RecyclerView balancesView;
    RecyclerView offersRecyclerView;
    LinearLayout referWhatsappLayout;
    String tncLink, faqsLink;
    /**
     * Parsed with Color.parseColor wherever a secondary view is tinted. It must stay in a form
     * parseColor accepts, such as #RRGGBB; otherwise each tint call throws
     * IllegalArgumentException, and only changeBackgroundColor catches it.
     */
    String accentColor = "#1CAFFD";
    View termView, faqView;
    List<FlyyOfferEventsResponse> offerEvents;
    OfferEventsAdapter offerEventsAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Starts as an empty array so loadOffers can join it even when the Intent carries no tags.
     */
    String[] offerTags = new String[]{};

    /**
     * Fills a view's background with the accent colour only when that background is a
     * GradientDrawable. Null views and other drawable types are left unchanged, and a parsing
     * error is printed rather than thrown.
     */
    public void changeBackgroundColor(View v) {
        try {
            if (v != null) {
                Drawable background = v.getBackground();
                if (background instanceof GradientDrawable) {
                    ((GradientDrawable) background).setColor(Color.parseColor(accentColor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_refer_and_earn);
        // The segment key stays null when the extra is absent.
        if (getIntent() != null && getIntent().hasExtra("flyy_segment_key"))
            segmentKey = getIntent().getStringExtra("flyy_segment_key");

        String[] tags = getIntent().getStringArrayExtra("offer_tags");
        if (tags != null)
            offerTags = tags;

        // Order matters: initViews must run first because the offer callback and
        // updateWalletAndUser write into the views it looks up.
        initViews();
        loadOffers();
        updateWalletAndUser(segmentKey);
    }

    // on request permission results
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Request code 1 is the only code handled. Each returned permission is checked, and
            // only WRITE_EXTERNAL_STORAGE triggers any action.
            case 1:
                // If request is cancelled, the result arrays are empty.
                for (int i = 0; i < permissions.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];

                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            // offerId is 0 until offers have been shown and -1 when the selected
                            // tab has no offer, so both cases show a toast instead of sharing.
                            if (offerId > 0) {
                                RewardsHelper.shareAppLink(context, "com.whatsapp", offerId);
                            } else
                                RewardsHelper.showToast(context,"No Offer Live");
                        } else {
                            System.out.println("Permission Denied");
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the key and refreshes wallet and user name, so returning from another screen
        // shows current balances. On first launch this runs right after onCreate has done the
        // same.
        segmentKey = getIntent().getStringExtra("flyy_segment_key");
        updateWalletAndUser(segmentKey);
    }

    private void loadOffers() {
        // Tags are sent as one comma-separated string; for example {"refer", "loan"} becomes
        // "refer,loan".
        String offerTagString = TextUtils.join(",",offerTags);
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
        Call<FlyyOfferResponse> call = apiService.getTaggedOffers(offerTagString);

        // The loader is hidden in onFailure and in onResponse.
        FlyyManager.showLoader(context);
        call.enqueue(new Callback<FlyyOfferResponse>() {
            @Override
            public void onResponse(Call<FlyyOfferResponse> call, Response<FlyyOfferResponse> response) {
                FlyyManager.dismissLoader();
                if (response.isSuccessful()) {
                    // A successful response with an empty body keeps the previously cached
                    // offerResponse. The screen is then redrawn from older data or, on first load,
                    // from null, which shows the no-offer state.
                    if (response.body() != null)
                        offerResponse = response.body();
                    showOffers(offerResponse);
                } else {
                    // An error status also redraws the cached response; on first load that is
                    // null, so showOffers shows the no-offer views.
                    showOffers(offerResponse);
                }
            }

            @Override
            public void onFailure(Call<FlyyOfferResponse> call, Throwable t) {
                // A network failure only hides the loader; the views keep whatever state the
                // layout or an earlier draw gave them.
                FlyyManager.dismissLoader();
            }
        });
    }

    /**
     * below function is for initialization of the views
     */
    private void initViews() {
        statusSearchIcon = findViewById(R.id.flyy_il_referral_status_search);
        userNameText = findViewById(R.id.user_name);
        backButton = findViewById(R.id.flyy_back);
        creditLayout = findViewById(R.id.flyy_il_credit_layout);
        personalLayout = findViewById(R.id.flyy_il_personal_layout);
        balancesView = findViewById(R.id.rec_view_balances);
        linkText = findViewById(R.id.tv_link);
        bannerImage = findViewById(R.id.flyy_il_image_banner);
        termConditionText = findViewById(R.id.flyy_il_term_condition_textview);
        faqText = findViewById(R.id.flyy_il_faq);
        creditText = findViewById(R.id.flyy_il_credit_text);
        personalLabel = findViewById(R.id.flyy_il_personal_Label);
        referralHistoryText = findViewById(R.id.flyy_il_tv_custom_referral_history);
        detailsText = findViewById(R.id.flyy_il_details);
        viewMoreText = findViewById(R.id.flyy_il_view_more);
        subTitleText = findViewById(R.id.flyy_il_sub_title);
        referNowText = findViewById(R.id.flyy_il_tv_custom_refer_now);
        referNowLayout = findViewById(R.id.flyy_il_ll_custom_refer_now);
        referWhatsappLayout = findViewById(R.id.flyy_il_ll_customr_Refer_now);
        imageCard = findViewById(R.id.flyy_il_cardview_image);
        viewMoreLayout = findViewById(R.id.flyy_il_linear_button_view_more);
        offersRecyclerView = findViewById(R.id.flyy_il_recyclerview);
        termView = findViewById(R.id.flyy_il_term_view);
        noOfferText = findViewById(R.id.flyy_il_no_offer_found);
        viewMoreArrow = findViewById(R.id.flyy_il_view_more_down_arrow);
        faqView = findViewById(R.id.flyy_il_faq_view);
        innerLayout = findViewById(R.id.flyy_il_linear_layout_inner);

        // update header and toolbar view wih respect to theme
        RewardsHelper.setBackgroundFromPrefs(findViewById(R.id.flyy_il_header));
        RewardsHelper.applyStatusBarColor(getWindow());
        RewardsHelper.setBackgroundFromPrefs(findViewById(R.id.flyy_il_toolbar_flyy_custom));
        icon = findViewById(R.id.flyy_il_ic_icon);
        RewardsHelper.applyThemeColor(findViewById(R.id.ll_below_appbar));
        walletRewardLayout = findViewById(R.id.ll_wallet_reward);

        // update all secondary views color
        ((GradientDrawable) referNowLayout.getBackground()).setStroke(2, Color.parseColor(accentColor));
        referNowText.setTextColor(Color.parseColor(accentColor));
        changeBackgroundColor(termView);
        termConditionText.setTextColor(Color.parseColor(accentColor));
        changeBackgroundColor(faqView);
        faqText.setTextColor(Color.parseColor(accentColor));
        creditText.setTextColor(Color.parseColor(accentColor));
        viewMoreText.setTextColor(Color.parseColor(accentColor));

        // Unlike the other views, the search icon and the view-more arrow are null-checked, so the
        // layout may leave them out.
        if (statusSearchIcon != null) {
            statusSearchIcon.setColorFilter(Color.parseColor(accentColor));
        }

        changeBackgroundColor(referWhatsappLayout);

        if (viewMoreArrow != null) {
            viewMoreArrow.setColorFilter(Color.parseColor(accentColor));
        }

        // adding item decoration to amount list
        balancesView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap after every item except the last, and before the first item
                // only. With three items, positions 0 and 1 get a right gap and position 2 none,
                // and position 0 also gets a left gap. The row therefore starts indented and ends
                // flush.
                int distance = RewardsHelper.dpToPxSystem(10);
                if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
                    outRect.right = distance;
                }
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = distance;
                }
            }
        });
    }

    private void openLink(String link) {
        RewardsHelper.openLink(context, link);
    }

    private void updateWalletAndUser(String segmentKey) {
        RewardsHelper.applyStatusBarColor(getWindow());
        FlyyAppInfoData flyyHomeData = RewardsHelper.getAppInfoData(FlyyActivityReferAndEarn.this);
        FlyyWalletModel wallet;
        wallet = RewardsHelper.getWalletData(context);
        List<FlyyWalletData> flyyWalletData;
        // Nothing here is bound unless the locally stored app info is present; the balances list
        // also needs wallet data.
        if (flyyHomeData != null) {
            if (wallet != null) {
                boolean isCurrencyListOfferPage = RewardsHelper.shouldShowCurrencyListOffers(context);
                // When currency lists are off, the balances row is made INVISIBLE, which keeps its
                // space in the layout. When they are on but the wallet list is null or empty, no
                // adapter is set and the row stays empty.
                if (isCurrencyListOfferPage){
                    flyyWalletData = wallet.getFlyyWalletData();
                    if (flyyWalletData != null && flyyWalletData.size() > 0) {
                        WalletAdapter walletAdapter = new WalletAdapter(context, flyyWalletData,true, "Balance");
                        balancesView.setAdapter(walletAdapter);
                    }
                } else
                    balancesView.setVisibility(View.INVISIBLE);
            }
            if (flyyHomeData.getUserName() != null)
                userNameText.setText(String.format("%s", flyyHomeData.getUserName()));
        }

        // The listener is replaced on every call, and this method runs from both onCreate and
        // onResume; the back button simply finishes this screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindReferAndEarn(FlyyOfferReferAndEarnResponse referAndEarnResponse) {
        if (referAndEarnResponse != null) {
            RewardsHelper.loadImage2(context, referAndEarnResponse.getImageUrl(), bannerImage);
            // String.valueOf on a null reference yields "null". Each flag is therefore true when
            // the field is missing, and also when the server sends the literal text null.
            Boolean buttonText = String.valueOf(referAndEarnResponse.getButtonText()).equals("null");
            Boolean tncText = String.valueOf(referAndEarnResponse.getTncLink()).equals("null");
            Boolean faqsText = String.valueOf(referAndEarnResponse.getFaqsLink()).equals("null");
            // Details are checked after HTML conversion, so this flag depends on what
            // htmlToSpanned returns for the raw value.
            Boolean detailsText = String.valueOf(RewardsHelper.htmlToSpanned(referAndEarnResponse.getDetails())).equals("null");

            // A missing terms link hides the link and its divider. Otherwise the link is stored
            // for the listener set in setClickListeners. The FAQ link below follows the same rule.
            if (tncText)
            {
                termView.setVisibility(View.GONE);
                termConditionText.setVisibility(View.GONE);
            }
            else
                tncLink = referAndEarnResponse.getTncLink();
            if(faqsText) {
                faqView.setVisibility(View.GONE);
                faqText.setVisibility(View.GONE);

            }
            else
                faqsLink = referAndEarnResponse.getFaqsLink();

            if(detailsText){
                // A single space is set, so text from a previously shown offer does not remain.
                this.detailsText.setText(" ");
            }else{
                this.detailsText.setText(RewardsHelper.htmlToSpanned(referAndEarnResponse.getDetails()));
            }

            offerEvents = referAndEarnResponse.getOfferEvents();
            // All events of the offer are bound in one list here.
            setupOfferEvents(offerEvents);
        } else {
            // A null offer hides the banner, event list, approved section, icon and both links,
            // and shows the no-offer text.
            imageCard.setVisibility(View.GONE);
            noOfferText.setVisibility(View.VISIBLE);
            offersRecyclerView.setVisibility(View.GONE);
            findViewById(R.id.flyy_il_approved_layout).setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            termView.setVisibility(View.GONE);
            termConditionText.setVisibility(View.GONE);
            faqView.setVisibility(View.GONE);
            faqText.setVisibility(View.GONE);
        }

        // This runs after showOffers has made the view-more button visible, so the button ends up
        // hidden whichever branch ran. When clicked, the button binds the same events again.
        viewMoreLayout.setVisibility(View.GONE);
    }

    private void setupOfferEvents(List<FlyyOfferEventsResponse> events){
        // A new adapter and a vertical layout manager are created on every call, replacing the
        // previous ones.
        offerEventsAdapter = new OfferEventsAdapter(FlyyActivityReferAndEarn.this, events);
        layoutManager = new LinearLayoutManager(FlyyActivityReferAndEarn.this, LinearLayoutManager.VERTICAL, false);
        offersRecyclerView.setLayoutManager(layoutManager);
        offersRecyclerView.setAdapter(offerEventsAdapter);
    }

    /**
     * Id of the offer currently shown: 0 before any draw, -1 when the selected tab has no offer,
     * otherwise the id from the server. Sharing, the permission result and the referrals screen
     * read it.
     */
    int offerId;
    private void showOffers(FlyyOfferResponse offerResponse) {
        // Draws offers only when a response exists and reports success; anything else switches to
        // the no-offer views.
        if (offerResponse != null && offerResponse.getSuccess()) {
            offersRecyclerView.setVisibility(View.VISIBLE);
            referWhatsappLayout.setVisibility(View.VISIBLE);
            imageCard.setVisibility(View.VISIBLE);
            termConditionText.setVisibility(View.VISIBLE);
            faqText.setVisibility(View.VISIBLE);
            detailsText.setVisibility(View.VISIBLE);
            innerLayout.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
            termView.setVisibility(View.VISIBLE);
            faqView.setVisibility(View.VISIBLE);
            noOfferText.setVisibility(View.GONE);
            viewMoreArrow.setVisibility(View.VISIBLE);
            viewMoreText.setVisibility(View.VISIBLE);
            viewMoreLayout.setVisibility(View.VISIBLE);

            // check if the selection is for credit card or personal loan
            if (isCreditSelected) {
                if (offerResponse.getOffers() != null && offerResponse.getOffers().size() > 0) {
                    // Each list item is cast to FlyyOffersReferAndEarnResponse, so the list must
                    // hold that type.
                    bindReferAndEarn(((FlyyOffersReferAndEarnResponse) offerResponse.getOffers().get(0)).getOffer());
                    creditText.setText(((FlyyOffersReferAndEarnResponse) offerResponse.getOffers().get(0)).getName());
                    offerId = ((FlyyOffersReferAndEarnResponse) offerResponse.getOffers().get(0)).getOffer().getId();
                } else {
                    bindReferAndEarn(null);
                    offerId = -1;
                }
            } else {
                if (offerResponse.getOffers() != null && offerResponse.getOffers().size() > 1) {
                    bindReferAndEarn(((FlyyOffersReferAndEarnResponse) offerResponse.getOffers().get(1)).getOffer());
                    personalLabel.setText(((FlyyOffersReferAndEarnResponse) offerResponse.getOffers().get(1)).getName());
                    offerId = ((FlyyOffersReferAndEarnResponse) offerResponse.getOffers().get(1)).getOffer().getId();
                } else {
                    bindReferAndEarn(null);
                    offerId = -1;
                }
            }

            // Both tab labels are set from the list whichever tab is selected, so the unselected
            // tab still shows its offer name.
            if (offerResponse.getOffers() != null && offerResponse.getOffers().size() > 1) {
                personalLabel.setText(((FlyyOffersReferAndEarnResponse) offerResponse.getOffers().get(1)).getName());
            }

            if (offerResponse.getOffers() != null && offerResponse.getOffers().size() > 0) {
                creditText.setText(((FlyyOffersReferAndEarnResponse) offerResponse.getOffers().get(0)).getName());
            }

            // Listeners are registered again on every successful draw; each set call replaces the
            // previous listener on that view.
            setClickListeners();
        } else {
            // The no-offer state hides all offer content. viewMoreLayout itself is not changed
            // here, only its text and arrow.
            offersRecyclerView.setVisibility(View.GONE);
            imageCard.setVisibility(View.GONE);
            termConditionText.setVisibility(View.GONE);
            faqText.setVisibility(View.GONE);
            referWhatsappLayout.setVisibility(View.GONE);
            detailsText.setVisibility(View.GONE);
            innerLayout.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            termView.setVisibility(View.GONE);
            faqView.setVisibility(View.GONE);
            noOfferText.setVisibility(View.VISIBLE);
            viewMoreArrow.setVisibility(View.GONE);
            viewMoreText.setVisibility(View.GONE);
        }
    }

    /**
     * The handlers read the shared fields at click time. A link or offer id stored by a later draw
     * is therefore used without registering the handlers again.
     */
    private void setClickListeners() {
        // crdit layout interactiobn
        creditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab clicks restyle both tabs and redraw from the cached response without a new
                // request.
                isCreditSelected = true;
                subTitleText.setText("Card Detail");
                personalLabel.setTextColor(Color.BLACK);
                creditText.setTextColor(Color.parseColor(accentColor));
                creditLayout.setBackgroundResource(R.drawable.bg_cl_flyy);
                personalLayout.setBackground(null);
                showOffers(offerResponse);
            }
        });

        referWhatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                                // Shares through the WhatsApp package only when the offer id is
                                // positive.
                                if (offerId>0)
                                    RewardsHelper.shareAppLink(v.getContext(),"com.whatsapp",offerId);
                                else
                                    RewardsHelper.showToast(context,"No Offer Live");
            }
        });

        // personal loan layout
        personalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCreditSelected = false;
                subTitleText.setText("Loan Range");
                personalLabel.setTextColor(Color.parseColor(accentColor));
                creditText.setTextColor(Color.BLACK);
                personalLayout.setBackgroundResource(R.drawable.bg_cl_flyy);
                creditLayout.setBackground(null);
                showOffers(offerResponse);
            }
        });

        // wallet reward layout interactiobn
        walletRewardLayout.setOnClickListener(new DebouncedClickListener2(1000L) {
            @Override
            public void onDebouncedClick(View v) {
                Intent i = new Intent(context, FlyyRewardsActivity.class);
                i.putExtra("from", "offers");
                startActivity(i);
            }
        });

        linkText.setText("Rewards");

        termConditionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tncLink stays null, or holds an earlier offer's link, when the current offer has
                // none; in that case the text view has been hidden.
                openLink(tncLink);
            }
        });

        faqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(faqsLink);
            }
        });

        referNowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries the current offerId under flyy_offer_id, and that id can be 0
                // or -1 when no offer is live.
                Intent i = new Intent(context, FlyyReferralsActivity.class);
                i.putExtra("flyy_offer_id",offerId);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        });

        viewMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Binds again the events stored by bindReferAndEarn and hides the button.
                setupOfferEvents(offerEvents);
                viewMoreLayout.setVisibility(View.GONE);
            }
        });
    }

}
