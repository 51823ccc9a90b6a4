/*
 * Binds the onboarding connect screen layout to the typed view fields of
 * FragmentInstagramOnboardingBinding and has no data variables. The public constructor asks
 * mapBindings for 12 slots, with slot 0 for the root and slots 1 to 11 for the ids in
 * viewsWithIds. The private constructor casts them into the superclass. A single dirty flag
 * records whether a rebind is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class OnboardingConnectBinding extends FragmentInstagramOnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The number stored for each id is that view's slot in the array returned by mapBindings.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.getHelpTextView, 1);
        viewsWithIds.put(R.id.doodleImageView, 2);
        viewsWithIds.put(R.id.connectLabel, 3);
        viewsWithIds.put(R.id.point1ImageView, 4);
        viewsWithIds.put(R.id.point1TextView, 5);
        viewsWithIds.put(R.id.point2ImageView, 6);
        viewsWithIds.put(R.id.point2TextView, 7);
        viewsWithIds.put(R.id.point3ImageView, 8);
        viewsWithIds.put(R.id.point3TextView, 9);
        viewsWithIds.put(R.id.continueTextView, 10);
        viewsWithIds.put(R.id.skipTextView, 11);
    }

    // views
    private final ConstraintLayout rootLayout;
    // dirty flag
    private   long dirtyFlags = -1L;
    public OnboardingConnectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                includes, viewsWithIds));
    }
    private OnboardingConnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the superclass's parameter order (slot 3 first, then 10, 2, 1 and so
        // on), not in slot order, so reordering them would swap views between fields.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[10]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared and setRootTag then records this binding on the view passed in.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind and leaves the flag at 1 until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound; clearing the flag is all that is needed to report no pending
        // work.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never asks for a rebind.
        return false;
    }
}
