/*
 * Declares the views of the referable campaign detail screen as final public fields and offers
 * static inflate helpers that build the layout through Android data binding. A concrete subclass
 * for R.layout.activity_referable_campaign_detail supplies the views to the protected constructor
 * and implements setViewModel. The mViewModel field is left for that subclass to fill.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;
import com.selvilor.mymoney.campaign.CampaignDetailViewModel;

public abstract class ActivityReferableCampaignDetailBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardOne;
    @NonNull
    public final CardView cardThree;
    @NonNull
    public final CardView cardTwo;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatTextView ctaText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final ShapeableImageView campaignImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView rewardText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Never assigned in this class, so it stays null until a subclass sets it.
     */
    protected CampaignDetailViewModel mViewModel;


    /**
     * Stores each view exactly as it is passed. The parameter order differs from the field order,
     * so subclasses must pass views in this list's order, or same-typed views such as the three
     * cards end up swapped.
     */
    protected ActivityReferableCampaignDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ShapeableImageView campaignImage, AppCompatTextView titleText,
                                     AppCompatTextView subtitleText,
                                     AppCompatTextView descriptionText, CardView cardOne,
                                     CardView cardTwo, AppCompatImageView closeImage,
                                     ProgressBar progressBar, AppCompatTextView ctaText,
                                     AppCompatTextView rewardText, Toolbar toolbar,
                                     CardView cardThree) {
        // _localFieldCount tells the base class how many observable fields to track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.campaignImage = campaignImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.closeImage = closeImage;
        this.progressBar = progressBar;
        this.ctaText = ctaText;
        this.rewardText = rewardText;
        this.toolbar = toolbar;
        this.cardThree = cardThree;
    }

    @NonNull
    public static ActivityReferableCampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the app-wide default binding component, which may be null if none was set.
        return  inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReferableCampaignDetailBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the caller must place getRoot()
        // into a hierarchy itself. The cast holds only when the layout maps to a subclass of this
        // type.
        return (ActivityReferableCampaignDetailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_referable_campaign_detail, null, false, bindingComponent);
    }

    /**
     * Concrete bindings implement this and decide how the model reaches the views.
     */
    public abstract void setViewModel(CampaignDetailViewModel viewModel);

}
