/*
 * Two-way binds the text of two edit fields to a view model and passes the screen's recycler,
 * button and toolbar to the superclass. setViewModel stores the model and sets bit 0x1, while
 * invalidateAll overwrites the flags with 0x2; each then requests a rebind that runs
 * executeBindings. That pass snapshots and clears the flags under this object's lock and copies
 * the model's friend count and username into the fields. On bit 0x2 it also installs watchers
 * whose listeners write typed text back through the model's setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.social_profile.ui.ConnectFacebookFragmentViewModel;

public class ConnectFacebookBindingImpl extends ConnectFacebookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.selvilor.mymoney.R.id.toolbar, 3);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.facebookDetailsRecycler, 4);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.nextBtn, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    // Pushes edits of the friend count field back into the view model
    private androidx.databinding.InverseBindingListener friendCountAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEditText);
            ConnectFacebookFragmentViewModel model = viewModel;
            // With no model set yet, the typed text is dropped rather than stored anywhere.
            if (model != null){
                model.setFriendCount(newValue);
            }
        }
    };
    // Pushes edits of the Facebook username field back into the view model
    private androidx.databinding.InverseBindingListener usernameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEditText);
            ConnectFacebookFragmentViewModel model = viewModel;
            if (model != null){
                model.setFacebookUsername(newValue);
            }
        }
    };

    // Per-bindable dirty flags

    private long dirtyFlags = -1;

    public ConnectFacebookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots: the root at 0, the two edit fields at 1 and 2, found by their own tags, and
        // the three ids from VIEW_IDS at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private ConnectFacebookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root,
            @NonNull Object[] bindings) {
        // If slot 3 is null the toolbar binding is passed as null; otherwise ToolbarBinding.bind
        // wraps that view.
        super(bindingComponent, root, 0
              , (RecyclerView) bindings[4] /* facebookDetailsRecycler */
              , (EditText) bindings[2] /* friendCountEdit */
              , (EditText) bindings[1] /* usernameEdit */
              , (TextView) bindings[5] /* nextBtn */
              , (bindings[3] != null) ? ToolbarBinding.bind((View) bindings[3]) : null /* toolbarBinding */
        );
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 still passes the 0x3
                // test in executeBindings, so the texts are refreshed too.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ConnectFacebookFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding, then schedules the pass that copies the new
        // model's values into the fields.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            // Copying and clearing together under the lock means a setViewModel during the pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = 0;
        }
        String viewModelFacebookUsername = null;
        String viewModelFriendCount = null;
        // Read once into a local so both getters run against the same model for this pass.
        com.selvilor.mymoney.social_profile.ui.ConnectFacebookFragmentViewModel viewModel = this.viewModel;

        // Trace: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so this runs; after
        // setViewModel they are 0x1, and 0x1 & 0x3 is 1, so it runs again.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.facebookUsername
                viewModelFacebookUsername = viewModel.getFacebookUsername();
                // read viewModel.friendCount
                viewModelFriendCount = viewModel.getFriendCount();
            }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // With no model both values stay null; TextViewBindingAdapter.setText leaves a field
            // untouched when its content already matches, which keeps a value just pushed by a
            // watcher from looping back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEditText, viewModelFriendCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEditText, viewModelFacebookUsername);
        }
        // Runs only on full invalidation, which the constructor triggers. setViewModel sets only
        // 0x1, so the watchers survive model swaps; they read viewModel when text changes.
        if ((dirtyFlagsLocal & 0x2L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null
                        , null , friendCountAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null
                        , null , usernameAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id and returns false, so the model reaches this binding only through
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
