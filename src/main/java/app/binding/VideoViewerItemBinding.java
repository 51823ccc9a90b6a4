/*
 * Holds six views of one item (a FrameLayout container, thumbnail, title, subtitle, duration text
 * and content layout) and creates the binding by inflating R.layout.item_video_viewer. The
 * three-argument inflate supplies the default DataBindingComponent and delegates to the
 * four-argument form. That form passes everything to ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class VideoViewerItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * Constructor order (container, thumbnail, title, subtitle, duration, content) is what
   * subclasses must follow, not field order.
   */
  protected VideoViewerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout container, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView durationText, @NonNull ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static VideoViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the layout's binding subclass, not this abstract type; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_video_viewer, root, attachToRoot,
        component);
  }
}
