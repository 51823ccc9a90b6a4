/*
 * Binds a group post card layout to typed view fields for DiscussionImageBinding and has no data
 * variables. mapBindings fills a 15-slot array, with slot 0 for the root card and slots 1 to 14
 * for the ids in viewsWithIds. The private constructor then casts each slot in the superclass's
 * parameter order. After that the class only tracks a pending-rebind flag: invalidateAll sets it
 * to 1 and requests a rebind, and executeBindings resets it to 0 with no view updates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;
import com.selvilor.mymoney.uicompenents.GroupPostMediaViewPager;
import com.selvilor.mymoney.uicompenents.IndefinitePagerIndicator;

public class GroupPostItemBinding extends DiscussionImageBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id's value is its slot in the bindings array; 14 ids plus the root give the 15 slots
     * requested in the public constructor.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.postOwnerText, 1);
        viewsWithIds.put(R.id.viewAllText, 2);
        viewsWithIds.put(R.id.pinnedTextView, 3);
        viewsWithIds.put(R.id.userImageView, 4);
        viewsWithIds.put(R.id.usernameTextView, 5);
        viewsWithIds.put(R.id.dateTextView, 6);
        viewsWithIds.put(R.id.optionsImageView, 7);
        viewsWithIds.put(R.id.descriptionTextView, 8);
        viewsWithIds.put(R.id.imageViewPager, 9);
        viewsWithIds.put(R.id.indexTextView, 10);
        viewsWithIds.put(R.id.dotIndicatorView, 11);
        viewsWithIds.put(R.id.commentContainer, 12);
        viewsWithIds.put(R.id.commentImageView, 13);
        viewsWithIds.put(R.id.commentCountTextView, 14);
    }

    // views
    private final CardView rootCard;
    // dirty flag
    private   long dirtyFlags = -1L;
    public GroupPostItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15,
                includes, viewsWithIds));
    }
    private GroupPostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in DiscussionImageBinding's parameter order, so slot 12 (the comment
        // container) comes first; a type that does not match the layout fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[12]
                , (AppCompatTextView) bindings[14]
                , (AppCompatImageView) bindings[13]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[8]
                , (IndefinitePagerIndicator) bindings[11]
                , (GroupPostMediaViewPager) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (ShapeableImageView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]
                );
        // The root view is a CardView held in slot 0; it has no id entry because mapBindings
        // always places the root first.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // The flag starts at -1 (all bits set) and is narrowed to 1 here, so hasPendingBindings
        // returns true until the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only marks the binding as clean.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so no change asks for a rebind.
        return false;
    }
}
