/*
 * Concrete binding with no variables, for a layout with a root and four views with ids: toolbar,
 * toolbarRelativeLayout, toolbarTitle and webview. The static table maps each id to a slot in the
 * array that mapBindings fills. The private constructor casts slots 0 to 4 and hands them to the
 * parent constructor in that order. A dirty flag tracks whether a rebind is pending: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ToolbarWebBinding extends ActivityWebviewBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;
    static {
        includes = null;
        // View ids mapped to their index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.toolbarRelativeLayout, 2);
        viewsWithIds.put(R.id.toolbarTitle, 3);
        viewsWithIds.put(R.id.webview, 4);
    }
    public ToolbarWebBinding(DataBindingComponent bindingComponent, View view) {
        // A size of 5 covers the root at index 0 plus the four mapped ids at indices 1 to 4; a
        // smaller array could not hold index 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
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
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    private ToolbarWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (RelativeLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (WebView) bindings[4]
            );
        // Starts with every bit set; invalidateAll below replaces it with 1, so the first rebind
        // still runs.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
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
