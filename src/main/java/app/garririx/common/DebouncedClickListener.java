/*
 * Forwards a click to onDebouncedClick only when the same view was not clicked within the
 * interval. Per-view click times are held in a WeakHashMap, so the views can still be garbage
 * collected.
 */
package app.garririx.common;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedClickListener implements View.OnClickListener {

  private final long intervalMillis;
  private Map<View, Long> lastClickTimes;

  public DebouncedClickListener(long intervalMillis) {
    this.intervalMillis = intervalMillis;
    lastClickTimes = new WeakHashMap<>();
  }

  public abstract void onDebouncedClick(View v);

  @Override public void onClick(View clickedView) {
    Long previousClickTimestamp = lastClickTimes.get(clickedView);
    long currentTimestamp = SystemClock.uptimeMillis();

    // The time is stored even for suppressed clicks, so a steady stream of clicks keeps blocking.
    // With a 1000 ms interval, clicks at 0, 600 and 1200 fire only at 0, because each gap is 600.
    lastClickTimes.put(clickedView, currentTimestamp);
    // The comparison is strict, so a gap of exactly the interval is suppressed.
    if (previousClickTimestamp == null
        || (Math.abs(currentTimestamp - previousClickTimestamp) > intervalMillis)) {
      onDebouncedClick(clickedView);
    }
  }
}
