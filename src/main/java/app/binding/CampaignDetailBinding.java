/*
 * Declares the view references and the view-model slot for the campaign detail screen. A concrete
 * subclass supplies the views positionally through the protected constructor and implements
 * setViewModel. The static inflate methods inflate activity_campaign_detail with no parent and
 * cast the result to this type. That cast only works where the layout is bound to a subclass of
 * this class. Every view field is final and set exactly once in the constructor, while viewModel
 * stays null until a subclass stores a value in it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class CampaignDetailBinding extends ViewDataBinding {
    /**
     * Every view field below is annotated non-null and assigned once in the constructor. They can
     * be read straight after inflation, but they cannot be replaced afterwards.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatTextView bottomActionText;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final AppCompatTextView brandNameText;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView bannerImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ctaText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScroll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailsText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView featureIcon;
    @NonNull
    public final ProgressBar featureProgress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView featureText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerSubtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView loadingText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView videoList;
    @NonNull
    public final FlexboxLayout rewardFlow;
    @NonNull
    public final FlexboxLayout statsFlow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView termsText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toolbarTitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView progressText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView referTagText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView infoText;
    /**
     * The parameter order differs from the field declaration order. For example, bannerImage comes
     * before backIcon here, and contentLayout sits partway down the list. A subclass must
     * therefore pass views strictly in this positional order. Many neighbouring parameters share a
     * type, such as consecutive AppCompatTextView arguments, so passing two of them swapped still
     * compiles and silently binds the wrong views.
     */
    protected CampaignDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBarLayout,
        AppCompatTextView bottomActionText,
        LinearLayout bottomContainer,
        AppCompatTextView brandNameText,
        AppCompatImageView avatarImage,
        com.google.android.material.imageview.ShapeableImageView bannerImage,
        AppCompatImageView backIcon,
        androidx.appcompat.widget.AppCompatTextView ctaText,
        androidx.appcompat.widget.AppCompatTextView descriptionText,
        FlexboxLayout rewardFlow,
        com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
        androidx.appcompat.widget.AppCompatTextView detailsText,
        androidx.appcompat.widget.AppCompatTextView featureText,
        androidx.appcompat.widget.AppCompatTextView footerText,
        androidx.appcompat.widget.AppCompatTextView headerSubtitleText,
        androidx.appcompat.widget.AppCompatTextView loadingText,
        androidx.appcompat.widget.AppCompatTextView termsText,
        AppCompatTextView timeText,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        ProgressBar featureProgress,
        AppCompatTextView titleText,
        FlexboxLayout statsFlow,
        androidx.appcompat.widget.AppCompatTextView toolbarTitleText,
        AppCompatImageView closeIcon,
        androidx.appcompat.widget.AppCompatTextView progressText,
        ProgressBar loadingBar,
        androidx.appcompat.widget.AppCompatImageView featureIcon,
        androidx.core.widget.NestedScrollView nestedScroll,
        androidx.appcompat.widget.AppCompatImageView shareIcon,
        androidx.appcompat.widget.AppCompatTextView priceText,
        androidx.recyclerview.widget.RecyclerView videoList,
        androidx.appcompat.widget.AppCompatTextView referTagText,
        androidx.appcompat.widget.AppCompatTextView statusText,
        androidx.appcompat.widget.Toolbar toolbar,
        androidx.constraintlayout.widget.ConstraintLayout headerLayout,
        AppCompatTextView infoText) {
        // _localFieldCount tells the base class how many observed local fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomActionText = bottomActionText;
        this.bottomContainer = bottomContainer;
        this.brandNameText = brandNameText;
        this.avatarImage = avatarImage;
        this.backIcon = backIcon;
        this.bannerImage = bannerImage;
        this.contentLayout = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.closeIcon = closeIcon;
        this.ctaText = ctaText;
        this.descriptionText = descriptionText;
        this.nestedScroll = nestedScroll;
        this.detailsText = detailsText;
        this.featureIcon = featureIcon;
        this.featureProgress = featureProgress;
        this.featureText = featureText;
        this.footerText = footerText;
        this.headerLayout = headerLayout;
        this.headerSubtitleText = headerSubtitleText;
        this.loadingText = loadingText;
        this.loadingBar = loadingBar;
        this.videoList = videoList;
        this.rewardFlow = rewardFlow;
        this.statsFlow = statsFlow;
        this.termsText = termsText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.toolbarTitleText = toolbarTitleText;
        this.shareIcon = shareIcon;
        this.toolbar = toolbar;
        this.progressText = progressText;
        this.priceText = priceText;
        this.referTagText = referTagText;
        this.statusText = statusText;
        this.infoText = infoText;
    }

    /**
     * This is abstract, so each subclass decides how storing the model affects its dirty state and
     * rebinding.
     */
    public abstract void setViewModel(@Nullable com.selvilor.mymoney.campaign.CampaignDetailViewModel viewModel);

    /**
     * No getter is declared in this class, so only subclasses read this field. It is null before
     * setViewModel runs.
     */
    protected com.selvilor.mymoney.campaign.CampaignDetailViewModel viewModel;
    /**
     * This overload uses the process-wide default DataBindingComponent, which is null unless one
     * has been set through DataBindingUtil.
     */
    @NonNull
    public static CampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The layout is inflated with a null parent and attachToRoot false, so the root's parent
        // layout parameters are not applied and the caller must attach the root view itself. The
        // cast throws ClassCastException if the layout's binding is not a subclass of this type.
        return (CampaignDetailBinding)ViewDataBinding.inflateInternal(inflater, com.selvilor.mymoney.R.layout.activity_campaign_detail, null, false, bindingComponent);
    }
}
