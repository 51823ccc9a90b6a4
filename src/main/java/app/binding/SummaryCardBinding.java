/*
 * Holds a card's title, subtitle, value and action texts plus an icon, all set once by a subclass
 * through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryCardBinding extends ViewDataBinding {
  public final AppCompatTextView actionTextView;

  public final AppCompatImageView iconImageView;

  public final AppCompatTextView subtitleTextView;

  public final AppCompatTextView titleTextView;

  public final AppCompatTextView valueTextView;

  /**
   * Four parameters are AppCompatTextView, so a subclass must keep the order action, icon, value,
   * subtitle, title; a swap compiles but binds text to the wrong view.
   */
  protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionTextView, AppCompatImageView iconImageView,
      AppCompatTextView valueTextView, AppCompatTextView subtitleTextView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTextView = actionTextView;
    this.iconImageView = iconImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }
}
