/*
 * Holds typed references to every view of the item_my_feed layout and offers static inflate
 * methods that build the binding under a given parent. The constructor stores each passed view
 * once in a public final field and passes its first three arguments to ViewDataBinding. Nothing
 * here sets text, images or visibility, so callers fill the views through these fields after
 * inflation. Seven kinds of view come in numbered groups of five.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Fields are public and final, so callers read them directly and none can be replaced after
 * construction.
 */
public abstract class MyFeedItemBinding extends ViewDataBinding {
  /**
   * A Material ShapeableImageView, which can clip its image to a shape set in the layout or in
   * code.
   */
  public final ShapeableImageView profileImage;

  public final AppCompatTextView campaignStatusTextView;

  public final AppCompatTextView subtitleText;

  /**
   * durationTextView1 to durationTextView5 are five separate fields, not an array, so code that
   * walks a group must name each index; the same holds for the other numbered groups below.
   */
  public final AppCompatTextView durationTextView1;

  public final AppCompatTextView durationTextView2;

  public final AppCompatTextView durationTextView3;

  public final AppCompatTextView durationTextView4;

  public final AppCompatTextView durationTextView5;

  public final AppCompatTextView amountText;

  public final AppCompatTextView paymentDateLabel;

  public final AppCompatTextView paymentDateText;

  /**
   * Typed as CardView, so each indicator can be given corner radius and elevation through the card
   * API.
   */
  public final CardView indicatorView1;

  public final CardView indicatorView2;

  public final CardView indicatorView3;

  public final CardView indicatorView4;

  public final CardView indicatorView5;

  /**
   * The onHold, duration, takeAction and taskTitle groups plus the other single texts all share
   * AppCompatTextView, so an index mix-up between groups still compiles.
   */
  public final AppCompatTextView onHoldTextView1;

  public final AppCompatTextView onHoldTextView2;

  public final AppCompatTextView onHoldTextView3;

  public final AppCompatTextView onHoldTextView4;

  public final AppCompatTextView onHoldTextView5;

  public final CardView previewCard;

  public final AppCompatImageView playIcon;

  public final AppCompatImageView statusColorCodeImageView;

  public final AppCompatTextView takeActionTextView1;

  public final AppCompatTextView takeActionTextView2;

  public final AppCompatTextView takeActionTextView3;

  public final AppCompatTextView takeActionTextView4;

  public final AppCompatTextView takeActionTextView5;

  /**
   * Five RelativeLayout fields; hiding one with setVisibility also hides whatever the layout
   * places inside it.
   */
  public final RelativeLayout taskContainer1;

  public final RelativeLayout taskContainer2;

  public final RelativeLayout taskContainer3;

  public final RelativeLayout taskContainer4;

  public final RelativeLayout taskContainer5;

  public final AppCompatImageView taskImageView1;

  public final AppCompatImageView taskImageView2;

  public final AppCompatImageView taskImageView3;

  public final AppCompatImageView taskImageView4;

  public final AppCompatImageView taskImageView5;

  public final AppCompatTextView taskTitleTextView1;

  public final AppCompatTextView taskTitleTextView2;

  public final AppCompatTextView taskTitleTextView3;

  public final AppCompatTextView taskTitleTextView4;

  public final AppCompatTextView taskTitleTextView5;

  /**
   * Typed as plain View, so any view class in the layout fits this field.
   */
  public final View divider;

  public final AppCompatTextView emptyText;

