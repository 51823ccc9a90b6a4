/*
 * Listener receiving an item's position together with its Rect.
 */
package app.garririx.common;

import android.graphics.Rect;

public interface ItemRectListener {
    public void onItemRect(int position, Rect rect);
}
