/*
 * Binds the steps listing screen to a StepsListingViewModal in both directions. executeBindings
 * copies the model's title and type into two checked text views and sets a click listener that
 * forwards to onItemClick; text watchers send edits back through setTitle and setType. Bit 1 of
 * dirtyFlags marks a new view model and bit 2 marks a full invalidation. Text and listener are
 * refreshed when either bit is set, but watchers are attached only on full invalidation.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;
import com.selvilor.mymoney.task.ui.StepsListingViewModal;

public class StepsListingBindingImpl extends StepsListingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids start at slot 4 because slot 0 is the root and slots 1 to 3 are tagged views; the
        // highest slot, 7, gives the array size 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.campaignLyt, 4);
        sViewsWithIds.put(R.id.campaignLogo, 5);
        sViewsWithIds.put(R.id.stepsListingDescription, 6);
        sViewsWithIds.put(R.id.stepsListRecycler, 7);
    }

    /**
     * Slot 0, kept only to clear its tag.
     */
    private final RelativeLayout rootLayout;

    /**
     * Created on the first pass that has a non-null model and reused afterwards; each pass only
     * points it at the current model.
     */
    private StepsClickListener clickListener;

    /**
     * Reverse direction for the first tab: reads its current text and stores it as the model's
     * title, doing nothing while no model is set.
     */
    private androidx.databinding.InverseBindingListener firstTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String stepId = TextViewBindingAdapter.getTextString(firstTab);
            StepsListingViewModal stepsViewModel = viewModel;
            boolean stepsViewModalJavaLangObjectNull = (stepsViewModel) != (null);
            if (stepsViewModalJavaLangObjectNull) {
                stepsViewModel.setTitle(stepId);
            }
        }
    };
    /**
     * Same reverse path for the second tab, writing its text into the model's type.
     */
    private androidx.databinding.InverseBindingListener secondTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String taskType = TextViewBindingAdapter.getTextString(secondTab);
            StepsListingViewModal stepsViewModel = viewModel;
            boolean stepsViewModalJavaLangObjectNull = (stepsViewModel) != (null);
            if (stepsViewModalJavaLangObjectNull) {
                stepsViewModel.setType(taskType);
            }
        }
    };
    /**
     * All bits set until invalidateAll in the constructor replaces the value with 2.
     */
    private long dirtyFlags = -1;

    public StepsListingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StepsListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: second tab (slot 2), logo (5), campaign
        // layout (4), first tab (1), action button (3), recycler (7) and description (6).
        super(
                bindingComponent,
                root,
                0,
                (AppCompatCheckedTextView) bindings[2],
                (ShapeableImageView) bindings[5],
                (RelativeLayout) bindings[4],
                (AppCompatCheckedTextView) bindings[1],
                (AppCompatButton) bindings[3],
                (RecyclerView) bindings[7],
                (AppCompatCheckedTextView) bindings[6]);
        // Both tabs and the action button were found by tag, so their tags are cleared once
        // mapping is done.
        this.firstTab.setTag(null);
        this.secondTab.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setViewModel(StepsListingViewModal viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies property observers of this binding before scheduling the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setViewModel during the pass sets a bit that the
        // next pass will see.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These stay null when no model is set, so the branch below clears both texts and removes
        // the click listener.
        String callbackOne = null;
        StepsListingViewModal stepsViewModel = viewModel;
        String callbackTwo = null;
        StepsClickListener stepsViewModelOnItemClickActionButtonAndroidViewViewOnClickListener = null;

        // Mask 3 matches either a new model (1) or a full invalidation (2).
        if ((dirtyFlags & 3) != 0) {
            if (stepsViewModel != null) {
                callbackOne = stepsViewModel.getTitle();
                callbackTwo = stepsViewModel.getType();

                // Creates the shared listener once; withViewModel then points it at the current
                // model and returns it.
                StepsClickListener temp = clickListener;
                if (temp == null) {
                    clickListener = new StepsClickListener();
                }
                stepsViewModelOnItemClickActionButtonAndroidViewViewOnClickListener = clickListener.withViewModel(stepsViewModel);
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.firstTab, callbackOne);
            TextViewBindingAdapter.setText(this.secondTab, callbackTwo);
            this.actionButton.setOnClickListener(stepsViewModelOnItemClickActionButtonAndroidViewViewOnClickListener);
        }
        // Only a full invalidation attaches the watchers; the constructor's invalidateAll makes
        // sure the first pass does so.
        if ((dirtyFlags & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstTab, null, null, null, firstTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.secondTab, null, null, null, secondTextCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether a new model or an invalidation, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, yet text and listener are still pushed because the mask 3 includes
            // it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to whatever model withViewModel last stored.
     */
    public static class StepsClickListener implements View.OnClickListener {
        private StepsListingViewModal value;

        public StepsClickListener withViewModel(StepsListingViewModal value) {
            this.value = value;
            // Returning null for a null model lets the caller clear a view's listener with the
            // same expression.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on withViewModel having been given a non-null model; executeBindings attaches
            // this listener only in that case.
            this.value.onItemClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model can be set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no observable field is registered.
        return false;
    }
}
