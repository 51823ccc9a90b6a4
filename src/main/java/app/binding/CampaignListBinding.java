/*
 * Holds the four views of a campaign list layout: a RecyclerView, an empty-state text, a progress
 * bar and a SwipeRefreshLayout. A subclass resolves them from the inflated tree, and the
 * constructor stores them as final public fields after handing the root view to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class CampaignListBinding extends ViewDataBinding
{
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyStateText;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    
    protected CampaignListBinding(final Object o, final View view, final int n, final RecyclerView recyclerView, final AppCompatTextView emptyStateText, final ProgressBar progressBar, final SwipeRefreshLayout swipeRefresh) {
        super(o, view, n);
        this.recyclerView = recyclerView;
        this.emptyStateText = emptyStateText;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }
}
