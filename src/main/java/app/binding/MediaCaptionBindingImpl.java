/*
 * Connects an inflated media card layout to its typed views, with no bound data. mapBindings
 * places the root in slot 0 and the six ids of VIEW_IDS in slots 1 to 6, and the private
 * constructor hands all seven to the superclass. dirtyFlags, under this object's lock, only says
 * whether a rebind is owed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MediaCaptionBindingImpl extends CaptionMediaBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.selvilor.mymoney.R.id.cardView, 1);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.mediaImageView, 2);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.videoIndicatorImageView, 3);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.downloadImageView, 4);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.captionTextView, 5);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.copyCaptionTextView, 6);
    }

    // Dirty flags.

    private long dirtyFlags = -1;

    public MediaCaptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // dirtyFlags starts at -1, so this is true from construction until the first
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private MediaCaptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The root from slot 0 goes to the superclass along with the other six; argument order
        // differs from slot order, starting with slot 5.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );

        // Clears the tag on containerLayout, a superclass field set by the call above.
        this.containerLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
