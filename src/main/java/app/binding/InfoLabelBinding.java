package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

/**
 * InfoLabelBinding.java
 * <p>
 * This class represents binding for the view that shows an info
 * image and a label for the people who completed.
 */
public class InfoLabelBinding extends ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout. The image and the label follow in slots 1 and 2.
        sViewsWithIds.put(R.id.infoImageView, 1);
        sViewsWithIds.put(R.id.peopleCompletedLabel, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    // The dirty flag.
    private long dirtyFlags = -1;

    /**
     * A constructor that establishes binding between the info label layout
     * resources and the associated {@link InfoLabelBinding}.
     *
     * @param bindingComponent It is a root DataBindingComponent.
     * @param root It is the root of a binding expression.
     */
    public InfoLabelBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, matching the root plus two mapped ids. This count and the map must change
        // together.
        this(
                bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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

    private InfoLabelBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The parent binding receives the image and the label; only the root is kept privately
        // here.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // The binding starts dirty and requests a rebind. The next pass runs executeBindings,
        // which only clears the flag because the layout has no expressions.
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
