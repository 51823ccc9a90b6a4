/*
 * Keeps two EditText inputs and a ConnectYoutubeViewModel in sync in both directions. setViewModel
 * and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then copies
 * channelUrl into channelUrlInput and subscriberCount into channelNameInput, and on a full
 * invalidation it also attaches text watchers. Each watcher reads its input back and calls the
 * matching setter, so user edits reach the view model. Bit 1 means the view model changed and bit
 * 2 means everything must be rebound; all of these methods share the flag under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.social_profile.ui.ConnectYoutubeViewModel;

public class FragmentConnectYoutubeBindingImpl extends ConnectYoutubeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the toolbar, recycler and next button are located by id; slots 1 and 2, the two inputs,
     * have no entry here.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.youtubeTagsRecycler, 4);
        viewsWithIds.put(R.id.nextBtn, 5);
    }

    // views
    private final RelativeLayout rootLayout;

    @Override
    public void setViewModel(ConnectYoutubeViewModel viewModel) {
        // The field is written before the flag is set, so the rebind that follows sees the new
        // view model.
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps any pending bit 2 from an invalidateAll that has not been executed yet.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setViewModel call made during this
        // pass sets a fresh bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConnectYoutubeViewModel viewModel = this.viewModel;
        java.lang.String viewModelSubscriberCount = null;
        java.lang.String viewModelChannelUrl = null;

        // Mask 3 matches either bit; with a null view model both strings stay null, so both inputs
        // are emptied.
        if ((dirtyFlags & 3) != 0) {
                if (viewModel != null) {
                    viewModelSubscriberCount = viewModel.getSubscriberCount();
                    viewModelChannelUrl = viewModel.getChannelUrl();
                }
        }
        // TextViewBindingAdapter.setText skips text that already matches, so the echo of a user's
        // own edit coming back through the watcher does not reset the cursor or loop.
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelUrlInput, viewModelChannelUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameInput, viewModelSubscriberCount);
        }
        // Only bit 2 installs the watchers; the constructor's invalidateAll sets it, so they are
        // attached on the first pass, while a later setViewModel (bit 1) reuses them.
        if ((dirtyFlags & 2) != 0) {
            // two-way binding: push edits back to the view model
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.channelUrlInput, null, null, null, titleAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.channelNameInput, null, null, null, descriptionAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener titleAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.channelUrl
            //         is viewModel.setChannelUrl(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(channelUrlInput);
            boolean viewModelJavaLangObjectNull = false;
            ConnectYoutubeViewModel viewModel = FragmentConnectYoutubeBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model set, the edit is dropped and nothing is stored until setViewModel
            // is called.
            if (viewModelJavaLangObjectNull) {
                viewModel.setChannelUrl(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener descriptionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.subscriberCount
            //         is viewModel.setSubscriberCount(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(channelNameInput);
            // Mirrors the channel URL listener: the text of channelNameInput is read as a string
            // and handed to setSubscriberCount.
            boolean viewModelJavaLangObjectNull = false;
            ConnectYoutubeViewModel viewModel = FragmentConnectYoutubeBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSubscriberCount(callbackArg_0);
            }
        }
    };
    // dirty flag
    private  long dirtyFlags = -1L;

    public FragmentConnectYoutubeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includes, viewsWithIds));
    }
    private FragmentConnectYoutubeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds an included layout, so it is wrapped with ToolbarBinding.bind, and it stays
        // null when the slot is empty.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , bindings[3] != null ? ToolbarBinding.bind((View) bindings[3]) : null
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (RecyclerView) bindings[4]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags of the two inputs in slots 1 and 2 now that they have been placed in
        // their fields.
        this.channelUrlInput.setTag(null);
        this.channelNameInput.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass fills both inputs and attaches the watchers.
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
                // Plain assignment replaces any pending bit 1, which bit 2 already covers because
                // executeBindings tests mask 3 for the text values.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the view model can only be set through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
