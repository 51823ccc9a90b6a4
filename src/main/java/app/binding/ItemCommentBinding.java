/*
 * Concrete binding for a comment list item whose root is a CardView. It maps eleven ids to slots 1
 * through 11 and passes the cast views to ItemCommentsPostBinding's constructor. There are no
 * variables or observed fields, so executeBindings only clears the dirty flag that the constructor
 * and invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;

public class ItemCommentBinding extends ItemCommentsPostBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index. Index 0 stays free for the CardView root.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CardView mboundView0;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.userImageView, 1);
        sViewsWithIds.put(R.id.usernameTextView, 2);
        sViewsWithIds.put(R.id.dateTextView, 3);
        sViewsWithIds.put(R.id.optionsImageViewComment, 4);
        sViewsWithIds.put(R.id.descriptionTextView, 5);
        sViewsWithIds.put(R.id.likeContainer, 6);
        sViewsWithIds.put(R.id.commentImageView, 7);
        sViewsWithIds.put(R.id.likeCountTextView, 8);
        sViewsWithIds.put(R.id.commentContainer, 9);
        sViewsWithIds.put(R.id.replyImageView, 10);
        sViewsWithIds.put(R.id.repliesCountText, 11);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, a rebind just marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any dirty bit is set. This is true right after
            // construction.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 is enough for hasPendingBindings to report true until
            // requestRebind leads to executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ItemCommentBinding(androidx.databinding.DataBindingComponent component, View root) {
        // 12 slots: the CardView root at 0 plus the ids at 1 through 11.
        this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemCommentBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Parent argument order does not follow slot order. It starts with the comment container
        // (slot 9) and the comment image (slot 7), and ends with the user image (slot 1) and the
        // username (slot 2). Any change to the parent's parameters must be mirrored here.
        super(component, root, 0, (ConstraintLayout) bindings[9], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[6], (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[11], (AppCompatImageView) bindings[10], (ShapeableImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        CardView cardView = (CardView) bindings[0];
        this.mboundView0 = cardView;
        // The root is cast to CardView, so a layout whose root is another type throws
        // ClassCastException here.
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }
}
