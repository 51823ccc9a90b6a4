/*
 * Binds a collapsing-toolbar screen with tabs and a pager. The static table gives each view id a
 * slot from 1 to 8, the public constructor asks mapBindings to fill a 9-slot array from the root,
 * and the private constructor hands the typed views to the superclass and keeps slot 0 as the root
 * layout. The layout has no variables, so the dirty flag only records that a rebind was requested,
 * and executeBindings simply clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selvilor.mymoney.R;

public class CollapsingTabsBinding extends InstagramBenefitsBinding {

    /**
     * There are no included layouts, so mapBindings relies on the id table alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings() is already true before the
     * constructor calls invalidateAll().
     */
    private long mDirtyFlags = -1;

    public CollapsingTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // Size 9 covers slot 0 for the root plus the eight ids in the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.back_arrow, 4);
        sViewsWithIds.put(R.id.headerLabel, 5);
        sViewsWithIds.put(R.id.bulletPointsLabel, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    private CollapsingTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, slot 6
        // (bulletPointsLabel) is passed before slot 5 (headerLabel).
        super(bindingComponent, root , 0
            , (AppBarLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (TabLayout) bindings[7]
            , (Toolbar) bindings[3]
            , (CollapsingToolbarLayout) bindings[2]
            , (ViewPager) bindings[8]
            );
        this.rootView = (CoordinatorLayout) bindings[0];
        // Clears the root's tag, then setRootTag(root) tags the root with this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0 ;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value makes hasPendingBindings() true until executeBindings() runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
