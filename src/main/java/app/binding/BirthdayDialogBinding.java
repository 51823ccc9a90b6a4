/*
 * Binds a birthday dialog layout to a BirthdayViewModel, and its only bound expression is a click
 * listener on ageText. The public constructor maps the inflated views into an eight-slot array.
 * The private constructor hands those slots to the superclass and calls invalidateAll. Later,
 * executeBindings reads and clears dirtyFlags under the lock and uses them to decide whether to
 * rebuild and apply the listener. setViewModel is the only way to supply the view model, because
 * setVariable accepts no id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.social_profile.ui.BirthdayViewModel;

public class BirthdayDialogBinding extends BirthdayBinding {

  /**
   * There are no included layouts, so mapBindings receives null and looks for no include entries.
   */
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1 is absent because
   * ageText is found through its binding tag, which the constructor later clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.crossImage, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(io.branch.referral.R.id.text1, 4);
    sViewsWithIds.put(com.facebook.R.id.text2, 5);
    sViewsWithIds.put(R.id.textDOB, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private BirthdayClickListener clickListener;
  /**
   * Value 1 marks a changed view model and value 2 a full invalidation. Starting at -1 sets every
   * bit, so nothing counts as up to date before the first pass.
   */
  private long dirtyFlags = -1L;

  public BirthdayDialogBinding(
      DataBindingComponent bindingComponent1, View root) {
    this(
        bindingComponent1,
        root,
        mapBindings(bindingComponent1, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public void setViewModel(BirthdayViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // OR keeps a pending value-2 invalidation instead of wiping it. From 0 the flags become 1,
      // and 1 & 3 passes the check in executeBindings.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(4);
    // The listener is not swapped here; it changes only when the scheduled executeBindings pass
    // runs.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared under the same lock, so a setViewModel arriving mid-pass
      // sets fresh bits and earns another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BirthdayViewModel viewModel = this.viewModel;
    BirthdayClickListener viewModelOnSubmitClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 3) != 0) {
      // With a null view model the local listener stays null, so ageText ends up with no click
      // listener at all.
      if (viewModel != null) {
        // read viewModel::onSubmitClick
        BirthdayClickListener viewModelOnSubmitClickAndroidViewViewOnClickListener_1 = clickListener;
        // One listener object is created lazily and reused on later passes; only its view model
        // reference changes.
        if (viewModelOnSubmitClickAndroidViewViewOnClickListener_1 == null) {
          viewModelOnSubmitClickAndroidViewViewOnClickListener_1 = new BirthdayClickListener();
          clickListener = viewModelOnSubmitClickAndroidViewViewOnClickListener_1;
        }
        viewModelOnSubmitClickAndroidViewViewOnClickListener =
            viewModelOnSubmitClickAndroidViewViewOnClickListener_1.setViewModel(viewModel);
      }
    }
    // Mask 3 covers both the view-model bit and the invalidate bit. Right after construction the
    // flags are 2, and 2 & 3 = 2, so ageText is set once even before any view model exists.
    if ((dirtyFlags & 3) != 0) {
      ageText.setOnClickListener(viewModelOnSubmitClickAndroidViewViewOnClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs. Value 2 still passes the mask of 3, so the listener is
      // reapplied on the next pass.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  private BirthdayDialogBinding(
      DataBindingComponent bindingComponent1, View root, Object[] bindings) {

    // The arguments follow the superclass parameter order, not slot order. Slot 1 goes in third
    // place as ageText.
    super(
        bindingComponent1,
        root,
        0,
        (androidx.appcompat.widget.AppCompatImageView) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3],
        (androidx.appcompat.widget.AppCompatTextView) bindings[1],
        (android.widget.ProgressBar) bindings[7],
        (androidx.appcompat.widget.AppCompatTextView) bindings[4],
        (androidx.appcompat.widget.AppCompatTextView) bindings[5],
        (androidx.appcompat.widget.AppCompatTextView) bindings[6]);

    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the binding tag that let mapBindings find ageText.
    this.ageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Forwards clicks to the bound view model; returns null when there is no view model.
  public static class BirthdayClickListener implements android.view.View.OnClickListener {
    private BirthdayViewModel viewModel;

    public BirthdayClickListener setViewModel(BirthdayViewModel viewModel) {
      this.viewModel = viewModel;
      return viewModel == null ? null : this;
    }

    @Override
    public void onClick(android.view.View view) {
      // This is reached only with a non-null view model, because setViewModel gives back null
      // instead of this listener when handed null.
      viewModel.onSubmitClick(view);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is rejected, so generic variable setting reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field can trigger a rebind.
    return false;
  }
}
