/*
 * Binds a phone login layout to a LoginViewModel: the model's phone number and a click listener
 * flow into the views, and edits flow back through a text watcher. The flag word holds two bits.
 * setViewModel sets 0x1 and invalidateAll sets 0x2, and each call requests a rebind.
 * executeBindings takes and clears the flags under the lock, then re-applies the text and listener
 * when either bit is set. It installs the watcher only when 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.login.ui.LoginViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentPhoneLoginBindingImpl extends FragmentPhoneLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The root view in slot 0, kept here because the base has no field for it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Created on the first pass that has a model and then reused; each pass only swaps the model
     * it forwards to.
     */
    private LoginClickListener clickListener;
    /**
     * This is the two-way path: each edit of phoneNumberInput is pushed into the current view model.
     * With no view model the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener callback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current content as a String before handing it to the model.
            String objectSource = TextViewBindingAdapter.getTextString(phoneNumberInput);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPhoneNumber(objectSource);
            }
        }
    };
    /**
     * -1 sets every bit, so the first pass runs all three branches.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots 1 and 2 are absent from this table; those two views are located through the tags
        // the constructor later clears.
        sViewsWithIds.put(R.id.getHelpTextView, 3);
        sViewsWithIds.put(R.id.loginDoodleImageView, 4);
        sViewsWithIds.put(R.id.joinUsTodayTextView, 5);
        sViewsWithIds.put(R.id.enterMobileLabelTextView, 6);
        sViewsWithIds.put(R.id.phoneContainer, 7);
        sViewsWithIds.put(R.id.countryCodeSpinner, 8);
        sViewsWithIds.put(R.id.orTextView, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.facebookButton, 11);
        sViewsWithIds.put(R.id.fbImageView, 12);
        sViewsWithIds.put(R.id.tvFb, 13);
        sViewsWithIds.put(R.id.termsTextView, 14);
    }

    public FragmentPhoneLoginBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Fifteen slots: the root, the two tagged views and the twelve listed ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private FragmentPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatSpinner) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (androidx.appcompat.widget.AppCompatImageView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (android.widget.LinearLayout) bindings[7], (androidx.appcompat.widget.AppCompatEditText) bindings[1],
                (android.widget.ProgressBar) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[14],
                (androidx.appcompat.widget.AppCompatTextView) bindings[13]);
        // Clears the layout tags that located these views, leaving the tag slot free.
        this.loginButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.phoneNumberInput.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // The model is stored before the flag is raised, so the pass that follows reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps any bit already pending, such as 0x2 before the first pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // Schedules a pass rather than running the bindings immediately.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneNumber = null;
        LoginClickListener viewModelClickListenerAndroidViewViewOnClickListener = null;

        // 0x3 covers a model change or a full invalidation. After setViewModel alone the flags are
        // 0x1: text and listener are re-applied, but the watcher branch is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // setModel is given a non-null model here, so it returns the listener itself.
                if (clickListener == null) {
                    clickListener = new LoginClickListener();
                }
                viewModelClickListenerAndroidViewViewOnClickListener = clickListener.setModel(viewModel);
                viewModelPhoneNumber = viewModel.getPhoneNumber();
            }
        }
        // With no model both values stay null, so the button loses its listener and the text field
        // is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            this.loginButton.setOnClickListener(viewModelClickListenerAndroidViewViewOnClickListener);
            // The library adapter skips the update when the text is unchanged, which keeps the
            // cursor in place while the user types.
            TextViewBindingAdapter.setText(this.phoneNumberInput, viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Installing the watcher only on 0x2 attaches it on the first pass and on full
            // invalidations, not on every model change.
            TextViewBindingAdapter.setTextWatcher(phoneNumberInput, null, null, null, callback);
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to a model set on each pass. setModel returns null for a null model, so no
     * listener is installed without one.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private LoginViewModel model;
        public LoginClickListener setModel(LoginViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Relies on a model being set; the binding only installs this listener after setModel
            // with a non-null model.
            this.model.onLoginClicked(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id; the view model is only set through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }
}
