/*
 * Exposes a screen's title, progress bar, list and an included toolbar as final fields, plus a
 * view model field that subclasses fill through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.social_profile.ui.ConnectWhatsAppViewModel;

public  abstract  class ConnectWhatsAppBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ProgressBar progressBar;

  /**
   * Typed as ToolbarBinding rather than as a view, so the included layout's views are reached
   * through this object's own members.
   */
  public final ToolbarBinding contentLayout;

  public final RecyclerView recyclerView;

    /**
     * Nothing here assigns it, so it stays null until a subclass does.
     */
    protected ConnectWhatsAppViewModel viewModel;

  protected ConnectWhatsAppBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView titleText, ProgressBar progressBar, ToolbarBinding contentLayout
    , RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

    public abstract void setViewModel(ConnectWhatsAppViewModel viewModel);

}
