/*
 * Single-method callback asking the implementer to refresh its content.
 */
package app.garririx.common;

public interface Refreshable {

  void onRefresh();
}
