/*
 * Measures with the width spec passed for both dimensions, so the height follows the width and the
 * height spec from the parent is ignored.
 */
package velnenix.com.flyy.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView as tall as it is wide.
 */
public class FlyySquareImageView extends AppCompatImageView {

    public FlyySquareImageView(Context context) {
        super(context);
    }

    public FlyySquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. an exact width of 120 px yields a 120 by 120 px view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
