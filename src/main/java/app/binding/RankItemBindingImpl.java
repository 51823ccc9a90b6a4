/*
 * Maps a leaderboard rank row into the fields of ItemLeaderboardRankBinding with no data
 * variables: five ids go to slots 1 to 5 and the root ConstraintLayout to slot 0. The private
 * constructor casts the slots into the base class, stores the root and requests the first binding
 * pass. dirtyFlags only records whether a pass is pending, because executeBindings has nothing to
 * evaluate and just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class RankItemBindingImpl extends ItemLeaderboardRankBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The slot count passed to mapBindings is 6, one more than the number of ids, which leaves
     * slot 0 for the root.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rank, 1);
        viewsWithIds.put(com.selvilor.mymoney.R.id.name, 2);
        viewsWithIds.put(com.selvilor.mymoney.R.id.insta_id, 3);
        viewsWithIds.put(com.selvilor.mymoney.R.id.crown_image, 4);
        viewsWithIds.put(com.selvilor.mymoney.R.id.amount, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 so the binding reports pending work until executeBindings clears it.
     */
    private long dirtyFlags = -1;
    public RankItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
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

    private RankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, which reverses the slot order here: slot 5, the
        // amount id, comes first and slot 1, the rank id, comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag, so the view is linked to this binding
        // instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so a pass is queued right after construction.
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
