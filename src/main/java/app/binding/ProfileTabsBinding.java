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
 * Views of the tabbed profile screen. profileHeader and statsBinding hold bindings of included
 * layouts, not views, so their views are reached through those bindings.
 */
public abstract class ProfileTabsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final CardView cardView;

  public final AppCompatImageView coverImage;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CheckHandleErrorBinding profileHeader;

  public final AppCompatImageView editImage;

  public final ProfileCompletionBinding2 statsBinding;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  /**
   * Twelve positional arguments with repeated types: three ImageView and two AppCompatImageView. A
   * swap among same-typed arguments compiles silently, so callers must follow this exact order.
   */
  protected ProfileTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView coverImage, ImageView avatarImage,
      CheckHandleErrorBinding profileHeader, CardView cardView, AppCompatImageView editImage,
      ProfileCompletionBinding2 statsBinding, ImageView badgeImage, TabLayout tabLayout,
      Toolbar toolbar, CollapsingToolbarLayout collapsingToolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.profileHeader = profileHeader;
    this.cardView = cardView;
    this.editImage = editImage;
    this.statsBinding = statsBinding;
    this.badgeImage = badgeImage;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.viewPager = viewPager;
  }
}
