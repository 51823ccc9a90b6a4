/*
 * Holds the five views of items_video_collection as public final fields and inflates that layout
 * into a binding of this type. The constructor takes the title text before the container, so its
 * parameter order differs from the field order. Both inflate overloads end in inflateInternal with
 * no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;

public abstract class VideoCollectionItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ShapeableImageView thumbnailImage;
    public final TextView titleText;
    public final TextView durationText;
    public final TextView viewCountText;

    /**
     * Parameter order is title, container, thumbnail, duration, view count. titleText,
     * durationText and viewCountText are all TextView, so swapping any two of them still compiles
     * but shows each text in the other view.
     */
    protected VideoCollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
            , androidx.constraintlayout.widget.ConstraintLayout container
            , com.google.android.material.imageview.ShapeableImageView thumbnailImage
            , android.widget.TextView durationText
            , android.widget.TextView viewCountText
    ) {
        // ViewDataBinding needs the local field count first; Java requires this call before the
        // final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.durationText = durationText;
        this.viewCountText = viewCountText;
    }


    public static VideoCollectionItemBinding inflate(LayoutInflater layoutInflater) {
        return VideoCollectionItemBinding.inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static VideoCollectionItemBinding inflate(LayoutInflater layoutInflater, Object component) {
        // With a null parent and attachToRoot false, the returned binding's root is detached, and
        // the result of inflateInternal is cast to this type.
        return (VideoCollectionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.items_video_collection, null, false, component);
    }
}
