/*
 * Holds typed references to the views of the activity_user_analytics layout, including two nested
 * bindings, and provides inflate methods that build it without a parent. The constructor stores
 * each passed value once in a public final field after handing the first three arguments to
 * ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;

public abstract class UserAnalyticsBinding extends ViewDataBinding {
  public final ImageView emptyImage;

  public final ProgressBar loadingBar;

  /**
   * listHeaderBinding and listFooterBinding are binding objects rather than views, so the views
   * inside them are reached through their own fields.
   */
  public final ConnectInstaCardBinding listHeaderBinding;

  public final ItemInstaCampaignBinding listFooterBinding;

  /**
   * Two RecyclerView fields; each needs its own adapter and layout manager before it shows items.
   */
  public final RecyclerView mediaRecycler;

  public final RecyclerView commentRecycler;

  public final AppCompatImageView backImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final LinearLayout chartLayout;

  public final AppCompatTextView valueText;

  public final AppCompatTextView captionText;

  /**
   * A second ProgressBar besides loadingBar; the two are separate views and are shown or hidden
   * separately.
   */
  public final ProgressBar pageProgress;

  public final AppCompatImageView shareImage;

  public final RelativeLayout headerRow;

  public final RelativeLayout footerRow;

  public final AppCompatImageView closeImage;

  public final Toolbar toolbar;

  public final AppCompatTextView emptyText;

  public final AppCompatTextView retryText;

  /**
   * Arguments are positional: titleText, subtitleText, valueText, captionText, emptyText and
   * retryText all share AppCompatTextView, so a misordered call still compiles but wires each
   * field to another view.
   */
  protected UserAnalyticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, ProgressBar loadingBar, ConnectInstaCardBinding listHeaderBinding,
      ItemInstaCampaignBinding listFooterBinding, RecyclerView mediaRecycler,
      RecyclerView commentRecycler, AppCompatImageView backImage, AppCompatTextView titleText,
      AppCompatTextView subtitleText, LinearLayout chartLayout, AppCompatTextView valueText,
      AppCompatTextView captionText, ProgressBar pageProgress, AppCompatImageView shareImage,
      RelativeLayout headerRow, RelativeLayout footerRow, AppCompatImageView closeImage,
      Toolbar toolbar, AppCompatTextView emptyText, AppCompatTextView retryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.loadingBar = loadingBar;
    this.listHeaderBinding = listHeaderBinding;
    this.listFooterBinding = listFooterBinding;
    this.mediaRecycler = mediaRecycler;
    this.commentRecycler = commentRecycler;
    this.backImage = backImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.chartLayout = chartLayout;
    this.valueText = valueText;
    this.captionText = captionText;
    this.pageProgress = pageProgress;
    this.shareImage = shareImage;
    this.headerRow = headerRow;
    this.footerRow = footerRow;
    this.closeImage = closeImage;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
    this.retryText = retryText;
  }

  @NonNull
  public static UserAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the root view itself, for example with
    // setContentView, and the layout's root layout_ params are not resolved against a parent.
    return ViewDataBinding.<UserAnalyticsBinding>inflateInternal(inflater, R.layout.activity_user_analytics, null, false, component);
  }
}
