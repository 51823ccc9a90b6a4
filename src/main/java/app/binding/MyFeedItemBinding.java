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
 * Holds the views of item_my_feed. Every field is final and is set only through the protected
 * constructor.
 */
public abstract class MyFeedItemBinding extends ViewDataBinding {
  public final ShapeableImageView profileImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView likesText;

  public final AppCompatTextView commentsText;

  public final AppCompatTextView sharesText;

  public final AppCompatTextView viewsText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView priceText;

  public final CardView mediaCard;

  public final CardView thumbnailCard;

  public final CardView actionCard;

  public final CardView shareCard;

  public final CardView infoCard;

  public final AppCompatTextView nameText;

  public final AppCompatTextView countText;

  public final AppCompatTextView labelText;

  public final AppCompatTextView tagText;

  public final AppCompatTextView typeText;

  public final CardView previewCard;

  public final AppCompatImageView playIcon;

  public final AppCompatImageView downloadIcon;

  public final AppCompatTextView captionText;

  public final AppCompatTextView copyText;

  public final AppCompatTextView hashtagText;

  public final AppCompatTextView mentionText;

  public final AppCompatTextView linkText;

  public final RelativeLayout headerRow;

  public final RelativeLayout bodyRow;

  public final RelativeLayout footerRow;

  public final RelativeLayout actionRow;

  public final RelativeLayout menuRow;

  public final AppCompatImageView bannerIcon;

  public final AppCompatImageView avatarIcon;

  public final AppCompatImageView videoIcon;

  public final AppCompatImageView starIcon;

  public final AppCompatImageView checkIcon;

  public final AppCompatTextView noteText;

  public final AppCompatTextView tipText;

  public final AppCompatTextView extraText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView errorText;

  public final View divider;

  public final AppCompatTextView emptyText;

  /**
   * Arguments are positional, and many share a type. Swapping, say, titleText and subtitleText
   * still compiles but wires each field to the other view. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected MyFeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView profileImage, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView timeText, AppCompatTextView likesText, AppCompatTextView commentsText,
      AppCompatTextView sharesText, AppCompatTextView viewsText, AppCompatTextView dateText,
      AppCompatTextView statusText, AppCompatTextView priceText, CardView mediaCard,
      CardView thumbnailCard, CardView actionCard, CardView shareCard, CardView infoCard,
      AppCompatTextView nameText, AppCompatTextView countText, AppCompatTextView labelText,
      AppCompatTextView tagText, AppCompatTextView typeText, CardView previewCard,
      AppCompatImageView playIcon, AppCompatImageView downloadIcon, AppCompatTextView captionText,
      AppCompatTextView copyText, AppCompatTextView hashtagText, AppCompatTextView mentionText,
      AppCompatTextView linkText, RelativeLayout headerRow, RelativeLayout bodyRow,
      RelativeLayout footerRow, RelativeLayout actionRow, RelativeLayout menuRow,
      AppCompatImageView bannerIcon, AppCompatImageView avatarIcon, AppCompatImageView videoIcon,
      AppCompatImageView starIcon, AppCompatImageView checkIcon, AppCompatTextView noteText,
      AppCompatTextView tipText, AppCompatTextView extraText, AppCompatTextView hintText,
      AppCompatTextView errorText, View divider, AppCompatTextView emptyText) {
    // The superclass must be initialised before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.likesText = likesText;
    this.commentsText = commentsText;
    this.sharesText = sharesText;
    this.viewsText = viewsText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.mediaCard = mediaCard;
    this.thumbnailCard = thumbnailCard;
    this.actionCard = actionCard;
    this.shareCard = shareCard;
    this.infoCard = infoCard;
    this.nameText = nameText;
    this.countText = countText;
    this.labelText = labelText;
    this.tagText = tagText;
    this.typeText = typeText;
    this.previewCard = previewCard;
    this.playIcon = playIcon;
    this.downloadIcon = downloadIcon;
    this.captionText = captionText;
    this.copyText = copyText;
    this.hashtagText = hashtagText;
    this.mentionText = mentionText;
    this.linkText = linkText;
    this.headerRow = headerRow;
    this.bodyRow = bodyRow;
    this.footerRow = footerRow;
    this.actionRow = actionRow;
    this.menuRow = menuRow;
    this.bannerIcon = bannerIcon;
    this.avatarIcon = avatarIcon;
    this.videoIcon = videoIcon;
    this.starIcon = starIcon;
    this.checkIcon = checkIcon;
    this.noteText = noteText;
    this.tipText = tipText;
    this.extraText = extraText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.divider = divider;
    this.emptyText = emptyText;
  }

  /**
   * Uses the default component held by DataBindingUtil. With attachToRoot false, root only
   * supplies layout params and the caller adds the view itself.
   */
  @NonNull
  public static MyFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as plain Object. The overload without it is the non-deprecated entry
   * point.
   */
  @Deprecated
  @NonNull
  public static MyFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic result is an unchecked cast. If item_my_feed produces another binding class,
    // ClassCastException surfaces at the caller.
    return ViewDataBinding.<MyFeedItemBinding>inflateInternal(inflater, com.selvilor.mymoney.R.layout.item_my_feed, root, attachToRoot, component);
  }
}
