/*
 * Binds the earnings-detail layout. The public constructor has mapBindings collect the root and 34
 * id-mapped views into a 35-slot array. The private constructor passes slots 1 to 34 to the
 * superclass and keeps slot 0 as the root layout. There are no data variables, so the only state
 * is a dirty-flag word. invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EarningsDetailBinding extends MyEarningItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each id to its slot in the array from mapBindings; slots run 1 to 34 and 0 is the
        // root, which is why 35 is passed as the slot count. Adding a view needs a new entry here,
        // a larger count, and a matching argument in the constructor call below.
        sViewsWithIds.put(com.selvilor.mymoney.R.id.first, 1);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.payment_status, 2);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.brandImageView, 3);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.brand_name, 4);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.campaign_name, 5);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.payment_date, 6);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.settleAmountLyt, 7);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.rupeeIcon, 8);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.settle_amount, 9);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.paymentModeImageView, 10);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.shareTextView, 11);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.second, 12);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.earningsContainer, 13);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.green_dot, 14);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.earning, 15);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.total_amount, 16);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.earningsTdsContainer, 17);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.red_dot, 18);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.tds, 19);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.tds_amount, 20);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.reimbursementContainer, 21);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.black_dot, 22);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.reimbursement, 23);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.reimbursement_amount, 24);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.reimbursementTdsContainer, 25);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.red_dot1, 26);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.reimbursementTds, 27);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.reimbursement_tds_amount, 28);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.view1, 29);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.relative_three, 30);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.blue_dot, 31);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.net_payment, 32);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.net_amount, 33);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.separator_view, 34);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 2 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    public EarningsDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, includes, sViewsWithIds));
    }

    private EarningsDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the first
        // argument is slot 22 and the last is slot 29. Each cast must stay paired with the slot
        // whose view has that type, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (View) bindings[22]
                , (View) bindings[31]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[15]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[1]
                , (View) bindings[14]
                , (TextView) bindings[33]
                , (TextView) bindings[32]
                , (TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (TextView) bindings[2]
                , (View) bindings[18]
                , (View) bindings[26]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (RelativeLayout) bindings[21]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[30]
                , (android.widget.ImageView) bindings[8]
                , (RelativeLayout) bindings[12]
                , (View) bindings[34]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[16]
                , (View) bindings[29]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once its slot is found, and setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the next pass runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so a rebind only resets the flags; afterwards
            // hasPendingBindings reports false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The value 2 is the only bit used; any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so setVariable reports each one as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
