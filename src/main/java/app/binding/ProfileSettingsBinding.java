/*
 * Binds the profile settings screen, a long list of rows with icons, labels and status texts, to
 * typed view fields in ScrollProfileBinding, with no data variables. The public constructor has
 * mapBindings collect 62 slots: slot 0 is the root RelativeLayout and slots 1 to 61 are the ids
 * listed in viewsWithIds. The private constructor casts each slot in the superclass's parameter
 * order and wraps the included toolbar in its own binding. The remaining methods only manage a
 * pending-rebind flag: invalidateAll sets it to 1 and requests a rebind, executeBindings resets it
 * to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ProfileSettingsBinding extends ScrollProfileBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id maps to its slot number, and slot 0 is left for the root; adding a row to the layout
     * needs a new entry, a larger slot count in the public constructor and a matching cast below.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.progressBar, 2);
        viewsWithIds.put(R.id.personalInfoLyt, 3);
        viewsWithIds.put(R.id.nameImg, 4);
        viewsWithIds.put(R.id.personalInfoText, 5);
        viewsWithIds.put(R.id.nameDetailText, 6);
        viewsWithIds.put(R.id.personalInfoStatusTextView, 7);
        viewsWithIds.put(R.id.dobLyt, 8);
        viewsWithIds.put(R.id.dateOfBirthImg, 9);
        viewsWithIds.put(R.id.dateOfBirth, 10);
        viewsWithIds.put(R.id.dobStatusTextView, 11);
        viewsWithIds.put(R.id.dobText, 12);
        viewsWithIds.put(R.id.familyDetailLyt, 13);
        viewsWithIds.put(R.id.familyImg, 14);
        viewsWithIds.put(R.id.familyDetails, 15);
        viewsWithIds.put(R.id.familyStatusTextView, 16);
        viewsWithIds.put(R.id.familyDetailText, 17);
        viewsWithIds.put(R.id.interestLyt, 18);
        viewsWithIds.put(R.id.interestImg, 19);
        viewsWithIds.put(R.id.interestText, 20);
        viewsWithIds.put(R.id.interestStatusTextView, 21);
        viewsWithIds.put(R.id.interestDetailText, 22);
        viewsWithIds.put(R.id.paymentDetailLyt, 23);
        viewsWithIds.put(R.id.paymentImg, 24);
        viewsWithIds.put(R.id.paymentDetailsText, 25);
        viewsWithIds.put(R.id.paymentDetailStatusTextView, 26);
        viewsWithIds.put(R.id.instagramLyt, 27);
        viewsWithIds.put(R.id.instaImage, 28);
        viewsWithIds.put(R.id.instagramText, 29);
        viewsWithIds.put(R.id.instaStatusTextView, 30);
        viewsWithIds.put(R.id.instagramName, 31);
        viewsWithIds.put(R.id.facebookLyt, 32);
        viewsWithIds.put(R.id.fbImg, 33);
        viewsWithIds.put(R.id.fbText, 34);
        viewsWithIds.put(R.id.fbStatusTextView, 35);
        viewsWithIds.put(R.id.facebookName, 36);
        viewsWithIds.put(R.id.whatsappLyt, 37);
        viewsWithIds.put(R.id.whatsappImg, 38);
        viewsWithIds.put(R.id.whatsappText, 39);
        viewsWithIds.put(R.id.whatsappStatusTextView, 40);
        viewsWithIds.put(R.id.whatsappName, 41);
        viewsWithIds.put(R.id.youtubeLyt, 42);
        viewsWithIds.put(R.id.youtubeIconImageView, 43);
        viewsWithIds.put(R.id.youtubeLabelTextView, 44);
        viewsWithIds.put(R.id.notificationLyt, 45);
        viewsWithIds.put(R.id.notificationImg, 46);
        viewsWithIds.put(R.id.notificationText, 47);
        viewsWithIds.put(R.id.privacyPolicyLyt, 48);
        viewsWithIds.put(R.id.privacyPolicyImg, 49);
        viewsWithIds.put(R.id.privacyPolicyText, 50);
        viewsWithIds.put(R.id.termsConditionLyt, 51);
        viewsWithIds.put(R.id.termsConditionLytImg, 52);
        viewsWithIds.put(R.id.termsConditionLytText, 53);
        viewsWithIds.put(R.id.securitySettingLyt, 54);
        viewsWithIds.put(R.id.securityImg, 55);
        viewsWithIds.put(R.id.deleteAccountText, 56);
        viewsWithIds.put(R.id.logOutLyt, 57);
        viewsWithIds.put(R.id.logoutImg, 58);
        viewsWithIds.put(R.id.logOutText, 59);
        viewsWithIds.put(R.id.appversionLabel, 60);
        viewsWithIds.put(R.id.appversionTextView, 61);
    }

    // views
    private final RelativeLayout rootLayout;
    // dirty flag
    private   long dirtyFlags = -1L;
    public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 62 is the number of slots: the root plus the 61 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 62,
                includes, viewsWithIds));
    }
    private ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ScrollProfileBinding's parameter order, which is unrelated to slot
        // order; for example the app version label (slot 60) and its value (slot 61) come first.
        // Each index must agree with the table above, and each cast with the view's type in the
        // layout.
        super(bindingComponent, root, 0
                , (TextView) bindings[60]
                , (TextView) bindings[61]
                , (TextView) bindings[10]
                , (AppCompatImageView) bindings[9]
                , (TextView) bindings[56]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (ConstraintLayout) bindings[32]
                , (TextView) bindings[36]
                , (ConstraintLayout) bindings[13]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (AppCompatImageView) bindings[14]
                , (TextView) bindings[16]
                , (AppCompatImageView) bindings[33]
                , (TextView) bindings[35]
                , (TextView) bindings[34]
                , (AppCompatImageView) bindings[28]
                , (TextView) bindings[30]
                , (ConstraintLayout) bindings[27]
                , (TextView) bindings[31]
                , (TextView) bindings[29]
                , (TextView) bindings[22]
                , (AppCompatImageView) bindings[19]
                , (ConstraintLayout) bindings[18]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (ConstraintLayout) bindings[57]
                , (TextView) bindings[59]
                , (AppCompatImageView) bindings[58]
                , (TextView) bindings[6]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[46]
                , (ConstraintLayout) bindings[45]
                , (TextView) bindings[47]
                , (ConstraintLayout) bindings[23]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (AppCompatImageView) bindings[24]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[49]
                , (ConstraintLayout) bindings[48]
                , (TextView) bindings[50]
                , (ProgressBar) bindings[2]
                , (AppCompatImageView) bindings[55]
                , (ConstraintLayout) bindings[54]
                , (ConstraintLayout) bindings[51]
                , (AppCompatImageView) bindings[52]
                , (TextView) bindings[53]
                , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
                , (AppCompatImageView) bindings[38]
                , (ConstraintLayout) bindings[37]
                , (TextView) bindings[41]
                , (TextView) bindings[40]
                , (TextView) bindings[39]
                , (AppCompatImageView) bindings[43]
                , (TextView) bindings[44]
                , (ConstraintLayout) bindings[42]
                );
        // The root is held only in this class, as slot 0, and it has no id entry in the table.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links this binding to the root view, so the binding can be found from the
        // view later.
        setRootTag(root);
        // The flag starts at -1 and is set to 1 here; either nonzero value makes
        // hasPendingBindings true until the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view values are computed, so the pass only clears the flag under the same lock that
        // invalidateAll uses.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the instance lock so that it agrees with concurrent
            // invalidateAll and executeBindings calls.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no change triggers a rebind.
        return false;
    }
}
