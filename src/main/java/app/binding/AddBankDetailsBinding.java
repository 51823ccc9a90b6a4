package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel;

/**
 * AddBankDetailsBinding.java
 *
 * This class represents the binding for the activity layout used to
 * add bank details.
 *
 */
public abstract class AddBankDetailsBinding extends ViewDataBinding {

  /**
   * An {@link UserProfileViewModel} instance.
   */
  protected UserProfileViewModel viewModel;

  /**
   * Views are set once in the constructor. The protected viewModel field stays null until
   * setViewModel is called.
   */
  public final ImageView backImageView;

  public final Toolbar toolbar;

  public final TextView titleTextView;

  protected AddBankDetailsBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView backImageView, Toolbar toolbar, TextView titleTextView) {
    super(bindingComponent, root, localFieldCount);
    this.backImageView = backImageView;
    this.toolbar = toolbar;
    this.titleTextView = titleTextView;
  }

  /**
   * This method inflates the {@link R.layout.activity_addbankdetails} layout file
   * and creates a new instance of the binding class using the
   * provided {@link LayoutInflater}.
   *
   * @param inflater LayoutInflater to inflate layout file.
   * @return new instance of the binding class.
   */
  @NonNull
  public static AddBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The qualified call resolves to the two-argument overload below, using the default component.
    return AddBankDetailsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate binding class using the provided layout inflater with
   * DataBinding support.
   *
   * @param inflater LayoutInflater to inflate layout file.
   * @param bindingComponent root DataBindingComponent
   * @return new instance of the binding class.
   */
  @Deprecated
  @NonNull
  public static AddBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and not attached, so the root is returned alone for use as the activity's content
    // view.
    return ViewDataBinding.inflateInternal(
        inflater, R.layout.activity_addbankdetails, null, false, bindingComponent
    );
  }
  
  /**
   * Sets the {@link UserProfileViewModel} instance.
   *
   * @param viewModel An instance of {@link UserProfileViewModel}.
   */
  public abstract void setViewModel(UserProfileViewModel viewModel);
}
