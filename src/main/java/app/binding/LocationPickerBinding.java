/*
 * Holds the back image, list and toolbar of activity_location_picker and inflates that layout
 * without a parent. The caller therefore receives a detached root and must attach it itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;

public abstract class LocationPickerBinding extends ViewDataBinding {
    public final AppCompatImageView backImage;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * Stores the three views in parameter order: back image, RecyclerView, toolbar.
     * _localFieldCount goes to ViewDataBinding for tracking observable fields.
     */
    protected LocationPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView backImage
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }


    public static LocationPickerBinding inflate(LayoutInflater layoutInflater) {
        return LocationPickerBinding.inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static LocationPickerBinding inflate(LayoutInflater layoutInflater, Object component) {
        // With a null parent and attachToRoot false, LayoutInflater adds the root to nothing and
        // ignores the root's layout_ attributes, because there is no parent to build layout
        // parameters from.
        return (LocationPickerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_location_picker, null, false, component);
    }
}
