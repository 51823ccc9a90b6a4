/*
 * Holds the views of the item_discussions_image layout as final fields and inflates that layout
 * into a typed binding. inflate forwards to inflateWithComponent with the default data-binding
 * component. inflateWithComponent calls ViewDataBinding.inflateInternal and casts the result, and
 * the cast fails with ClassCastException if the inflated binding is not of this type. The parent
 * and attachToRoot go straight through as in LayoutInflater: with attachToRoot false the parent
 * only supplies layout params and the view is not added to it. The constructor only stores
 * references and looks nothing up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;
import com.selvilor.mymoney.uicompenents.GroupPostMediaViewPager;
import com.selvilor.mymoney.uicompenents.IndefinitePagerIndicator;

public abstract class DiscussionImageBinding extends ViewDataBinding {
    public final ConstraintLayout itemLayout;

    public final AppCompatTextView captionText;

    public final AppCompatImageView thumbnailImage;

    public final AppCompatTextView likeText;

    public final AppCompatTextView commentText;

    public final IndefinitePagerIndicator pageIndicator;

    public final GroupPostMediaViewPager mediaPager;

    public final AppCompatTextView dateText;

    public final AppCompatImageView avatarImage;

    public final AppCompatTextView nameText;

    public final AppCompatTextView contentText;

    public final ShapeableImageView photoImage;

    public final AppCompatTextView countText;

    public final AppCompatTextView footerText;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks; every view argument is stored unchanged, with no null checks.
     */
    protected DiscussionImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemLayout,
                                     AppCompatTextView captionText, AppCompatImageView thumbnailImage, AppCompatTextView likeText,
                                     AppCompatTextView commentText, IndefinitePagerIndicator pageIndicator, GroupPostMediaViewPager mediaPager,
                                     AppCompatTextView dateText, AppCompatImageView avatarImage, AppCompatTextView nameText, AppCompatTextView contentText,
                                     ShapeableImageView photoImage, AppCompatTextView countText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.captionText = captionText;
        this.thumbnailImage = thumbnailImage;
        this.likeText = likeText;
        this.commentText = commentText;
        this.pageIndicator = pageIndicator;
        this.mediaPager = mediaPager;
        this.dateText = dateText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.contentText = contentText;
        this.photoImage = photoImage;
        this.countText = countText;
        this.footerText = footerText;
    }
    /**
     * DataBindingUtil.getDefaultComponent returns whatever component was last set as the default,
     * or null when none was set.
     */
    public static DiscussionImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DiscussionImageBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DiscussionImageBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DiscussionImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_discussions_image, root, attachToRoot, component);
    }
}
