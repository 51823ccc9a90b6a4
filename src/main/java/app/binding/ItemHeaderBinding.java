/*
 * Abstract holder for a header row's title, subtitle, action text and icon views; a subclass sets
 * each final field once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  public final AppCompatTextView actionTextView;

  public final ImageView iconImage;

  public final AppCompatTextView subtitleTextView;

  public final AppCompatTextView titleTextView;

  /**
   * Subclasses pass views in the order title, icon, subtitle, action, which differs from the field
   * order; since the three texts share a type, a swap compiles but binds the wrong view.
   */
  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTextView, ImageView iconImage, AppCompatTextView subtitleTextView,
      AppCompatTextView actionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTextView = actionTextView;
    this.iconImage = iconImage;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }
}
