// Stand-in for VectorChildFinder (com.devs.vectorchildfinder), which the registry does not serve: loads a vector resource into an ImageView and finds its paths by name for recolouring.
package com.devs.vectorchildfinder;

import android.content.Context;
import android.widget.ImageView;

public class VectorChildFinder {
    private final VectorDrawableCompat vectorDrawable;

    public VectorChildFinder(Context context, int vectorRes, ImageView imageView) {
        vectorDrawable = VectorDrawableCompat.create(context.getResources(), vectorRes, null);
        if (vectorDrawable != null) imageView.setImageDrawable(vectorDrawable);
    }

    /** The path named so in the vector, or null if there is none. */
    public VectorDrawableCompat.VFullPath findPathByName(String pathName) {
        return vectorDrawable == null ? null : vectorDrawable.findPathByName(pathName);
    }
}
