/*
 * Gives typed access to a list item's icon, title, subtitle, card and action text, and inflates it
 * from R.layout.item_myfirst_mymoney. The three-argument inflate supplies DataBindingUtil's
 * default component and delegates to the four-argument form. That form calls
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public  abstract  class MymoneyItemBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final CardView cardView;

  public final AppCompatTextView actionText;

  protected MymoneyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText
    , CardView cardView, AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.actionText = actionText;
  }

  public static MymoneyItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag pass through unchanged. With a parent and false, the parent
    // supplies layout parameters but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MymoneyItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast succeeds only if the binding created for item_myfirst_mymoney is a
    // MymoneyItemBinding.
    return (MymoneyItemBinding)inflateInternal(inflater, R.layout.item_myfirst_mymoney, root, attachToRoot, bindingComponent);
  }
}
