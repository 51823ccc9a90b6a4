/*
 * Single-method callback signalling that a task has finished, carrying no data.
 */
package app.garririx.common;

public interface ResultListener {

  void onFinished();
}
