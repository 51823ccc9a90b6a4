/*
 * Draws a horizontal divider between visible RecyclerView children, inset from both padded edges.
 * The divider comes either from the theme's listDivider attribute or from a drawable resource.
 * Unlike DividerDecoration, it draws nothing under the last visible child.
 */
package app.garririx.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ThemeDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private int inset;

    /**
     * Theme Divider will be used
     */
    public ThemeDividerDecoration(Context context, int inset) {
        // The styled array must be read before recycle(), because it cannot be used after that.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        this.inset = inset;
    }

    public ThemeDividerDecoration(Context context, int resDrawable, int inset) {
        divider = ContextCompat.getDrawable(context, resDrawable);
        this.inset = inset;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight() - inset;

        int childCount = parent.getChildCount();
        // The loop stops one short of childCount, so three visible children get two dividers, and
        // zero or one child gets none.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
