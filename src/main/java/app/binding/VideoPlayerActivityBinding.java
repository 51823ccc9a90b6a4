/*
 * Holds the eight views of the video player layout as public final fields and inflates that layout
 * through the data binding library. Subclasses pass each view to the protected constructor, which
 * stores them as given. The static inflate methods return the binding the library builds for the
 * layout, cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selvilor.mymoney.R;

public abstract class VideoPlayerActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final AppCompatImageView icon;

  public final TextView title;

  public final ConstraintLayout container;

  public final AppCompatTextView subtitle;

  public final Toolbar toolbar2;

  public final LinearLayout contentLayout2;

  public final VideoView videoView;

  protected VideoPlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView icon, TextView title, ConstraintLayout container,
      AppCompatTextView subtitle, Toolbar toolbar2, LinearLayout contentLayout2,
      VideoView videoView) {
    // Views are stored exactly as received, so a subclass that passes them in the wrong order
    // leaves fields pointing at the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.icon = icon;
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.toolbar2 = toolbar2;
    this.contentLayout2 = contentLayout2;
    this.videoView = videoView;
  }

  /**
   * Gets the component from DataBindingUtil.getDefaultComponent(), so callers that have no component of their own still go
   * through the two-argument form.
   */
  public static VideoPlayerActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayerActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, then casts the result. A binding of any other
    // type for this layout would throw ClassCastException here.
    return (VideoPlayerActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_player_activity, null, false, component);
  }
}
