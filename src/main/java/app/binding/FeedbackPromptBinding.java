/*
 * Connects an inflated feedback-prompt layout to the view fields of ItemCardBinding through
 * Android data binding. mapBindings fills a six-slot array keyed by the id table, and the private
 * constructor casts the slots into the base constructor and clears the root tag. The dirty flag
 * shared by invalidateAll, hasPendingBindings and executeBindings records only whether a rebind is
 * pending.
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

public class FeedbackPromptBinding extends ItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerImageView, 1);
        sViewsWithIds.put(R.id.headerLabel, 2);
        sViewsWithIds.put(R.id.descLabel, 3);
        sViewsWithIds.put(R.id.laterButton, 4);
        sViewsWithIds.put(R.id.submitNowButton, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so a pending bind is reported before the first pass; it is reset to 0 by
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public FeedbackPromptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 6 covers the root at slot 0 plus the five listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, ((View) root), 6, sIncludes,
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
        // requestRebind schedules executeBindings, which clears the flag again.
        requestRebind();
    }

    private FeedbackPromptBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root,
                                  Object[] bindings) {
        // The order is set by the base constructor: the description label in slot 3 comes first,
        // then the header image (1), header label (2), later button (4) and submit button (5).
        super(bindingComponent, root, 0, ((androidx.appcompat.widget.AppCompatTextView) bindings[3]),
              ((androidx.appcompat.widget.AppCompatImageView) bindings[1]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[2]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[4]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[5])
        );
        rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears the root layout's tag before root is tagged with this binding, so the library can
        // look the binding up from the view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can require a rebind.
        return false;
    }
}
