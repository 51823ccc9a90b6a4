/*
 * Declares typed access to the payment detail screen's nineteen views and inflates
 * R.layout.activity_paymentdetail. The single-argument inflate supplies DataBindingUtil's default
 * component and forwards to the two-argument form. That form inflates with no parent and no
 * attaching, then casts the binding returned by inflateInternal. The protected constructor stores
 * each view in a final field. Subclasses implement setViewModel and may keep the model in the
 * protected viewModel field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel;

public  abstract  class PaymentDetailBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  public final AppCompatEditText firstEditText;

  public final LinearLayout firstContainer;

  public final TextView firstLabel;

  public final LinearLayout secondContainer;

  public final LinearLayout thirdContainer;

  public final AppCompatTextView headerText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView footerText;

  public final AppCompatEditText secondEditText;

  public final RecyclerView itemsList;

  public final TextView totalLabel;

  public final ProgressBar progressBar;

  public final TextView statusText;

  public final TextView dateText;

  public final TextView amountText;

  public final Toolbar toolbar;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass's setViewModel does.
     */
    protected UserProfileViewModel viewModel;

  /**
   * Nineteen views follow the three base arguments. Many share a type: two AppCompatEditText,
   * three LinearLayout, five AppCompatTextView and five TextView. A subclass must keep this exact
   * order or views land in the wrong fields without a compile error.
   */
  protected PaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView imageView, AppCompatTextView primaryText, AppCompatTextView secondaryText
    , AppCompatEditText firstEditText, LinearLayout firstContainer, TextView firstLabel
    , LinearLayout secondContainer, LinearLayout thirdContainer, AppCompatTextView headerText
    , AppCompatTextView subtitleText, AppCompatTextView footerText, AppCompatEditText secondEditText
    , RecyclerView itemsList, TextView totalLabel, ProgressBar progressBar, TextView statusText
    , TextView dateText, TextView amountText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.firstEditText = firstEditText;
    this.firstContainer = firstContainer;
    this.firstLabel = firstLabel;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.secondEditText = secondEditText;
    this.itemsList = itemsList;
    this.totalLabel = totalLabel;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.toolbar = toolbar;
  }

    public abstract void setViewModel(UserProfileViewModel viewModel);

  public static PaymentDetailBinding inflate(LayoutInflater inflater) {
    // The component comes from DataBindingUtil.getDefaultComponent, the same process-wide default
    // used by every other single-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentDetailBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent means the root is inflated detached, and its parent-specific layout_
    // attributes are not applied. The cast succeeds only if the layout's binding is a
    // PaymentDetailBinding.
    return (PaymentDetailBinding)inflateInternal(inflater, R.layout.activity_paymentdetail, null, false, bindingComponent);
  }
}
