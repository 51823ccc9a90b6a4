/*
 * Connects an inflated instruction row to the view fields of HtmlWidgetUgcBinding through Android
 * data binding. mapBindings collects the views into a five-slot array keyed by the id table, and
 * the private constructor casts and forwards them, then tags the root. invalidateAll,
 * hasPendingBindings and executeBindings share a dirty flag under a lock that records only whether
 * a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

/**
 * Binds the instruction row onto HtmlWidgetUgcBinding. The root here is a LinearLayout.
 */
public class InstructionBinding extends HtmlWidgetUgcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instructionReadIcon, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.upDownArrowIcon, 3);
        sViewsWithIds.put(R.id.htmlContentTextView, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so a pending bind is reported until executeBindings runs.
     */
    private long dirtyFlags = -1;

    public InstructionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 5 covers the root plus four views, up to htmlContentTextView at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, ((View) root), 5, sIncludes,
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
        // requestRebind schedules executeBindings, which clears the flag.
        requestRebind();
    }

    private InstructionBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root,
                               Object[] bindings) {
        // The HTML content text in slot 4 goes first, then the read icon (1), the title (2) and
        // the arrow icon (3), following the base constructor's parameter order.
        super(bindingComponent, root, 0, ((androidx.appcompat.widget.AppCompatTextView) bindings[4]),
              ((androidx.appcompat.widget.AppCompatImageView) bindings[1]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[2]),
              ((androidx.appcompat.widget.AppCompatImageView) bindings[3])
        );
        rootLayout = ((android.widget.LinearLayout) bindings[0]);
        // Clears the root's tag before this binding is set as the tag on root.
        rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so field changes never trigger a rebind.
        return false;
    }
}
