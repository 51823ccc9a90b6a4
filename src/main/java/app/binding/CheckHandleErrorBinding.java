/*
 * Holds direct references to the four child views of an error panel whose root is a
 * ConstraintLayout, and bind() looks each one up once. bind() checks the required ids in a fixed
 * order. If every lookup succeeds it builds the holder; otherwise it throws, naming the first id
 * it could not find. getRoot() returns the view that was passed to bind().
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvilor.mymoney.R;

import androidx.viewbinding.ViewBindings;

public final class CheckHandleErrorBinding {
  /**
   * bind() casts the passed view to ConstraintLayout, so a root of any other type fails there with
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView checkHandleButton;

  public final AppCompatTextView errorDescriptionTextView;

  public final AppCompatTextView errorTitleTextView;

  public final View viewLine;

  /**
   * Private, so instances come only from bind(), which builds one only after every lookup has
   * returned non-null.
   */
  private CheckHandleErrorBinding(ConstraintLayout rootView,
      AppCompatTextView checkHandleButton,
      AppCompatTextView errorDescriptionTextView,
      AppCompatTextView errorTitleTextView, View viewLine) {
    this.rootView = rootView;
    this.checkHandleButton = checkHandleButton;
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.errorTitleTextView = errorTitleTextView;
    this.viewLine = viewLine;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CheckHandleErrorBinding bind(View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that view's id,
    // which skips the return. For example, if errorTitleTextView is absent, the first two lookups
    // succeed and id is R.id.errorTitleTextView when the throw runs.
    missingId: {
      id = R.id.checkHandleButton;
      AppCompatTextView checkHandleButton = ViewBindings.findChildViewById(rootView, id);
      if (checkHandleButton == null) {
        break missingId;
      }

      id = R.id.errorDescriptionTextView;
      AppCompatTextView errorDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.errorTitleTextView;
      AppCompatTextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CheckHandleErrorBinding((ConstraintLayout) rootView, checkHandleButton,
          errorDescriptionTextView, errorTitleTextView, viewLine);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