  /**
   * Arguments are positional, and many share a type. Swapping, say, campaignStatusTextView and subtitleText
   * still compiles but wires each field to the other view. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected MyFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView profileImage, AppCompatTextView campaignStatusTextView, AppCompatTextView subtitleText,
      AppCompatTextView durationTextView1, AppCompatTextView durationTextView2, AppCompatTextView durationTextView3,
      AppCompatTextView durationTextView4, AppCompatTextView durationTextView5, AppCompatTextView amountText,
      AppCompatTextView paymentDateLabel, AppCompatTextView paymentDateText, CardView indicatorView1,
      CardView indicatorView2, CardView indicatorView3, CardView indicatorView4, CardView indicatorView5,
      AppCompatTextView onHoldTextView1, AppCompatTextView onHoldTextView2, AppCompatTextView onHoldTextView3,
      AppCompatTextView onHoldTextView4, AppCompatTextView onHoldTextView5, CardView previewCard,
      AppCompatImageView playIcon, AppCompatImageView statusColorCodeImageView, AppCompatTextView takeActionTextView1,
      AppCompatTextView takeActionTextView2, AppCompatTextView takeActionTextView3, AppCompatTextView takeActionTextView4,
      AppCompatTextView takeActionTextView5, RelativeLayout taskContainer1, RelativeLayout taskContainer2,
      RelativeLayout taskContainer3, RelativeLayout taskContainer4, RelativeLayout taskContainer5,
      AppCompatImageView taskImageView1, AppCompatImageView taskImageView2, AppCompatImageView taskImageView3,
      AppCompatImageView taskImageView4, AppCompatImageView taskImageView5, AppCompatTextView taskTitleTextView1,
      AppCompatTextView taskTitleTextView2, AppCompatTextView taskTitleTextView3, AppCompatTextView taskTitleTextView4,
      AppCompatTextView taskTitleTextView5, View divider, AppCompatTextView emptyText) {
    // The superclass receives the component, root and local field count before any field below is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.campaignStatusTextView = campaignStatusTextView;
    this.subtitleText = subtitleText;
    this.durationTextView1 = durationTextView1;
    this.durationTextView2 = durationTextView2;
    this.durationTextView3 = durationTextView3;
    this.durationTextView4 = durationTextView4;
    this.durationTextView5 = durationTextView5;
    this.amountText = amountText;
    this.paymentDateLabel = paymentDateLabel;
    this.paymentDateText = paymentDateText;
    this.indicatorView1 = indicatorView1;
    this.indicatorView2 = indicatorView2;
    this.indicatorView3 = indicatorView3;
    this.indicatorView4 = indicatorView4;
    this.indicatorView5 = indicatorView5;
    this.onHoldTextView1 = onHoldTextView1;
    this.onHoldTextView2 = onHoldTextView2;
    this.onHoldTextView3 = onHoldTextView3;
    this.onHoldTextView4 = onHoldTextView4;
    this.onHoldTextView5 = onHoldTextView5;
    this.previewCard = previewCard;
    this.playIcon = playIcon;
    this.statusColorCodeImageView = statusColorCodeImageView;
    this.takeActionTextView1 = takeActionTextView1;
    this.takeActionTextView2 = takeActionTextView2;
    this.takeActionTextView3 = takeActionTextView3;
    this.takeActionTextView4 = takeActionTextView4;
    this.takeActionTextView5 = takeActionTextView5;
    this.taskContainer1 = taskContainer1;
    this.taskContainer2 = taskContainer2;
    this.taskContainer3 = taskContainer3;
    this.taskContainer4 = taskContainer4;
    this.taskContainer5 = taskContainer5;
    this.taskImageView1 = taskImageView1;
    this.taskImageView2 = taskImageView2;
    this.taskImageView3 = taskImageView3;
    this.taskImageView4 = taskImageView4;
    this.taskImageView5 = taskImageView5;
    this.taskTitleTextView1 = taskTitleTextView1;
    this.taskTitleTextView2 = taskTitleTextView2;
    this.taskTitleTextView3 = taskTitleTextView3;
    this.taskTitleTextView4 = taskTitleTextView4;
    this.taskTitleTextView5 = taskTitleTextView5;
    this.divider = divider;
    // Every field is assigned exactly once here; leaving one out would not compile, because each
    // is final.
    this.emptyText = emptyText;
  }

  @NonNull
  public static MyFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking the component as a plain Object; the three-argument form forwards
   * here with the default component.
   */
  @Deprecated
  @NonNull
  public static MyFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: with a non-null root, its layout params shape the
    // item's root view, and attachToRoot decides whether the item is added to it; for a
    // RecyclerView item attachToRoot must be false because the RecyclerView adds the view itself.
    return ViewDataBinding.<MyFeedItemBinding>inflateInternal(inflater, com.selvilor.mymoney.R.layout.item_my_feed, root, attachToRoot, component);
  }
}
