/*
 * Binds a 39-slot view tree to the fields of its superclass. It also keeps one contained binding,
 * includeStatus, in step with its own dirty state. The two-argument constructor has mapBindings
 * fill an Object[] from tags and from the ids in sViewsWithIds, and the private constructor casts
 * each slot to the type the superclass expects. Four slots are wrapped through another binding's
 * bind() only when the view was found, so those fields can be null. The flags are set only by the
 * initial -1 and by invalidateAll, and only executeBindings clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;

public class AccountSettingsBinding extends FragmentConnectInstagramBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Size 39 matches the count given to mapBindings. The include inside view slot 2 puts the
    // instagram_connect_professional_card binding into slot 7, which is why slot 7 is not listed
    // among the ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(39);
    sIncludes.setIncludes(2, new String[] {"instagram_connect_professional_card"}, new int[] {7}, new int[] {R.layout.instagram_connect_professional_card});
    // Maps ids to slots; for example R.id.progressBar lands in slot 38 and reaches the superclass
    // as a ProgressBar. Slots 0, 1 and 2 are not listed and are located through their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.instagramNudgeLayout, 4);
    sViewsWithIds.put(R.id.fbTokenCardLayout, 5);
    sViewsWithIds.put(R.id.addMoreLayout, 6);
    sViewsWithIds.put(R.id.connectContainer, 8);
    sViewsWithIds.put(R.id.scrollChild, 9);
    sViewsWithIds.put(R.id.doodleImageView, 10);
    sViewsWithIds.put(R.id.headerTextView, 11);
    sViewsWithIds.put(R.id.subHeaderTextView, 12);
    sViewsWithIds.put(R.id.accountTypeLabel, 13);
    sViewsWithIds.put(R.id.radioGroup, 14);
    sViewsWithIds.put(R.id.personalRadioButton, 15);
    sViewsWithIds.put(R.id.professionalRadioButton, 16);
    sViewsWithIds.put(R.id.instagram_text, 17);
    sViewsWithIds.put(R.id.instaConnectTextView, 18);
    sViewsWithIds.put(R.id.connectedContainer, 19);
    sViewsWithIds.put(com.facebook.R.id.scrollView, 20);
    sViewsWithIds.put(R.id.headerTextView1, 21);
    sViewsWithIds.put(R.id.subHeaderTextView1, 22);
    sViewsWithIds.put(R.id.usernameTextView, 23);
    sViewsWithIds.put(R.id.accountTypeTextView, 24);
    sViewsWithIds.put(R.id.noteTextView, 25);
    sViewsWithIds.put(R.id.noteDescriptionTextView, 26);
    sViewsWithIds.put(R.id.connectedTextView, 27);
    sViewsWithIds.put(R.id.editAccountTextView, 28);
    sViewsWithIds.put(R.id.view1, 29);
    sViewsWithIds.put(R.id.contentLabel, 30);
    sViewsWithIds.put(R.id.instagramTagsRecyclerView, 31);
    sViewsWithIds.put(R.id.underlineView, 32);
    sViewsWithIds.put(R.id.privacyLabel, 33);
    sViewsWithIds.put(R.id.privacySettingsRadioGroup, 34);
    sViewsWithIds.put(R.id.publicRadioButton, 35);
    sViewsWithIds.put(R.id.privateRadioButton, 36);
    sViewsWithIds.put(R.id.continueTextView, 37);
    sViewsWithIds.put(R.id.progressBar, 38);
  }

  private final ConstraintLayout rootLayout;

  private final ConstraintLayout contentLayout;

  /**
   * -1 sets every bit, so the binding counts as pending from construction.
   */
  private long mDirtyFlags = -1;

  public AccountSettingsBinding(DataBindingComponent component, View root) {
    // A slot stays null when its view is absent from the inflated layout.
    this(component, root, ViewDataBinding.mapBindings(component, root, 39, sIncludes, sViewsWithIds));
  }

  private AccountSettingsBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Arguments follow the superclass order, not slot order, and a slot given to a parameter of
    // the wrong type throws ClassCastException. The 1 is the local field count. Slots 3 to 6 are
    // wrapped with ToolbarBinding, NudgeBinding, ExpirationCardBinding and AddVideoBinding, each
    // only when non-null.
    super(component, root, 1
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[24]
        , bindings[6] != null ? AddVideoBinding.bind((View) bindings[6]) : null
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[19]
        , (AppCompatTextView) bindings[27]
        , (AppCompatTextView) bindings[30]
        , (AppCompatTextView) bindings[37]
        , (AppCompatImageView) bindings[10]
        , (CardInfoBinding) bindings[7]
        , (RelativeLayout) bindings[2]
        , (AppCompatTextView) bindings[28]
        , bindings[5] != null ? ExpirationCardBinding.bind((View) bindings[5]) : null
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[21]
        , (AppCompatTextView) bindings[18]
        , bindings[4] != null ? NudgeBinding.bind((View) bindings[4]) : null
        , (RecyclerView) bindings[31]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[26]
        , (AppCompatTextView) bindings[25]
        , (AppCompatRadioButton) bindings[15]
        , (AppCompatTextView) bindings[33]
        , (RadioGroup) bindings[34]
        , (AppCompatRadioButton) bindings[36]
        , (AppCompatRadioButton) bindings[16]
        , (ProgressBar) bindings[38]
        , (AppCompatRadioButton) bindings[35]
        , (RadioGroup) bindings[14]
        , (ConstraintLayout) bindings[9]
        , (ScrollView) bindings[20]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[22]
        , bindings[3] != null ? ToolbarBinding.bind((View) bindings[3]) : null
        , (View) bindings[32]
        , (AppCompatTextView) bindings[23]
        , (View) bindings[29]
        );
    // includeStatus is handed to setContainedBinding here. executeBindings(), hasPendingBindings() and invalidateAll() below all dereference it, so the
    // super constructor must have set it.
    setContainedBinding(includeStatus);
    // Clears the tags that mapping relied on, for the superclass field genderLayout and the two
    // layouts held here.
    this.genderLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    // setRootTag links this binding to root. invalidateAll runs last, after every field it touches
    // is set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
    // The own flags are cleared first, then includeStatus is passed to executeBindingsOn.
    ViewDataBinding.executeBindingsOn(includeStatus);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if the own flags are nonzero or includeStatus has work. The lock covers only the
        // field read, not the call on the include.
        if (this.mDirtyFlags != 0) {
                return true;
            }
    }
    if (includeStatus.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 0x2 and then calls includeStatus.invalidateAll() before requestRebind(), so the card and this
        // binding both become pending together.
        this.mDirtyFlags = 0x2L;
    }
    includeStatus.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, so no field change ever marks this binding dirty.
    return false;
  }
}
