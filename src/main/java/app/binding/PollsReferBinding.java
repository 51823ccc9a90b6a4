/*
 * Binds a LinearLayout-rooted item and maps five of its views into PollRedirectionItemBinding: a
 * header label, a card, a redirection text, an action text and an image. The id table is filled in
 * a static block placed after the constructor, and class initialization fills it before any
 * instance exists. The constructor tags the root and requests a first rebind, which only clears
 * the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class PollsReferBinding extends PollRedirectionItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags = 0xffffffffffffffffL;

    public PollsReferBinding(final DataBindingComponent
                                     bindingComponent, View root) {
        // Size 6 is slot 0 for the root plus the five slots in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private PollsReferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: action text (4), image (5), header (1),
        // redirection text (3), card (2).
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3], (CardView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit, which executeBindings resets to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    static {
        // These entries are declared below the instance methods but run during class
        // initialization, before any constructor reads the table.
        viewsWithIds.put(R.id.pollsHeaderLabel, 1);
        viewsWithIds.put(R.id.referEarnCard, 2);
        viewsWithIds.put(R.id.redirectionTextView, 3);
        viewsWithIds.put(R.id.actionTextView, 4);
        viewsWithIds.put(R.id.doodleImageView, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
