/*
 * Binds a layout whose root is a single text view. mapBindings is asked for one slot with no id
 * map or includes, so that slot holds the root, which becomes HeaderTextBinding's headerText. No
 * variables are bound, so the only state is dirtyFlags: set by invalidateAll at construction and
 * cleared when executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTagsHashtagsBindingImpl extends HeaderTextBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Null because no child view is looked up by id; the root alone fills the one slot.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long dirtyFlags;
    public ItemTagsHashtagsBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, ItemTagsHashtagsBindingImpl.INCLUDES, ItemTagsHashtagsBindingImpl.VIEWS_WITH_IDS));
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

    private ItemTagsHashtagsBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (AppCompatTextView) array[0]);
        this.dirtyFlags = -1L;
        // headerText is the root view itself, so this clears the root's tag before setRootTag
        // attaches the binding to it.
        this.headerText.setTag(null);
        this.setRootTag(view);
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
