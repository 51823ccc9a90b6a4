/*
 * Concrete binding for a layout whose ids cover a toolbar, a payment modes recycler view, a pan
 * entry form with name and number fields, a pan detail section, notes and a progress bar.
 * mapBindings fills a 20-slot array from the root and the 19 ids in viewsWithIds. The private
 * constructor casts each slot into the matching PaymentDetailBinding parameter. The view model
 * setter only keeps the reference, and with no variables or observed fields executeBindings just
 * clears the flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel;

public class PanCardActivityBinding extends PaymentDetailBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public PanCardActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the root in slot 0 plus the 19 ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    @Override
    public void setViewModel(UserProfileViewModel viewModel) {
        // Only stores the reference; nothing in executeBindings reads it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is all a rebind does here, which makes hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true. This class sets 2 where several others set
            // 1.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private PanCardActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is not slot order. The back_arrow image (slot 2) comes first and
        // the toolbar (slot 1) comes last, so reordering viewsWithIds needs matching changes here.
        // Slots 8 and 9 (name and pancard) are the two AppCompatEditText arguments.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[10], (AppCompatEditText) bindings[8], (LinearLayout) bindings[17], (TextView) bindings[18], (LinearLayout) bindings[12], (LinearLayout) bindings[7], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (AppCompatEditText) bindings[9], (RecyclerView) bindings[5], (TextView) bindings[6], (ProgressBar) bindings[19], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[4], (Toolbar) bindings[1]);
        // invalidateAll() at the end of the constructor replaces this value, so hasPendingBindings() is true either way.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.back_arrow, 2);
        viewsWithIds.put(R.id.skip, 3);
        // This id comes from the Branch referral library's R class, not from the app's own R.
        viewsWithIds.put(io.branch.referral.R.id.text1, 4);
        viewsWithIds.put(R.id.paymentModesRecyclerView, 5);
        viewsWithIds.put(R.id.paymentPendingTextView, 6);
        viewsWithIds.put(R.id.pan_layout, 7);
        viewsWithIds.put(R.id.name, 8);
        viewsWithIds.put(R.id.pancard, 9);
        viewsWithIds.put(R.id.error_text, 10);
        viewsWithIds.put(R.id.submit, 11);
        viewsWithIds.put(R.id.pan_detail_layout, 12);
        viewsWithIds.put(R.id.pan_name, 13);
        viewsWithIds.put(R.id.edit, 14);
        viewsWithIds.put(R.id.pan_number, 15);
        viewsWithIds.put(R.id.pan_status, 16);
        viewsWithIds.put(R.id.noteTextView, 17);
        viewsWithIds.put(R.id.pan_card_disclaimer_four, 18);
        viewsWithIds.put(R.id.progressBar, 19);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so this always reports the id as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
