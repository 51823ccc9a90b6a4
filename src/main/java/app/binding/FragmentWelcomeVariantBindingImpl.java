/*
 * Concrete binding for a welcome layout whose ids form two groups. Slots 1 to 7 hold a container,
 * a doodle image, welcome and reward labels, a video tutorial card, a get-started label and a
 * ghost view. Slots 8 to 13 repeat the same names with a 1 suffix, minus the card. mapBindings
 * fills the 14-slot array from the root and viewsWithIds, and the private constructor casts the
 * slots into CardLayoutBinding's constructor. With no variables, each rebind only clears the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class FragmentWelcomeVariantBindingImpl extends CardLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public FragmentWelcomeVariantBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the root in slot 0 plus the 13 ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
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

    private FragmentWelcomeVariantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order. For example, the second argument is slot 6
        // (getStartedTextView) and the third is slot 12 (getStartedTextView1), so any change to
        // viewsWithIds must be mirrored here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[12], (View) bindings[7], (View) bindings[13], (TextView) bindings[4], (TextView) bindings[11], (ConstraintLayout) bindings[8], (CardView) bindings[5], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[9], (TextView) bindings[3], (TextView) bindings[10]);
        // invalidateAll() below replaces this value.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.baselineViewContainer, 1);
        viewsWithIds.put(R.id.welcomeDoodleImageView, 2);
        viewsWithIds.put(R.id.welcomeLabelTextView, 3);
        viewsWithIds.put(R.id.rewardLabelTextView, 4);
        viewsWithIds.put(R.id.videoTutorialCard, 5);
        viewsWithIds.put(R.id.getStartedTextView, 6);
        // ghostView here and ghostView1 at slot 13 are passed as plain View, so any view type in
        // the layout passes the cast.
        viewsWithIds.put(R.id.ghostView, 7);
        viewsWithIds.put(R.id.variantViewContainer, 8);
        viewsWithIds.put(R.id.welcomeDoodleImageView1, 9);
        viewsWithIds.put(R.id.welcomeLabelTextView1, 10);
        viewsWithIds.put(R.id.rewardLabelTextView1, 11);
        viewsWithIds.put(R.id.getStartedTextView1, 12);
        viewsWithIds.put(R.id.ghostView1, 13);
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
