// Stand-in for the Stetho debug bridge, whose jar the registry does not serve: it opens no DevTools socket and only remembers that it was started.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {

    private static volatile Context initializedWith;

    private Stetho() {
    }

    /** Records the application context; there is no inspector to attach to. */
    public static void initializeWithDefaults(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        initializedWith = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
