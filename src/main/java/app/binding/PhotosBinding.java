/*
 * Binds a photos layout with three groups, each a label text view, a second text view and a
 * RecyclerView, under a ConstraintLayout root. The public constructor maps ten slots. The private
 * constructor casts slots 1 to 9 into the superclass in its own parameter order, then queues one
 * rebind. Nothing is bound by expression, so executeBindings only clears dirtyFlags and
 * hasPendingBindings only reports whether that has happened.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

public class PhotosBinding extends MultiSectionBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Nine ids fill slots 1 to 9, and slot 0 holds the root, giving the count of 10 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.photosLabelTextView, 1);
        sViewsWithIds.put(R.id.approvedTextView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.otherPhotosLabelTextView, 4);
        sViewsWithIds.put(R.id.otherPhotosMessage, 5);
        sViewsWithIds.put(R.id.otherPhotosRecyclerView, 6);
        sViewsWithIds.put(R.id.rejectedPhotosLabelTextView, 7);
        sViewsWithIds.put(R.id.rejectionReasonTextView, 8);
        sViewsWithIds.put(R.id.rejectedMediaRecyclerView, 9);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 until the constructor calls invalidateAll, then 1 until executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public PhotosBinding(DataBindingComponent bindingComponent1, View root) {
        this(bindingComponent1, root, mapBindings(bindingComponent1, root, 10, sIncludes, sViewsWithIds));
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

    private PhotosBinding(DataBindingComponent bindingComponent1, View root, Object[] bindings) {

        // The superclass order interleaves slots 2, 4, 5, 6, 1, 3, 9, 7, 8. The three
        // RecyclerViews sit at slots 3, 6 and 9, so two of them swapped here would still compile
        // and cast without error while handing the wrong list to each superclass field.
        super(bindingComponent1, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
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
        // The local field count passed up is 0, so no field change is ever reported.
        return false;
    }
}
