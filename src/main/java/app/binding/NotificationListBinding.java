/*
 * Declares the views of a list screen: an app bar with a toolbar and header text, a
 * swipe-to-refresh container, a RecyclerView and an empty-state text view. It also holds a
 * bindable view model property. A concrete subclass fills the views through the constructor and
 * implements setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selvilor.mymoney.campaign.NotificationListViewModal;

public abstract class NotificationListBinding extends ViewDataBinding  {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    /**
     * SwipeRefreshLayout shows its spinner until setRefreshing(false) is called on it.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final android.widget.TextView emptyText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;
    @Bindable protected NotificationListViewModal viewModel;

    /**
     * The parameter order differs from the field declaration order, so callers must follow this
     * order.
     */
    protected NotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout _appBarLayout,
        androidx.appcompat.widget.AppCompatTextView _headerText,
        androidx.recyclerview.widget.RecyclerView _recyclerView,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout _swipeRefresh,
        android.widget.TextView _emptyText,
        androidx.appcompat.widget.Toolbar _toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = _appBarLayout;
        this.headerText = _headerText;
        this.recyclerView = _recyclerView;
        this.swipeRefresh = _swipeRefresh;
        this.emptyText = _emptyText;
        this.toolbar = _toolbar;
    }
    public abstract void setViewModel(@Nullable NotificationListViewModal viewModel);
}
