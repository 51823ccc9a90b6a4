// Stand-in for the Truecaller SDK, which the registry does not serve: why a profile request failed.
package com.truecaller.android.sdk;

public class TrueError {
    /** The Truecaller app is not there to share a profile. */
    public static final int ERROR_TYPE_UNUSABLE = 0;

    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return "TrueError{errorType=" + errorType + "}";
    }
}
