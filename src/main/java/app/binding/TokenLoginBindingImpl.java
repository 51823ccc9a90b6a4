package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

/**
 * TokenLoginBindingImpl.java
 *
 * This class represents implementation of the binding used to
 * display the layout that allows the user to log in using
 * an id and a token.
 *
 */
public class TokenLoginBindingImpl extends TokenLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The map order is id field, token field, login text. The super call reorders them.
    sViewsWithIds.put(R.id.idEditText, 1);
    sViewsWithIds.put(R.id.tokenEditText, 2);
    sViewsWithIds.put(R.id.loginTextView, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // The dirty flag.
  private long dirtyFlags = -1;

  /**
   * A constructor that establishes binding between the token login
   * layout resources and the associated {@link TokenLoginBindingImpl}.
   *
   * @param bindingComponent It is a root DataBindingComponent.
   * @param root It is the root of a binding expression.
   */
  public TokenLoginBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus three mapped ids.
    this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    );
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * This sets a single dirty bit, and the lock is released before requestRebind, so it is not held
   * while scheduling.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private TokenLoginBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The parent's order is id, login, token, so the slots go 1, 3, 2.
    super(bindingComponent, root, 0, (EditText) bindings[1],
        (TextView) bindings[3], (EditText) bindings[2]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);

    // The binding is constructed dirty, so one rebind pass runs after creation.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
