/*
 * Connects a layout's views to their references without binding any data. The public constructor
 * maps 16 id-based views plus the root into a 17-slot array and hands them to the ReferralBinding
 * superclass. setViewModel only stores the model, and executeBindings only clears the dirty flags,
 * so this class writes to no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel;

public class ReferralBindingImpl extends ReferralBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 1 to 16; several ids come from other packages' R classes, and
     * mapBindings matches them by id value the same way as the app's own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.selvilor.mymoney.R.id.toolbar, 1);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.back_arrow, 2);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.skip, 3);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.refer_img, 4);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.referralTextView, 5);
        sViewsWithIds.put(com.facebook.R.id.text2, 6);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.text3, 7);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.referral_code, 8);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.copyClipboardLyt, 9);
        sViewsWithIds.put(velnenix.com.flyy.R.id.layout, 10);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.whatsapp_share, 11);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.facebook_share, 12);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.instaShareBtn, 13);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.shareBtn, 14);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.track_referral_status, 15);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.termsTextView, 16);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings finds each listed view by id and fills 17 slots, slot 0 being the root; a listed
     * id absent from the layout leaves its slot null.
     */
    public ReferralBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ReferralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional and must follow the ReferralBinding constructor's parameter order;
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[9]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (LinearLayout) bindings[10]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (Toolbar) bindings[1]
            , (TextView) bindings[15]
            , (AppCompatImageView) bindings[11]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and requests a rebind, whose only effect is clearing them again.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable UserProfileViewModel viewModel) {
        // Stores the model without changing the dirty flags or requesting a rebind;
        // executeBindings reads nothing from it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work, which makes hasPendingBindings return false
            // after the first pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so the model reaches this binding only through
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
