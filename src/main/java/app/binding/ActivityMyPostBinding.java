/*
 * Exposes the app bar, back arrow, toolbar and list of the my-post activity layout as public final
 * fields, and inflates that layout via data binding. AppBarRecyclerBinding is a concrete subclass
 * that fills these fields from its mapped view array.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.selvilor.mymoney.R;

public abstract class ActivityMyPostBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ImageView backArrow;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * Each field is assigned exactly once here. Subclasses pass the views they located, in this
     * parameter order.
     */
    protected ActivityMyPostBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ImageView backArrow, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backArrow = backArrow;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ActivityMyPostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyPostBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivityMyPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_post, null, false, component);
    }
}
