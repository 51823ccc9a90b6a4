/*
 * Builds a bar of three tiles, rewards, offers and wallet, styled entirely from XML attributes
 * read once in the constructor. Each tile opens the matching FlyyManager screen. One
 * GradientDrawable is shared by all three tile backgrounds and another by all three icon
 * backgrounds, so a change to either restyles all three. initViews must run before any attribute
 * is applied, because it creates both drawables and finds the views they style.
 */
package velnenix.com.flyy.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import velnenix.com.flyy.R;
import velnenix.com.flyy.FlyyManager;

public class FlyyWidget extends LinearLayout {

    LinearLayout rewardsTile, offersTile, walletTile, containerLayout;

    ImageView rewardsIcon, offersIcon, walletIcon;

    TextView rewardsTitle, offersTitle, walletTitle;

    View rootView;

    GradientDrawable buttonBackground;

    GradientDrawable iconBackground;

    /**
     * Kept as a field but recycled at the end of the constructor, so it must not be read
     * afterwards.
     */
    TypedArray styledAttributes;

    int containerColor;

    int buttonColor;


    public FlyyWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();

        styledAttributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.FlyyCustomWidget,
                0,
                0
        );

        containerColor = styledAttributes.getColor(R.styleable.FlyyCustomWidget_containerBackgroundColor, Color.parseColor("#F8F7FC"));

        // Only a color value of 0, such as fully transparent "#00000000", skips this and keeps the
        // layout's own background.
        if (containerColor != 0){
            containerLayout.setBackgroundColor(containerColor);
        }

        buttonColor = styledAttributes.getColor(R.styleable.FlyyCustomWidget_buttonBackgroundColor, Color.parseColor("#FFFFFF"));

        // The fallbacks of getDimensionPixelSize are raw pixels, not dp: without the attribute the
        // radius is 50 px and the stroke 1 px on every screen density.
        int borderRadius = styledAttributes.getDimensionPixelSize(R.styleable.FlyyCustomWidget_buttonCornerRadius, 50);
        int borderWidth = styledAttributes.getDimensionPixelSize(R.styleable.FlyyCustomWidget_buttonBorderWidth, 1);
        int borderColor = styledAttributes.getColor(R.styleable.FlyyCustomWidget_buttonBorderColor, Color.parseColor("#FFFFFF"));

        buttonBackground.setColor(buttonColor);
        buttonBackground.setCornerRadius(borderRadius);
        buttonBackground.setStroke(borderWidth, borderColor);

        // All three tiles draw the same drawable instance.
        rewardsTile.setBackground(buttonBackground);
        offersTile.setBackground(buttonBackground);
        walletTile.setBackground(buttonBackground);

        int iconBackgroundColor = styledAttributes.getColor(R.styleable.FlyyCustomWidget_buttonIconBackgroundColor, Color.parseColor("#654EA3"));
        // The icon radius defaults to 100 px, also unscaled by density.
        int iconBorderRadius = styledAttributes.getDimensionPixelSize(R.styleable.FlyyCustomWidget_iconCornerRadius, 100);
        int iconColor = styledAttributes.getColor(R.styleable.FlyyCustomWidget_buttonIconColor, Color.parseColor("#FFFFFF"));

        iconBackground.setColor(iconBackgroundColor);
        iconBackground.setCornerRadius(iconBorderRadius);

        rewardsIcon.setBackground(iconBackground);
        offersIcon.setBackground(iconBackground);
        walletIcon.setBackground(iconBackground);

        // getDrawable returns null for an unset attribute, and each null keeps the icon from the
        // layout.
        Drawable rewardsButtonIcon = styledAttributes.getDrawable(R.styleable.FlyyCustomWidget_rewardsButtonIcon);
        Drawable offersButtonIcon = styledAttributes.getDrawable(R.styleable.FlyyCustomWidget_offersButtonIcon);
        Drawable walletButtonIcon = styledAttributes.getDrawable(R.styleable.FlyyCustomWidget_walletButtonIcon);

        if (rewardsButtonIcon != null){
            rewardsIcon.setImageDrawable(rewardsButtonIcon);
        }

        if (offersButtonIcon != null){
            offersIcon.setImageDrawable(offersButtonIcon);
        }

        if (walletButtonIcon != null){
            walletIcon.setImageDrawable(walletButtonIcon);
        }

        // The tint applies to either the custom or the layout icon; ImageView.setColorFilter(int)
        // uses SRC_ATOP mode.
        rewardsIcon.setColorFilter(iconColor);
        offersIcon.setColorFilter(iconColor);
        walletIcon.setColorFilter(iconColor);

        // getString returns null for an unset title, which keeps the layout's text.
        String rewardsTitleString = styledAttributes.getString(R.styleable.FlyyCustomWidget_rewardsButtonTitle);
        String offersTitleString = styledAttributes.getString(R.styleable.FlyyCustomWidget_offersButtonTitle);
        String walletTitleString = styledAttributes.getString(R.styleable.FlyyCustomWidget_walletButtonTitle);

        if (rewardsTitleString != null){
            rewardsTitle.setText(rewardsTitleString);
        }

        if (offersTitleString != null){
            offersTitle.setText(offersTitleString);
        }

        if (walletTitleString != null){
            walletTitle.setText(walletTitleString);
        }

        int titleColor = styledAttributes.getColor(R.styleable.FlyyCustomWidget_buttonTitleTextColor, Color.parseColor("#080808"));
        rewardsTitle.setTextColor(titleColor);
        offersTitle.setTextColor(titleColor);
        walletTitle.setTextColor(titleColor);

        // 14sp is converted to pixels and truncated by the int cast; at a scaled density of 2.0
        // that gives 28 px.
        int defaultTitleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        int titleSize = styledAttributes.getDimensionPixelSize(R.styleable.FlyyCustomWidget_buttonTitleTextSize, defaultTitleSize);
        // The size is already in pixels, so it is set in PX units to avoid a second sp scaling.
        rewardsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        offersTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        walletTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

        // From API 26 the font comes straight from the TypedArray; older versions resolve the font
        // resource id through ResourcesCompat.
        if (styledAttributes.hasValue(R.styleable.FlyyCustomWidget_buttonTitleTextFont)){
            Typeface titleFont = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                titleFont = styledAttributes.getFont(R.styleable.FlyyCustomWidget_buttonTitleTextFont);
            }else {
                // Yields -1 when the attribute is not a resource reference.
                int titleFontId = styledAttributes.getResourceId(R.styleable.FlyyCustomWidget_buttonTitleTextFont, -1);
                titleFont = ResourcesCompat.getFont(context, titleFontId);
            }

            rewardsTitle.setTypeface(titleFont);
            offersTitle.setTypeface(titleFont);
            walletTitle.setTypeface(titleFont);
        }

        // Recycled only after every attribute read above.
        styledAttributes.recycle();


        // Each tile passes the constructor's context to FlyyManager.
        rewardsTile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FlyyManager.openRewards(context);
            }
        });

        offersTile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FlyyManager.openOffers(context);
            }
        });

        walletTile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FlyyManager.openWallet(context);
            }
        });
    }



    /**
     * Inflates the widget layout into this view, creates the two shared background drawables and
     * looks up each tile, icon and title by id.
     */
    private void initViews(){
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.flyy_custom_widget, this);
        buttonBackground = new GradientDrawable();
        iconBackground = new GradientDrawable();
        containerLayout = rootView.findViewById(R.id.flyyWidget_container);
        rewardsTile = rootView.findViewById(R.id.widget_tile1);
        offersTile = rootView.findViewById(R.id.widget_tile2);
        walletTile = rootView.findViewById(R.id.widget_tile3);
        rewardsIcon = rootView.findViewById(R.id.widget_img1);
        offersIcon = rootView.findViewById(R.id.widget_img2);
        walletIcon = rootView.findViewById(R.id.widget_img3);
        rewardsTitle = rootView.findViewById(R.id.widget_rewards);
        offersTitle = rootView.findViewById(R.id.widget_offers);
        walletTitle = rootView.findViewById(R.id.widget_wallet);
    }

}
