/*
 * Holds a title text view, a TabLayout and a ViewPager2. A subclass passes them to the protected
 * constructor, which stores each in a public final field after the base constructor runs.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabViewPagerBinding extends ViewDataBinding {

  public final AppCompatTextView titleTextView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;
  
  protected TabViewPagerBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView titleTextView, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.titleTextView = titleTextView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
