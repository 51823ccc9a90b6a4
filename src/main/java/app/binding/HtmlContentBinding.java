/*
 * Binds a layout with a title text view and an HTML content text view inside a LinearLayout root,
 * and carries no bound expressions. The public constructor maps three slots. The private
 * constructor casts slots 1 and 2 for the superclass and queues an initial rebind. After that,
 * executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

public class HtmlContentBinding extends DualTextBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Two ids fill slots 1 and 2, and slot 0 holds the root, which is why mapBindings is asked for
     * 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.htmlContentTextView, 2);

    }

    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then leaves 1, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public HtmlContentBinding(DataBindingComponent bindingComponent1, View root) {
        this(bindingComponent1, root, mapBindings(bindingComponent1, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return
                    dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private HtmlContentBinding(DataBindingComponent bindingComponent1, View root, Object[] bindings) {

        // The content view in slot 2 is passed before the title in slot 1 to match the superclass
        // parameter order.
        super(bindingComponent1, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
