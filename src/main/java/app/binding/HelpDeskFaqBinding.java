/*
 * Binds a screen made of a toolbar and a WebView under a ConstraintLayout root to the fields of
 * WebViewBinding. Views are collected by id into a three-slot array. The WebView slot is cast, and
 * the toolbar slot is wrapped in a ToolbarBinding. The constructor then tags the root and requests
 * a first rebind, which only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class HelpDeskFaqBinding extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 0 belongs to the root, so the two ids take slots 1 and 2 and mapBindings gets a
        // size of 3.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.helpDeskFaqWebView, 2);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = 0xffffffffffffffffL;

    public HelpDeskFaqBinding(final DataBindingComponent
                                      bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private HelpDeskFaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing toolbar leaves its binding null instead of failing.
        super(bindingComponent, root, 0, (WebView) bindings[2],
                bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit that hasPendingBindings checks, and executeBindings resets
            // it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable) {
        // No variables are bound, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
