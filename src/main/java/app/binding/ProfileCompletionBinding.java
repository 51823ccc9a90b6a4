/*
 * Concrete binding for a layout with an image, a title, a thanks label, a description and a start
 * label inside a root RelativeLayout. mapBindings fills a 6-slot array from the root and the five
 * ids in viewsWithIds. The private constructor casts the slots into TextImageBinding's
 * constructor. With no variables, each rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ProfileCompletionBinding extends TextImageBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public ProfileCompletionBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the root in slot 0 plus the five ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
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

    private ProfileCompletionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The description (slot 4) is the first argument. startParticipatingBtn (slot 5) is cast
        // to TextView, so the layout must declare it as a TextView or a subclass.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);
        // invalidateAll() below replaces this value.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.profileCompletionImg, 1);
        viewsWithIds.put(R.id.profileCompletionTitle, 2);
        viewsWithIds.put(R.id.thanksTxt, 3);
        viewsWithIds.put(R.id.descriptionTxt, 4);
        viewsWithIds.put(R.id.startParticipatingBtn, 5);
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
