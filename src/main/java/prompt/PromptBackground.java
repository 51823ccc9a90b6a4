/*
 * Abstract contract for a prompt background: callers set its alpha, position and size it from the
 * builder's settings, draw it, and hit-test touches against it.
 */
package prompt;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class PromptBackground {

    public abstract void setAlpha(int alpha);

    public abstract boolean isTouchInside(float x, float y);

    public abstract void updatePosition(PromptBuilder options, float x, float y);

    public abstract void update(PromptBuilder options, boolean gravityChanged, Rect visibleBounds);

    public abstract void draw(Canvas canvas);
}
