/*
 * Abstract focal shape for a prompt: subclasses supply bounds, path, positioning, drawing and
 * hit-testing, while the base keeps visibility and alpha and offers pointAt to place a point
 * outside the bounds.
 */
package prompt;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

public abstract class PromptShape {

    protected boolean visible;
    protected int alpha;

    public PointF pointAt(float angle, float radiusOffset) {
        float rad = (float) Math.toRadians(angle);
        float sinAng = (float) Math.sin(rad);
        float cosAng = (float) Math.cos(rad);

        RectF bounds = getBounds();

        // The angle only picks a quadrant corner, e.g. angle 45, width 100, height 60, offset 10
        // gives (+55, +35) from the centre; zero sine or cosine counts as negative.
        float x = (bounds.width() + radiusOffset) / (cosAng > 0 ? 2 : -2);
        float y = (bounds.height() + radiusOffset) / (sinAng > 0 ? 2 : -2);

        return new PointF(bounds.centerX() + x, bounds.centerY() + y);
    }

    public abstract void setOffset(float offsetX, float offsetY);

    public abstract void setTint(int tintColour);

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public abstract RectF getBounds();

    public abstract Path getPath();

    public abstract void setupPosition(PromptBuilder promptBuilder, float x, float y);

    public abstract void updatePosition(PromptBuilder promptBuilder, float x, float y);

    public abstract void calculatePosition(PromptBuilder promptBuilder, View visibleView, int[] location);

    public abstract void draw(Canvas canvas);

    public abstract boolean isTouchInside(float x, float y);
}
