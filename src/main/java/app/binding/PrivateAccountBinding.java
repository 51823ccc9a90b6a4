/*
 * Connects the private-account layout to the view fields of FragmentInstagramPrivateAccountBinding
 * through Android data binding. mapBindings gathers the views into a six-slot array keyed by the
 * id table. The private constructor casts the slots in the base constructor's order, then clears
 * the root tag and tags root with this binding. invalidateAll, hasPendingBindings and
 * executeBindings share a dirty flag under a lock, and the layout declares no variables or
 * observable fields.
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

/**
 * Binds the private account layout onto FragmentInstagramPrivateAccountBinding's views. Binding does no work beyond
 * clearing the flag.
 */
public class PrivateAccountBinding extends FragmentInstagramPrivateAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.privateAccountTitleTextView, 1);
        sViewsWithIds.put(R.id.gifImageView, 2);
        sViewsWithIds.put(R.id.privateAccountDescriptionTextView, 3);
        sViewsWithIds.put(R.id.switchAccountToPublicTextView, 4);
        sViewsWithIds.put(R.id.okGotItTextView, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings is true before the first binding pass; invalidateAll sets
     * it to 1.
     */
    private long dirtyFlags = -1;

    public PrivateAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 6 covers the root at 0 up to okGotItTextView at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, ((View) root), 6, sIncludes,
                                                 sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The lock on this matches hasPendingBindings and invalidateAll, so each sees the same
        // flag value.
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
        // requestRebind schedules executeBindings, which clears the flag set just above.
        requestRebind();
    }

    private PrivateAccountBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root,
                                  Object[] bindings) {
        // The order matches FragmentInstagramPrivateAccountBinding's constructor. That is why slot 2, the gif image,
        // comes first.
        super(bindingComponent, root, 0, ((androidx.appcompat.widget.AppCompatImageView) bindings[2]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[5]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[3]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[1]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[4])
        );
        // After the gif image, the base receives the ok text (5), the description (3), the title
        // (1) and the switch-to-public text (4); swapping two of these text views would compile
        // but bind them to the wrong fields.
        rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears the root layout's tag before root is tagged with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can trigger a rebind.
        return false;
    }
}
