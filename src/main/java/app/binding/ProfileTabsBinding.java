/*
 * Holds the views of a screen built from a collapsing app bar with a toolbar, search and filter
 * icons, an onboarding card with a dismiss icon, an edit image, and tabs over a ViewPager, plus
 * two nested bindings for included layouts. A subclass supplies everything once through the
 * constructor into final fields, and callers use the fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the home screen (fragment_home). instagramBanner and profileCompletion hold bindings of included
 * layouts, not views, so their views are reached through those bindings.
 */
public abstract class ProfileTabsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageView filter;

  public final ImageView search;

  public final CardView onboardingBanner;

  public final AppCompatImageView onboardingDismiss;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CheckHandleErrorBinding instagramBanner;

  public final AppCompatImageView editImage;

  public final ProfileCompletionBinding2 profileCompletion;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  /**
   * Parameter order differs from field order, and a subclass must follow it exactly. For example,
   * onboardingDismiss is second and editImage sixth, and both are AppCompatImageView, so swapping
   * them compiles but puts each view in the other's field.
   */
  protected ProfileTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView onboardingDismiss, ImageView filter,
      CheckHandleErrorBinding instagramBanner, CardView onboardingBanner, AppCompatImageView editImage,
      ProfileCompletionBinding2 profileCompletion, ImageView search, TabLayout tabLayout,
      Toolbar toolbar, CollapsingToolbarLayout collapsingToolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.onboardingDismiss = onboardingDismiss;
    this.filter = filter;
    this.instagramBanner = instagramBanner;
    this.onboardingBanner = onboardingBanner;
    this.editImage = editImage;
    this.profileCompletion = profileCompletion;
    this.search = search;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.viewPager = viewPager;
  }
}
