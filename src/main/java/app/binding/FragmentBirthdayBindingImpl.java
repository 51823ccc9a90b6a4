/*
 * Binds the birthday screen. It finds the header text, doodle image, three text views, progress
 * bar and an included toolbar, and sends clicks on the header to the view model's onSubmitClick.
 * setViewModel stores the model, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2.
 * executeBindings copies and clears the flags under the lock. When either bit is set, it attaches
 * a cached listener bound to the current model, or removes the listener if the model is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.social_profile.ui.BirthdayViewModel;

public class FragmentBirthdayBindingImpl extends FragmentBirthdayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the header text, has no entry here, so mapBindings finds it through its binding
        // tag rather than its id; slot 2 is the included toolbar's root.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.doodleImageView, 3);
        sViewsWithIds.put(io.branch.referral.R.id.text1, 4);
        sViewsWithIds.put(com.facebook.R.id.text2, 5);
        sViewsWithIds.put(R.id.textDOB, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    private long mDirtyFlags = -1L;

    /**
     * Created on the first pass that has a model and reused after that; only its model reference
     * changes.
     */
    private BirthdayClickListener clickListener;
    private final ConstraintLayout rootLayout;

    public FragmentBirthdayBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    private FragmentBirthdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (ProgressBar) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag the header carried so that mapBindings could find it.
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable BirthdayViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 1 marks a model change; executeBindings tests it together with bit 2 through the
            // mask 3.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setViewModel call during the pass sets
            // fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BirthdayViewModel viewModel = this.viewModel;
        BirthdayClickListener viewModelOnSubmitClickAndroidxDatabindingViewDataBindingViewOnClickListener = null;

        // For example, after only invalidateAll the flags are 2, and 2 & 3 = 2, so the listener is
        // set again; with flags 0 the header is left untouched.
        long dirtyFlagsAndl = dirtyFlags & 3L;
        if (dirtyFlagsAndl != 0) {
            if (viewModel != null) {
                BirthdayClickListener viewModelOnSubmitClickAndroidxDatabindingViewDataBindingViewOnClickListener_ = clickListener;
                if (viewModelOnSubmitClickAndroidxDatabindingViewDataBindingViewOnClickListener_ == null) {
                    viewModelOnSubmitClickAndroidxDatabindingViewDataBindingViewOnClickListener_ = new BirthdayClickListener();
                    clickListener = viewModelOnSubmitClickAndroidxDatabindingViewDataBindingViewOnClickListener_;
                }
                viewModelOnSubmitClickAndroidxDatabindingViewDataBindingViewOnClickListener = viewModelOnSubmitClickAndroidxDatabindingViewDataBindingViewOnClickListener_.setViewModel(viewModel);
            }
        }
        if (dirtyFlagsAndl != 0) {
            // With a null model the local listener stays null, so this call removes any earlier
            // click handler from the header.
            this.headerText.setOnClickListener(viewModelOnSubmitClickAndroidxDatabindingViewDataBindingViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public static class BirthdayClickListener implements View.OnClickListener{
        private BirthdayViewModel viewModel;
        public BirthdayClickListener setViewModel(BirthdayViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model; the binding installs this listener only
            // while the model is non-null.
            this.viewModel.onSubmitClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The model has to be set through setViewModel, because setVariable returns false for
        // every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
