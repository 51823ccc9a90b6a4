/*
 * Wires the delete-account screen to the view fields of ItemSummaryBinding. The screen's root is a
 * ScrollView that wraps a ConstraintLayout. mapBindings fills a ten-slot array from the id table,
 * and the private constructor casts the slots, wraps the toolbar slot in a ToolbarBinding and
 * clears the root tags. A single dirty flag, guarded by a lock, lets invalidateAll,
 * hasPendingBindings and executeBindings track pending rebinds; no variables or observable fields
 * are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class DeleteAccountBinding extends ItemSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.headerImg, 3);
        sViewsWithIds.put(R.id.headerText, 4);
        sViewsWithIds.put(R.id.textDisclaimer1, 5);
        sViewsWithIds.put(R.id.textDisclaimer2, 6);
        sViewsWithIds.put(R.id.textDisclaimer3, 7);
        sViewsWithIds.put(R.id.textDisclaimer4, 8);
        sViewsWithIds.put(R.id.deleteAccount, 9);
    }

    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so a binding pass is pending from construction; invalidateAll sets it to 1 and
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public DeleteAccountBinding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // The size of 10 covers slots 0 through 9, with the deleteAccount view at slot 9 as the
        // highest.
        this(bindingComponent, root, mapBindings(bindingComponent, ((View) root), 10, sIncludes,
                                                 sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized ((this)) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ((this)) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized ((this)) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings, which resets the flag set just above.
        requestRebind();
    }

    private DeleteAccountBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 Object[] bindings) {
        // The view in slot 9 comes first because the base constructor takes it first; the header
        // views at 3 and 4 and the disclaimers at 5 to 8 follow. If slot 2 is empty, the base
        // receives null in place of a toolbar binding.
        super(bindingComponent, root, 0, ((androidx.appcompat.widget.AppCompatTextView) bindings[9]),
              ((androidx.appcompat.widget.AppCompatImageView) bindings[3]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[4]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[5]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[6]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[7]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[8]),
              // the toolbar is an included layout with its own binding
              (bindings[2]!=null) ? ToolbarBinding.bind((View) bindings[2]) : null

        );
        // Slot 0 is the root ScrollView and slot 1 its ConstraintLayout; the tag on each is
        // cleared before root is tagged with this binding.
        scrollRoot = ((android.widget.ScrollView) bindings[0]);
        scrollRoot.setTag(null);
        rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first binding pass runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count is 0.
        return false;
    }
}
