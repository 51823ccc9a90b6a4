/*
 * Abstract holder for a list item layout with an avatar image, a name and a handle inside a card.
 * Callers use the three-argument inflate, which fills in the default component and hands the call
 * to the four-argument form backed by ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class InstagramPersonalItemBinding extends ViewDataBinding {
    public final AppCompatImageView avatarImageView;

    public final AppCompatTextView nameTextView;

    public final AppCompatTextView handleTextView;

    public final CardView cardView;

    /**
     * Subclasses pass the four mapped views in this order; the local field count goes to
     * ViewDataBinding unchanged.
     */
    protected InstagramPersonalItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView avatarImageView, AppCompatTextView nameTextView
            , AppCompatTextView handleTextView, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImageView = avatarImageView;
        this.nameTextView = nameTextView;
        this.handleTextView = handleTextView;
        this.cardView = cardView;

    }

    /**
     * root and attachToRoot follow LayoutInflater rules: passing the parent with attachToRoot
     * false, as list adapters do, gives correct layout params without adding the view to the
     * parent.
     */
    public static InstagramPersonalItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated but still reached from the three-argument overload; the returned binding is cast
     * to this type.
     */
    @Deprecated
    public static InstagramPersonalItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_instagram_personal, root, attachToRoot, component);
    }

}
