/*
 * Concrete binding for an upload screen layout with a ConstraintLayout root and twenty-one mapped
 * views, among them a toolbar, a scroll view, two progress bars, a card and several text views.
 * The constructor maps twenty-two slots with sViewsWithIds and passes the views to the base class
 * in its parameter order. No variables are bound, so a pass only clears mDirtyFlags, and showing
 * progress or errors is left to calling code.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class InstagramUploadBinding extends ProfileBinding {

    /*
	 * ===========================================================================================
	 * STATIC VARIABLES
	 * ===========================================================================================
	 */

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 21 of the mapBindings array; two of the ids come from other resource
     * packages.
     */
    private static final SparseIntArray sViewsWithIds;

    /*
	 * ===========================================================================================
	 * LOCAL MEMBERS
	 * ===========================================================================================
	 */

    private final ConstraintLayout rootLayout;
    /**
     * -1L counts as pending from construction until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // The pass has no bindings to run and only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    public InstagramUploadBinding(DataBindingComponent bindingComponent, final View root) {
        // Count 22 covers slot 0 for the root plus the highest mapped slot, 21.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private InstagramUploadBinding(DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {

        // Arguments follow the base constructor's parameter order. For example, slot 18 is passed
        // second, slot 21 is the tenth argument, and slot 11 is cast to a plain View. A type
        // mismatch at any slot throws ClassCastException.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[2],
                (ConstraintLayout) bindings[18],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[9],
                (AppCompatImageView) bindings[7],
                (AppCompatTextView) bindings[8],
                (ProgressBar) bindings[15],
                (ProgressBar) bindings[21],
                (ConstraintLayout) bindings[14],
                (AppCompatTextView) bindings[17],
                (CardView) bindings[10],
                (ScrollView) bindings[5],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[16],
                (Toolbar) bindings[1],
                (View) bindings[11],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[12]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Registers the binding on the root and schedules the first pass.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backImageView, 2);
        sViewsWithIds.put(R.id.getHelpTextView, 3);
        sViewsWithIds.put(R.id.skipTextView, 4);
        // This id resolves through another package's R class, so the view in the layout must carry
        // that package's id to be found.
        sViewsWithIds.put(com.facebook.R.id.scrollView, 5);
        sViewsWithIds.put(R.id.headerLabel, 6);
        sViewsWithIds.put(R.id.instaProfileImageView, 7);
        sViewsWithIds.put(R.id.instructionsLabel, 8);
        sViewsWithIds.put(R.id.indexLabel1, 9);
        sViewsWithIds.put(R.id.scrollActionCardView, 10);
        sViewsWithIds.put(R.id.underlineView, 11);
        sViewsWithIds.put(R.id.uploadTextView, 12);
        sViewsWithIds.put(R.id.skipInstaTextView, 13);
        sViewsWithIds.put(R.id.progressContainer, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.stepCountTextView, 16);
        sViewsWithIds.put(R.id.progressStatusTextView, 17);
        sViewsWithIds.put(R.id.errorMessageContainer, 18);
        sViewsWithIds.put(R.id.errorMessageLabel, 19);
        sViewsWithIds.put(R.id.uploadBtn, 20);
        // Also taken from another package's R class; it fills the last slot, 21.
        sViewsWithIds.put(velnenix.com.flyy.R.id.progressBar1, 21);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never schedule a rebind.
        return false;
    }
}
