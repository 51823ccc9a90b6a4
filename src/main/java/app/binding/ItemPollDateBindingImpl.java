/*
 * Concrete binding for a LinearLayout-rooted item with a CardView, an image view and four text
 * views. The public constructor has mapBindings fill seven slots, slot 0 the root and the rest by
 * id. The private constructor casts slots 1 to 6 into the parent's fields and keeps the root. One
 * long flag records a pending rebind, cleared by executeBindings and read by hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ItemPollDateBindingImpl extends PollDateItemBinding  {

    /**
     * No included layouts, so only the ids below are looked up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's slot. For example, dateTextView's slot 4 is the first view the parent
        // receives. A missing id leaves its slot null.
        sViewsWithIds.put(R.id.pollsHeaderLabel, 1);
        sViewsWithIds.put(R.id.referEarnCard, 2);
        sViewsWithIds.put(R.id.headerTextView, 3);
        sViewsWithIds.put(R.id.dateTextView, 4);
        sViewsWithIds.put(R.id.doodleImageView, 5);
        sViewsWithIds.put(R.id.submitButton, 6);
    }

    /**
     * The root from slot 0, held only here.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits dirty at first. The constructor's invalidateAll then sets exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemPollDateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPollDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the parent's parameter order, not slot order (4, 5, 3, 1, 2, 6). Each cast
        // must match the view's real type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings used, so that setRootTag can attach this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the pending bit, then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }


	/**
	 * No bound expressions, so a rebind only zeroes the flags.
	 */
	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

    /**
     * Every variable id is refused, because none are declared.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No local fields were registered, so there is never a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
