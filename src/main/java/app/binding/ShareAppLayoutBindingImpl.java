/*
 * Maps a share layout into the fields of ContentRowBinding with no data variables; the layout has
 * a referral amount and code, a copy area, several share icons and a know-more text. Ten ids go to
 * slots 1 to 10 of an eleven-slot array, and slot 0 holds the LinearLayout root, kept in a private
 * field. The ids come from more than one R class, and each must match the id the layout uses, or
 * that slot stays empty and its field is null. dirtyFlags starts pending, invalidateAll sets it,
 * and executeBindings clears it without binding anything else.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ShareAppLayoutBindingImpl extends ContentRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Ten ids map to slots 1 to 10, and slot 0 is left for the root, giving the size 11 passed to
     * mapBindings.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.referAmountTextView, 1);
        viewsWithIds.put(R.id.text3, 2);
        viewsWithIds.put(R.id.referral_code, 3);
        viewsWithIds.put(R.id.copyClipboardLyt, 4);
        viewsWithIds.put(velnenix.com.flyy.R.id.layout, 5);
        viewsWithIds.put(com.selvilor.mymoney.R.id.whatsapp_share, 6);
        viewsWithIds.put(com.selvilor.mymoney.R.id.facebook_share, 7);
        viewsWithIds.put(com.selvilor.mymoney.R.id.instaShareBtn, 8);
        viewsWithIds.put(com.selvilor.mymoney.R.id.shareBtn, 9);
        viewsWithIds.put(R.id.knowMoreTextView, 10);
    }
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first pass.
     */
    private long dirtyFlags = -1;
    public ShareAppLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ShareAppLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor: slot 4 (copyClipboardLyt) first, then slots 7, 8,
        // 10, 5, 1, 3, 9, 2 and 6, each cast to the view type the base field expects.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared, and setRootTag then links root to this binding for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
