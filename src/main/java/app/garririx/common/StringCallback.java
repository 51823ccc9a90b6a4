/*
 * Callback with two entry points: one for a single string and one for a string array.
 */
package app.garririx.common;

public interface StringCallback {
    void onStringResult(String response);
    void onStringArrayResult(String[] response);
}
