/*
 * Abstract base exposing a tab strip, a title text, a toolbar and a pager as public final fields.
 * A subclass supplies them by position through the protected constructor after the superclass
 * records the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabToolbarBinding extends ViewDataBinding {

    // value views
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;


    protected TabToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , TextView titleText
        , Toolbar toolbar
        , ViewPager viewPager
    ) {
        // The field count passed here tells the superclass how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);

        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
