/*
 * Abstract holder of six view references for an earnings row: a title, two images, a value, a
 * subtitle and a date. Subclasses assign them once through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemEarningBinding extends ViewDataBinding {
    public final TextView dateTextView;
    public final ImageView leftImageView;
    public final ImageView rightImageView;
    public final TextView subtitleTextView;
    public final TextView titleTextView;
    public final TextView valueTextView;

    /**
     * Parameters run title, left image, right image, value, subtitle, date. Four of them are
     * TextView and two are ImageView, so only position keeps them apart and a swap still compiles.
     */
    protected ItemEarningBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTextView, ImageView leftImageView, ImageView rightImageView, TextView valueTextView, TextView subtitleTextView, TextView dateTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.valueTextView = valueTextView;
        this.subtitleTextView = subtitleTextView;
        this.dateTextView = dateTextView;
    }
}
