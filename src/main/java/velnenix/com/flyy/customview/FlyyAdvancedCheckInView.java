/*
 * Builds a compound check-in panel by inflating a fixed layout into this LinearLayout and styling
 * it. The layout holds four cards (event, congratulation, claimed reward, break streak) and a
 * title, description and button area. The constructor calls initViews first, so every view field
 * exists before any attribute is applied, and it recycles the TypedArray only after the last
 * attribute is read. After construction, public setters restyle the title area and buttons, and
 * most of them treat null text or a zero color or resource as "leave unchanged". Three action
 * views forward clicks to the StateListener stored by setCheckinListener, which is looked up at
 * click time.
 */
package velnenix.com.flyy.customview;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velnenix.com.flyy.model.FlyyCheckInDetailsData;

import app.garririx.common.RewardsHelper;
import app.garririx.common.StateListener;

import velnenix.com.flyy.R;

public class FlyyAdvancedCheckInView extends LinearLayout {

    static ArrayList cachedItems;

    /**
     * Reads the FACV styleable attributes and applies them card by card in a fixed order: height,
     * padding, texts, then background. initViews must come first because every card and TextView
     * field is still null before it runs.
     */
    public FlyyAdvancedCheckInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        cachedItems = new ArrayList();
        // ta is read by every later step and recycled only at the end of the constructor, so any
        // new attribute read must go before ta.recycle().
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FACV, 0, 0);
        LinearLayout.LayoutParams eventCardParams;
        int temp = 0;

        // A height of 0 means the attribute is absent, and the height from the layout XML is kept.
        // That also means an explicit height of 0 can't be set this way. For example, a value of
        // 120px replaces the height in the existing LinearLayout params with 120.
        temp = ta.getDimensionPixelOffset(R.styleable.FACV_eventCardHeight, 0);
        if(temp != 0){
            // The cast assumes the card's parent in the inflated layout is a LinearLayout. The
            // params are fetched, changed and set again so that the new height triggers a
            // relayout.
            eventCardParams = (LinearLayout.LayoutParams) eventCard.getLayoutParams();
            eventCardParams.height = temp;
            eventCard.setLayoutParams(eventCardParams);

        }
        // All four sides default to 0 and setPadding is always called, so any padding given to the
        // card in the layout XML is replaced. An unset side ends up at 0, not at its XML value.
        int eventCardPaddingTop = 0,eventCardPaddingBottom= 0,eventCardPaddingLeft=0,eventCardPaddingRight=0;
        eventCardPaddingTop = ta.getDimensionPixelOffset(R.styleable.FACV_eventCardPaddingTop, 0);
        eventCardPaddingBottom = ta.getDimensionPixelOffset(R.styleable.FACV_eventCardPaddingBottom, 0);
        eventCardPaddingLeft = ta.getDimensionPixelOffset(R.styleable.FACV_eventCardPaddingLeft, 0);
        eventCardPaddingRight = ta.getDimensionPixelOffset(R.styleable.FACV_eventCardPaddingRight, 0);
        eventCard.setPadding(eventCardPaddingLeft,eventCardPaddingTop,eventCardPaddingRight,eventCardPaddingBottom);

        // Title and description texts go through resolveText before display. Button labels are set
        // as read.
        eventCardTitleText = ta.getString(R.styleable.FACV_eventCardTitleText);
        if(eventCardTitleText!= null)
            eventCardTitleView.setText(resolveText(eventCardTitleText));

        eventCardDescriptionText = ta.getString(R.styleable.FACV_eventCardDescriptionText);
        if(eventCardDescriptionText!= null)
            eventCardDescriptionView.setText(resolveText(eventCardDescriptionText));

        eventCardRewardDetailTitleText = ta.getString(R.styleable.FACV_eventCardRewardDetailTitleText);

        eventCardRewardDetailDescriptionText = ta.getString(R.styleable.FACV_eventCardRewardDetailDescriptionText);

        eventRewardStartActionText = ta.getString(R.styleable.FACV_eventRewardCardStartActionBtnText);
        if(eventRewardStartActionText!= null)
            eventRewardStartActionView.setText(eventRewardStartActionText);

        eventRewardContinueActionText = ta.getString(R.styleable.FACV_eventRewardCardContinueActionBtnText);
        if(eventRewardContinueActionText!= null)
            eventRewardContinueActionView.setText(eventRewardContinueActionText);

        // A background image takes priority. Only when no drawable is given is the color attribute
        // read, falling back to a fixed default color when that is also absent.
        Drawable drawable = ta.getDrawable(R.styleable.FACV_eventCardBackgroundImage);
        if (drawable != null) {
            eventCard.setBackground(drawable);
        }else {
            int bgColor = ta.getColor(R.styleable.FACV_eventCardBackgroundColor, Color.parseColor("#300380"));
            eventCard.setBackgroundColor(bgColor);
        }

        LinearLayout.LayoutParams congratulationCardParams;

        // This uses the same rule as the event card: a nonzero height overrides the layout, and 0
        // keeps it.
        temp = ta.getDimensionPixelOffset(R.styleable.FACV_congratulationCardHeight, 0);
        if(temp != 0){
            congratulationCardParams = (LinearLayout.LayoutParams) congratulationCard.getLayoutParams();
            congratulationCardParams.height = temp;
            congratulationCard.setLayoutParams(congratulationCardParams);

        }
        // Padding is applied unconditionally here as well, so absent sides become 0.
        int congratulationCardPaddingTop = 0,congratulationCardPaddingBottom= 0,congratulationCardPaddingLeft=0,congratulationCardPaddingRight=0;
        congratulationCardPaddingTop = ta.getDimensionPixelOffset(R.styleable.FACV_congratulationCardPaddingTop, 0);
        congratulationCardPaddingBottom = ta.getDimensionPixelOffset(R.styleable.FACV_congratulationCardPaddingBottom, 0);
        congratulationCardPaddingLeft = ta.getDimensionPixelOffset(R.styleable.FACV_congratulationCardPaddingLeft, 0);
        congratulationCardPaddingRight = ta.getDimensionPixelOffset(R.styleable.FACV_congratulationCardPaddingRight, 0);
        congratulationCard.setPadding(congratulationCardPaddingLeft,congratulationCardPaddingTop,congratulationCardPaddingRight,congratulationCardPaddingBottom);

        congratulationTitleText = ta.getString(R.styleable.FACV_congratulationCardTitleText);
        if(congratulationTitleText!= null)
            congratulationTitleView.setText(resolveText(congratulationTitleText));

        congratulationDescriptionText = ta.getString(R.styleable.FACV_congratulationCardDescriptionText);
        if(congratulationDescriptionText!= null)
            congratulationDescriptionView.setText(resolveText(congratulationDescriptionText));

        congratulationActionText = ta.getString(R.styleable.FACV_congratulationCardActionBtnText);
        if(congratulationActionText!= null)
            congratulationActionView.setText(congratulationActionText);

        // The image wins over the color, as with the event card.
        Drawable congratulationCardDrawable = ta.getDrawable(R.styleable.FACV_congratulationCardBackgroundImage);
        if (congratulationCardDrawable != null) {
            congratulationCard.setBackground(congratulationCardDrawable);
        }else {
            int bgColor = ta.getColor(R.styleable.FACV_congratulationCardBackgroundColor, Color.parseColor("#199E1F"));
            congratulationCard.setBackgroundColor(bgColor);
        }

        // These two heights are only stored in fields, not applied to a view in this constructor.
        // If the attribute is absent the field keeps its int default of 0.
        temp = ta.getDimensionPixelOffset(R.styleable.FACV_claimedRewardCardProgressHeight, 0);
        if(temp != 0){
            claimedRewardProgressHeight = temp;
        }

        temp = ta.getDimensionPixelOffset(R.styleable.FACV_claimedRewardCardCompletedHeight, 0);
        if(temp != 0){
            claimedRewardCompletedHeight = temp;
        }
        // The claimed-reward card gets no height of its own from attributes. Only its padding,
        // texts and background are set here.
        int claimedRewardCardPaddingTop = 0,claimedRewardCardPaddingBottom= 0,claimedRewardCardPaddingLeft=0,claimedRewardCardPaddingRight=0;
        claimedRewardCardPaddingTop = ta.getDimensionPixelOffset(R.styleable.FACV_claimedRewardCardPaddingTop, 0);
        claimedRewardCardPaddingBottom = ta.getDimensionPixelOffset(R.styleable.FACV_claimedRewardCardPaddingBottom, 0);
        claimedRewardCardPaddingLeft = ta.getDimensionPixelOffset(R.styleable.FACV_claimedRewardCardPaddingLeft, 0);
        claimedRewardCardPaddingRight = ta.getDimensionPixelOffset(R.styleable.FACV_claimedRewardCardPaddingRight, 0);
        claimedRewardCard.setPadding(claimedRewardCardPaddingLeft,claimedRewardCardPaddingTop,claimedRewardCardPaddingRight,claimedRewardCardPaddingBottom);

        claimedRewardTitleText = ta.getString(R.styleable.FACV_claimedRewardCardTitleText);
        if(claimedRewardTitleText!= null)
            claimedRewardTitleView.setText(resolveText(claimedRewardTitleText));

        claimedRewardDescriptionText = ta.getString(R.styleable.FACV_claimedRewardCardDescriptionText);
        if(claimedRewardDescriptionText!= null)
            claimedRewardDescriptionView.setText(resolveText(claimedRewardDescriptionText));

        claimedRewardDetailTitleText = ta.getString(R.styleable.FACV_claimedRewardCardRewardDetailTitleText);
        if(claimedRewardDetailTitleText!= null)
            claimedRewardDetailTitleView.setText(resolveText(claimedRewardDetailTitleText));

        claimedRewardDetailDescriptionText = ta.getString(R.styleable.FACV_claimedRewardCardRewardDetailDescriptionText);
        if(claimedRewardDetailDescriptionText!= null)
            claimedRewardDetailDescriptionView.setText(resolveText(claimedRewardDetailDescriptionText));

        // The extra-detail and action texts skip resolveText, the same as the other button labels.
        claimedRewardDetailExtraText = ta.getString(R.styleable.FACV_claimedRewardCardDetailExtraText);
        if(claimedRewardDetailExtraText!= null)
            claimedRewardDetailExtraTextView.setText(claimedRewardDetailExtraText);

        claimedRewardActionText = ta.getString(R.styleable.FACV_claimedRewardCardActionBtnText);
        if(claimedRewardActionText!= null)
            claimedRewardActionView.setText(claimedRewardActionText);

        // Without an image, the card gets a rounded rectangle instead of a flat color. The
        // GradientDrawable uses a 32px corner radius, with both its 2px stroke and its fill in the
        // same color, so the edge blends into the fill.
        Drawable claimedRewardCardDrawable = ta.getDrawable(R.styleable.FACV_claimedRewardCardBackgroundImage);
        if (claimedRewardCardDrawable != null) {
            claimedRewardCard.setBackground(claimedRewardCardDrawable);
        }else {
            int bgColor = ta.getColor(R.styleable.FACV_claimedRewardCardBackgroundColor, Color.parseColor("#488BC1"));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(32.0f);
            gradientDrawable.setStroke(2,bgColor);
            gradientDrawable.setColor(bgColor);
            claimedRewardCard.setBackground(gradientDrawable);
        }

        LinearLayout.LayoutParams breakStreakCardParams;

        // The break-streak card follows the same height, padding, text and background sequence as
        // the event card.
        temp = ta.getDimensionPixelOffset(R.styleable.FACV_breakStreakCardHeight, 0);
        if(temp != 0){
            breakStreakCardParams = (LinearLayout.LayoutParams) breakStreakCard.getLayoutParams();
            breakStreakCardParams.height = temp;
            breakStreakCard.setLayoutParams(breakStreakCardParams);

        }
        int breakStreakCardPaddingTop = 0,breakStreakCardPaddingBottom= 0,breakStreakCardPaddingLeft=0,breakStreakCardPaddingRight=0;
        breakStreakCardPaddingTop = ta.getDimensionPixelOffset(R.styleable.FACV_breakStreakCardPaddingTop, 0);
        breakStreakCardPaddingBottom = ta.getDimensionPixelOffset(R.styleable.FACV_breakStreakCardPaddingBottom, 0);
        breakStreakCardPaddingLeft = ta.getDimensionPixelOffset(R.styleable.FACV_breakStreakCardPaddingLeft, 0);
        breakStreakCardPaddingRight = ta.getDimensionPixelOffset(R.styleable.FACV_breakStreakCardPaddingRight, 0);
        breakStreakCard.setPadding(breakStreakCardPaddingLeft,breakStreakCardPaddingTop,breakStreakCardPaddingRight,breakStreakCardPaddingBottom);

        breakStreakTitleText = ta.getString(R.styleable.FACV_breakStreakCardTitleText);
        if(breakStreakTitleText!= null)
            breakStreakTitleView.setText(resolveText(breakStreakTitleText));

        breakStreakDescriptionText = ta.getString(R.styleable.FACV_breakStreakCardDescriptionText);
        if(breakStreakDescriptionText!= null)
            breakStreakDescriptionView.setText(resolveText(breakStreakDescriptionText));

        breakStreakRewardDetailTitleText = ta.getString(R.styleable.FACV_breakStreakCardRewardDetailTitleText);

        breakStreakRewardDetailDescriptionText = ta.getString(R.styleable.FACV_breakStreakCardRewardDetailDescriptionText);

        breakStreakActionText = ta.getString(R.styleable.FACV_breakStreakRewardCardStartActionBtnText);
        if(breakStreakActionText!= null)
            breakStreakActionView.setText(breakStreakActionText);

        // The image is again preferred over the color attribute and its fixed default.
        Drawable breakStreakCardDrawable = ta.getDrawable(R.styleable.FACV_breakStreakCardBackgroundImage);
        if (breakStreakCardDrawable != null) {
            breakStreakCard.setBackground(breakStreakCardDrawable);
        }else {
            int bgColor = ta.getColor(R.styleable.FACV_breakStreakCardBackgroundColor, Color.parseColor("#8E0505"));
            breakStreakCard.setBackgroundColor(bgColor);
        }
        // TypedArray must be returned for reuse once reading is done. Reading from ta after this
        // line would fail.
        ta.recycle();

    }

    TextView buttonTitleView;
    TextView titleView;
    TextView descriptionView;
    TextView buttonDescriptionView;
    /**
     * These are the four top-level cards whose size, padding, text and background the constructor
     * sets.
     */
    LinearLayout eventCard, breakStreakCard, congratulationCard, claimedRewardCard;
    LinearLayout claimedRewardDetailLayout,claimedRewardCompleteDetailLayout;
    /**
     * These are horizontal lists, each given its own layout manager and first-item inset in
     * initViews.
     */
    RecyclerView breakStreakRecycler, eventRewardRecycler, congratulationRecycler;
    TextView eventCardTitleView,eventCardDescriptionView,eventCardRewardDetailTitleView,eventCardRewardDetailDescriptionView,eventCardDetailRewardTextView,eventRewardStartActionView,eventRewardContinueActionView;
    TextView congratulationTitleView,congratulationDescriptionView,congratulationDetailRewardTextView,congratulationActionView;
    TextView claimedRewardTitleView,claimedRewardDescriptionView,claimedRewardDetailTitleView,claimedRewardDetailDescriptionView,claimedRewardDetailRewardTextView,claimedRewardDetailExtraTextView,claimedRewardDetailCardRewardTextView,claimedRewardActionView;
    TextView breakStreakTitleView,breakStreakDescriptionView,breakStreakRewardDetailTitleView,breakStreakRewardDetailDescriptionView,breakStreakDetailRewardTextView,breakStreakActionView;
    ImageView eventCardRewardImage,congratulationRewardImage,claimedRewardImage,claimedRewardCardImage,breakStreakRewardImage;
    TableRow claimedRewardDetailRow,congratulationRewardDetailRow;
    TextView eventBtn1View,eventBtn2View,eventBtn3View;
    /**
     * This is assigned in the constructor from the default SharedPreferences of the given context.
     */
    SharedPreferences preferences;


    String eventCardTitleText,eventCardDescriptionText,eventCardRewardDetailTitleText,eventCardRewardDetailDescriptionText,eventRewardStartActionText,eventRewardContinueActionText;
    String congratulationTitleText,congratulationDescriptionText,congratulationActionText;
    String claimedRewardTitleText,claimedRewardDescriptionText,claimedRewardDetailTitleText,claimedRewardDetailDescriptionText,claimedRewardDetailExtraText,claimedRewardActionText;
    /**
     * These are pixel heights from attributes. They stay 0 when the matching attribute is absent.
     */
    int claimedRewardProgressHeight,claimedRewardCompletedHeight;
    String breakStreakTitleText,breakStreakDescriptionText,breakStreakRewardDetailTitleText,breakStreakRewardDetailDescriptionText,breakStreakActionText;

    /**
     * These two drawables are created once in initViews and reused: each color setter changes the
     * same instance and sets it again as the background.
     */
    GradientDrawable layoutBackgroundDrawable;
    GradientDrawable buttonBackgroundDrawable;
    LinearLayout layoutContainer;
    LinearLayout buttonContainer;
    /**
     * rewardButtonText and rewardButtonTextColor hold defaults that setRewardButtonText and
     * setRewardButtonTextColor may replace. No view is updated with them here.
     */
    String rewardButtonText = "Day ";
    int rewardButtonTextColor = Color.parseColor("#FFFFFF");
    /**
     * When any of these stored values is non-null, the matching setter applies it after its
     * argument, so the stored value is what remains shown.
     */
    String titleNameValue;
    String descriptionValue;
    String buttonTitleValue;
    String buttonDescriptionValue;
    String ongoingButtonDescriptionValue;
    String completedButtonDescriptionValue;
    String rewardButtonTextValue;
    /**
     * This is read on each click by the three action listeners, so it may be set or replaced at
     * any time after construction. While it is null, clicks do nothing.
     */
    StateListener checkinListener;

    /**
     * Inflates the layout with this view as root, so the layout's views become children of this
     * panel. It then binds every view field and wires the lists and click handlers. The
     * constructor relies on it running before any attribute is applied.
     */
    public void initViews() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Because the layout is attached to this view, every lookup below searches this panel's
        // own children.
        View checkView = mInflater.inflate(R.layout.flyy_advanced_checkinview, this);

        eventCard = checkView.findViewById(R.id.event_card);
        breakStreakCard = checkView.findViewById(R.id.breakStreak_card);
        congratulationCard = checkView.findViewById(R.id.congratulation_card);
        claimedRewardCard = checkView.findViewById(R.id.claimedReward_card);

        congratulationRewardDetailRow = checkView.findViewById(R.id.congratulationCardRewardDetail_TableRow);
        claimedRewardDetailRow = checkView.findViewById(R.id.claimedRewardCardRewardDetail_TableRow);
        claimedRewardCompleteDetailLayout = checkView.findViewById(R.id.ll_claimedRewardCardRewardCompleteDetail);
        claimedRewardDetailLayout = checkView.findViewById(R.id.ll_claimedRewardCardRewardDetail);

        eventCardTitleView = checkView.findViewById(R.id.tv_eventCardTitle);
        eventCardDescriptionView = checkView.findViewById(R.id.tv_eventCardDescription);
        eventCardRewardDetailTitleView = checkView.findViewById(R.id.tv_eventCardRewardDetailTitle);
        eventCardRewardDetailDescriptionView = checkView.findViewById(R.id.tv_eventCardRewardDetailDescription);
        eventCardDetailRewardTextView = checkView.findViewById(R.id.tv_eventCardDetailRewardText);
        eventRewardStartActionView = checkView.findViewById(R.id.tv_eventRewardCardStartAction);
        eventRewardContinueActionView = checkView.findViewById(R.id.tv_eventRewardCardContinueAction);

        congratulationTitleView = checkView.findViewById(R.id.tv_congratulationCardTitle);
        congratulationDescriptionView = checkView.findViewById(R.id.tv_congratulationCardDescription);
        congratulationDetailRewardTextView = checkView.findViewById(R.id.tv_congratulationCardDetailRewardText);
        congratulationActionView = checkView.findViewById(R.id.tv_congratulationCardRewardAction);

        claimedRewardTitleView = checkView.findViewById(R.id.tv_claimedRewardCardTitle);
        claimedRewardDescriptionView = checkView.findViewById(R.id.tv_claimedRewardCardDescription);
        claimedRewardDetailTitleView = checkView.findViewById(R.id.tv_claimedRewardCardRewardDetailTitle);
        claimedRewardDetailDescriptionView = checkView.findViewById(R.id.tv_claimedRewardCardRewardDetailDescription);
        claimedRewardDetailRewardTextView = checkView.findViewById(R.id.tv_claimedRewardCardDetailRewardText);
        claimedRewardDetailExtraTextView = checkView.findViewById(R.id.tv_claimedRewardCardDetailExtraText);
        claimedRewardDetailCardRewardTextView = checkView.findViewById(R.id.tv_claimedRewardCardDetailCardRewardText);
        claimedRewardActionView = checkView.findViewById(R.id.tv_claimedRewardCardRewardAction);

        breakStreakTitleView = checkView.findViewById(R.id.tv_breakStreakCardTitle);
        breakStreakDescriptionView = checkView.findViewById(R.id.tv_breakStreakCardDescription);
        breakStreakRewardDetailTitleView = checkView.findViewById(R.id.tv_breakStreakCardRewardDetailTitle);
        breakStreakRewardDetailDescriptionView = checkView.findViewById(R.id.tv_breakStreakCardRewardDetailDescription);
        breakStreakDetailRewardTextView = checkView.findViewById(R.id.tv_breakStreakCardDetailRewardText);
        breakStreakActionView = checkView.findViewById(R.id.tv_breakStreakCardRewardAction);

        eventRewardRecycler = checkView.findViewById(R.id.eventRewardCard_recyclerview);
        breakStreakRecycler = checkView.findViewById(R.id.breakStreakCard_recyclerview);
        congratulationRecycler = checkView.findViewById(R.id.congratulationCard_recyclerview);

        eventCardRewardImage = checkView.findViewById(R.id.iv_eventCardDetailRewardImage);
        congratulationRewardImage = checkView.findViewById(R.id.iv_congratulationCardDetailRewardImage);
        claimedRewardImage = checkView.findViewById(R.id.iv_claimedRewardCardDetailRewardImage);
        claimedRewardCardImage = checkView.findViewById(R.id.iv_claimedRewardCardDetailCardRewardImage);
        breakStreakRewardImage = checkView.findViewById(R.id.iv_breakStreakCardDetailRewardImage);

        layoutContainer = checkView.findViewById(R.id.ll_layoutContainer);
        titleView = checkView.findViewById(R.id.tv_title);
        descriptionView = checkView.findViewById(R.id.tv_description);
        buttonContainer = checkView.findViewById(R.id.ll_buttonContainer);
        buttonTitleView = checkView.findViewById(R.id.tv_buttonTitle);
        buttonDescriptionView = checkView.findViewById(R.id.tv_buttonDescription);
        eventBtn1View = checkView.findViewById(R.id.tv_eventBtn1);
        eventBtn2View = checkView.findViewById(R.id.tv_eventBtn2);
        eventBtn3View = checkView.findViewById(R.id.tv_eventBtn3);
        // Creating these drawables here lets setLayoutBgColor and setButtonBgColor change their
        // color without allocating each time.
        layoutBackgroundDrawable = new GradientDrawable();
        buttonBackgroundDrawable = new GradientDrawable();

        // Each RecyclerView needs its own LayoutManager instance, because one manager can't be
        // shared between lists. All three scroll horizontally.
        LinearLayoutManager eventRewardLM = new LinearLayoutManager(getContext());
        eventRewardLM.setOrientation(RecyclerView.HORIZONTAL);

        LinearLayoutManager breakLM = new LinearLayoutManager(getContext());
        breakLM.setOrientation(RecyclerView.HORIZONTAL);

        LinearLayoutManager congLM = new LinearLayoutManager(getContext());
        congLM.setOrientation(RecyclerView.HORIZONTAL);

        eventRewardRecycler.setLayoutManager(eventRewardLM);
        breakStreakRecycler.setLayoutManager(breakLM);
        congratulationRecycler.setLayoutManager(congLM);

        // Each list gets a left inset before its first item
        eventRewardRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // The inset is the value RewardsHelper.dpToPxSystem returns for 30.
                int paddingPx = RewardsHelper.dpToPxSystem(30);

                // Only adapter position 0 gets the left offset, and later items keep a zero
                // offset. A view with no adapter position gets a negative position from this call,
                // so it gets no inset either.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = paddingPx;
                }
            }
        });
        // This decoration is identical to the one on the event list: a left inset for the first
        // item only.
        breakStreakRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int paddingPx = RewardsHelper.dpToPxSystem(30);

                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = paddingPx;
                }
            }
        });
        // This is the same first-item inset again, for the congratulation list.
        congratulationRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int paddingPx = RewardsHelper.dpToPxSystem(30);

                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = paddingPx;
                }
            }
        });
        // The start action reports onStart. The field is copied into a local before the null
        // check, so a listener replaced between the check and the call can't cause a null call.
        eventRewardStartActionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StateListener checkinListener = FlyyAdvancedCheckInView.this.checkinListener;
                if (checkinListener != null) {
                    checkinListener.onStart();
                }
            }
        });

        // The continue action reports onSuccess, using the same read-at-click-time pattern.
        eventRewardContinueActionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StateListener checkinListener = FlyyAdvancedCheckInView.this.checkinListener;
                if (checkinListener != null) {
                    checkinListener.onSuccess();
                }
            }
        });

        // The break-streak action reports onError to the same listener.
        breakStreakActionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StateListener checkinListener = FlyyAdvancedCheckInView.this.checkinListener;
                if (checkinListener != null) {
                    checkinListener.onError();
                }
            }
        });
    }

    /**
     * A resource id of 0 is ignored, so this can't clear the background. This and setButtonBgColor
     * both replace the background of buttonContainer, and whichever runs last wins.
     */
    public void setButtonBackgroundImage(int resource) {
        if (resource != 0) {
            buttonContainer.setBackgroundResource(resource);
        }
    }

    /**
     * Color 0 is skipped, so a fully transparent color (0x00000000) can't be set here. The shared
     * drawable is recolored and set again as the background.
     */
    public void setButtonBgColor(int color) {
        if (color != 0) {
            buttonBackgroundDrawable.setColor(color);
            buttonContainer.setBackground(buttonBackgroundDrawable);
        }
    }

    /**
     * The argument is shown first. Then a non-null buttonDescriptionValue overwrites it, so the
     * stored field takes precedence over the argument.
     */
    public void setButtonDescription(String buttonDescription) {
        if (buttonDescription != null) {
            buttonDescriptionView.setText(resolveText(buttonDescription));
        }
        if (buttonDescriptionValue != null) {
            buttonDescriptionView.setText(resolveText(buttonDescriptionValue));
        }
    }

    /**
     * A color of 0 is treated as "no change", the same rule as every other color setter in this
     * class.
     */
    public void setButtonDescriptionColor(int color) {
        if (color != 0) {
            buttonDescriptionView.setTextColor(color);
        }
    }

    public void setButtonTitleColor(int color) {
        if (color != 0) {
            buttonTitleView.setTextColor(color);
        }
    }

    /**
     * The argument is applied first, then buttonTitleValue overrides it if that field is non-null.
     */
    public void setButtonTitleName(String buttonTitleName) {
        if (buttonTitleName != null) {
            buttonTitleView.setText(resolveText(buttonTitleName));
        }
        if (buttonTitleValue != null) {
            buttonTitleView.setText(resolveText(buttonTitleValue));
        }
    }

    public void setCheckInData(FlyyCheckInDetailsData checkInData) {
        throw null;
    }

    /**
     * Any later click on the three action views goes to this listener. Passing null makes those
     * clicks do nothing.
     */
    public void setCheckinListener(StateListener stateListener) {
        checkinListener = stateListener;
    }

    /**
     * This writes the same buttonDescriptionView as setButtonDescription and
     * setOngoingButtonDescription, so among the three, the last call decides the shown text. A
     * non-null completedButtonDescriptionValue overrides the argument.
     */
    public void setCompletedButtonDescription(String completedButtonDescription) {
        if (completedButtonDescription != null) {
            buttonDescriptionView.setText(resolveText(completedButtonDescription));
        }
        if (completedButtonDescriptionValue != null) {
            buttonDescriptionView.setText(resolveText(completedButtonDescriptionValue));
        }
    }

    /**
     * The argument is set, then replaced by descriptionValue when that field is non-null.
     */
    public void setDescription(String description) {
        if (description != null) {
            descriptionView.setText(resolveText(description));
        }
        if (descriptionValue != null) {
            descriptionView.setText(resolveText(descriptionValue));
        }
    }

    public void setDescriptionColor(int color) {
        if (color != 0) {
            descriptionView.setTextColor(color);
        }
    }

    /**
     * Null leaves the current label in place. Unlike the title and description setters, this text
     * is not passed through resolveText.
     */
    public void setEventBtn1Text(String text){
        if(text != null)
            eventBtn1View.setText(text);
    }
    /**
     * Zero is ignored, so the text color stays as it was.
     */
    public void setEventBtn1TextColor(int color){
        if(color != 0)
            eventBtn1View.setTextColor(color);
    }

    /**
     * This follows the same null rule as setEventBtn1Text, for the second event button.
     */
    public void setEventBtn2Text(String text){
        if(text != null)
            eventBtn2View.setText(text);
    }
    public void setEventBtn2TextColor(int color){
        if(color != 0)
            eventBtn2View.setTextColor(color);
    }

    /**
     * This follows the same null rule, for the third event button.
     */
    public void setEventBtn3Text(String text){
        if(text != null)
            eventBtn3View.setText(text);
    }
    public void setEventBtn3TextColor(int color){
        if(color != 0)
            eventBtn3View.setTextColor(color);
    }

    /**
     * Color 0 is ignored. Otherwise the drawable created in initViews is recolored and assigned to
     * layoutContainer.
     */
    public void setLayoutBgColor(int color) {
        if (color != 0) {
            layoutBackgroundDrawable.setColor(color);
            layoutContainer.setBackground(layoutBackgroundDrawable);
        }
    }

    /**
     * This shares buttonDescriptionView with the other two description setters.
     * ongoingButtonDescriptionValue, when non-null, wins over the argument.
     */
    public void setOngoingButtonDescription(String ongoingButtonDescription) {
        if (ongoingButtonDescription != null) {
            buttonDescriptionView.setText(resolveText(ongoingButtonDescription));
        }
        if (ongoingButtonDescriptionValue != null) {
            buttonDescriptionView.setText(resolveText(ongoingButtonDescriptionValue));
        }
    }

    /**
     * This only stores the label text and doesn't update any view. A non-null
     * rewardButtonTextValue replaces the argument, and passing null keeps the "Day " default.
     */
    public void setRewardButtonText(String rewardButtonText) {
        if (rewardButtonText != null) {
            this.rewardButtonText = rewardButtonText;
        }
        if (rewardButtonTextValue != null) {
            this.rewardButtonText = rewardButtonTextValue;
        }
    }

    /**
     * The color is stored only. A value of 0 keeps the current color.
     */
    public void setRewardButtonTextColor(int color) {
        if (color != 0) {
            rewardButtonTextColor = color;
        }
    }

    /**
     * Zero leaves the title color unchanged.
     */
    public void setTitleColor(int color) {
        if (color != 0) {
            titleView.setTextColor(color);
        }
    }

    /**
     * The name is shown first, then titleNameValue replaces it if that field is non-null.
     */
    public void setTitleName(String name) {
        if (name != null) {
            titleView.setText(resolveText(name));
        }
        if (titleNameValue != null) {
            titleView.setText(resolveText(titleNameValue));
        }
    }

    // Returns the text unchanged
    private String resolveText(String text){
        return text;
    }
}
