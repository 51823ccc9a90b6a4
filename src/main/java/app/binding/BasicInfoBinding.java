/*
 * Gives typed access to the activity_basic_info layout: inflating it through the data-binding
 * library returns a subclass instance whose progressBar field already points at the inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class BasicInfoBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it stays tied to the same view for the life of this
   * binding.
   */
  public final ProgressBar progressBar;

  protected BasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public static BasicInfoBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasicInfoBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached, so the caller
    // must add it itself, for example with setContentView.
    return (BasicInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_basic_info, null, false, component);
  }
}
