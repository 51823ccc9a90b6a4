/*
 * Holds eleven views of the discussions text item layout as final public fields, such as the
 * title, avatar, message, photo and the like and comment counts. Callers obtain it through the
 * inflate methods, which inflate R.layout.item_discussions_text and return the concrete binding.
 * The constructor only stores views that the subclass has already resolved.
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

public abstract class DiscussionsTextItemBinding extends ViewDataBinding
{
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView timeText;
    public final AppCompatImageView avatarImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView messageText;
    public final ShapeableImageView photoImage;
    public final AppCompatTextView likesText;
    public final AppCompatTextView commentsText;
    
    protected DiscussionsTextItemBinding(final Object o, final View view, final int n, final ConstraintLayout rootLayout, final AppCompatTextView titleText, final AppCompatImageView iconImage, final AppCompatTextView subtitleText, final AppCompatTextView timeText, final AppCompatImageView avatarImage, final AppCompatTextView nameText, final AppCompatTextView messageText, final ShapeableImageView photoImage, final AppCompatTextView likesText, final AppCompatTextView commentsText) {
        super(o, view, n);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.messageText = messageText;
        this.photoImage = photoImage;
        this.likesText = likesText;
        this.commentsText = commentsText;
    }
    
    /**
     * Forwards to the four-argument overload with DataBindingUtil's default component. Pass true
     * to add the inflated root to the parent at once, or false to use the parent only for layout
     * params, as a RecyclerView adapter does when it creates item views.
     */
    public static DiscussionsTextItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The Object argument is handed to inflateInternal as the binding component. The generic
     * return of inflateInternal is what types the result as this class.
     */
    @Deprecated
    public static DiscussionsTextItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_discussions_text, viewGroup, b, o);
    }
}
