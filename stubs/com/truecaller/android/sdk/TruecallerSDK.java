// Stand-in for the Truecaller SDK, which the registry does not serve: a sign-in service that is usable only when the device's Truecaller app has a profile to share (deviceProfile, none by default), else the app falls back to phone entry.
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

    /** The profile the device's Truecaller app shares when asked; null when there is none. */
    public static TrueProfile deviceProfile;

    public boolean isUsable() {
        return deviceProfile != null;
    }

    /** Shares the device's profile, or reports at once that none can be shared. */
    public void getUserProfile(Fragment fragment) {
        if (deviceProfile != null) {
            scope.callback.onSuccessProfileShared(deviceProfile);
        } else {
            scope.callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_UNUSABLE));
        }
    }

    /** No Truecaller screen was started, so no result is this SDK's. */
    public boolean onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
