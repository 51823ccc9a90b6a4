/*
 * Exposes the views of a video card: the player and its wrapper layouts, play controls, a seek
 * bar, time labels and several text views. A concrete subclass looks the views up and passes them
 * to the protected constructor. That constructor stores each view in a public final field, so
 * callers reach every view through these references without searching the view tree.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * VideoPostBinding.java
 *
 * This class represents the binding for the layout that holds
 * a card with a video player and its controls.
 *
 */
public abstract class VideoPostBinding extends ViewDataBinding {

  public final ConstraintLayout controllerLayout;

  public final TextView currentPlayTime;

  public final TextView getStartedTextView;

  public final AppCompatImageView playButton;

  public final AppCompatImageView playImageView;

  public final SeekBar seekBar;

  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  public final TextView titleTextView;

  public final TextView totalDuration;

  public final AppCompatImageView videoIcon;

  public final VideoView videoPlayer;

  public final CardView videoPlayerCardView;

  public final RelativeLayout videoPlayerLayout;

  public final FrameLayout videoViewWrapper;

  public final ConstraintLayout watchUsersLayout;

  /**
   * Takes sixteen views by position, in the order the fields are declared. Four parameters are
   * TextView, two are AppCompatTextView and three are AppCompatImageView, so a subclass that
   * reorders arguments of the same type still compiles but binds, for example, titleTextView to a
   * time label.
   */
  protected VideoPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout controllerLayout, TextView currentPlayTime,
      TextView getStartedTextView, AppCompatImageView playButton,
      AppCompatImageView playImageView, SeekBar seekBar,
      AppCompatTextView primaryText, AppCompatTextView secondaryText, TextView titleTextView,
      TextView totalDuration, AppCompatImageView videoIcon, VideoView videoPlayer,
      CardView videoPlayerCardView, RelativeLayout videoPlayerLayout,
      FrameLayout videoViewWrapper, ConstraintLayout watchUsersLayout) {
    // Java requires the base constructor to run before any field is assigned; it receives the
    // component, root and local field count unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.controllerLayout = controllerLayout;
    this.currentPlayTime = currentPlayTime;
    this.getStartedTextView = getStartedTextView;
    this.playButton = playButton;
    this.playImageView = playImageView;
    this.seekBar = seekBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.titleTextView = titleTextView;
    this.totalDuration = totalDuration;
    this.videoIcon = videoIcon;
    this.videoPlayer = videoPlayer;
    this.videoPlayerCardView = videoPlayerCardView;
    this.videoPlayerLayout = videoPlayerLayout;
    this.videoViewWrapper = videoViewWrapper;
    this.watchUsersLayout = watchUsersLayout;
  }

}
