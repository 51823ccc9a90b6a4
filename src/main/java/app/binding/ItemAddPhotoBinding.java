/*
 * Abstract binding for the add-photo item layout, exposing its one ShapeableImageView. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.item_add_photo, and the
 * result is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class ItemAddPhotoBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photoImageView;

    protected ItemAddPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView photoImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here; subclasses supply the view found in the inflated layout.
        this.photoImageView = photoImageView;
    }
    @NonNull
    public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which can be null if none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root. The cast fails if the
        // binding built for this layout is not an ItemAddPhotoBinding.
        return (ItemAddPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_photo, root, attachToRoot, component);
    }
}
