/*
 * Declares the eleven typed views of a comment row and the static entry points that inflate the
 * comment layout. Each inflate call inflates the layout through the data binding library and casts
 * the result to this type, so a concrete subclass must be the binding registered for that layout.
 * The constructor assigns every view once, and the fields stay fixed for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

/**
 * This class holds all views with ids in the corresponding layout.
 */
public abstract class ItemCommentsPostBinding extends ViewDataBinding {

    /**
     * Public final fields are assigned only in the constructor and never replaced.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout commentContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView replyText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView commentText;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView profileImage;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView moreImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView likeImage;

    /**
     * The parameter order differs from the field order: the root comes first, then the remaining
     * views in a fixed sequence. Subclasses must pass their views in exactly this order.
     */
    protected ItemCommentsPostBinding(@Nullable final Object bindingComponent, @NonNull final View root,
            final int localFieldCount, final androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            final androidx.appcompat.widget.AppCompatImageView avatarImage,
            final androidx.appcompat.widget.AppCompatTextView nameText, final androidx.appcompat.widget.AppCompatTextView dateText,
            final androidx.constraintlayout.widget.ConstraintLayout commentContainer,
            final androidx.appcompat.widget.AppCompatTextView timeText, final androidx.appcompat.widget.AppCompatImageView moreImage,
            final androidx.appcompat.widget.AppCompatTextView replyText,
            final androidx.appcompat.widget.AppCompatImageView likeImage,
            final com.google.android.material.imageview.ShapeableImageView profileImage,
            final androidx.appcompat.widget.AppCompatTextView commentText) {
        // localFieldCount tells the base how many observable fields it must track for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.commentContainer = commentContainer;
        this.timeText = timeText;
        this.moreImage = moreImage;
        this.replyText = replyText;
        this.likeImage = likeImage;
        this.profileImage = profileImage;
        this.commentText = commentText;
    }

    @NonNull
    public static ItemCommentsPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentsPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable final Object component) {
        // The cast holds only when the library maps this layout to a subclass of this type. When
        // attachToRoot is false, root is used only to build layout params.
        return (ItemCommentsPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comments_post, root,
                attachToRoot, component);
    }
}
