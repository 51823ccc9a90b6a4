/*
 * Maps eight slots of the notification item tree onto NotificationItemBinding's views and accepts
 * a NotificationList through setNotification. The model is only stored; executeBindings writes
 * nothing to the views and just clears dirtyFlags. Construction runs mapBindings, passes the cast
 * slots to the superclass, attaches the binding to the root and calls invalidateAll to schedule
 * the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.network.campaign.NotificationList;

public class ItemNotificationsBindingImpl extends NotificationItemBinding {
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    private static final IncludedLayouts INCLUDES = null;
    private long dirtyFlags;

    static {
        // Seven ids fill slots 1 to 7, and slot 0 is the root ConstraintLayout, which gives the
        // size 8 passed to mapBindings.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.notificationLytConstraint, 1);
        VIEWS_WITH_IDS.put(R.id.notificationTitle, 2);
        VIEWS_WITH_IDS.put(R.id.notificationImgCard, 3);
        VIEWS_WITH_IDS.put(R.id.notificationImg, 4);
        VIEWS_WITH_IDS.put(R.id.notificationDescription, 5);
        VIEWS_WITH_IDS.put(R.id.participateBtn, 6);
        VIEWS_WITH_IDS.put(R.id.notificationDate, 7);
    }


    public ItemNotificationsBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, ItemNotificationsBindingImpl.INCLUDES, ItemNotificationsBindingImpl.VIEWS_WITH_IDS));
    }

    @Override
    public void setNotification(final NotificationList notification) {
        this.notification = notification;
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
            // The value 2 is used here, but this class only ever checks whether dirtyFlags is
            // nonzero.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private ItemNotificationsBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots are cast by id in the superclass's parameter order: 7 notificationDate, 5
        // notificationDescription, 4 notificationImg, 3 notificationImgCard, 1
        // notificationLytConstraint, 2 notificationTitle, 6 participateBtn.
        super(bindingComponent, view, 0, (TextView) array[7], (TextView) array[5], (ImageView) array[4], (CardView) array[3], (ConstraintLayout) array[1], (TextView) array[2], (AppCompatButton) array[6]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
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
