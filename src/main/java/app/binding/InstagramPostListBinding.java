package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selvilor.mymoney.R;

/**
 * InstagramPostListBinding.java
 * <p>
 * This class represents the binding for the activity that displays the
 * list of Instagram posts.
 */
public abstract class InstagramPostListBinding extends ViewDataBinding {

    /**
     * The five views are set once here and never reassigned. The subclass passes them by position,
     * so this parameter order must match its super call.
     */
    public final AppCompatImageView backNavigationImageView;
    public final TabLayout tabLayout;
    public final TextView toolBarTitle;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    protected InstagramPostListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backNavigationImageView, TabLayout tabLayout,
            TextView toolBarTitle, Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backNavigationImageView = backNavigationImageView;
        this.tabLayout = tabLayout;
        this.toolBarTitle = toolBarTitle;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * This gives the same result as the deprecated overload called with
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static InstagramPostListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method inflates the {@link R.layout.activity_instagram_post_list} layout file
     * and creates a new instance of the binding class using the
     * provided {@link LayoutInflater}.
     *
     * @param inflater        LayoutInflater to inflate layout file.
     * @param bindingComponent root DataBindingComponent
     * @return new instance of the binding class.
     */
    @Deprecated
    @NonNull
    public static InstagramPostListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // There is no parent and attach is false, so the root comes back detached, ready to be set
        // as the activity's content view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_instagram_post_list, null, false,
                bindingComponent);
    }
}
