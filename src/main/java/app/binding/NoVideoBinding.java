/*
 * Looks up the no-video layout's image and text views inside a given root and wraps them with the
 * root ConstraintLayout. bind checks each required child in turn and stops at the first missing
 * one, reporting that view's resource name in a NullPointerException. getRoot returns the root
 * stored at construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.selvilor.mymoney.R;

public final class NoVideoBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView noVideoImageView;

  public final TextView noVideoTextView;

  private NoVideoBinding(ConstraintLayout rootView,
      AppCompatImageView noVideoImageView, TextView noVideoTextView) {
    this.rootView = rootView;
    this.noVideoImageView = noVideoImageView;
    this.noVideoTextView = noVideoTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NoVideoBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Breaking out of this labeled block skips the successful return and falls through to the
    // error path.
    missingId: {
      id = R.id.noVideoImageView;
      AppCompatImageView noVideoImageView = ViewBindings.findChildViewById(rootView, id);
      if (noVideoImageView == null) {
        break missingId;
      }

      id = R.id.noVideoTextView;
      TextView noVideoTextView = ViewBindings.findChildViewById(rootView, id);
      if (noVideoTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new NoVideoBinding((ConstraintLayout) rootView, noVideoImageView, noVideoTextView);
    }
    // getResourceName throws Resources.NotFoundException if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
