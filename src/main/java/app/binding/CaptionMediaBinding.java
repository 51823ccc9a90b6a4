/*
 * Holds typed references to the seven views of the caption-media item layout and inflates that
 * layout through the data binding runtime. Both static methods end in
 * ViewDataBinding.inflateInternal, which builds the binding registered for
 * R.layout.item_caption_media and returns it cast to this abstract type. Callers then reach views
 * through the public final fields, which are fixed once the constructor has run.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

/**
 * Abstract, so the binding runtime supplies the concrete subclass; this class only declares the
 * view fields and the inflation entry points.
 */
public abstract class CaptionMediaBinding extends ViewDataBinding {

    /*
	 * ===========================================================================================
	 * LOCAL MEMBERS
	 * ===========================================================================================
	 */

    public final AppCompatTextView titleTextView;
    public final CardView cardView;
    public final AppCompatTextView subtitleTextView;
    public final AppCompatImageView primaryImageView;
    public final AppCompatImageView secondaryImageView;
    public final ConstraintLayout containerLayout;
    public final AppCompatImageView overlayImageView;

    /*
	 * ===========================================================================================
	 * CONSTRUCTOR
	 * ===========================================================================================
	 */

    protected CaptionMediaBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView titleTextView, CardView cardView, AppCompatTextView subtitleTextView,
            AppCompatImageView primaryImageView, AppCompatImageView secondaryImageView,
            ConstraintLayout containerLayout, AppCompatImageView overlayImageView) {

        // localFieldCount tells the base class how many observable fields it must track, and it is
        // passed through unchanged.
        super(bindingComponent, root, localFieldCount);

        this.titleTextView = titleTextView;
        this.cardView = cardView;
        this.subtitleTextView = subtitleTextView;
        this.primaryImageView = primaryImageView;
        this.secondaryImageView = secondaryImageView;
        this.containerLayout = containerLayout;
        this.overlayImageView = overlayImageView;
    }

    /**
     * Uses the default binding component, which stays null unless one has been set through
     * DataBindingUtil. With attachToRoot true, the inflated view is added to container; with
     * false, container only supplies layout parameters.
     */
    public static CaptionMediaBinding inflate(LayoutInflater layoutInflater, ViewGroup container,
            boolean attachToRoot) {

        return inflateWithComponent(layoutInflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaptionMediaBinding inflateWithComponent(LayoutInflater layoutInflater,
            ViewGroup container, boolean attachToRoot, Object bindingComponent) {

        // The cast holds only while the layout is bound to a subclass of this type; otherwise it
        // throws ClassCastException.
        return (CaptionMediaBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_caption_media,
                container, attachToRoot, bindingComponent);
    }
}
