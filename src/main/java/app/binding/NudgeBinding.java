/*
 * Wraps a layout rooted at a ConstraintLayout. bind looks up the title and submit views under a
 * given root and builds the binding only when both are found, and getRoot then returns that same
 * root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.selvilor.mymoney.R;

/**
 * NudgeBinding.java
 *
 * This class represents binding for the nudge layout, whose root
 * is a {@link ConstraintLayout}.
 *
 */
public final class NudgeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckedTextView nudgeTitleText;

  @NonNull
  public final AppCompatTextView submitButton;

  private NudgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatCheckedTextView nudgeTitleText,
      @NonNull AppCompatTextView submitButton) {
    this.rootView = rootView;
    this.nudgeTitleText = nudgeTitleText;
    this.submitButton = submitButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup writes its id into id before searching, so a break leaves the id of the first view
   * that is missing. For example, if the title is found but the submit view is not, the exception
   * message names the submit id.
   */
  @NonNull
  public static NudgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nudgeTitleText;
      androidx.appcompat.widget.AppCompatCheckedTextView nudgeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nudgeTitleText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new NudgeBinding((ConstraintLayout) rootView, nudgeTitleText, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
