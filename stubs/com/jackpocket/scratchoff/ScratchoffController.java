// Stand-in for scratchoff (com.jackpocket:scratchoff), which the registry does not serve: attaches to a ScratchableLinearLayout, cuts away the cover where it is touched, reports the scratched share on a grid of cells and, past the threshold, clears the cover (fading if asked) and runs the completion callback.
package com.jackpocket.scratchoff;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.jackpocket.scratchoff.processors.ThresholdProcessor;
import com.jackpocket.scratchoff.views.ScratchableLinearLayout;

public class ScratchoffController implements View.OnTouchListener {
    private static final int GRID = 20;

    private double thresholdPercent = 0.65;
    private float touchRadiusPx;
    private boolean fadeOnClear, clearOnThresholdReached = true;
    private ThresholdProcessor.ScratchValueChangedListener scratchValueChangedListener;
    private Runnable completionCallback;
    private ScratchableLinearLayout layout;
    private View behindView;
    private final boolean[][] cells = new boolean[GRID][GRID];
    private int scratchedCells;
    private boolean thresholdReached;

    public ScratchoffController(Context context) {
        touchRadiusPx = dip(context, 30);
    }

    private static float dip(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public ScratchoffController setThresholdPercent(double percent) { thresholdPercent = percent; return this; }

    public ScratchoffController setTouchRadiusDip(Context context, int dip) { touchRadiusPx = dip(context, dip); return this; }

    public ScratchoffController setFadeOnClear(boolean fade) { fadeOnClear = fade; return this; }

    public ScratchoffController setScratchValueChangedListener(ThresholdProcessor.ScratchValueChangedListener listener) {
        scratchValueChangedListener = listener;
        return this;
    }

    public ScratchoffController setClearOnThresholdReached(boolean clear) { clearOnThresholdReached = clear; return this; }

    public ScratchoffController setCompletionCallback(Runnable callback) { completionCallback = callback; return this; }

    @SuppressLint("ClickableViewAccessibility")
    public ScratchoffController attach(ScratchableLinearLayout scratchableLayout, View behindView) {
        this.layout = scratchableLayout;
        this.behindView = behindView;
        scratchableLayout.setOnTouchListener(this);
        reset();
        return this;
    }

    public double getScratchPercent() { return scratchedCells / (double) (GRID * GRID); }

    public boolean isThresholdReached() { return thresholdReached; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (thresholdReached || layout == null) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            for (int h = 0; h < event.getHistorySize(); h++) scratch(event.getHistoricalX(h), event.getHistoricalY(h));
            scratch(event.getX(), event.getY());
            return true;
        }
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }

    /**
     * The scratched share is worked out here, on the touch thread, from the cells whose centres
     * fall inside the touch circle; the library's ThresholdProcessor does this work on a
     * background thread.
     */
    private void scratch(float x, float y) {
        layout.addScratch(x, y, touchRadiusPx);
        int w = Math.max(layout.getWidth(), 1), h = Math.max(layout.getHeight(), 1);
        float cw = w / (float) GRID, ch = h / (float) GRID;
        int before = scratchedCells;
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                if (cells[i][j]) continue;
                float cx = (i + 0.5f) * cw - x, cy = (j + 0.5f) * ch - y;
                if (cx * cx + cy * cy <= touchRadiusPx * touchRadiusPx) {
                    cells[i][j] = true;
                    scratchedCells++;
                }
            }
        }
        if (scratchedCells == before) return;
        double percent = getScratchPercent();
        if (scratchValueChangedListener != null) scratchValueChangedListener.onScratchPercentChanged(percent);
        if (percent >= thresholdPercent && clearOnThresholdReached) clear();
    }

    /** Removes the whole cover, shows what is behind it and runs the completion callback. */
    public void clear() {
        if (thresholdReached || layout == null) return;
        thresholdReached = true;
        if (behindView != null) behindView.setVisibility(View.VISIBLE);
        if (fadeOnClear) {
            layout.animate().alpha(0f).setDuration(1000).withEndAction(this::finishClear).start();
        } else {
            finishClear();
        }
    }

    private void finishClear() {
        layout.setVisibility(View.INVISIBLE);
        if (completionCallback != null) completionCallback.run();
    }

    /** Puts the whole cover back. */
    public void reset() {
        for (boolean[] row : cells) java.util.Arrays.fill(row, false);
        scratchedCells = 0;
        thresholdReached = false;
        if (layout != null) {
            layout.resetScratches();
            layout.setAlpha(1f);
            layout.setVisibility(View.VISIBLE);
        }
    }
}
