/*
 * Callback that reports a completion flag together with a string result.
 */
package app.garririx.common;

public interface BoolStringCallback {
    void onResult(boolean done, String result);
}
