// Stand-in for StfalconImageViewer, which the registry does not serve: loads one image into a page's ImageView.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
