/*
 * Declares sixteen public final view references for one layout, filled once by a subclass through
 * the protected constructor and never reassigned. The class itself builds nothing: it has no
 * inflate or bind method, so a subclass must find the views and pass them in. The int forwarded to
 * ViewDataBinding is the number of observable fields the subclass will track.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSelectCampaignTypeBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView campaignImageView;

  @NonNull
  public final AppCompatTextView campaignNameTextView;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppCompatTextView daysLeftTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final CardView productFeature1;

  @NonNull
  public final AppCompatTextView productNameTextView;

  @NonNull
  public final AppCompatTextView productValueTextView;

  @NonNull
  public final CardView productView;

  @NonNull
  public final AppCompatTextView secretTestNameTextView;

  @NonNull
  public final AppCompatImageView tickImageView;

  @NonNull
  public final AppCompatTextView viewMoreActionTextView;

  @NonNull
  public final AppCompatImageView viewMoreImageView;

  @NonNull
  public final AppCompatTextView viewMoreProductTextView;

  /**
   * Parameter order differs from field order (campaignNameTextView comes before
   * campaignImageView). Several parameters share a type, so a subclass that swaps two same-typed
   * arguments compiles and binds the wrong view.
   */
  protected FragmentSelectCampaignTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CardView cardView, @NonNull AppCompatTextView campaignNameTextView,
      @NonNull AppCompatImageView campaignImageView, @NonNull AppCompatTextView timeTextView,
      @NonNull AppCompatTextView daysLeftTextView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView labelTextView, @NonNull CardView productFeature1,
      @NonNull AppCompatTextView productNameTextView,
      @NonNull AppCompatTextView productValueTextView, @NonNull CardView productView,
      @NonNull AppCompatTextView secretTestNameTextView, @NonNull AppCompatImageView tickImageView,
      @NonNull AppCompatTextView viewMoreActionTextView,
      @NonNull AppCompatImageView viewMoreImageView,
      @NonNull AppCompatTextView viewMoreProductTextView) {
    // ViewDataBinding keeps the root view and component. The assignments below store the caller's
    // references without checking them for null, despite the annotations.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.campaignNameTextView = campaignNameTextView;
    this.campaignImageView = campaignImageView;
    this.timeTextView = timeTextView;
    this.daysLeftTextView = daysLeftTextView;
    this.imageView = imageView;
    this.labelTextView = labelTextView;
    this.productFeature1 = productFeature1;
    this.productNameTextView = productNameTextView;
    this.productValueTextView = productValueTextView;
    this.productView = productView;
    this.secretTestNameTextView = secretTestNameTextView;
    this.tickImageView = tickImageView;
    this.viewMoreActionTextView = viewMoreActionTextView;
    this.viewMoreImageView = viewMoreImageView;
    this.viewMoreProductTextView = viewMoreProductTextView;
  }
}
