/*
 * Connects a media item layout, with a card, an image, delete, play and download controls, to the
 * view fields of PhotoItemBinding. mapBindings fills a six-slot array, and the private constructor
 * hands every slot, including the root ConstraintLayout at 0, to the base constructor. The
 * constructor then clears the root's tag and tags root with this binding. A locked dirty flag
 * tracks only whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class MediaItemBinding extends PhotoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.deleteImageView, 3);
        sViewsWithIds.put(R.id.playImage, 4);
        sViewsWithIds.put(R.id.downloadImage, 5);
    }

    /**
     * Starts at -1 so hasPendingBindings is true until executeBindings first clears it.
     */
    private long dirtyFlags = -1;

    public MediaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 6 covers the root and the five listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, ((View) root), 6, sIncludes,
                                                 sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized ((this)) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ((this)) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized ((this)) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings, which resets the flag.
        requestRebind();
    }

    private MediaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                             Object[] bindings) {
        // Unlike most bindings here, slot 0 is passed on too, so the base receives the root
        // ConstraintLayout as its last argument. The others go in the order delete image (3),
        // download text (5), image (2), card (1), play image (4).
        super(bindingComponent, root, 0, ((androidx.appcompat.widget.AppCompatImageView) bindings[3]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[5]),
              ((com.google.android.material.imageview.ShapeableImageView) bindings[2]),
              ((com.google.android.material.card.MaterialCardView) bindings[1]),
              ((androidx.appcompat.widget.AppCompatImageView) bindings[4]),
              ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])
        );
        // the root layout is held by the base binding
        rootLayout.setTag(null);
        // Tags root with this binding after its old tag has been cleared.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this reports no change.
        return false;
    }
}
