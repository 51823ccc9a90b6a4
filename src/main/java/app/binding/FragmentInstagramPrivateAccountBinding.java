/*
 * Declares an abstract binding that exposes five views, one icon and four text views, as public
 * final fields. The constructor sets each field once, after ViewDataBinding receives the
 * component, root and field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Five view references for a row. dateTextView and salesDateTextView are separate views, so
 * setting one never changes the other. No variable is bound.
 */
public abstract class FragmentInstagramPrivateAccountBinding extends ViewDataBinding {

  /**
   * The NonNull annotations state what callers must pass, but the constructor does not check them,
   * so a null argument is stored unchanged.
   */
  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final AppCompatTextView cardTitle;

  @NonNull
  public final AppCompatTextView cardValue;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView salesDateTextView;

  protected FragmentInstagramPrivateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cardIcon, AppCompatTextView cardTitle, AppCompatTextView cardValue,
      AppCompatTextView dateTextView, AppCompatTextView salesDateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIcon = cardIcon;
    this.cardTitle = cardTitle;
    this.cardValue = cardValue;
    this.dateTextView = dateTextView;
    this.salesDateTextView = salesDateTextView;
  }
}
