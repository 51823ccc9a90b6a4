/*
 * Connects a dialog-style layout with a ConstraintLayout root to the view fields of
 * ItemHeaderBinding. The public constructor maps a 5-slot array: the root at slot 0 and the ids
 * cross, headerText, subheaderLabel1 and confirm at slots 1 to 4. The private constructor passes
 * those views on in the superclass's parameter order. With no variables or observed fields,
 * binding work is only setting and clearing a dirty flag.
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

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ConfirmDialogBinding extends ItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are used and slot 0 is the root, so the count of 5 passed to mapBindings
        // must grow whenever a put is added here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cross, 1);
        sViewsWithIds.put(R.id.headerText, 2);
        sViewsWithIds.put(R.id.subheaderLabel1, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * A value of -1 reads as pending until invalidateAll replaces it with 1. Then executeBindings
     * clears it to 0.
     */
    private long dirtyFlags = -1L;

    public ConfirmDialogBinding(@NonNull DataBindingComponent bindingComponent,
                       @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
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
            dirtyFlags = 1;
        }
        // requestRebind runs outside the synchronized block, so the monitor is not held while the
        // rebind is scheduled.
        requestRebind();
    }

    private ConfirmDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                        @NonNull Object[] bindings) {
        // Slot 4 (confirm) is passed first because it fills the superclass's first view parameter,
        // and slots 1, 2 and 3 follow. Slot 1 is cast to a plain ImageView, so the cross view only
        // has to be an ImageView or one of its subclasses.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Every variable id is rejected because the layout declares none.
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
