/*
 * Declares the five view fields of the item_instagram_not_connected card for data binding. A
 * concrete subclass maps these views and calls the protected constructor, which stores each one.
 * Both inflate overloads forward the layout id, parent and attach flag to
 * ViewDataBinding.inflateInternal, and the shorter one supplies the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class InstagramNotConnectedBinding
    extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Three parameters share the AppCompatTextView type (actionButton, description, title), so
   * swapping them still compiles; callers must keep this exact sequence.
   */
  protected InstagramNotConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionButton, AppCompatImageView icon, AppCompatTextView description,
      CardView card, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.icon = icon;
    this.description = description;
    this.card = card;
    this.title = title;
  }

  @NonNull
  public static InstagramNotConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default DataBindingComponent, which is null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InstagramNotConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params for the inflated view even if attachToRoot
    // is false.
    return ViewDataBinding.<InstagramNotConnectedBinding>inflateInternal(inflater, R.layout.item_instagram_not_connected, root, attachToRoot, component);
  }
}
