/*
 * Holds the views of the activity_filter layout and inflates that layout without a parent. inflate
 * supplies the default data-binding component to inflateWithComponent, which calls
 * ViewDataBinding.inflateInternal with a null root and attachToRoot false. The returned root view
 * is therefore detached, and the caller must attach it, for example with setContentView, before it
 * can be shown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.selvilor.mymoney.R;

public abstract class FilterBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final ImageView backImage;

    public final RecyclerView filterList;

    public final TextView resetText;

    public final TextView applyText;

    public final RecyclerView categoryList;

    public final TextView titleText;

    public final AppCompatTextView countText;

    public final TextView clearText;

    public final Toolbar toolbar;

    /**
     * A plain View rather than a widget type, so only generic View methods apply without a cast.
     */
    public final View divider;
    protected FilterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ImageView backImage,
                            RecyclerView filterList, TextView resetText, TextView applyText, RecyclerView categoryList,
                            TextView titleText, AppCompatTextView countText, TextView clearText, Toolbar toolbar, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backImage = backImage;
        this.filterList = filterList;
        this.resetText = resetText;
        this.applyText = applyText;
        this.categoryList = categoryList;
        this.titleText = titleText;
        this.countText = countText;
        this.clearText = clearText;
        this.toolbar = toolbar;
        this.divider = divider;
    }
    public static FilterBinding inflate(LayoutInflater inflater) {
        return FilterBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FilterBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // With a null parent, LayoutInflater creates no LayoutParams for the root element, so its
        // layout_width and layout_height take effect only once the view is attached to a parent.
        return (FilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_filter, null, false, component);
    }
}
