/*
 * Forwards a view's click to onDebouncedClick only if that view's previous click was more than
 * interval ms earlier (default 1000).
 */
package app.garririx.common;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedClickListener2 implements View.OnClickListener {

    private final long interval;
    private Map<View, Long> clickTimes;

    public DebouncedClickListener2() {
        interval = 1000;
        clickTimes = new WeakHashMap<>();
    }

    public DebouncedClickListener2(long interval) {
        this.interval = interval;
        clickTimes = new WeakHashMap<>();
    }

    @Override
    public void onClick(View v) {
        Long lastClickTime = clickTimes.get(v);
        long now = SystemClock.uptimeMillis();
        // The time is stored before the check, so suppressed clicks also reset the timer: clicks
        // at 0, 800 and 1600 ms fire only once.
        clickTimes.put(v, now);
        if (lastClickTime == null || Math.abs(now - lastClickTime) > interval)
            onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);

}
