/*
 * Connects the views of the Instagram verification layout to the view fields that
 * EditProfileBinding declares, and carries no data variables. The static block assigns 49 view ids
 * to slots 1–49 of a 50-slot array. The public constructor has mapBindings fill that array from
 * the inflated tree. The private constructor then casts each slot and passes it to the base class
 * in the order that class expects. The only mutable state is dirtyFlags: the constructor marks it
 * through invalidateAll, and executeBindings clears it because there is no expression to evaluate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class InstagramVerificationBindingImpl extends EditProfileBinding {
    /**
     * Null means mapBindings gets no included-layout table, so none of the 50 slots is filled with
     * a nested binding.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps a view's resource id to its slot in the bindings array. It is filled once in the static
     * block before any instance exists and is only read afterwards. Slot 0 has no entry because
     * mapBindings finds the root through its tag.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1, with all 64 bits set, so the binding counts as pending from the moment it is
     * created. invalidateAll narrows this to bit 0x1 and executeBindings resets it to 0. Every
     * read and write is inside synchronized(this).
     */
    private long dirtyFlags = -1;


    /**
     * Clears the flags under the lock and does nothing else, because setVariable accepts no
     * variable and nothing can be assigned. Once this has run, hasPendingBindings returns false
     * until invalidateAll sets the flag again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }


    /**
     * Holds the ConstraintLayout from slot 0, the layout root, which is not among the views passed
     * to EditProfileBinding.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    static {
        // The slot numbers here fix the indices that the private constructor reads. For example,
        // R.id.uploadBtn is put at 42 and read back as bindings[42]. If one side changes without
        // the other, the base class gets the wrong view or the cast throws ClassCastException.
        InstagramVerificationBindingImpl.viewIds.put(R.id.toolbar, 1);
        InstagramVerificationBindingImpl.viewIds.put(R.id.backImageView, 2);
        InstagramVerificationBindingImpl.viewIds.put(R.id.getHelpTextView, 3);
        InstagramVerificationBindingImpl.viewIds.put(R.id.skipTextView, 4);
        // This key comes from com.facebook.R, and the key for slot 49 comes from
        // velnenix.com.flyy.R. The lookup uses only the int value, so the value must equal the id
        // the layout puts on the view. Otherwise the slot stays null and the cast passes null to
        // the base class.
        InstagramVerificationBindingImpl.viewIds.put(com.facebook.R.id.scrollView, 5);
        InstagramVerificationBindingImpl.viewIds.put(R.id.headerLabel, 6);
        InstagramVerificationBindingImpl.viewIds.put(R.id.screenshotSampleContainer, 7);
        InstagramVerificationBindingImpl.viewIds.put(R.id.sampleLabel, 8);
        InstagramVerificationBindingImpl.viewIds.put(R.id.sampleImageView, 9);
        InstagramVerificationBindingImpl.viewIds.put(R.id.ensureFieldsLabel, 10);
        InstagramVerificationBindingImpl.viewIds.put(R.id.instaHandleLabel, 11);
        InstagramVerificationBindingImpl.viewIds.put(R.id.followersNumberLabel, 12);
        InstagramVerificationBindingImpl.viewIds.put(R.id.instructionsLabel, 13);
        InstagramVerificationBindingImpl.viewIds.put(R.id.indexCountLabel1, 14);
        InstagramVerificationBindingImpl.viewIds.put(R.id.indexLabel1, 15);
        InstagramVerificationBindingImpl.viewIds.put(R.id.indexCountLabel2, 16);
        InstagramVerificationBindingImpl.viewIds.put(R.id.indexLabel2, 17);
        InstagramVerificationBindingImpl.viewIds.put(R.id.indexCountLabel3, 18);
        InstagramVerificationBindingImpl.viewIds.put(R.id.indexLabel3, 19);
        InstagramVerificationBindingImpl.viewIds.put(R.id.indexCountLabel4, 20);
        InstagramVerificationBindingImpl.viewIds.put(R.id.indexLabel4, 21);
        InstagramVerificationBindingImpl.viewIds.put(R.id.openInstagramTextView, 22);
        InstagramVerificationBindingImpl.viewIds.put(R.id.errorTextView, 23);
        InstagramVerificationBindingImpl.viewIds.put(R.id.scrollActionCardView, 24);
        InstagramVerificationBindingImpl.viewIds.put(R.id.underlineView, 25);
        InstagramVerificationBindingImpl.viewIds.put(R.id.uploadTextView, 26);
        InstagramVerificationBindingImpl.viewIds.put(R.id.progressContainer, 27);
        InstagramVerificationBindingImpl.viewIds.put(R.id.progressBar, 28);
        InstagramVerificationBindingImpl.viewIds.put(R.id.stepCountTextView, 29);
        InstagramVerificationBindingImpl.viewIds.put(R.id.progressStatusTextView, 30);
        InstagramVerificationBindingImpl.viewIds.put(R.id.instagramDetailsContainer, 31);
        InstagramVerificationBindingImpl.viewIds.put(R.id.headerLabel1, 32);
        InstagramVerificationBindingImpl.viewIds.put(R.id.handleLabel, 33);
        InstagramVerificationBindingImpl.viewIds.put(R.id.handleTextView, 34);
        InstagramVerificationBindingImpl.viewIds.put(R.id.nameLabel, 35);
        InstagramVerificationBindingImpl.viewIds.put(R.id.nameTextView, 36);
        InstagramVerificationBindingImpl.viewIds.put(R.id.followersLabel, 37);
        InstagramVerificationBindingImpl.viewIds.put(R.id.followersTextView, 38);
        InstagramVerificationBindingImpl.viewIds.put(R.id.okTextView, 39);
        InstagramVerificationBindingImpl.viewIds.put(R.id.errorMessageContainer, 40);
        InstagramVerificationBindingImpl.viewIds.put(R.id.errorMessageLabel, 41);
        InstagramVerificationBindingImpl.viewIds.put(R.id.uploadBtn, 42);
        InstagramVerificationBindingImpl.viewIds.put(R.id.addHandleContainer, 43);
        InstagramVerificationBindingImpl.viewIds.put(R.id.closeImageView, 44);
        InstagramVerificationBindingImpl.viewIds.put(R.id.headerLabel2, 45);
        InstagramVerificationBindingImpl.viewIds.put(R.id.subHeaderLabel, 46);
        InstagramVerificationBindingImpl.viewIds.put(R.id.handleEditText, 47);
        InstagramVerificationBindingImpl.viewIds.put(R.id.continueTextView, 48);
        InstagramVerificationBindingImpl.viewIds.put(velnenix.com.flyy.R.id.progressBar1, 49);
    }


    /**
     * mapBindings walks the view tree under root and returns an array of 50 entries, one more than
     * the highest slot (49). A smaller count would leave slots out of range.
     */
    public InstagramVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, InstagramVerificationBindingImpl.includes, InstagramVerificationBindingImpl.viewIds));
    }


    /**
     * The casts are passed by position, so their order must match the EditProfileBinding
     * constructor. For example, bindings[43] (addHandleContainer) comes first and bindings[26]
     * (uploadTextView) comes last. The 0 tells ViewDataBinding there are no observable local
     * fields, which matches onFieldChange always returning false.
     */
    private InstagramVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[47]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (ProgressBar) bindings[28]
                , (ProgressBar) bindings[49]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[24]
                , (android.widget.ScrollView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.view.View) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        );
        // Slot 0 is the root that mapBindings found by its tag; the constructor casts it to
        // ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to place this view in slot 0, so the tag is no
        // longer left on the view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it for
        // that view later.
        setRootTag(root);

        // Changes dirtyFlags from -1 to 0x1 and asks for a rebind. When that rebind runs
        // executeBindings, the flags drop to 0.
        invalidateAll();
    }


    /**
     * Reads the flags under the same lock the writers use. It returns true from construction, or
     * from any invalidateAll call, until executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sets only bit 0x1, the single flag this binding uses, and then calls requestRebind to
     * schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts no variable id, so every call returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * There are no observed fields, so no field change ever reports a need to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
