/*
 * Passes the width spec as both measure specs, so the layout's height follows its width and the
 * parent's height spec is ignored.
 */
package velnenix.com.flyy.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout as tall as it is wide.
 */
public class FlyySquareLinearLayout extends LinearLayout {

    public FlyySquareLinearLayout(Context context) {
        super(context);
    }

    public FlyySquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. an exact width of 200 px yields 200 by 200 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
