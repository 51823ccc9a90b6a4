/*
 * Maps the sixteen id-bearing views of a handle-selection screen into the fields of
 * InstagramHandlesBinding. The public constructor collects views by id into a 17-slot array. It
 * casts each slot to its widget type in the order the superclass constructor expects, and wraps
 * the toolbar slot in its own ToolbarBinding. It then tags the root and requests the first rebind.
 * Rebinding only clears the dirty flag, because no variables or observable fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class HandleChangeBinding extends InstagramHandlesBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = 0xffffffffffffffffL;
    static {
        // Slot numbers start at 1 because mapBindings puts the root view at index 0, and the
        // highest slot, 16, sets the array size at 17.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.checkYorHandleLabel, 2);
        viewsWithIds.put(R.id.oldHandleLayout, 3);
        viewsWithIds.put(R.id.oldHandleRadioButton, 4);
        viewsWithIds.put(R.id.oldHandleLabel, 5);
        viewsWithIds.put(R.id.oldHandleUsername, 6);
        viewsWithIds.put(R.id.oldAccountTypeTextView, 7);
        viewsWithIds.put(R.id.newHandleLayout, 8);
        viewsWithIds.put(R.id.newHandleRadioButton, 9);
        viewsWithIds.put(R.id.newHandleLabel, 10);
        viewsWithIds.put(R.id.newHandleUsername, 11);
        viewsWithIds.put(R.id.newAccountTypeTextView, 12);
        viewsWithIds.put(R.id.noteTextView, 13);
        viewsWithIds.put(R.id.noteDescriptionTextView, 14);
        viewsWithIds.put(R.id.confirmButton, 15);
        viewsWithIds.put(R.id.progressBar, 16);
    }

    public HandleChangeBinding(final DataBindingComponent
                                       bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private HandleChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot numbers. For example,
        // bindings[2] is checkYorHandleLabel and goes first, while bindings[15] is confirmButton
        // and goes second. Swapping two slots of the same type would still compile but wire the
        // wrong view. The toolbar slot is wrapped with ToolbarBinding.bind, or passed as null when
        // no view with that id was found.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10], (ConstraintLayout) bindings[8],
                (RadioButton) bindings[9], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5],
                (ConstraintLayout) bindings[3], (RadioButton) bindings[4],
                (AppCompatTextView) bindings[6], (ProgressBar) bindings[16],
                bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout gave the root, and setRootTag then attaches this binding to
        // the root view.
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
            // Any nonzero value marks a rebind as pending, and requestRebind schedules
            // executeBindings, which resets the value to 0.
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
        // No layout variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
