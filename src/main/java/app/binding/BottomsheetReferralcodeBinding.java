/*
 * Holds typed references to the six views of a bottom sheet: title, subtitle, search icon, search
 * field, progress bar and counter text. A subclass passes the found views into the protected
 * constructor, which stores each one once.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BottomsheetReferralcodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatTextView counterText;

  protected BottomsheetReferralcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatImageView searchIcon, AppCompatTextView subtitleText,
      ProgressBar progressBar, AppCompatEditText searchEditText, AppCompatTextView counterText) {
    // The superclass keeps the root view and the local field count used for observable tracking;
    // the view references are stored only after that call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.searchIcon = searchIcon;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.searchEditText = searchEditText;
    this.counterText = counterText;
  }
}
