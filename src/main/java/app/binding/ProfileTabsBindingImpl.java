/*
 * Connects the profile tabs layout, including two included layouts, to the fields of
 * ProfileTabsBinding. mapBindings finds the CoordinatorLayout root at slot 0 and an inner
 * LinearLayout at slot 1 through their tags, and places the views with ids at slots 2–13. Slots 2
 * and 3 hold the roots of the included layouts, which are turned into their own bindings before
 * being passed on. As in the other bindings here, the dirty flag is set by invalidateAll and
 * cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ProfileTabsBindingImpl extends ProfileTabsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Starts at slot 2 because slots 0 and 1 go to the two tagged layouts that the constructor
     * keeps in its own fields.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * -1 means pending until the constructor's invalidateAll sets it to 0x1. It is read and
     * written only under synchronized(this).
     */
    private long dirtyFlags = -1;


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }


    /**
     * The root view from slot 0, which ProfileTabsBinding has no field for.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * The LinearLayout from slot 1. Only its tag is cleared; nothing else here uses it.
     */
    private final LinearLayout linearLayout;


    static {
        ProfileTabsBindingImpl.viewIds.put(R.id.instaHandleErrorLayout, 2);
        ProfileTabsBindingImpl.viewIds.put(R.id.profileCompletionLayout, 3);
        ProfileTabsBindingImpl.viewIds.put(R.id.app_bar, 4);
        ProfileTabsBindingImpl.viewIds.put(R.id.toolbar_layout, 5);
        ProfileTabsBindingImpl.viewIds.put(R.id.toolbar, 6);
        ProfileTabsBindingImpl.viewIds.put(R.id.searchImage, 7);
        ProfileTabsBindingImpl.viewIds.put(R.id.filterImage, 8);
        ProfileTabsBindingImpl.viewIds.put(R.id.onboardingVideoCardView, 9);
        ProfileTabsBindingImpl.viewIds.put(R.id.playImage, 10);
        ProfileTabsBindingImpl.viewIds.put(R.id.crossImage, 11);
        ProfileTabsBindingImpl.viewIds.put(R.id.tabLayout, 12);
        ProfileTabsBindingImpl.viewIds.put(R.id.viewPager, 13);
    }


    public ProfileTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots cover indices 0–13, the two tagged layouts plus the twelve mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, ProfileTabsBindingImpl.includes, ProfileTabsBindingImpl.viewIds));
    }


    /**
     * Each included slot goes through its layout's bind method, CheckHandleErrorBinding.bind for
     * slot 2 and ProfileCompletionBinding2.bind for slot 3, so the base class gets a binding
     * object and not a raw View. An empty slot becomes null, so code using those base fields must
     * handle null.
     */
    private ProfileTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts are bound only when present
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (android.widget.ImageView) bindings[8]
                , (bindings[2] != null) ? CheckHandleErrorBinding.bind((View) bindings[2]) : null
                , (androidx.cardview.widget.CardView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (bindings[3] != null) ? ProfileCompletionBinding2.bind((View) bindings[3]) : null
                , (android.widget.ImageView) bindings[7]
                , (com.google.android.material.tabs.TabLayout) bindings[12]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
                , (androidx.viewpager.widget.ViewPager) bindings[13]
        );
        // The root is cast from slot 0 and its tag is cleared after mapBindings has placed it.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // The inner layout's tag is cleared in the same way; it sits at slot 1 because of its tag.
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setRootTag(root);

        // Sets the flags to 0x1 and schedules the rebind that clears them.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
