/*
 * Holds the views of the item_notifications layout and a slot for the NotificationList the item
 * shows. inflate creates the binding through ViewDataBinding.inflateInternal with the default
 * component, passing the caller's parent and attachToRoot straight through. The bound item arrives
 * through the abstract setNotification, and until that call the field is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.network.campaign.NotificationList;

public abstract class NotificationItemBinding extends ViewDataBinding {
    public final TextView titleText;

    public final TextView messageText;

    public final ImageView iconImage;

    public final CardView cardView;

    public final ConstraintLayout containerLayout;

    public final TextView timeText;

    public final AppCompatButton actionButton;
    /**
     * Written only by the subclass through setNotification.
     */
    protected NotificationList notification;
    /**
     * Only stores view references; no notification is given here, so a new binding has no item
     * until setNotification runs.
     */
    protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                                      TextView messageText, ImageView iconImage, CardView cardView, ConstraintLayout containerLayout,
                                      TextView timeText, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.timeText = timeText;
        this.actionButton = actionButton;
    }
    /**
     * With attachToRoot true, LayoutInflater adds the view to root. RecyclerView requires item
     * views to be returned unattached, so a row adapter must pass false.
     */
    public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return NotificationItemBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                            Object component) {
        return (NotificationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_notifications, root, attachToRoot,
                component);
    }
    public abstract void setNotification(NotificationList notification);
}
