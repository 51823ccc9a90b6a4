/*
 * Receives a code string, either alone or together with an extra string.
 */
package app.garririx.common;

public interface MessageListener {

  void onMessage(String code);

  void onMessageWithExtra(String code, String extra);
}
