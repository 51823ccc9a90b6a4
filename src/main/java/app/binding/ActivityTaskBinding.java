/*
 * Holds typed references to the activity_task views (app bar, icon, fragment container, title and
 * toolbar) and inflates that layout through the data binding runtime. The one-argument inflate
 * supplies the default binding component to the deprecated overload, which calls inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.selvilor.mymoney.R;

/**
 * Use the {@link ActivityTaskBinding#inflate} factory methods.
 */
public abstract class ActivityTaskBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView iconImageView;
    public final FragmentContainerView fragmentContainer;
    public final TextView titleTextView;
    public final Toolbar toolbar;

    /**
     * Receives views already resolved elsewhere; the first three arguments go straight to
     * ViewDataBinding, and each later view is stored in the field of the same position.
     */
    protected ActivityTaskBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            AppBarLayout appBarLayout,
            ImageView iconImageView,
            FragmentContainerView fragmentContainer,
            TextView titleTextView,
            Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.iconImageView = iconImageView;
        this.fragmentContainer = fragmentContainer;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    public static ActivityTaskBinding inflate(LayoutInflater inflater) {
        // Reads the process-wide default component so callers need not pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityTaskBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Passes a null parent and false for attaching, so the inflated root comes back detached
        // and gets no layout params generated from a parent.
        return inflateInternal(inflater, R.layout.activity_task,
                null, false, bindingComponent);
    }

}
