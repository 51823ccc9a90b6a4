/*
 * Holds the views of a video player layout for the VideoPlayerBinding base: the video view, its
 * controller with play image, seek bar and time labels, a play button and a progress bar. Nothing
 * is bound from data. After construction the only state is a dirty flag, which invalidateAll sets
 * and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class FragmentVideoViewerBindingImpl extends VideoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot; slot 0, the root, is not listed.
        sViewsWithIds.put(R.id.videoPlayerLyt, 1);
        sViewsWithIds.put(R.id.videoPlayer, 2);
        sViewsWithIds.put(R.id.controller, 3);
        sViewsWithIds.put(R.id.playImg, 4);
        sViewsWithIds.put(R.id.seekbar, 5);
        sViewsWithIds.put(R.id.currentPlayTime, 6);
        sViewsWithIds.put(R.id.totalDuration, 7);
        sViewsWithIds.put(R.id.playBtn, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }

    /**
     * -1 marks the binding dirty until its first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentVideoViewerBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots: the root plus the nine listed ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private FragmentVideoViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The root in slot 0
        // becomes playerLayout.
        super(bindingComponent, view, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (android.widget.TextView) bindings[6], (android.widget.RelativeLayout) bindings[0],
                (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[4],
                (android.widget.ProgressBar) bindings[9], (android.widget.SeekBar) bindings[5],
                (android.widget.TextView) bindings[7], (android.widget.VideoView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        // Clears the root's layout tag before the binding itself is stored on the view.
        this.playerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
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
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }
}
