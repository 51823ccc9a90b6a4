/*
 * Inflates its activity layout through the data-binding library; the binding exposes no view
 * fields, so callers reach the inflated tree through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class UploadInstagramProfileBinding extends ViewDataBinding {
  protected UploadInstagramProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static UploadInstagramProfileBinding inflate(LayoutInflater inflater) {
    // Routes through the deprecated variant with the library's default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadInstagramProfileBinding inflateWithComponent(
      LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns the root detached, ready for setContentView.
    return (UploadInstagramProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload_instagram_profile, null, false, component);
  }
}
