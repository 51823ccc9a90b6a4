/*
 * Concrete binding for a layout whose root is a CardView holding a welcome label, a get-started
 * label, a lets-go label and a doodle image. The root in slot 0 goes to MymoneyItemBinding and is
 * reached afterwards as cardView. mapBindings fills a 5-slot array from the root and the four ids
 * in viewsWithIds. With no variables, each rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class WelcomeGetStartedBinding extends MymoneyItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    public WelcomeGetStartedBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root in slot 0 plus the four ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private WelcomeGetStartedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The doodle image (slot 4) is the first argument and the welcome label (slot 1) is the
        // last.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (CardView) bindings[0], (AppCompatTextView) bindings[1]);
        // Replaced with 1 by invalidateAll() at the end of this constructor.
        this.mDirtyFlags = -1;
        // The root is reached through the superclass field cardView, so this class keeps no
        // private root field.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    static {
        viewsWithIds.put(R.id.welcomeUserTextView, 1);
        viewsWithIds.put(R.id.getStartedLabel, 2);
        viewsWithIds.put(R.id.letsGoLabel, 3);
        viewsWithIds.put(R.id.doodleImageView, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
