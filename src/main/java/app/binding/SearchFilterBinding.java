/*
 * Binds a search filter screen. The public constructor maps twelve slots (the root plus eleven
 * ids). The private one casts them into FilterBinding's views: app bar, toolbar, back arrow,
 * title, clear text, category and platform labels and lists, a divider view and a search button.
 * No variables are bound, so the only state is dirtyFlags, set by invalidateAll at construction
 * and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.selvilor.mymoney.R;

public class  SearchFilterBinding extends FilterBinding {
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    private static final IncludedLayouts INCLUDES = null;
    private long dirtyFlags;
    
    static {
        // Slot numbers 1 to 11 must match the indexes used in the private constructor, and slot 0
        // is the root ConstraintLayout.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.appBar, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.back_arrow, 3);
        VIEWS_WITH_IDS.put(R.id.toolBarTitle, 4);
        VIEWS_WITH_IDS.put(R.id.clearText, 5);
        VIEWS_WITH_IDS.put(R.id.categoriesTxt, 6);
        VIEWS_WITH_IDS.put(R.id.categoriesFilterRecycler, 7);
        VIEWS_WITH_IDS.put(R.id.view, 8);
        VIEWS_WITH_IDS.put(R.id.platformText, 9);
        VIEWS_WITH_IDS.put(R.id.platformFilterRecycler, 10);
        VIEWS_WITH_IDS.put(R.id.searchBtn, 11);
    }
    
    
    public SearchFilterBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, SearchFilterBinding.INCLUDES, SearchFilterBinding.VIEWS_WITH_IDS));
    }

    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is used here, but the class only ever tests dirtyFlags against zero.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
    
    private SearchFilterBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Each cast fixes a slot's type. For example, slot 8 (R.id.view) is taken as a plain View
        // and slot 11 (searchBtn) as an AppCompatTextView, so switching either to an incompatible
        // widget type in the layout throws ClassCastException here.
        super(bindingComponent, view, 0, (AppBarLayout) array[1], (ImageView) array[3], (RecyclerView) array[7], (TextView) array[6], (TextView) array[5], (RecyclerView) array[10], (TextView) array[9], (AppCompatTextView) array[11], (TextView) array[4], (Toolbar) array[2], (View) array[8]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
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
