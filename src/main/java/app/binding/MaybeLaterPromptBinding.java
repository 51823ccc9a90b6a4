/*
 * Maps a prompt layout onto StatsTextBinding's four text views: a title, a subtitle, next-step
 * button text and maybe-later text. The public constructor gathers five slots (the root plus four
 * ids) through mapBindings. The private one casts them, attaches the binding to the root and calls
 * invalidateAll. It binds no variables, so executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class MaybeLaterPromptBinding extends StatsTextBinding {
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    private static final IncludedLayouts INCLUDES = null;
    private long dirtyFlags;
    
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The title id comes from a different R class than the other three. Only the slot number
        // given here decides where the view lands in the mapped array.
        VIEWS_WITH_IDS.put(R.id.title, 1);
        VIEWS_WITH_IDS.put(com.selvilor.mymoney.R.id.subTitle, 2);
        VIEWS_WITH_IDS.put(com.selvilor.mymoney.R.id.nextStepButton, 3);
        VIEWS_WITH_IDS.put(com.selvilor.mymoney.R.id.maybeLaterTextView, 4);
    }
    
    
    public MaybeLaterPromptBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, MaybeLaterPromptBinding.INCLUDES, MaybeLaterPromptBinding.VIEWS_WITH_IDS));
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
        requestRebind();
    }
    
    private MaybeLaterPromptBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Passed in reverse slot order: 4 maybeLaterTextView, 3 nextStepButton, 2 subTitle, 1
        // title.
        super(bindingComponent, view, 0, (AppCompatTextView) array[4], (AppCompatTextView) array[3], (AppCompatTextView) array[2], (AppCompatTextView) array[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Turns the -1 set above into 1 and requests the first rebind.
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
