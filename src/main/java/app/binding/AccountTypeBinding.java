/*
 * Connects an inflated account-type layout to the view fields of RadioChoiceBinding through
 * Android data binding. The public constructor has mapBindings walk the view tree into a ten-slot
 * array keyed by the id table in the static block. The private constructor then casts each slot
 * and passes it to the base class. A dirty flag, shared under a lock by invalidateAll,
 * hasPendingBindings and executeBindings, records only whether a rebind is pending, because no
 * variables or observable fields are bound.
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

public class AccountTypeBinding extends RadioChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crossImage, 1);
        sViewsWithIds.put(R.id.connectLabel, 2);
        sViewsWithIds.put(R.id.accountTypeLabel, 3);
        sViewsWithIds.put(R.id.radioGroup, 4);
        sViewsWithIds.put(R.id.personalRadioButton, 5);
        sViewsWithIds.put(R.id.professionalRadioButton, 6);
        sViewsWithIds.put(R.id.instagram_text, 7);
        sViewsWithIds.put(R.id.instaConnectTextView, 8);
        sViewsWithIds.put(R.id.skipTextView, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings reports true before the first bind; invalidateAll sets it
     * to 1 and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    public AccountTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slots 0 through 9, with skipTextView at 9 as the highest.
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
        // requestRebind schedules executeBindings, so the flag set just above is cleared on the
        // next binding pass.
        requestRebind();
    }

    private AccountTypeBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root,
                               Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; bindings[4] is
        // the radio group because the static block put R.id.radioGroup at 4. Swapping two
        // text-view slots would still compile but would wire the wrong views.
        super(bindingComponent, root, 0, ((androidx.appcompat.widget.AppCompatTextView) bindings[3]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[2]),
              ((androidx.appcompat.widget.AppCompatImageView) bindings[1]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[8]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[7]),
              ((androidx.appcompat.widget.AppCompatRadioButton) bindings[5]),
              ((androidx.appcompat.widget.AppCompatRadioButton) bindings[6]),
              ((android.widget.RadioGroup) bindings[4]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[9])
        );
        rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // The root layout's tag is cleared, and root is then tagged with this binding, so the
        // library can later find the binding from its root view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty straight away so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change because the base was given a local field count of 0, so no observable
        // fields are watched.
        return false;
    }
}
