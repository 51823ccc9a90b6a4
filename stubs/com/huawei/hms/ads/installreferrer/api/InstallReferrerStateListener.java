// Stand-in for Huawei's ads install-referrer API (not served), which Branch's store-referrer code names: the listener it implements.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
  void onInstallReferrerSetupFinished(int responseCode);

  void onInstallReferrerServiceDisconnected();
}
