/*
 * Binds the upload-post screen so the caption edit text shows the view model's campaign name and
 * writes edits back to it. Data flows one way in executeBindings(), which pushes the name into the
 * field when the view model bit (0x1) or the full invalidation bit (0x2) is set. It flows back
 * through captionEditTextListener, which the first full pass installs as a text watcher.
 * setViewModel() and invalidateAll() set bits under the lock and request a rebind;
 * executeBindings() snapshots and clears those bits before it touches any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvilor.mymoney.R;
import com.selvilor.mymoney.post.UploadPostViewModel;

public class ActivityUploadPostBindingImpl extends UploadPostBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the caption field, has no entry in this map; the constructor clears its tag
        // after mapping.
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.crossImage, 4);
        sViewsWithIds.put(R.id.addPhotosText, 5);
        sViewsWithIds.put(R.id.mediaRecycler, 6);
        sViewsWithIds.put(R.id.postBtn, 7);
    }

    // listeners
    private androidx.databinding.InverseBindingListener captionEditTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String on every text change.
            java.lang.String captionEditTextGetValue = TextViewBindingAdapter.getTextString(captionEditText);
            UploadPostViewModel viewModel = ActivityUploadPostBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull;

            // Writes back only when a view model is set. Text typed before setViewModel() reaches
            // no model, and the next pass overwrites it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCampaignName(((java.lang.String) (captionEditTextGetValue)));
            }
        }
    };
    // bit 0x1: view model set, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mRootView;

    public ActivityUploadPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root in slot 0, the caption in slot 1, and the six mapped ids in slots 2 to
        // 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(UploadPostViewModel viewModel) {
        // The field is written before the flag is set, so the next executeBindings() pass reads the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that the variable changed, then schedules
        // the rebind that applies the new model's text.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Executes pending bindings. All bindings are completed before this method
     * call is finished.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A bit set after this point stays set
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadPostViewModel viewModel = this.viewModel;
        // Masking with 0x3 covers both bits, so the text is refreshed after either event. For
        // example, flags 0x1 from setViewModel() alone give 0x1 & 0x3 = 0x1, so the text is
        // updated but the watcher is not installed again.
        long viewModelDirty = 0x3L & dirtyFlags;
        // With no model the value is null, which clears the field.
        java.lang.String campaignName = viewModelDirty != 0 && viewModel != null ? viewModel.getCampaignName() : null;
        if (viewModelDirty != 0) {
            TextViewBindingAdapter.setText(captionEditText, campaignName);
        }
        // The watcher is installed only on a full invalidation, so it is set once at construction
        // and not again on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(captionEditText, null, null, null, captionEditTextListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mark that all values are invalidated and executePendingBindings()
     * has not yet been called.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced. Because the 0x3 mask includes
            // 0x2, the text is still refreshed in that pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ActivityUploadPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are passed, and the casts follow the superclass parameter
        // order; for example, slot 5 is the second view argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the caption field's tag after mapping.
        this.captionEditText.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // The full invalidation makes the first pass install the text watcher and set the initial
        // text.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id. The view model can only be set through setViewModel().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change is never reported.
        return false;
    }
}
