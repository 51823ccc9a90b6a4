/*
 * Holds the six views of a progress display (icon, title, subtitle, progress bar, percent text and
 * status text) as fields of an abstract data binding. No inflate method is declared, so a concrete
 * subclass must supply the views to the protected constructor, which stores each unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding
    extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView percentText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Four arguments share the AppCompatTextView type, so their order must match exactly, because a
   * swap would still compile.
   */
  protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle,
      ProgressBar progressBar, AppCompatTextView percentText, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.statusText = statusText;
  }
}
