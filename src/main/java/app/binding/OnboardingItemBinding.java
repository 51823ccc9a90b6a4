/*
 * Holds the title and image of an onboarding page for the ImageTextBinding base and keeps the root
 * LinearLayout in a private field. The constructor maps three slots, clears the root's tag and
 * invalidates. With no data bound, the binding cycle only sets and clears one dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class OnboardingItemBinding extends ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout containerLayout;
    /**
     * -1 marks the binding dirty until its first pass.
     */
    private long mDirtyFlags = -1L;

    public OnboardingItemBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the root plus the title and image.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private OnboardingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The image in slot 2 is passed before the title in slot 1, matching the base's parameter
        // order.
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that located the root during slot mapping.
        this.containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Filled when the class is initialised, so the table is ready before any constructor calls
        // mapBindings.
        sViewsWithIds.put(R.id.onboardingTitleTextView, 1);
        sViewsWithIds.put(R.id.onboardingImageView, 2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only clears the flag, as no values are bound.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
