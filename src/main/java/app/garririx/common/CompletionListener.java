/*
 * Single-method callback that an implementer receives when an operation has completed.
 */
package app.garririx.common;

public interface CompletionListener {

  void onComplete();
}
