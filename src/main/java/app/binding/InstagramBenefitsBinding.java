/*
 * Declares the views of a screen with a collapsing app bar: the app bar, collapsing toolbar,
 * toolbar, close icon, two text views, a tab layout and a view pager. The static inflate methods
 * build it from the layout resource they name through ViewDataBinding.inflateInternal. The
 * concrete binding class matched to that layout fills the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selvilor.mymoney.R;

public abstract class InstagramBenefitsBinding extends ViewDataBinding  {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appBarTitle;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The parameter order differs from the field order, and two parameters share
     * AppCompatTextView, so swapping those two still compiles but binds the wrong views.
     */
    protected InstagramBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout _appBarLayout,
        androidx.appcompat.widget.AppCompatImageView _closeIcon,
        androidx.appcompat.widget.AppCompatTextView _appBarTitle,
        androidx.appcompat.widget.AppCompatTextView _titleText,
        TabLayout _tabLayout,
        androidx.appcompat.widget.Toolbar _toolbar,
        CollapsingToolbarLayout _collapsingToolbar,
        ViewPager _viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = _appBarLayout;
        this.closeIcon = _closeIcon;
        this.appBarTitle = _appBarTitle;
        this.titleText = _titleText;
        this.tabLayout = _tabLayout;
        this.toolbar = _toolbar;
        this.collapsingToolbar = _collapsingToolbar;
        this.viewPager = _viewPager;
    }
    /**
     * Delegates using whatever default component DataBindingUtil currently holds.
     */
    @NonNull
    public static InstagramBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast succeeds only when the layout's binding class extends this type.
     */
    @Deprecated
    @NonNull
    public static InstagramBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent view and attachToParent false, so the root gets no layout params from a parent
        // and is not attached. The caller must add getRoot() to the view tree itself.
        return (InstagramBenefitsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_instagram_benefits, null, false, component);
    }
}
