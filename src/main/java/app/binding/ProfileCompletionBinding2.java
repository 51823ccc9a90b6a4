/*
 * Holds a ConstraintLayout root and six child views, found by id under the view passed to bind.
 * bind looks the children up one at a time and leaves the labelled block at the first missing one,
 * so id then names that view. The exception message is built from its resource name. Only when all
 * six are found is the immutable holder created.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvilor.mymoney.R;

public final class ProfileCompletionBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView completeProfileLabel;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final AppCompatTextView almostHereLabel;

  private ProfileCompletionBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImage, @NonNull AppCompatTextView completeProfileLabel,
      @NonNull TextView percentageText, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView placeholderImage, @NonNull AppCompatTextView almostHereLabel) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.completeProfileLabel = completeProfileLabel;
    this.percentageText = percentageText;
    this.progressBar = progressBar;
    this.placeholderImage = placeholderImage;
    this.almostHereLabel = almostHereLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCompletionBinding2 bind(@NonNull View rootView) {
    // Must be assigned before each lookup, because it is what the error message reports.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      AppCompatImageView arrowImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.completeYourProfileLabel;
      AppCompatTextView completeProfileLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (completeProfileLabel == null) {
        break missingId;
      }

      // The lookup target is R.id.profileCompletionPercentageTextView but the field is
      // percentageText. Field and id names differ throughout, so search by id, not by field name.
      id = R.id.profileCompletionPercentageTextView;
      TextView percentageText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.profileCompletionProgressBar;
      // findChildViewById returns null when no child has the id. Its generic result is cast to
      // ProgressBar here, so a view of another class with this id throws ClassCastException rather
      // than breaking out.
      ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.profilePlaceholderImageView;
      AppCompatImageView placeholderImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.youAreAlmostHereLabel;
      AppCompatTextView almostHereLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (almostHereLabel == null) {
        break missingId;
      }

      // The root cast assumes the passed view is a ConstraintLayout.
      return new ProfileCompletionBinding2((ConstraintLayout) rootView, arrowImage,
          completeProfileLabel, percentageText, progressBar, placeholderImage, almostHereLabel);
    }
    // Example: with the first five found and R.id.youAreAlmostHereLabel missing, id still holds
    // that id and the message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
