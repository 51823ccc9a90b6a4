// Stand-in for the Truecaller SDK, which the registry does not serve: a shared profile, of which the app reads the signed payload.
package com.truecaller.android.sdk;

public class TrueProfile {
    public final String payload;
    public final String signature;

    public TrueProfile(String payload, String signature) {
        this.payload = payload;
        this.signature = signature;
    }
}
