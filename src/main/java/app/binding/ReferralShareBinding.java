/*
 * Binds a referral sharing panel, twelve views under a LinearLayout root, into the fields of
 * DetailCardBinding. mapBindings fills a 13-slot array from the id map, and the private
 * constructor casts the slots into the superclass order. The root is kept only so its tag can be
 * cleared. With no variables or observed fields, the dirty flags just record whether the first
 * rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ReferralShareBinding extends DetailCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 hold the listed ids and slot 0 is the root; the layout id is taken from
        // another package's R class, so that resource must exist there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cross, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.rank, 3);
        sViewsWithIds.put(R.id.text3, 4);
        sViewsWithIds.put(R.id.text6, 5);
        sViewsWithIds.put(R.id.text7, 6);
        sViewsWithIds.put(R.id.referralMessageTextView, 7);
        sViewsWithIds.put(velnenix.com.flyy.R.id.layout, 8);
        sViewsWithIds.put(R.id.whatsapp_share, 9);
        sViewsWithIds.put(R.id.facebook_share, 10);
        sViewsWithIds.put(R.id.instaShareBtn, 11);
        sViewsWithIds.put(R.id.shareBtn, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ReferralShareBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest mapped slot, 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ReferralShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: slot 2 (amount) comes first and
        // slot 1 (cross) second. Slot 6, the text7 id, is cast to LinearLayout, so that id must
        // name a LinearLayout in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        // The root view from slot 0; after its tag is cleared, setRootTag records this binding on
        // root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This class uses 0x2, but since only zero versus non-zero is tested, any non-zero
            // value makes hasPendingBindings return true.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
