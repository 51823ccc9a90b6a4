/*
 * Callback interface that delivers a single integer result to its caller.
 */
package app.garririx.common;

public interface IntCallback {
    void onIntResult(int result);
}
