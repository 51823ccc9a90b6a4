/*
 * Binds the paragraph poll layout: a header label, a card, a header text, an input field, a doodle
 * image and a submit button. The constructor fills seven slots through mapBindings, passes six of
 * them to PollParagraphBinding and keeps the root linear layout itself. No variables are bound, so
 * a rebind only clears the dirty flag, and setVariable and onFieldChange reject every call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class PollParagraphBindingImpl extends PollParagraphBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 6, and slot 0 is the root layout, which makes the 7 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pollsHeaderLabel, 1);
        sViewsWithIds.put(R.id.referEarnCard, 2);
        sViewsWithIds.put(R.id.headerTextView, 3);
        sViewsWithIds.put(R.id.inputEditText, 4);
        sViewsWithIds.put(R.id.doodleImageView, 5);
        sViewsWithIds.put(R.id.submitButton, 6);
    }

    /**
     * Slot 0, kept only so its tag can be cleared.
     */
    private final LinearLayout mainLayout;
    /**
     * All bits set until invalidateAll in the constructor replaces the value with 1.
     */
    private long dirtyFlags = -1;

    public PollParagraphBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PollParagraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is not slot order: the doodle image in slot 5 comes first and the submit
        // button in slot 6 comes last, so the casts must stay aligned with the parent's
        // parameters.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatEditText) bindings[4],
                (AppCompatTextView) bindings[1],
                (CardView) bindings[2],
                (AppCompatTextView) bindings[6]);
        this.mainLayout = (LinearLayout) bindings[0];
        // Clears the tag through which mapping found the root.
        this.mainLayout.setTag(null);

        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock; nothing further needs evaluating.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the first pass after construction or after any invalidateAll.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because none is observed.
        return false;
    }
}
