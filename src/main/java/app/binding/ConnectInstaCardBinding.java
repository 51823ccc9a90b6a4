/*
 * Looks up seven child views of a card layout and wraps them, with the root cast to
 * ConstraintLayout, in an immutable holder. bind() searches for the views in a fixed order and
 * stops at the first one that is absent, so the constructor runs only when every lookup succeeded.
 * Otherwise the resource name of the failing id is reported in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvilor.mymoney.R;

public final class ConnectInstaCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardInner;

  @NonNull
  public final CardView cardOuter;

  @NonNull
  public final AppCompatImageView connectInstaImage;

  @NonNull
  public final AppCompatTextView connectNowText;

  @NonNull
  public final RelativeLayout dashboardLayout;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Private, so instances come only from bind(), which has already checked every argument for
   * null.
   */
  private ConnectInstaCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardInner, @NonNull CardView cardOuter,
      @NonNull AppCompatImageView connectInstaImage, @NonNull AppCompatTextView connectNowText,
      @NonNull RelativeLayout dashboardLayout, @NonNull AppCompatTextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.cardInner = cardInner;
    this.cardOuter = cardOuter;
    this.connectInstaImage = connectInstaImage;
    this.connectNowText = connectNowText;
    this.dashboardLayout = dashboardLayout;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById on rootView. If, for example, cardInner is
   * found but cardOuter is not, id is left at cardOuter and control falls through to the throw.
   */
  @NonNull
  public static ConnectInstaCardBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the first missing view can be named in the error
    int id = R.id.cardInner;
    CardView cardInner = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cardInner);
    if (cardInner != null) {
      id = R.id.cardOuter;
      CardView cardOuter = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cardOuter);
      if (cardOuter != null) {
        id = R.id.connectInstaImageView;
        AppCompatImageView connectInstaImage =
            (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.connectInstaImageView);
        if (connectInstaImage != null) {
          id = R.id.connectNowTextView;
          AppCompatTextView connectNowText =
              (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.connectNowTextView);
          if (connectNowText != null) {
            id = R.id.dashboardLayout;
            RelativeLayout dashboardLayout =
                (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dashboardLayout);
            if (dashboardLayout != null) {
              id = io.branch.referral.R.id.text1;
              AppCompatTextView text1 =
                  (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, io.branch.referral.R.id.text1);
              if (text1 != null) {
                id = com.facebook.R.id.text2;
                TextView text2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.facebook.R.id.text2);
                if (text2 != null) {
                  // The root must be a ConstraintLayout; any other view type makes this cast throw
                  // ClassCastException.
                  return new ConnectInstaCardBinding((ConstraintLayout) rootView, cardInner,
                      cardOuter, connectInstaImage, connectNowText, dashboardLayout, text1, text2);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
