// Stand-in for scratchoff (com.jackpocket:scratchoff), which the registry does not serve: the cover layout; the paths scratched on it are cut out of what it draws.
package com.jackpocket.scratchoff.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScratchableLinearLayout extends LinearLayout {
    private final Path scratched = new Path();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScratchableLinearLayout(Context context) { this(context, null); }

    public ScratchableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStyle(Paint.Style.FILL);
    }

    /** Cuts a circle out of the cover. */
    public void addScratch(float x, float y, float radius) {
        scratched.addCircle(x, y, radius, Path.Direction.CW);
        invalidate();
    }

    public void resetScratches() {
        scratched.reset();
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (scratched.isEmpty()) {
            super.draw(canvas);
            return;
        }
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.draw(canvas);
        canvas.drawPath(scratched, clearPaint);
        canvas.restoreToCount(save);
    }
}
