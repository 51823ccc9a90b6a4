/*
 * Binds the UPI entry screen's layout to typed view fields and holds no data variables. The public
 * constructor has mapBindings fill a 12-slot array, with slot 0 for the root and slots 1 to 11 for
 * the views listed in viewsWithIds. The private constructor casts each slot and hands it to
 * PostsListBinding. The dirty flag only tracks whether a rebind is pending: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;

public class AddUpiFragmentBinding extends PostsListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * numbering starts at 1.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.upiContainer, 1);
        viewsWithIds.put(R.id.upiImageView, 2);
        viewsWithIds.put(R.id.enterRegisteredUpiTextView, 3);
        viewsWithIds.put(R.id.addUpiLayout, 4);
        viewsWithIds.put(R.id.addUpiEditTextView, 5);
        viewsWithIds.put(R.id.addUpiText, 6);
        viewsWithIds.put(R.id.upiSuggestionRecyclerView, 7);
        viewsWithIds.put(R.id.noteTextView1, 8);
        viewsWithIds.put(R.id.upi_disclaimer_two, 9);
        viewsWithIds.put(R.id.confirm_upi, 10);
        viewsWithIds.put(R.id.progressBar, 11);
    }

    // views
    private final ConstraintLayout rootLayout;
    // dirty flag
    private   long dirtyFlags = -1L;
    public AddUpiFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                includes, viewsWithIds));
    }
    private AddUpiFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each index and cast
        // must match what PostsListBinding expects; a wrong index gives a ClassCastException or
        // the wrong view in a field.
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[8]
                , (ProgressBar) bindings[11]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[9]
                , (AppCompatImageView) bindings[2]
                , (RecyclerView) bindings[7]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, so the same binding can be looked up
        // from that view later.
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings stays true until the first executeBindings
        // pass runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
