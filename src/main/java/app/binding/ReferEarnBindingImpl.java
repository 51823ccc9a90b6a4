/*
 * Connects a refer-and-earn card to ReferCardBinding, and carries no data variables. The root in
 * slot 0 is a CardView that the base class stores as cardView, so this class keeps no root field
 * of its own. viewIds places the title text, rupee icon, earnings text and refer-now label in
 * slots 1–4. The dirty flag follows the same invalidateAll/executeBindings cycle as the other
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ReferEarnBindingImpl extends ReferCardBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps four ids to slots 1–4. The root has no entry because mapBindings finds it by its tag.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * -1 is pending from creation; the constructor's invalidateAll changes it to 0x1. Accessed
     * only under synchronized(this).
     */
    private long dirtyFlags = -1;


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }


    static {
        ReferEarnBindingImpl.viewIds.put(R.id.referEarnText, 1);
        ReferEarnBindingImpl.viewIds.put(R.id.rupeeIcon, 2);
        ReferEarnBindingImpl.viewIds.put(R.id.earningTextView, 3);
        ReferEarnBindingImpl.viewIds.put(R.id.referNowLabel, 4);
    }


    public ReferEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the card root at 0 and the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, ReferEarnBindingImpl.includes, ReferEarnBindingImpl.viewIds));
    }


    private ReferEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order is earnings text (3), root card (0), title text (1),
        // refer-now label (4), rupee icon (2), so slot 0 is passed second.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        // the root card is held by the base binding
        this.cardView.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);

        // Sets the flags to 0x1 and schedules the rebind, whose executeBindings resets them to 0.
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
