/*
 * Lists every deep link template the app accepts and the activity class that opens for each, for
 * the deep link dispatch library to match against. All thirteen entries are of type CLASS with a
 * null final argument; braces in a template mark path segments captured as parameters, such as a
 * user id and token for TokenLoginActivity. Several templates share a target: four open
 * ProfileDetailActivity and three open HomeActivity, so those activities receive different links.
 * The registry is read by DeeplinkRegistryCollection.
 */
package com.selvilor.mymoney.deeplink;

import com.selvilor.mymoney.campaign.CampaignDetailActivity;
import com.selvilor.mymoney.campaign.HomeActivity;
import com.selvilor.mymoney.campaign.StepDetailActivity;
import com.selvilor.mymoney.jugaad.TokenLoginActivity;
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity;
import com.selvilor.mymoney.userprofile.ui.EarningDashboardActivity;

import java.util.Arrays;
import java.util.Collections;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.MatchIndex;

/** Maps deep link URIs to the activities that handle them. */
public final class DeeplinkRegistry extends BaseRegistry {
  public DeeplinkRegistry() {
    // Wrapped as unmodifiable so that the entry list cannot be altered through the reference the
    // base registry holds.
    super(Collections.unmodifiableList(Arrays.asList(
        new DeepLinkEntry("https://deeplinks.example/login/{user_id}/{token}",
            DeepLinkEntry.Type.CLASS,
            TokenLoginActivity.class, null),
        new DeepLinkEntry("https://deeplinks.example/offers/{campaign_slug}/{campaign_id}",
            DeepLinkEntry.Type.CLASS,
            CampaignDetailActivity.class, null),
        new DeepLinkEntry("mym://deeplinks.example/login/{user_id}/{token}",
            DeepLinkEntry.Type.CLASS,
            TokenLoginActivity.class, null),
        new DeepLinkEntry("mym://deeplinks.example/campaignDetail/{campaign_id}",
            DeepLinkEntry.Type.CLASS,
            CampaignDetailActivity.class, null),
        new DeepLinkEntry("mym://deeplinks.example/stepDetail/{step_id}", DeepLinkEntry.Type.CLASS,
            StepDetailActivity.class, null),
        new DeepLinkEntry("mym://deeplinks.example/basicdetails",
            DeepLinkEntry.Type.CLASS, ProfileDetailActivity.class, null),
        new DeepLinkEntry("mym://deeplinks.example/childinfo",
            DeepLinkEntry.Type.CLASS, ProfileDetailActivity.class, null),
        new DeepLinkEntry("mym://deeplinks.example/discussions",
            DeepLinkEntry.Type.CLASS, HomeActivity.class, null),
        new DeepLinkEntry("mym://deeplinks.example/dob", DeepLinkEntry.Type.CLASS,
            ProfileDetailActivity.class, null),
        new DeepLinkEntry("mym://deeplinks.example/earnings", DeepLinkEntry.Type.CLASS,
            EarningDashboardActivity.class, null),
        new DeepLinkEntry("mym://deeplinks.example/instagram",
            DeepLinkEntry.Type.CLASS, ProfileDetailActivity.class, null),
        new DeepLinkEntry("mym://deeplinks.example/mycampaigns",
            DeepLinkEntry.Type.CLASS, HomeActivity.class, null),
        new DeepLinkEntry("mym://deeplinks.example/videos", DeepLinkEntry.Type.CLASS,
            HomeActivity.class, null))),
        MatchIndex.read(new String[]{emptyPathPrefix()}),
        new String[]{});
  }

  /**
   * Supplies the single element of the array that MatchIndex.read receives in the constructor.
   */
  private static String emptyPathPrefix() {
    return "";
  }
}
