/*
 * Three callbacks covering the start, success and error of an operation.
 */
package app.garririx.common;

public interface StateListener {
  void onStart();
  void onSuccess();
  void onError();
}
