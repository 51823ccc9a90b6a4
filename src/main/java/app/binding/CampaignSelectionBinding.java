/*
 * Concrete binding for a ConstraintLayout-rooted layout with three CardViews, each followed by a
 * label, a subtitle and a next icon, plus a welcome label and image. The public constructor lets
 * ViewDataBinding.mapBindings walk the root and fill a 17-slot array, where slot 0 is the root and
 * every other slot comes from the id table built in the static block. The private constructor
 * casts those slots into the parent's fields and keeps the root for itself. Pending work is one
 * long flag: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class CampaignSelectionBinding extends FragmentSelectCampaignTypeBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and resolves only the views
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. For example, the view with id
        // bothCampaignCardView lands in slot 13, which the private constructor passes as the first
        // view argument. Every slot number must stay below the 17 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcomeLabel, 1);
        sViewsWithIds.put(R.id.welcomeDoodleImageView, 2);
        sViewsWithIds.put(R.id.campaignTypeSubtitleLabel, 3);
        sViewsWithIds.put(R.id.instagramCampaignCardView, 4);
        sViewsWithIds.put(R.id.instagramCampaignLabel, 5);
        sViewsWithIds.put(R.id.noteTextView, 6);
        sViewsWithIds.put(R.id.instaCampaignSubtitle, 7);
        sViewsWithIds.put(R.id.instaCampaignNextIcon, 8);
        sViewsWithIds.put(R.id.reviewCampaignCardView, 9);
        sViewsWithIds.put(R.id.reviewCampaignLabel, 10);
        sViewsWithIds.put(R.id.reviewCampaignSubtitle, 11);
        sViewsWithIds.put(R.id.reviewCampaignNextIcon, 12);
        sViewsWithIds.put(R.id.bothCampaignCardView, 13);
        sViewsWithIds.put(R.id.bothCampaignLabel, 14);
        sViewsWithIds.put(R.id.bothCampaignSubtitle, 15);
        sViewsWithIds.put(R.id.bothCampaignNextIcon, 16);
    }

    /**
     * Holds the layout root from slot 0, which is not handed to the parent.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means a rebind is pending. Starting at -1 marks every bit dirty until the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CampaignSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root plus the 16 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CampaignSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable local fields exist, which matches
        // onFieldChange always returning false. Each cast must match the view's real type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root view. setRootTag then records this
        // binding on the root so it can later be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    /**
     * Sets the pending bit under the lock before asking ViewDataBinding to schedule
     * executeBindings, so the rebind that runs sees the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings next runs, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }


	/**
	 * There are no expressions to evaluate, so a rebind only resets the flags to 0.
	 */
	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

    /**
     * No layout variables are declared, so every variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With zero local fields registered, there is never a field change to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
