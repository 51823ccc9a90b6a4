/*
 * Keeps a LoginViewModel and a layout with a phone number field in two-way sync. setViewModel
 * records a change and schedules a rebind. executeBindings then wires the click listener and
 * pushes the phone number into the edit text, while the inverse listener copies user edits back
 * into the view model. mDirtyFlags, guarded by synchronized(this), carries pending work between
 * these calls: bit 0x1 marks a new view model and bit 0x2 a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.login.ui.LoginViewModel;

public class FragmentPhoneDetailBindingImpl extends LoginBinding {

    /*
	 * ===========================================================================================
	 * STATIC VARIABLES
	 * ===========================================================================================
	 */

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array built by mapBindings. Slots 0, 1 and 2 have no id
     * entry here, so mapBindings locates those views without this map.
     */
    private static final SparseIntArray sViewsWithIds;

    /*
	 * ===========================================================================================
	 * LOCAL MEMBERS
	 * ===========================================================================================
	 */

    private final ConstraintLayout rootLayout;
    // 0x1: view model changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    /**
     * Created lazily on the first bind and reused, so rebinding does not allocate a new listener.
     */
    private LoginClickListener loginClickListener;
    /**
     * Inverse half of the two-way phone binding: on each text change it reads the edit text and
     * writes the value into the current view model. Edits made while no view model is set are
     * dropped by the null check.
     */
    private InverseBindingListener spinnerListener
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneNumber = TextViewBindingAdapter.getTextString(inputEditText);

            final LoginViewModel viewModel = FragmentPhoneDetailBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPhoneNumber(phoneNumber);
            }
        }
    };

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock. A change made while bindings run sets new
        // bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        FragmentPhoneDetailBindingImpl.LoginClickListener viewModelOnLoginClicked = null;
        String viewModelPhoneNumber = null;
        LoginViewModel viewModel = this.viewModel;

        // Both a new view model (0x1) and a full rebind (0x2) require recomputing these values.
        // With a null view model both stay null, which clears the click listener and empties the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {

                if (loginClickListener == null) {
                    loginClickListener = new FragmentPhoneDetailBindingImpl.LoginClickListener();
                }
                // withModel returns null for a null model, so the click listener is removed rather
                // than left pointing at an old model.
                viewModelOnLoginClicked = loginClickListener.withModel(viewModel);
                viewModelPhoneNumber = viewModel.getPhoneNumber();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.messageText.setOnClickListener(viewModelOnLoginClicked);
            TextViewBindingAdapter.setText(this.inputEditText, viewModelPhoneNumber);
        }

        // The text watcher is installed only on a full rebind after invalidateAll. Flags of 0x1
        // from setViewModel skip this branch, so the watcher is not added again each time the
        // model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, spinnerListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. That bit also passes the 0x3 tests in
            // executeBindings, so every binding is redone.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1L and any set bit both count as pending until executeBindings clears
            // the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /*
	 * ===========================================================================================
	 * PUBLIC APIS
	 * ===========================================================================================
	 */

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        // The field is written before the flag so that the scheduled pass reads this model. The
        // bit is ORed in to keep any full rebind already pending, so 0x2 becomes 0x3.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks with id 13 before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public FragmentPhoneDetailBindingImpl(DataBindingComponent bindingComponent, final View root) {
        // mapBindings collects the ten views into an array indexed as in sViewsWithIds, and the
        // private constructor then splits that array up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentPhoneDetailBindingImpl(DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {

        super(bindingComponent, root, 0,
                (AppCompatSpinner) bindings[8],
                (AppCompatTextView) bindings[6],
                (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (LinearLayout) bindings[7],
                (AppCompatEditText) bindings[1],
                (ProgressBar) bindings[9]);

        // These views carry tags in the inflated layout that mapBindings uses to find them; the
        // tags are cleared once the views are mapped.
        this.messageText.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.inputEditText.setTag(null);

        // Attaches this binding to the root view, then schedules the first full pass so the views
        // reflect the initial state.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoutButton, 3);
        sViewsWithIds.put(R.id.loginDoodleImageView, 4);
        sViewsWithIds.put(R.id.loginLabelTextView, 5);
        sViewsWithIds.put(R.id.enterMobileLabelTextView, 6);
        sViewsWithIds.put(R.id.phoneContainer, 7);
        sViewsWithIds.put(R.id.countryCodeSpinner, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }

    /**
     * Forwards clicks to the view model stored at the last bind. One instance is shared across
     * rebinds and retargeted by withModel.
     */
    public static class LoginClickListener implements View.OnClickListener {

        private LoginViewModel viewModel;

        public FragmentPhoneDetailBindingImpl.LoginClickListener withModel(LoginViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onLoginClicked(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id, so the view model can only be supplied through
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields tracked, there are no observable fields whose changes would
        // trigger a rebind.
        return false;
    }
}
