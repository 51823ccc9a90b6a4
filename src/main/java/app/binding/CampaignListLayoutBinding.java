/*
 * Binds the campaign list layout by mapping the inflated tree into a five-slot array and passing
 * the slots to CampaignListBinding in that class's parameter order. It binds no variables, so its
 * only state is a dirty flag. The public constructor runs mapBindings; the private one casts the
 * slots and ends with invalidateAll, which schedules one executeBindings pass that just clears the
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvilor.mymoney.R;

public class CampaignListLayoutBinding extends CampaignListBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root
     * layout, so the ids use slots 1 to 4.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Any nonzero value means a rebind is pending. hasPendingBindings reads it, and
     * executeBindings resets it to zero under the same lock.
     */
    private long dirtyFlags;
    
    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.swipeRefreshLayout, 1);
        CampaignListLayoutBinding.VIEWS_WITH_IDS.put(R.id.allCampaignRecyclerView, 2);
        CampaignListLayoutBinding.VIEWS_WITH_IDS.put(R.id.emptyStateTextView, 3);
        CampaignListLayoutBinding.VIEWS_WITH_IDS.put(R.id.progressBar, 4);
    }
    
    
    public CampaignListLayoutBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, CampaignListLayoutBinding.INCLUDES, CampaignListLayoutBinding.VIEWS_WITH_IDS));
    }

    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    private CampaignListLayoutBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Arguments follow the superclass order, not slot order. Slot 2 (allCampaignRecyclerView)
        // goes first and slot 1 (swipeRefreshLayout) goes last, so changing the id map means
        // updating these indexes too.
        super(bindingComponent, view, 0, (RecyclerView) array[2], (AppCompatTextView) array[3], (ProgressBar) array[4], (SwipeRefreshLayout) array[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Turns the -1 set above into 1 and requests the first rebind.
        this.invalidateAll();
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
