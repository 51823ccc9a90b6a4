/*
 * Binds a multi-step verification screen by mapping 41 id-bearing views, including toolbar, scroll
 * area, progress, error and handle-entry panels, into the fields of DetailsBinding. The public
 * constructor collects views into a 42-slot array, using the id table that the static block fills.
 * It casts every slot to its widget type in the superclass's parameter order, then tags the root
 * and requests a first rebind. No variables or observable fields are bound, so rebinding only
 * clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class InstagramVerificationBinding extends DetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout7;
    /**
     * Every bit is set at construction, so the binding reports pending work even before
     * invalidateAll narrows the value to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public InstagramVerificationBinding(final DataBindingComponent
                                                bindingComponent, View root) {
        // 42 is one more than the highest slot index, 41, in viewsWithIds, which leaves slot 0 for
        // the root.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 42, includes, viewsWithIds));
    }

    private InstagramVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot numbers jump around. For
        // example, bindings[35] (addHandleContainer) comes first and bindings[2] (backImageView)
        // second. Slot 1 is cast straight to Toolbar and slot 25 is passed as a plain View. Each
        // cast must match the widget type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[35],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[36],
                (AppCompatTextView) bindings[40], (AppCompatTextView) bindings[10],
                (ConstraintLayout) bindings[32], (AppCompatTextView) bindings[33],
                (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[3], (AppCompatEditText) bindings[39],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[37],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[22], (ProgressBar) bindings[29],
                (ProgressBar) bindings[41], (ConstraintLayout) bindings[28],
                (AppCompatTextView) bindings[31], (AppCompatImageView) bindings[9],
                (AppCompatTextView) bindings[8], (ConstraintLayout) bindings[7],
                (CardView) bindings[24], (ScrollView) bindings[5], (AppCompatTextView) bindings[27],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[30],
                (AppCompatTextView) bindings[38], (Toolbar) bindings[1], (View) bindings[25],
                (AppCompatTextView) bindings[34], (AppCompatTextView) bindings[26]);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout gave the root, and setRootTag then attaches this binding to
        // the root view.
        this.rootLayout7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values are computed from data, so executing bindings only marks the binding
            // clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and requestRebind schedules executeBindings to
            // reset it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {

        // Although it sits below the instance methods, this block runs during class
        // initialization, before any constructor call.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.backImageView, 2);
        viewsWithIds.put(R.id.getHelpTextView, 3);
        viewsWithIds.put(R.id.skipTextView, 4);
        // This id and the one for slot 41 come from the R classes of other packages, and they are
        // mapped by id like the rest.
        viewsWithIds.put(com.facebook.R.id.scrollView, 5);
        viewsWithIds.put(R.id.headerLabel, 6);
        viewsWithIds.put(R.id.screenshotSampleContainer, 7);
        viewsWithIds.put(R.id.sampleLabel, 8);
        viewsWithIds.put(R.id.sampleImageView, 9);
        viewsWithIds.put(R.id.ensureFieldsLabel, 10);
        viewsWithIds.put(R.id.instaHandleLabel, 11);
        viewsWithIds.put(R.id.followersNumberLabel, 12);
        viewsWithIds.put(R.id.instructionsLabel, 13);
        viewsWithIds.put(R.id.indexCountLabel1, 14);
        viewsWithIds.put(R.id.indexLabel1, 15);
        viewsWithIds.put(R.id.indexCountLabel2, 16);
        viewsWithIds.put(R.id.indexLabel2, 17);
        viewsWithIds.put(R.id.indexCountLabel3, 18);
        viewsWithIds.put(R.id.indexLabel3, 19);
        viewsWithIds.put(R.id.indexCountLabel4, 20);
        viewsWithIds.put(R.id.indexLabel4, 21);
        viewsWithIds.put(R.id.openInstagramTextView, 22);
        viewsWithIds.put(R.id.errorTextView, 23);
        viewsWithIds.put(R.id.scrollActionCardView, 24);
        viewsWithIds.put(R.id.underlineView, 25);
        viewsWithIds.put(R.id.uploadTextView, 26);
        viewsWithIds.put(R.id.skipInstaTextView, 27);
        viewsWithIds.put(R.id.progressContainer, 28);
        viewsWithIds.put(R.id.progressBar, 29);
        viewsWithIds.put(R.id.stepCountTextView, 30);
        viewsWithIds.put(R.id.progressStatusTextView, 31);
        viewsWithIds.put(R.id.errorMessageContainer, 32);
        viewsWithIds.put(R.id.errorMessageLabel, 33);
        viewsWithIds.put(R.id.uploadBtn, 34);
        viewsWithIds.put(R.id.addHandleContainer, 35);
        viewsWithIds.put(R.id.closeImageView, 36);
        viewsWithIds.put(R.id.headerLabel2, 37);
        viewsWithIds.put(R.id.subHeaderLabel, 38);
        viewsWithIds.put(R.id.handleEditText, 39);
        viewsWithIds.put(R.id.continueTextView, 40);
        // Slot 41 is the last one, so adding a view would take slot 42 here and a size of 43 in
        // mapBindings.
        viewsWithIds.put(velnenix.com.flyy.R.id.progressBar1, 41);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
