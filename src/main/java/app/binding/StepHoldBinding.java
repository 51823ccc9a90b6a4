/*
 * Binds the step-hold screen: its toolbar, step info, step navigation images, scroll area, refresh
 * layout and a set of text fields. The static table gives each view id a slot, mapBindings walks
 * the root and fills those slots, and the private constructor casts each slot to its view type
 * before handing them to the superclass. No variables are declared, so executeBindings has no
 * views to update and only clears the dirty flag that invalidateAll() sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

/**
 * Binds the step-hold screen. The root goes in slot 0 of the bindings array and 30 views go in
 * slots 1 to 30, all passed to StepDetailBinding in its parameter order.
 */
public class StepHoldBinding extends StepDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot. The numbers must stay unique and below the array size passed
     * to mapBindings, since each one becomes an index into the returned array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so hasPendingBindings() reports true from construction until the first
     * executeBindings().
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backArrowImageView, 2);
        sViewsWithIds.put(R.id.toolbarTitleTextView, 3);
        sViewsWithIds.put(R.id.getHelpButton, 4);
        sViewsWithIds.put(R.id.holdStepConstraintLayout, 5);
        sViewsWithIds.put(R.id.stepHoldIconImageView, 6);
        sViewsWithIds.put(R.id.stepHoldTitleTextView, 7);
        sViewsWithIds.put(R.id.stepHoldDescriptionTextView, 8);
        sViewsWithIds.put(R.id.stepInfoContainer, 9);
        sViewsWithIds.put(R.id.stepCountTextView, 10);
        sViewsWithIds.put(R.id.submissionDateContainer, 11);
        sViewsWithIds.put(R.id.submissionLabel, 12);
        sViewsWithIds.put(R.id.submissionTimeLeftTextView, 13);
        sViewsWithIds.put(R.id.stepMessagingLabel, 14);
        sViewsWithIds.put(com.facebook.R.id.scrollView, 15);
        sViewsWithIds.put(R.id.stepViewsLayout, 16);
        sViewsWithIds.put(R.id.stepsContainer, 17);
        sViewsWithIds.put(R.id.previousStepImageView, 18);
        sViewsWithIds.put(R.id.nextStepImageView, 19);
        sViewsWithIds.put(R.id.stepActionTextView, 20);
        sViewsWithIds.put(R.id.holdStepView, 21);
        sViewsWithIds.put(R.id.scrollActionCardView, 22);
        sViewsWithIds.put(R.id.progressBar, 23);
        sViewsWithIds.put(R.id.swipeRefresh, 24);
        sViewsWithIds.put(R.id.stepNumberTextViews, 25);
        sViewsWithIds.put(R.id.stepNumberTextView, 26);
        sViewsWithIds.put(R.id.titleTextView, 27);
        sViewsWithIds.put(R.id.startDateTimeTextView, 28);
        sViewsWithIds.put(R.id.readMoreTextView, 29);
        sViewsWithIds.put(R.id.linkUrl, 30);
    }

    public StepHoldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // The array size is 31: slots 1 to 30 from the table plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31,sIncludes, sViewsWithIds));
    }
    private StepHoldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, the first
        // argument is slot 2 (backArrowImageView) and the toolbar from slot 1 comes 22nd. Each
        // cast must match the layout's actual view type, or it throws ClassCastException here.
        super(bindingComponent, root , 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[21]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[18]
            , (ProgressBar) bindings[23]
            , (CardView) bindings[22]
            , (NestedScrollView) bindings[15]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[8]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (AppCompatTextView) bindings[14]
            , (ConstraintLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[24]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[30]
            );
        // This cast requires the layout's root to be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so every field above is assigned before invalidateAll() calls requestRebind().
        invalidateAll();
    }
    /**
     * Run by the data binding framework when a rebind happens; with no variables it writes nothing
     * to the views and just marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        // executeBindings(), hasPendingBindings() and invalidateAll() all read or write mDirtyFlags under this same lock.
        synchronized(this) {
            mDirtyFlags = 0 ;
        }
    }
    /**
     * Reports true while any dirty bit is set, that is, after invalidateAll() and before the next
     * executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Sets the flag inside the lock but calls requestRebind() outside it, so the lock is not held
     * while the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() return true until executeBindings() runs again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts no variable ids and returns false for all of them, as the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * A field count of 0 was passed to the superclass, so no observable field is watched and this
     * never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
