/*
 * RecyclerView decoration that adds the same offset on all four sides of every item.
 */
package app.garririx.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UniformSpacingDecoration extends RecyclerView.ItemDecoration {
  private final int spacing;

  public UniformSpacingDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override public void getItemOffsets(Rect outRect, View view,
      RecyclerView parent, RecyclerView.State state) {
    // Offsets add up between neighbours: a spacing of 8 leaves 16 between two items but only 8 at
    // the list edges.
    outRect.bottom = spacing;
    outRect.top = spacing;
    outRect.left = spacing;
    outRect.right = spacing;
  }
}
