/*
 * Holds the nine views of a layout whose root is a ConstraintLayout, with the eight children found
 * by id under the given root view. bind looks each child up in a fixed order. At the first one
 * missing, it leaves the labelled block with id still naming that child, turns it into a resource
 * name and throws. Only when all eight are found is the immutable holder built, exposing the root
 * through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvilor.mymoney.R;

public final class AddVideoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioNo;

  @NonNull
  public final AppCompatRadioButton radioYes;

  @NonNull
  public final AppCompatTextView addChildText;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatEditText videoLinkInput;

  private AddVideoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout videoLayout,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatRadioButton radioNo,
      @NonNull AppCompatRadioButton radioYes, @NonNull AppCompatTextView addChildText,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatEditText videoLinkInput) {
    this.rootView = rootView;
    this.videoLayout = videoLayout;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.addChildText = addChildText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.videoLinkInput = videoLinkInput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddVideoBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on a break, it names the view that was not found.
    int id;
    // Breaking out of this block is the only path to the exception below; each successful lookup
    // falls through to the next.
    missingId: {
      id = R.id.addVideoLayout;
      // Field names differ from ids. This field is filled from R.id.addVideoLayout, addChildText
      // from R.id.textAddChild, and firstText and secondText from R.id.textview1 and
      // R.id.textview2.
      LinearLayout videoLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_no;
      AppCompatRadioButton radioNo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      AppCompatRadioButton radioYes = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.textAddChild;
      AppCompatTextView addChildText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addChildText == null) {
        break missingId;
      }

      id = R.id.textview1;
      AppCompatTextView firstText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.textview2;
      AppCompatTextView secondText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.videoLinkEdt;
      AppCompatEditText videoLinkInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoLinkInput == null) {
        break missingId;
      }

      // The cast assumes the passed view is itself a ConstraintLayout; any other root type throws
      // ClassCastException even when all children exist.
      return new AddVideoBinding((ConstraintLayout) rootView, videoLayout, radioGroup, radioNo,
          radioYes, addChildText, firstText, secondText, videoLinkInput);
    }
    // Example: if R.id.radio_no is absent, id still holds it, so the message ends with that id's
    // full package:type/name string. Earlier ids were found and later ones were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
