/*
 * Binds a video listing layout under a ConstraintLayout root. It holds a toolbar with a back arrow
 * image, title, description and count text views, a RecyclerView and a ProgressBar. Eight slots
 * are mapped and cast into the superclass in its parameter order, and then the first rebind is
 * queued. Nothing is bound by expression, so executeBindings only resets dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

public class VideosListBinding extends HelpDeskVideosBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Seven ids fill slots 1 to 7, and slot 0 is the root, hence the count of 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back_arrow, 2);
        // The title id comes from another package's R class. The layout must use that same id, or
        // slot 3 stays empty.
        sViewsWithIds.put(com.facebook.R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.videosCount, 5);
        sViewsWithIds.put(R.id.videosListingRecycler, 6);
        sViewsWithIds.put(R.id.progressBar, 7);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public VideosListBinding(DataBindingComponent bindingComponent1, View root) {
        this(bindingComponent1, root, mapBindings(bindingComponent1, root, 8, sIncludes, sViewsWithIds));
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

    private VideosListBinding(DataBindingComponent bindingComponent1, View root, Object[] bindings) {

        // Slots are passed in the order 2, 4, 7, 3, 1, 5, 6. A layout change that alters a view's
        // type at any slot makes its cast throw.
        super(bindingComponent1, root, 0,
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[4],
                (android.widget.ProgressBar) bindings[7],
                (android.widget.TextView) bindings[3],
                (androidx.appcompat.widget.Toolbar) bindings[1],
                (android.widget.TextView) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[6]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 until the scheduled pass clears it.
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
