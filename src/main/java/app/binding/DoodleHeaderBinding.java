/*
 * Maps a CardView-rooted header layout with a doodle image onto PaymentFailedCardBinding's fields.
 * The public constructor collects five slots through mapBindings. The private one casts them into
 * the superclass fields, attaches the binding to the root and calls invalidateAll. No variables or
 * observable fields are bound, so executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class DoodleHeaderBinding extends PaymentFailedCardBinding {
    private static final SparseIntArray VIEWS_WITH_IDS;
    private static final IncludedLayouts INCLUDES = null;

    private long dirtyFlags;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids start at 1 because slot 0 of the mapped array is the root CardView.
        VIEWS_WITH_IDS.put(R.id.headerLabel, 1);
        VIEWS_WITH_IDS.put(R.id.descriptionLabel, 2);
        VIEWS_WITH_IDS.put(R.id.addDetailsLabel, 3);
        VIEWS_WITH_IDS.put(R.id.doodleImageView, 4);
    }

    public DoodleHeaderBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, DoodleHeaderBinding.INCLUDES, DoodleHeaderBinding.VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    private DoodleHeaderBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots reach the superclass out of order: 3 (addDetailsLabel), 2 (descriptionLabel), 4
        // (doodleImageView), 1 (headerLabel), then the root in slot 0. Changing the id map means
        // updating these indexes too.
        super(bindingComponent, view, 0, (AppCompatTextView) array[3], (AppCompatTextView) array[2], (AppCompatImageView) array[4], (AppCompatTextView) array[1], (CardView) array[0]);
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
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
