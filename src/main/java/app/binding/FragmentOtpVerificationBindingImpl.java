/*
 * Connects the OTP verification layout to an OtpVerificationViewModel in both directions.
 * setViewModel stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * copies the four otpDigit strings into the four EditTexts and attaches two click listeners that
 * call back into the model. Bit 0x2, set by invalidateAll, also attaches four inverse listeners as
 * text watchers, and these write each edited digit back into the model. Dirty-flag reads and
 * writes happen under the binding's monitor, while view updates run outside it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class FragmentOtpVerificationBindingImpl extends OtpVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created lazily and kept across rebinds. It holds the VerifyOtpClickListener that
     * executeBindings attaches to verifyTextView.
     */
    private VerifyOtpClickListener mResendListener;
    /**
     * Created lazily and kept across rebinds. It holds the ResendOtpClickListener that
     * executeBindings attaches to timerTextView.
     */
    private ResendOtpClickListener mVerifyListener;
    /**
     * Bit 0x1 means the view model changed, and bit 0x2 means a full invalidate. The initial -1
     * makes the binding pending until the constructor resets the flag to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backArrowImageView, 7);
        sViewsWithIds.put(R.id.otpDoodleImageView, 8);
        sViewsWithIds.put(R.id.optLabelTextView, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.enterOtpLabel, 11);
        sViewsWithIds.put(R.id.otpContainer, 12);
        sViewsWithIds.put(R.id.resendOtpContainer, 13);
        sViewsWithIds.put(R.id.receiveOtpLabel, 14);
        sViewsWithIds.put(R.id.countdownTimerTextView, 15);
        sViewsWithIds.put(R.id.whatsappContainer, 16);
        sViewsWithIds.put(R.id.whatsappCheckbox, 17);
    }

    public FragmentOtpVerificationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0, the six tagged views at 1 to 6, and the eleven id-mapped views
        // at 7 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentOtpVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order; slot numbers jump around because of
        // this. Each cast has to match the view type in the layout.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
                , (android.widget.LinearLayout) bindings[16]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags of the six expression-bound views, as was done for the root.
        this.otpDigit1EditText.setTag(null);
        this.otpDigit2EditText.setTag(null);
        this.otpDigit3EditText.setTag(null);
        this.otpDigit4EditText.setTag(null);
        this.timerTextView.setTag(null);
        this.verifyTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit. The next executeBindings therefore attaches the
                // text watchers, and through the 0x3 mask it also rewrites texts and click
                // listeners. If no model is set yet, those values are null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public void setViewModel(@Nullable com.selvilor.mymoney.login.ui.OtpVerificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 in place. For example, after construction the flag is
            // 0x2, and setViewModel makes it 0x3. One executeBindings then does both the text pass
            // and the watcher pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners for this variable's id before the rebind is
        // requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flag and resets it under the lock. A change that arrives
            // while views are being updated sets fresh bits and causes another pass, so it is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOtpDigit2 = null;
        java.lang.String viewModelOtpDigit1 = null;
        java.lang.String viewModelOtpDigit4 = null;
        com.selvilor.mymoney.login.ui.OtpVerificationViewModel viewModel = this.viewModel;
        java.lang.String viewModelOtpDigit3 = null;
        VerifyOtpClickListener viewModelVerifyOtpClickM = null;
        ResendOtpClickListener viewModelResendOtpAndroidViewViewResendOtpClickListener = null;

        // The model is read only when it is non-null. With a null model all locals stay null, so
        // the next block clears the four texts and removes both click listeners.
        if (((dirtyFlags & 0x3L) != 0) && (viewModel != null)) {
                // read viewModel.otpDigit2
                viewModelOtpDigit2 = viewModel.getOtpDigit2();
                // read viewModel.otpDigit1
                viewModelOtpDigit1 = viewModel.getOtpDigit1();
                // read viewModel.otpDigit4
                viewModelOtpDigit4 = viewModel.getOtpDigit4();
                // read viewModel.otpDigit3
                viewModelOtpDigit3 = viewModel.getOtpDigit3();
                // read viewModel::onVerifyOtpClick
                if (mResendListener == null) {
                            // Created on the first pass that has a model, then reused for every
                            // later model.
                            mResendListener = new VerifyOtpClickListener();
                }
                // Inside this branch the model is non-null, so setViewModel returns the listener
                // itself rather than null.
                viewModelVerifyOtpClickM = mResendListener.setViewModel(viewModel);
                // read viewModel::resendOtp
                if (mVerifyListener == null) {
                            mVerifyListener = new ResendOtpClickListener();
                }
                viewModelResendOtpAndroidViewViewResendOtpClickListener = mVerifyListener.setViewModel(viewModel);
        }
        // Runs for either bit, so a full invalidate with no model change still rewrites texts and
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit1EditText, viewModelOtpDigit1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit2EditText, viewModelOtpDigit2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit3EditText, viewModelOtpDigit3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit4EditText, viewModelOtpDigit4);
            this.timerTextView.setOnClickListener(viewModelResendOtpAndroidViewViewResendOtpClickListener);
            this.verifyTextView.setOnClickListener(viewModelVerifyOtpClickM);
        }
        // Only a full invalidate attaches the watchers. A later setViewModel on its own (flag 0x1)
        // skips this block, and the watchers already attached keep working because they read the
        // current model at each change.
        if ((dirtyFlags & 0x2L) != 0) {

            // The before, on and after callbacks are null, so only the inverse listener runs when
            // the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit1EditText, null, null, null, mOtp1Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit2EditText, null, null, null, mOtp2Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit3EditText, null, null, null, mOtp3Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit4EditText, null, null, null, mOtp4Listener);
        }
    }
    // Listener Stub Implementations
    public static class VerifyOtpClickListener implements android.view.View.OnClickListener{
        /**
         * The model whose onVerifyOtpClick each click calls. It is updated on every rebind that
         * has a non-null model.
         */
        private com.selvilor.mymoney.login.ui.OtpVerificationViewModel viewModel;
        public VerifyOtpClickListener setViewModel(com.selvilor.mymoney.login.ui.OtpVerificationViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so passing the result to setOnClickListener clears
            // the click handler.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only in passes where it was just given a non-null model. A
            // pass with a null model detaches it instead of updating it, so this field holds a
            // model whenever a click arrives.
            this.viewModel.onVerifyOtpClick(arg0);
        }
    }
    public static class ResendOtpClickListener implements android.view.View.OnClickListener{
        /**
         * The model whose resendOtp each click on the timer view calls.
         */
        private com.selvilor.mymoney.login.ui.OtpVerificationViewModel viewModel;
        public ResendOtpClickListener setViewModel(com.selvilor.mymoney.login.ui.OtpVerificationViewModel viewModel) {
            this.viewModel = viewModel;
            // Same rule as the verify listener: a null model yields null, which detaches the click
            // handler.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.resendOtp(arg0);
        }
    }
    /**
     * Two-way binding for digit 1. On each text change it reads otpDigit1EditText as a String and
     * passes it to setOtpDigit1. The model is read from the binding at call time, so it follows
     * whichever model is current.
     */
    private androidx.databinding.InverseBindingListener mOtp1Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit1
            //         is viewModel.setOtpDigit1((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit1EditText);
            com.selvilor.mymoney.login.ui.OtpVerificationViewModel viewModel = FragmentOtpVerificationBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no model the edit is dropped. The text stays in the EditText until a rebind
            // overwrites it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setOtpDigit1(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as digit 1, for otpDigit2EditText and setOtpDigit2.
     */
    private androidx.databinding.InverseBindingListener mOtp2Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit2
            //         is viewModel.setOtpDigit2((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit2EditText);
            com.selvilor.mymoney.login.ui.OtpVerificationViewModel viewModel = FragmentOtpVerificationBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setOtpDigit2(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as digit 1, for otpDigit3EditText and setOtpDigit3.
     */
    private androidx.databinding.InverseBindingListener mOtp3Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit3
            //         is viewModel.setOtpDigit3((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit3EditText);
            com.selvilor.mymoney.login.ui.OtpVerificationViewModel viewModel = FragmentOtpVerificationBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setOtpDigit3(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as digit 1, for otpDigit4EditText and setOtpDigit4.
     */
    private androidx.databinding.InverseBindingListener mOtp4Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit4
            //         is viewModel.setOtpDigit4((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit4EditText);
            com.selvilor.mymoney.login.ui.OtpVerificationViewModel viewModel = FragmentOtpVerificationBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setOtpDigit4(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The model can be set only through setViewModel; this generic entry point accepts no
        // variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so model changes reach the views only through
        // setViewModel or invalidateAll.
        return false;
    }
}
