/*
 * Holds the views of one FAQ row, resolved from an inflated items_faqs layout. inflate builds the
 * view tree without attaching it, adds it to the parent only when asked, and then hands the root
 * to bind. bind looks up each required child by id in a fixed order and throws on the first one
 * that is absent. Once built, the object only exposes those references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.selvilor.mymoney.R;

public final class FaqItemBinding {
  /**
   * This is the same view passed to bind, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView expandImage;

  @NonNull
  public final ConstraintLayout expendableLayout;

  @NonNull
  public final AppCompatTextView faqAnswer;

  @NonNull
  public final AppCompatTextView faqQuestion;

  @NonNull
  public final ConstraintLayout questionLayout;

  @NonNull
  public final View viewBg;

  private FaqItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView expandImage,
      @NonNull ConstraintLayout expendableLayout, @NonNull AppCompatTextView faqAnswer,
      @NonNull AppCompatTextView faqQuestion, @NonNull ConstraintLayout questionLayout,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.expandImage = expandImage;
    this.expendableLayout = expendableLayout;
    this.faqAnswer = faqAnswer;
    this.faqQuestion = faqQuestion;
    this.questionLayout = questionLayout;
    this.viewBg = viewBg;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemBinding bind(@NonNull View rootView) {
    // Remembers the id of the first view that is missing, for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the code after the block can name it. For example, if expendableLayout is absent,
    // id is R.id.expendableLayout and the expandImage lookup has already succeeded.
    missingId: {
      id = R.id.expandImageView;
      AppCompatImageView expandImage = ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
        break missingId;
      }

      id = R.id.expendableLayout;
      ConstraintLayout expendableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expendableLayout == null) {
        break missingId;
      }

      id = R.id.faqAnswerTextView;
      AppCompatTextView faqAnswer = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswer == null) {
        break missingId;
      }

      id = R.id.faqQuestionTextView;
      AppCompatTextView faqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      ConstraintLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all six lookups return a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FaqItemBinding((ConstraintLayout) rootView, expandImage, expendableLayout,
          faqAnswer, faqQuestion, questionLayout, viewBg);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attach false, the parent only supplies layout params; adding the
    // view is left to the branch below.
    View root = inflater.inflate(R.layout.items_faqs, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }
}
