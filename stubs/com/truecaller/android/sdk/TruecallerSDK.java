// Stand-in for the Truecaller SDK, which the registry does not serve: a sign-in service that here always reports itself not usable, so the app falls back to phone entry.
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;

public class TruecallerSDK {
    private static TruecallerSDK instance;

    private final TruecallerSdkScope scope;

    private TruecallerSDK(TruecallerSdkScope scope) {
        this.scope = scope;
    }

    public static synchronized void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope);
    }

    public static synchronized TruecallerSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TruecallerSDK.init was not called");
        }
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    /** There is no Truecaller app to share a profile. */
    public boolean isUsable() {
        return false;
    }

    /** Reports at once that no profile can be shared. */
    public void getUserProfile(Fragment fragment) {
        scope.callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_UNUSABLE));
    }

    /** No Truecaller screen was started, so no result is this SDK's. */
    public boolean onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
