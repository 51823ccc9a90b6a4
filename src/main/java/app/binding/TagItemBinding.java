/*
 * Binds a tag list item whose root LinearLayout serves as the superclass's container view, with a
 * single id, tagTitle, at slot 1. setTagsList only stores the value in the inherited field.
 * executeBindings reads nothing and writes nothing to the views, so the item's text must be set
 * elsewhere. Construction sets the dirty flag and requests a rebind, and the next executeBindings
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.network.auth.basicinfo.TagsList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TagItemBinding extends TagsListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // One id fills slot 1 and the root fills slot 0, which gives the 2 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tagTitle, 1);
    }
    /**
     * A value of -1 reads as pending until invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public TagItemBinding(@NonNull DataBindingComponent bindingComponent,
                       @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    /**
     * sets the tagsList
     */
    @Override
    public void setTagsList(@Nullable TagsList tagsList) {
        // Only the field is assigned here. The dirty flag is not touched and no rebind is
        // requested.
        this.tagsList = tagsList;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This uses 2 rather than the 1 that the other bindings use. Any nonzero value makes
            // hasPendingBindings report true until executeBindings resets it to 0.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private TagItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                        @NonNull Object[] bindings) {
        // The root at slot 0 is passed as the superclass's LinearLayout, so no separate root field
        // is kept here. tagTitle is cast only to TextView.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // The inherited container is the root, so clearing its tag here is the root-tag step
        // before setRootTag.
        this.container.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Every id returns false, and setTagsList is the only setter this class overrides.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
