/*
 * Holds the views of the Facebook connect screen: a recycler view, two edit texts, a message text
 * and an included toolbar, plus a view model slot. Subclasses pass the views in and provide
 * setViewModel().
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.social_profile.ui.ConnectFacebookFragmentViewModel;

public abstract class ConnectFacebookBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final EditText firstEditText;

  public final EditText secondEditText;

  public final TextView messageText;

  /**
   * The included toolbar layout, held as its own ToolbarBinding rather than as a single view.
   */
  public final ToolbarBinding toolbar;

  /**
   * Written by subclasses in setViewModel(). It is null until then.
   */
  protected ConnectFacebookFragmentViewModel viewModel;

  protected ConnectFacebookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, EditText firstEditText, EditText secondEditText, TextView messageText,
      ToolbarBinding toolbar) {
    // Arguments are stored as given, so their order must match the subclass's call.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.messageText = messageText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ConnectFacebookFragmentViewModel viewModel);
}
