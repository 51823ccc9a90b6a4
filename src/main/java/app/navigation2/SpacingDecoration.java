/*
 * Adds empty space around each RecyclerView item and leaves the bottom inset at zero.
 */
package app.navigation2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Each side gets half the spacing, so two neighbouring items add up to one full gap; odd
        // spacing such as 5 gives 2 per side.
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
        outRect.top = spacing;
    }
}
