/*
 * Holds direct references to eight views of a card layout: an icon and a badge image plus five
 * text views inside a CardView. Callers reach these views without lookups, while a concrete
 * subclass supplies the views and the binding state.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * CardItemBinding.java
 *
 * This class represents binding for a layout holding a card
 * with images and text views.
 *
 */
public abstract class CardItemBinding extends ViewDataBinding {

  public final AppCompatImageView iconImageView;

  public final AppCompatTextView titleTextView;

  public final AppCompatTextView subtitleTextView;

  public final CardView cardView;

  public final AppCompatTextView labelTextView;

  public final AppCompatTextView valueTextView;

  public final AppCompatTextView footerTextView;

  public final AppCompatImageView badgeImageView;

  /**
   * Views arrive by position, and each is stored in the final field of the same name. Five
   * parameters share the AppCompatTextView type, so a subclass that swaps two of them still
   * compiles but points those fields at the wrong views.
   */
  protected CardItemBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView iconImageView, AppCompatTextView titleTextView,
      AppCompatTextView subtitleTextView,
      CardView cardView, AppCompatTextView labelTextView,
      AppCompatTextView valueTextView, AppCompatTextView footerTextView,
      AppCompatImageView badgeImageView) {
    super(bindingComponent, root, localFieldCount);
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.cardView = cardView;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
    this.footerTextView = footerTextView;
    this.badgeImageView = badgeImageView;
  }
}
