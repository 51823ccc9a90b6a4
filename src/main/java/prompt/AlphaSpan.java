/*
 * Character span that scales the paint's text alpha and background-colour alpha by one fixed
 * factor each time text is drawn.
 */
package prompt;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

class AlphaSpan extends CharacterStyle {

    private final float alpha;

    AlphaSpan(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setAlpha((int) (tp.getAlpha() * alpha));
        // Keeps the background's red, green and blue and scales only its alpha, e.g. 200 * 0.5
        // gives 100.
        tp.bgColor = Color.argb((int) (Color.alpha(tp.bgColor) * alpha),
                Color.red(tp.bgColor),
                Color.green(tp.bgColor),
                Color.blue(tp.bgColor));
    }
}
