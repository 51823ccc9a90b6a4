/*
 * Holds the typed views of a campaign card that shows a header, five task rows and a closing text,
 * handing them to the MyFeedItemBinding base. The constructor maps 46 slots from the view tree
 * using the static id table, passes the views grouped by kind, clears the card's tag and
 * invalidates. Nothing is bound from data, so executeBindings only clears the dirty flag that
 * invalidateAll sets, and no variables or fields are handled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class CampaignTasksBinding extends MyFeedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 hold the header views: image, title, status marker and text, currency icon,
        // earnings, underline and the payment-date label and value.
        sViewsWithIds.put(R.id.campaignImageView, 1);
        sViewsWithIds.put(R.id.campaignTitleTextView, 2);
        sViewsWithIds.put(R.id.statusColorCodeImageView, 3);
        sViewsWithIds.put(R.id.campaignStatusTextView, 4);
        sViewsWithIds.put(R.id.rupeeSymbolImageView, 5);
        sViewsWithIds.put(R.id.earningsTextView, 6);
        sViewsWithIds.put(R.id.underlineView, 7);
        sViewsWithIds.put(R.id.expectedPaymentDateLabel, 8);
        sViewsWithIds.put(R.id.expectedPaymentDateTextView, 9);
        // Each task row takes seven consecutive slots in a fixed order: container, indicator,
        // image, title, duration, on-hold text and take-action text. Row n starts at slot 10 + 7 ×
        // (n − 1), so row 2 runs from 17 to 23 and row 5 from 38 to 44.
        sViewsWithIds.put(R.id.taskContainer1, 10);
        sViewsWithIds.put(R.id.indicatorView1, 11);
        sViewsWithIds.put(R.id.taskImageView1, 12);
        sViewsWithIds.put(R.id.taskTitleTextView1, 13);
        sViewsWithIds.put(R.id.durationTextView1, 14);
        sViewsWithIds.put(R.id.onHoldTextView1, 15);
        sViewsWithIds.put(R.id.takeActionTextView1, 16);
        sViewsWithIds.put(R.id.taskContainer2, 17);
        sViewsWithIds.put(R.id.indicatorView2, 18);
        sViewsWithIds.put(R.id.taskImageView2, 19);
        sViewsWithIds.put(R.id.taskTitleTextView2, 20);
        sViewsWithIds.put(R.id.durationTextView2, 21);
        sViewsWithIds.put(R.id.onHoldTextView2, 22);
        sViewsWithIds.put(R.id.takeActionTextView2, 23);
        sViewsWithIds.put(R.id.taskContainer3, 24);
        sViewsWithIds.put(R.id.indicatorView3, 25);
        sViewsWithIds.put(R.id.taskImageView3, 26);
        sViewsWithIds.put(R.id.taskTitleTextView3, 27);
        sViewsWithIds.put(R.id.durationTextView3, 28);
        sViewsWithIds.put(R.id.onHoldTextView3, 29);
        sViewsWithIds.put(R.id.takeActionTextView3, 30);
        sViewsWithIds.put(R.id.taskContainer4, 31);
        sViewsWithIds.put(R.id.indicatorView4, 32);
        sViewsWithIds.put(R.id.taskImageView4, 33);
        sViewsWithIds.put(R.id.taskTitleTextView4, 34);
        sViewsWithIds.put(R.id.durationTextView4, 35);
        sViewsWithIds.put(R.id.onHoldTextView4, 36);
        sViewsWithIds.put(R.id.takeActionTextView4, 37);
        sViewsWithIds.put(R.id.taskContainer5, 38);
        sViewsWithIds.put(R.id.indicatorView5, 39);
        sViewsWithIds.put(R.id.taskImageView5, 40);
        sViewsWithIds.put(R.id.taskTitleTextView5, 41);
        sViewsWithIds.put(R.id.durationTextView5, 42);
        sViewsWithIds.put(R.id.onHoldTextView5, 43);
        sViewsWithIds.put(R.id.takeActionTextView5, 44);
        // Slot 45 is the highest id, so the array needs 46 entries with the root.
        sViewsWithIds.put(R.id.viewTaskTextView, 45);
    }

    /**
     * -1 sets every bit, so the binding reports pending work until its first execution.
     */
    private long mDirtyFlags = -1L;

    public CampaignTasksBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 46 is the root plus the 45 listed ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 46, sIncludes, sViewsWithIds));
    }

    private CampaignTasksBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments are grouped by kind, not by slot: each group lists rows 1 to 5 in order. The
        // five durations, for example, come from slots 14, 21, 28, 35 and 42, seven apart, because
        // each row has the same seven-slot layout. The order here must match the base
        // constructor's parameter order exactly.
        super(bindingComponent, view, 0, (com.google.android.material.imageview.ShapeableImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14],
                (androidx.appcompat.widget.AppCompatTextView) bindings[21],
                (androidx.appcompat.widget.AppCompatTextView) bindings[28],
                (androidx.appcompat.widget.AppCompatTextView) bindings[35],
                (androidx.appcompat.widget.AppCompatTextView) bindings[42],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.cardview.widget.CardView) bindings[11],
                (androidx.cardview.widget.CardView) bindings[18], (androidx.cardview.widget.CardView) bindings[25],
                (androidx.cardview.widget.CardView) bindings[32], (androidx.cardview.widget.CardView) bindings[39],
                (androidx.appcompat.widget.AppCompatTextView) bindings[15],
                (androidx.appcompat.widget.AppCompatTextView) bindings[22],
                (androidx.appcompat.widget.AppCompatTextView) bindings[29],
                (androidx.appcompat.widget.AppCompatTextView) bindings[36],
                (androidx.appcompat.widget.AppCompatTextView) bindings[43],
                (androidx.cardview.widget.CardView) bindings[0],
                (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[16],
                (androidx.appcompat.widget.AppCompatTextView) bindings[23],
                (androidx.appcompat.widget.AppCompatTextView) bindings[30],
                (androidx.appcompat.widget.AppCompatTextView) bindings[37],
                (androidx.appcompat.widget.AppCompatTextView) bindings[44],
                (android.widget.RelativeLayout) bindings[10], (android.widget.RelativeLayout) bindings[17],
                (android.widget.RelativeLayout) bindings[24], (android.widget.RelativeLayout) bindings[31],
                (android.widget.RelativeLayout) bindings[38],
                (androidx.appcompat.widget.AppCompatImageView) bindings[12],
                (androidx.appcompat.widget.AppCompatImageView) bindings[19],
                (androidx.appcompat.widget.AppCompatImageView) bindings[26],
                (androidx.appcompat.widget.AppCompatImageView) bindings[33],
                (androidx.appcompat.widget.AppCompatImageView) bindings[40],
                (androidx.appcompat.widget.AppCompatTextView) bindings[13],
                (androidx.appcompat.widget.AppCompatTextView) bindings[20],
                (androidx.appcompat.widget.AppCompatTextView) bindings[27],
                (androidx.appcompat.widget.AppCompatTextView) bindings[34],
                (androidx.appcompat.widget.AppCompatTextView) bindings[41],
                (android.view.View) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[45]);
        // Clears the tag the layout used to locate this view during slot mapping.
        this.previewCard.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist here, so executing a pass only clears the flag.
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
        // With the flag clear nothing is pending, because this binding has no nested bindings to
        // ask.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty; 1 is enough.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never causes a rebind.
        return false;
    }
}
