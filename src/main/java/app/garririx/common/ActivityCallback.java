/*
 * Callback receiving an attached Activity and a completion signal.
 */
package app.garririx.common;

import android.app.Activity;

public interface ActivityCallback {
    public void onActivityAttached(Activity sourceActivity);

    public void onFinished();

}
