/*
 * Holds the views of a video player layout: the main and controls containers, a title, the player
 * area, a play button, a thumbnail, a progress bar, a seek bar, a time label and the VideoView. It
 * declares no variable, so it only gives typed access to the views its subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  public final ConstraintLayout mainLayout;

  public final TextView titleText;

  public final RelativeLayout playerLayout;

  public final ImageView playButton;

  public final ImageView thumbnailImage;

  public final ProgressBar progressBar;

  public final SeekBar seekBar;

  public final TextView timeText;

  public final VideoView videoView;

  public final ConstraintLayout controlsLayout;

  /**
   * Arguments are stored in the order given, and nothing is checked for null. The two
   * ConstraintLayout parameters and the two ImageView parameters share types, so a swapped call
   * would compile but fill the wrong fields.
   */
  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, TextView titleText, RelativeLayout playerLayout, ImageView playButton,
      ImageView thumbnailImage, ProgressBar progressBar, SeekBar seekBar, TextView timeText,
      VideoView videoView, ConstraintLayout controlsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.titleText = titleText;
    this.playerLayout = playerLayout;
    this.playButton = playButton;
    this.thumbnailImage = thumbnailImage;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.timeText = timeText;
    this.videoView = videoView;
    this.controlsLayout = controlsLayout;
  }

}
