/*
 * Base binding for the referral layout. It holds final references to the layout's image views,
 * linear layouts, text views and toolbar, set once in the constructor, plus a UserProfileViewModel
 * field that subclasses fill through setViewModel. The static inflate methods inflate
 * R.layout.activity_refer_mymoney with no parent, without attaching it, and cast the produced
 * binding to this type. Because of that cast, the binding created for that layout must extend
 * ReferralBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel;

public abstract class ReferralBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns it; it is protected so subclasses implementing setViewModel
     * can store and read it.
     */
    protected UserProfileViewModel viewModel;
    public final ImageView referImage;
    public final LinearLayout referLayout;
    public final AppCompatImageView shareImage;
    public final AppCompatImageView copyImage;
    public final LinearLayout linkLayout;
    public final AppCompatImageView whatsappImage;
    public final TextView titleText;
    public final TextView descriptionText;
    public final AppCompatImageView closeImage;
    public final TextView codeText;
    public final TextView stepOneText;
    public final TextView stepTwoText;
    public final TextView stepThreeText;
    public final Toolbar toolbar;
    public final TextView shareText;
    public final AppCompatImageView backImage;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks. Each view argument is stored as given, so a null argument leaves its public field
     * null.
     */
    protected ReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView referImage, LinearLayout referLayout, AppCompatImageView shareImage,
                              AppCompatImageView copyImage, LinearLayout linkLayout, AppCompatImageView whatsappImage,
                              TextView titleText, TextView descriptionText, AppCompatImageView closeImage,
                              TextView codeText, TextView stepOneText, TextView stepTwoText, TextView stepThreeText,
                              Toolbar toolbar, TextView shareText, AppCompatImageView backImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.referImage = referImage;
        this.referLayout = referLayout;
        this.shareImage = shareImage;
        this.copyImage = copyImage;
        this.linkLayout = linkLayout;
        this.whatsappImage = whatsappImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.closeImage = closeImage;
        this.codeText = codeText;
        this.stepOneText = stepOneText;
        this.stepTwoText = stepTwoText;
        this.stepThreeText = stepThreeText;
        this.toolbar = toolbar;
        this.shareText = shareText;
        this.backImage = backImage;
    }

    public static ReferralBinding inflate(LayoutInflater inflater) {
        // Delegates with whatever default DataBindingComponent has been set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReferralBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attach set to false, the root is returned on its own, and the
        // caller must place binding.getRoot() into a window or view group. A binding of any other
        // type for this layout would make the cast throw ClassCastException.
        return (ReferralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_refer_mymoney, null, false, component);
    }

    public abstract void setViewModel(UserProfileViewModel viewModel);
}
