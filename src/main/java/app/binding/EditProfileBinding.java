/*
 * Holds the views of a form-like screen: a header with back and close images and title texts, a
 * scrolling content area of many labels plus one editable name field, detail and footer sections,
 * a summary card, two progress bars, a toolbar and a divider. A subclass passes every view once
 * through the constructor into final fields, and callers read them directly. No bindings logic
 * lives here; it only carries references.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EditProfileBinding extends ViewDataBinding {
  public final AppCompatTextView actionLabel;

  public final AppCompatTextView addressLabel;

  public final CardView summaryCard;

  /**
   * The only editable view among these fields; all the other text views are AppCompatTextView
   * labels.
   */
  public final AppCompatEditText nameInput;

  public final AppCompatImageView backImage;

  public final ConstraintLayout bottomLayout;

  public final AppCompatImageView closeImage;

  public final AppCompatTextView countLabel;

  public final ConstraintLayout contentLayout;

  public final ScrollView contentScroll;

  /**
   * One of two ProgressBar fields; which one the subclass passes first decides which view each
   * name refers to, since both share a type.
   */
  public final ProgressBar firstProgressBar;

  public final AppCompatTextView heightLabel;

  public final AppCompatTextView nameLabel;

  public final AppCompatTextView noteLabel;

  public final AppCompatTextView primaryLabel;

  public final AppCompatTextView statusLabel;

  public final AppCompatTextView subtitleText;

  public final Toolbar toolbar;

  public final AppCompatTextView footerLabelA;

  public final AppCompatTextView footerLabelB;

  public final AppCompatTextView totalLabel;

  public final AppCompatTextView bioLabel;

  public final AppCompatTextView emailLabel;

  public final AppCompatTextView extraLabelA;

  public final AppCompatTextView extraLabelB;

  public final AppCompatTextView extraLabelC;

  public final AppCompatTextView extraLabelD;

  public final ConstraintLayout detailsLayout;

  public final AppCompatImageView detailsImage;

  public final AppCompatTextView detailsLabel;

  public final AppCompatTextView detailsValueLabel;

  public final AppCompatTextView dobLabel;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View dividerView;

  public final AppCompatTextView discountLabel;

  public final AppCompatTextView genderLabel;

  public final ConstraintLayout headerLayout;

  public final AppCompatTextView cityLabel;

  public final ProgressBar secondProgressBar;

  public final AppCompatTextView subtotalLabel;

  public final AppCompatTextView tagLabel;

  public final AppCompatTextView taxLabel;

  public final ConstraintLayout footerLayout;

  public final AppCompatTextView tertiaryLabel;

  public final AppCompatTextView titleText;

  public final AppCompatTextView phoneLabel;

  public final AppCompatTextView secondaryLabel;

  public final AppCompatTextView stateLabel;

  public final AppCompatTextView shippingLabel;

  public final AppCompatTextView weightLabel;

  /**
   * Most parameters share the type AppCompatTextView, so the compiler cannot catch a swap. A
   * subclass must pass views in exactly this sequence, which differs from the field declaration
   * order; for example, headerLayout comes first here but is declared far down. Swapping nameLabel
   * and emailLabel would compile and silently bind each name to the other view.
   */
  protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, AppCompatImageView backImage, AppCompatImageView closeImage,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      ConstraintLayout contentLayout, AppCompatTextView nameLabel, AppCompatTextView emailLabel,
      AppCompatTextView phoneLabel, AppCompatTextView addressLabel, AppCompatTextView cityLabel,
      AppCompatTextView stateLabel, AppCompatEditText nameInput, AppCompatTextView dobLabel,
      AppCompatTextView genderLabel, AppCompatTextView heightLabel, AppCompatTextView weightLabel,
      AppCompatTextView bioLabel, AppCompatTextView tagLabel, AppCompatTextView countLabel,
      AppCompatTextView subtotalLabel, AppCompatTextView totalLabel,
      AppCompatTextView discountLabel, AppCompatTextView shippingLabel,
      AppCompatTextView taxLabel, AppCompatTextView noteLabel, AppCompatTextView statusLabel,
      ConstraintLayout footerLayout, AppCompatTextView actionLabel,
      AppCompatTextView extraLabelA, AppCompatTextView extraLabelB,
      AppCompatTextView extraLabelC, AppCompatTextView extraLabelD,
      ProgressBar firstProgressBar, ProgressBar secondProgressBar,
      ConstraintLayout detailsLayout, AppCompatTextView detailsLabel,
      AppCompatImageView detailsImage, AppCompatTextView detailsValueLabel,
      ConstraintLayout bottomLayout, CardView summaryCard, ScrollView contentScroll,
      AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel,
      AppCompatTextView tertiaryLabel, Toolbar toolbar, View dividerView,
      AppCompatTextView footerLabelA, AppCompatTextView footerLabelB) {
    // Java requires the superclass call first; the field assignments after it follow parameter
    // order, but each is independent, so their sequence does not matter.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.nameLabel = nameLabel;
    this.emailLabel = emailLabel;
    this.phoneLabel = phoneLabel;
    this.addressLabel = addressLabel;
    this.cityLabel = cityLabel;
    this.stateLabel = stateLabel;
    this.nameInput = nameInput;
    this.dobLabel = dobLabel;
    this.genderLabel = genderLabel;
    this.heightLabel = heightLabel;
    this.weightLabel = weightLabel;
    this.bioLabel = bioLabel;
    this.tagLabel = tagLabel;
    this.countLabel = countLabel;
    this.subtotalLabel = subtotalLabel;
    this.totalLabel = totalLabel;
    this.discountLabel = discountLabel;
    this.shippingLabel = shippingLabel;
    this.taxLabel = taxLabel;
    this.noteLabel = noteLabel;
    this.statusLabel = statusLabel;
    this.footerLayout = footerLayout;
    this.actionLabel = actionLabel;
    this.extraLabelA = extraLabelA;
    this.extraLabelB = extraLabelB;
    this.extraLabelC = extraLabelC;
    this.extraLabelD = extraLabelD;
    this.firstProgressBar = firstProgressBar;
    this.secondProgressBar = secondProgressBar;
    this.detailsLayout = detailsLayout;
    this.detailsLabel = detailsLabel;
    this.detailsImage = detailsImage;
    this.detailsValueLabel = detailsValueLabel;
    // bottomLayout, contentLayout, detailsLayout, footerLayout and headerLayout are all
    // ConstraintLayout, so these too depend only on argument position to land in the right field.
    this.bottomLayout = bottomLayout;
    this.summaryCard = summaryCard;
    this.contentScroll = contentScroll;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.tertiaryLabel = tertiaryLabel;
    this.toolbar = toolbar;
    this.dividerView = dividerView;
    this.footerLabelA = footerLabelA;
    this.footerLabelB = footerLabelB;
  }
}
