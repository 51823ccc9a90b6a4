/*
 * Abstract holder for a card-style list item with a title, an icon, a description and an action
 * text, each kept as a public final field. Inflation goes through the three-argument inflate. It
 * adds DataBindingUtil's default component and delegates to the four-argument form, which calls
 * ViewDataBinding.inflateInternal with item_poll_redirection.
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

public abstract class PollRedirectionItemBinding extends ViewDataBinding {
    public final AppCompatTextView titleTextView;

    public final AppCompatImageView iconImageView;

    public final AppCompatTextView descriptionTextView;

    public final AppCompatTextView actionTextView;

    public final CardView cardView;

    /**
     * Subclasses pass the five mapped views in this order; the local field count goes to
     * ViewDataBinding unchanged.
     */
    protected PollRedirectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView titleTextView, AppCompatImageView iconImageView
            , AppCompatTextView descriptionTextView, AppCompatTextView actionTextView
            , CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.iconImageView = iconImageView;
        this.descriptionTextView = descriptionTextView;
        this.actionTextView = actionTextView;
        this.cardView = cardView;

    }

    /**
     * As with LayoutInflater, giving the parent with attachToRoot false sets layout params without
     * adding the view.
     */
    public static PollRedirectionItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated but still reached from the three-argument overload; the result is the binding the
     * mapper returns for the layout, cast to this type.
     */
    @Deprecated
    public static PollRedirectionItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_poll_redirection, root, attachToRoot, component);
    }

}
