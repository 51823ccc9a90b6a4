/*
 * Abstract base for a checkable list row that exposes nine views as public final fields: three
 * layouts, a checked text view, four images and a title text. A subclass maps the inflated views
 * and passes them in through the protected constructor, which hands the root and field count to
 * the data binding superclass before storing each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

    // value views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatCheckedTextView checkBox;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView closeImage;


    /**
     * Views are matched by position only, and the four ImageView parameters share a type, so
     * swapping any two of them compiles but binds the wrong view.
     */
    protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , AppCompatCheckedTextView checkBox
        , ImageView leftIcon
        , ImageView badgeImage
        , LinearLayout actionLayout
        , AppCompatTextView titleText
        , ImageView statusImage
        , LinearLayout footerLayout
        , ImageView closeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.checkBox = checkBox;
        this.leftIcon = leftIcon;
        this.badgeImage = badgeImage;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.statusImage = statusImage;
        this.footerLayout = footerLayout;
        this.closeImage = closeImage;
    }
}
