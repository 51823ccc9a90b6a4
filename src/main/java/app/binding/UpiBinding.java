/*
 * Connects a UPI suggestion item layout, a ConstraintLayout holding one text view, to
 * UpiSuggestionItemBinding through Android data binding. mapBindings fills a two-slot array, and
 * the private constructor forwards the text view, clears the root tag and tags root with this
 * binding. A locked dirty flag marks a pending rebind, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class UpiBinding extends UpiSuggestionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upiTextView, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings is true before the first pass.
     */
    private long dirtyFlags = -1;

    public UpiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 2 covers the root and the single text view.
        this(bindingComponent, root, mapBindings(bindingComponent, ((View) root), 2, sIncludes,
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
        // Schedules executeBindings, which resets the flag.
        requestRebind();
    }

    private UpiBinding(@NonNull DataBindingComponent bindingComponent,
                       @NonNull View root,
                       Object[] bindings) {
        // Only the text view goes to the base constructor; the root is kept in this class's own
        // field.
        super(bindingComponent, root, 0, ((android.widget.TextView) bindings[1]));
        rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears the root layout's tag before root is tagged with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched.
        return false;
    }
}
