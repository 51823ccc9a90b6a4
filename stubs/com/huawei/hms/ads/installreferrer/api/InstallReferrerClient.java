// Stand-in for Huawei's ads install-referrer API (not served), which Branch's store-referrer code names: there is
// no Huawei store on this host, so every connection reports the service unavailable.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
  public static final int SERVICE_UNAVAILABLE = 1;

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public void startConnection(InstallReferrerStateListener listener) {
    listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
  }

  public void endConnection() {
  }

  /** Only valid on a connected client, which this host never has. */
  public ReferrerDetails getInstallReferrer() {
    throw new IllegalStateException("Not connected to the install referrer service");
  }

  public static class Builder {
    public InstallReferrerClient build() {
      return new InstallReferrerClient();
    }
  }
}
