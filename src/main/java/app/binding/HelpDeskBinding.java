/*
 * Connects an inflated help-desk layout to the view fields of ItemPhotoDetailBinding through
 * Android data binding. The public constructor gathers the views into a seven-slot array with
 * mapBindings, and the private constructor casts the slots and passes them on in the base
 * constructor's order. A locked dirty flag, used by invalidateAll, hasPendingBindings and
 * executeBindings, tracks only whether a rebind is pending.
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

public class HelpDeskBinding extends ItemPhotoDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crossImage, 1);
        sViewsWithIds.put(R.id.helpImage, 2);
        sViewsWithIds.put(R.id.helpText1, 3);
        sViewsWithIds.put(R.id.helpText2, 4);
        sViewsWithIds.put(R.id.emailBtn, 5);
        sViewsWithIds.put(R.id.helpDeskBtn, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings is true until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    public HelpDeskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 7 covers the root at 0 and the six listed views up to helpDeskBtn at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, ((View) root), 7, sIncludes,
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
        // Schedules executeBindings, which resets the flag to 0.
        requestRebind();
    }

    private HelpDeskBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root,
                            Object[] bindings) {
        // Slot order here is 1, 5, 6, 2, 3, 4: the cross image first, then the two button texts,
        // then the help image and the two help texts, matching the base parameters. Misordering
        // two same-typed views would compile and bind the wrong ones.
        super(bindingComponent, root, 0, ((androidx.appcompat.widget.AppCompatImageView) bindings[1]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[5]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[6]),
              ((androidx.appcompat.widget.AppCompatImageView) bindings[2]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[3]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[4])
        );
        rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears the root layout's tag, then tags root with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the count passed to the base is 0.
        return false;
    }
}
