/*
 * Base binding for the item_upi_suggestion layout with a single text view; inflate builds the view
 * and the binding together under a given parent using the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class UpiSuggestionItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView upiIdView;

  protected UpiSuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView upiIdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upiIdView = upiIdView;
  }

  /**
   * Pass the parent with attachToParent false when the caller adds the view itself, so the root
   * still takes its layout parameters from that parent.
   */
  @NonNull
  public static UpiSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpiSuggestionItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_upi_suggestion, parent, attachToParent, component);
  }
}
