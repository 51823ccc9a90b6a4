/*
 * RecyclerView decoration that gives every item a top offset and only the last adapter position an
 * extra bottom offset.
 */
package app.garririx.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
  private int top;
  private int bottom;

  public EdgeSpacingDecoration(int top, int bottom) {
    this.top = top;
    this.bottom = bottom;
  }

  @Override public void getItemOffsets(Rect outRect, View view,
      RecyclerView parent, RecyclerView.State state) {
    int itemCount = state.getItemCount();
    int currentPos = parent.getChildAdapterPosition(view);
    outRect.top = top;
    // The last item is at position itemCount - 1; with 5 items, only position 4 gets the bottom
    // gap.
    if (currentPos == itemCount -1) {
      outRect.bottom = bottom;
    }
  }
}
