/*
 * Holds typed references to the views of the activity_campaign_status layout, including three
 * nested bindings, and offers static inflate entry points. The constructor stores each passed
 * value once in a public final field. The inflate overloads create a binding through the data
 * binding library without a parent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class CampaignStatusBinding extends ViewDataBinding {
  public final TextView titleText;

  /**
   * A nested binding rather than a view, so the views inside it are reached through its own
   * fields.
   */
  public final ItemLeaderboardBinding contentBinding;

  public final ImageView logoImage;

  public final ContentRowBinding statusBinding;

  public final TextView messageText;

  public final TextView detailText;

  public final ImageView iconImage;

  public final TextView actionText;

  public final Toolbar toolbar;

  public final InstagramAnalyticsNavigationLayoutBinding footerBinding;

  protected CampaignStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ItemLeaderboardBinding contentBinding, ImageView logoImage,
      ContentRowBinding statusBinding, TextView messageText, TextView detailText,
      ImageView iconImage, TextView actionText, Toolbar toolbar, InstagramAnalyticsNavigationLayoutBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentBinding = contentBinding;
    this.logoImage = logoImage;
    this.statusBinding = statusBinding;
    this.messageText = messageText;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.toolbar = toolbar;
    this.footerBinding = footerBinding;
  }

  @NonNull
  public static CampaignStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CampaignStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself; the
    // layout's root layout_ params are not resolved against any parent.
    return ViewDataBinding.<CampaignStatusBinding>inflateInternal(inflater, R.layout.activity_campaign_status, null, false, component);
  }
}
