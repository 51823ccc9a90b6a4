/*
 * Provides typed access to a steps campaign item's root, three text views, a checked text view and
 * two icons, and inflates it from R.layout.item_steps_campaign_detail. The three-argument inflate
 * fills in DataBindingUtil's default component and calls the four-argument form. That form passes
 * root and attachToRoot to inflateInternal and casts the result. The constructor stores each view
 * after setting up the base binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public  abstract  class StepsCampaignItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final AppCompatImageView iconImage;

  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  public final androidx.appcompat.widget.AppCompatTextView valueText;

  public final AppCompatCheckedTextView checkBox;

  public final AppCompatImageView statusIcon;

  /**
   * The three AppCompatTextView parameters and the two AppCompatImageView parameters differ only
   * by position, so argument order decides which field each view reaches.
   */
  protected StepsCampaignItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatTextView titleText
    , AppCompatImageView iconImage, androidx.appcompat.widget.AppCompatTextView subtitleText
    , androidx.appcompat.widget.AppCompatTextView valueText, AppCompatCheckedTextView checkBox
    , AppCompatImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.checkBox = checkBox;
    this.statusIcon = statusIcon;
  }

  public static StepsCampaignItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepsCampaignItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // root supplies layout parameters to the inflated view even when attachToRoot is false. The
    // cast holds only if this layout's binding is a StepsCampaignItemBinding.
    return (StepsCampaignItemBinding)inflateInternal(inflater, R.layout.item_steps_campaign_detail, root, attachToRoot, bindingComponent);
  }
}
