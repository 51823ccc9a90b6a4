/*
 * Holds the views of a pull-to-refresh list: a SwipeRefreshLayout, a RecyclerView, a ProgressBar
 * and a message text, set once by a subclass and read directly as fields.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  public final AppCompatTextView messageTextView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Constructor order is message, recycler, progress bar, refresh layout; a subclass must follow
   * it because the fields are final and have no other setter.
   */
  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView messageTextView, RecyclerView recyclerView, ProgressBar progressBar,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTextView = messageTextView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }
}
