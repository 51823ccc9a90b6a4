/*
 * Binds a form layout to a BasicInfoViewModal in both directions. executeBindings copies four
 * model strings into four text views and installs a submit click listener. Four
 * InverseBindingListener fields copy edited text back into the same model properties. setViewModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits under the instance lock and picks which blocks to run from them. The listeners
 * read mViewModel at the moment text changes, so they keep working after the model is replaced
 * without being reattached.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvilor.mymoney.basicinfo.ui.BasicInfoViewModal;

public class BasicInfoBindingImpl extends FragmentBasicInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of untagged views to their slots in the array built by mapBindings; slot 0
     * is left to the root and slots 1 to 5 to tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.selvilor.mymoney.R.id.toolbar, 6);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.getHelpTextView, 7);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.basicInfoLabel, 8);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.basicInfoSubtitleTextView, 9);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.firstNameLabel, 10);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.lastNameLabel, 11);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.emailLabel, 12);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.emailContainer, 13);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.verificationContainer, 14);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.verifiedLabel, 15);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.verifyNowTextView, 16);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.verificationLinkSentLabel, 17);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.genderLabel, 18);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.locationLabel, 19);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.spinnerContainer, 20);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.genderSpinner, 21);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.promocodeLabel, 22);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.promocodeEdt, 23);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.whatsappContainer, 24);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.whatsappCheckbox, 25);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.progressBar, 26);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private BasicInfoClickListener clickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener lastNameEdtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in lastNameEdt once setTextWatcher has attached it; the text
        // goes to setFirstName, the property whose getter executeBindings writes back into this
        // view.
        @Override
        public void onChange() {
            // Inverse of model.setFirstName(...)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameEdt);
            // Reads mViewModel at change time, so a model swapped in by setViewModel receives the
            // edit; with no model set the text is dropped.
            BasicInfoViewModal model = mViewModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setFirstName(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for firstNameEdt, writing through setLastName, which pairs with the getLastName
     * value executeBindings puts in that view.
     */
    private InverseBindingListener firstNameEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.setLastName(...)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameEdt);
            BasicInfoViewModal model = mViewModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setLastName(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for locationEdt, writing through setEmail, paired with getEmail in
     * executeBindings.
     */
    private InverseBindingListener locationEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.setEmail(...)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(locationEdt);
            BasicInfoViewModal model = mViewModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for locationLabel, writing through setLocation, paired with getLocation in
     * executeBindings.
     */
    private InverseBindingListener locationLabelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.setLocation(...)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(locationLabel);
            BasicInfoViewModal model = mViewModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setLocation(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills 27 slots: the root in 0, tagged views in 1 to
     * 5 and the sViewsWithIds entries in 6 to 26.
     */
    public BasicInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private BasicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional and must stay in the FragmentBasicInfoBinding constructor's
        // parameter order; the 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[13]
            , (AppCompatEditText) bindings[3]
            , (AppCompatTextView) bindings[12]
            , (AppCompatEditText) bindings[1]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[18]
            , (Spinner) bindings[21]
            , (AppCompatTextView) bindings[7]
            , (AppCompatEditText) bindings[2]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[4]
            , (ProgressBar) bindings[26]
            , (AppCompatEditText) bindings[23]
            , (AppCompatTextView) bindings[22]
            , (LinearLayout) bindings[20]
            , (bindings[6] != null) ? ToolbarBinding.bind((View) bindings[6]) : null
            , (LinearLayout) bindings[14]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatCheckBox) bindings[25]
            , (LinearLayout) bindings[24]
            );
        // Clears the binding tags that mapBindings used to locate the tagged views.
        this.getHelpTextView.setTag(null);
        this.lastNameEdt.setTag(null);
        this.firstNameEdt.setTag(null);
        this.locationEdt.setTag(null);
        this.locationLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass; 0x2 also falls inside the 0x3 mask,
        // so that pass writes model values (all null while no model is set) and attaches the four
        // text watchers.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable BasicInfoViewModal viewModel) {
        this.mViewModel = viewModel;
        // Bit 0x1 makes the next pass re-read every getter and rebuild the click listener, but not
        // reattach the watchers, which are guarded by 0x2 alone.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Click handler reused across passes: executeBindings creates it once, caches it in
     * clickListener and only swaps its model.
     */
    public static class BasicInfoClickListener implements android.view.View.OnClickListener{
        private BasicInfoViewModal model;

        public BasicInfoClickListener setModel(BasicInfoViewModal model) {
            this.model = model;
            // Returning null for a null model makes the caller install no click listener rather
            // than one that calls onSubmitClick on null.
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.onSubmitClick(arg0);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock means a setViewModel arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.getFirstName()
        java.lang.String modelGetFirstName = null;
        // model.getLocation()
        java.lang.String modelGetLocation = null;
        // model.getLastName()
        java.lang.String modelGetLastName = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.getEmail()
        java.lang.String modelGetEmail = null;
        BasicInfoViewModal model = mViewModel;
        BasicInfoClickListener modelOnSubmitClickAndroidViewViewOnClickListener = null;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // getters run; after invalidateAll they are 0x2, which also passes. With a null model the
        // locals stay null, so the texts and click listener are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    modelGetFirstName = model.getFirstName();
                    modelGetLocation = model.getLocation();
                    modelGetLastName = model.getLastName();
                    modelOnSubmitClickAndroidViewViewOnClickListener = ((clickListener == null) ? (clickListener = new BasicInfoClickListener()) : clickListener).setModel(model);
                    modelGetEmail = model.getEmail();
                }
        }
        // The four view-to-getter pairs here match the four inverse listeners, so an edit and the
        // next bind use the same property.
        if ((dirtyFlags & 0x3L) != 0) {
            this.getHelpTextView.setOnClickListener(modelOnSubmitClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.lastNameEdt, modelGetFirstName);
            TextViewBindingAdapter.setText(this.firstNameEdt, modelGetLastName);
            TextViewBindingAdapter.setText(this.locationEdt, modelGetEmail);
            TextViewBindingAdapter.setText(this.locationLabel, modelGetLocation);
        }
        // 0x2 comes from invalidateAll, so the watchers are attached on that pass and left in
        // place when setViewModel sets only 0x1.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.lastNameEdt, null, null, null, lastNameEdtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstNameEdt, null, null, null, firstNameEdtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.locationEdt, null, null, null, locationEdtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.locationLabel, null, null, null, locationLabelandroidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping a pending 0x1; the model is still re-read because
            // 0x2 passes the 0x3 check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every variable id, so the model has to be supplied through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so model changes reach the views only through
     * setViewModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
