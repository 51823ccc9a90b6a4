/*
 * Defines typed access to the earnings dashboard's views, including a nested
 * PaymentFailedCardBinding, and inflates that layout. Both static inflate methods end in
 * ViewDataBinding.inflateInternal on R.layout.activity_earningdashboard with no parent and no
 * attaching, so the returned root is detached. A UserProfileViewModel field is kept for
 * subclasses, which implement setViewModel. The constructor stores each view once after setting up
 * the base binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selvilor.mymoney.R;
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel;

public  abstract  class EarningDashboardBinding extends ViewDataBinding {
  public final AppCompatImageView backImage;

  public final RecyclerView recyclerView;

  public final AppCompatImageView avatarImage;

  public final AppCompatTextView titleText;

  /**
   * A binding object for an included layout, not a view, so its views are reached through its own
   * fields.
   */
  public final PaymentFailedCardBinding contentBinding;

  public final TextView labelText;

  public final CardView cardView;

  public final TextView subtitleText;

  public final AppCompatTextView valueText;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final AppCompatImageView iconThree;

  public final TabLayout tabLayout;

  public final TextView emptyText;

  public final Toolbar toolbar;

  public final TextView totalText;

  public final TextView footerText;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass's setViewModel does.
     */
    protected UserProfileViewModel viewModel;

  /**
   * Several parameters share a type, such as the three AppCompatImageView icons and multiple
   * TextViews. A subclass must keep this exact order or views land in the wrong fields with no
   * compile error.
   */
  protected EarningDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatImageView backImage, RecyclerView recyclerView, AppCompatImageView avatarImage
    , AppCompatTextView titleText, PaymentFailedCardBinding contentBinding,
      TextView labelText, CardView cardView,
      TextView subtitleText, AppCompatTextView valueText, AppCompatImageView iconOne
    , AppCompatImageView iconTwo, AppCompatImageView iconThree, TabLayout tabLayout,
      TextView emptyText, Toolbar toolbar, TextView totalText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.contentBinding = contentBinding;
    this.labelText = labelText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.tabLayout = tabLayout;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
    this.totalText = totalText;
    this.footerText = footerText;
  }

    public abstract void setViewModel(UserProfileViewModel viewModel);

  public static EarningDashboardBinding inflate(LayoutInflater inflater) {
    // Supplies the process-wide default component from DataBindingUtil and delegates to the
    // two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarningDashboardBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters. The
    // cast succeeds only if the binding created for this layout is an EarningDashboardBinding.
    return (EarningDashboardBinding)inflateInternal(inflater, R.layout.activity_earningdashboard, null, false, bindingComponent);
  }
}
