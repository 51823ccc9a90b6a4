/*
 * Gives typed access to the item_refer_card layout: a card with title, subtitle, detail text and
 * an icon. inflate routes through inflateWithComponent with the default component, and the
 * data-binding library builds the subclass that fills these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class ReferCardBinding extends ViewDataBinding {
  public final CardView cardView;

  public final AppCompatTextView detailTextView;

  public final AppCompatImageView iconImage;

  public final TextView subtitleTextView;

  public final AppCompatTextView titleTextView;

  /**
   * titleTextView and detailTextView share the type AppCompatTextView, so swapping them at a call
   * site compiles but binds each text to the other's view.
   */
  protected ReferCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTextView, CardView cardView, TextView subtitleTextView,
      AppCompatTextView detailTextView, AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.detailTextView = detailTextView;
    this.iconImage = iconImage;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  public static ReferCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component, which is what most callers want; the component-taking
    // variant is deprecated.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReferCardBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Unlike the activity-style inflaters, root and attachToRoot are passed through, so a caller
    // can pass its parent ViewGroup with false to get that parent's layout params while adding the
    // view itself.
    return (ReferCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_refer_card, root, attachToRoot, component);
  }
}
