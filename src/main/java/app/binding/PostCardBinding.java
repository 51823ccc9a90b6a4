/*
 * Binds a post card layout with a CardView root that holds eight text views, three image views and
 * a comment container. Twelve slots are mapped and handed to the superclass in its parameter
 * order, and then an initial rebind is queued. Nothing is bound, so executeBindings only resets
 * dirtyFlags, and setVariable and onFieldChange refuse all input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

public class PostCardBinding extends DiscussionsTextItemBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Eleven ids fill slots 1 to 11, and slot 0 is the root, which is why mapBindings is asked for
     * 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.postOwnerText, 1);
        sViewsWithIds.put(R.id.viewAllText, 2);
        sViewsWithIds.put(R.id.pinnedTextView, 3);
        sViewsWithIds.put(R.id.userImageView, 4);
        sViewsWithIds.put(R.id.usernameTextView, 5);
        sViewsWithIds.put(R.id.dateTextView, 6);
        sViewsWithIds.put(R.id.optionsImageView, 7);
        sViewsWithIds.put(R.id.descriptionTextView, 8);
        sViewsWithIds.put(R.id.commentContainer, 9);
        sViewsWithIds.put(R.id.commentImageView, 10);
        sViewsWithIds.put(R.id.commentCountTextView, 11);

    }

    /**
     * Cast from slot 0, so the layout's root view must be a CardView or construction throws.
     */
    private final androidx.cardview.widget.CardView rootLayout3;
    private long dirtyFlags = -1L;

    public PostCardBinding(DataBindingComponent bindingComponent1, View root) {
        this(bindingComponent1, root, mapBindings(bindingComponent1, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, then false until
            // invalidateAll runs again.
            return
                    dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PostCardBinding(DataBindingComponent bindingComponent1, View root, Object[] bindings) {

        // Order starts at slot 9 and ends at slot 2. Slot 4 must be a ShapeableImageView, slots 7
        // and 10 AppCompatImageViews and slot 9 a ConstraintLayout, or the casts fail.
        super(bindingComponent1, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatImageView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (com.google.android.material.imageview.ShapeableImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]);

        this.rootLayout3 = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Queues the pass that moves dirtyFlags from 1 to 0.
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
