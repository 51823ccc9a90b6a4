/*
 * Holds a label and a title text view from one layout, each assigned once by the constructor in
 * parameter order; no inflate helper is declared, so instances come from a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelTextView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTextView = labelTextView;
    this.titleTextView = titleTextView;
  }
}
