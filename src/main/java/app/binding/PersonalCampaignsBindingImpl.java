/*
 * Connects the personal campaigns layout to RefreshListBinding's four views: a swipe-refresh
 * container, a list, an empty-state text and a progress bar. It carries no data variables. viewIds
 * fixes slots 1–4, and slot 0 is the ConstraintLayout root. Construction ends in invalidateAll,
 * and executeBindings only resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class PersonalCampaignsBindingImpl extends RefreshListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * -1 marks every bit dirty until invalidateAll sets 0x1. It is guarded by synchronized(this)
     * in all four methods that touch it.
     */
    private long dirtyFlags = -1;


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }


    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    static {
        PersonalCampaignsBindingImpl.viewIds.put(R.id.swipeRefreshLayout, 1);
        PersonalCampaignsBindingImpl.viewIds.put(R.id.personalCampaignRecyclerView, 2);
        PersonalCampaignsBindingImpl.viewIds.put(R.id.emptyStateTextView, 3);
        PersonalCampaignsBindingImpl.viewIds.put(R.id.progressBar, 4);
    }


    public PersonalCampaignsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four ids from the static block. A new id needs a new slot and
        // a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, PersonalCampaignsBindingImpl.includes, PersonalCampaignsBindingImpl.viewIds));
    }


    private PersonalCampaignsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the empty-state text, list, progress bar and refresh layout
        // in that order, so slots 3, 2, 4, 1 are read out of numeric order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (ProgressBar) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Changes dirtyFlags from -1 to 0x1 and requests a rebind that runs executeBindings.
        invalidateAll();
    }


    /**
     * Returns true while any flag bit is set, that is, from construction until executeBindings has
     * run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
