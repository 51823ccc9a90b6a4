/*
 * Concrete binding for a fragment layout with a toolbar, a recycler view, a next label and a
 * progress bar. mapBindings fills a five-slot array from the root and the four ids in
 * viewsWithIds. Slot 1 holds the toolbar view, which is wrapped with ToolbarBinding.bind instead
 * of being cast. The other slots are cast straight into ConnectWhatsAppBinding's constructor. The
 * view model setter only keeps the reference, and with no variables the rebind cycle just clears
 * the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.social_profile.ui.ConnectWhatsAppViewModel;

public class FragmentConnectWhatsappBindingImpl extends ConnectWhatsAppBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public FragmentConnectWhatsappBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public void setViewModel(ConnectWhatsAppViewModel viewModel) {
        // Only stores the reference; no dirty bit is set and executeBindings never reads it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class sets 2 where several others set 1; any nonzero value makes hasPendingBindings() true.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private FragmentConnectWhatsappBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If mapBindings found no view for slot 1, null is passed instead of a toolbar binding, so
        // code reading that field must handle null. The other arguments are cast in the order
        // nextBtn (3), progressBar (4), recycler (2).
        super(bindingComponent, root, 0, (TextView) bindings[3], (ProgressBar) bindings[4], bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null, (RecyclerView) bindings[2]);
        // Replaced with 2 by invalidateAll() at the end of this constructor.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.whatsappDetailsRecycler, 2);
        viewsWithIds.put(R.id.nextBtn, 3);
        viewsWithIds.put(R.id.progressBar, 4);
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
