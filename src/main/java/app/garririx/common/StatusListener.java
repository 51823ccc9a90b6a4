/*
 * Reports an outcome as a success flag with an accompanying message.
 */
package app.garririx.common;

public interface StatusListener {

  void onResult(boolean success, String message);
}
