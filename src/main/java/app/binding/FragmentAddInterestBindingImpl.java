/*
 * Binds a five-slot layout to the AddInterestBinding fields: a root RelativeLayout plus four views
 * found by id. The toolbar slot is wrapped with ToolbarBinding.bind only when found, so that field
 * can be null. setViewModel only stores the model, and executeBindings only clears the flags, so
 * no view is written from the model here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.social_profile.ui.AddInterestViewModel;

public class FragmentAddInterestBindingImpl extends AddInterestBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.interestRecycler, 2);
    sViewsWithIds.put(R.id.nextBtn, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
  }

  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1;

  public FragmentAddInterestBindingImpl(DataBindingComponent component, View root) {
    // mapBindings builds five slots. sIncludes is null because no layout is included.
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentAddInterestBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked. Argument order must follow the superclass
    // constructor, or a cast throws ClassCastException.
    super(component, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[3]
        , (ProgressBar) bindings[4]
        , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(AddInterestViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag counts as pending. Only executeBindings() sets the flags back to 0.
        if (this.mDirtyFlags != 0) {
                return true;
            }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is set under the lock before requestRebind() is called, so hasPendingBindings() returns true until executeBindings() runs.
        this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so the view model cannot be set through setVariable.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
