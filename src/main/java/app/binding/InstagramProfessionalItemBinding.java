package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

/**
 * InstagramProfessionalItemBinding.java
 * <p>
 * This class represents the binding for the Instagram professional
 * list item.
 */
public abstract class InstagramProfessionalItemBinding extends ViewDataBinding {

    /**
     * Four views are fixed at construction. The two text views share a type, so their argument
     * order matters.
     */
    public final AppCompatImageView imageView;

    public final AppCompatTextView nameTextView;

    public final AppCompatTextView descriptionTextView;

    public final CardView cardView;

    protected InstagramProfessionalItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            AppCompatImageView imageView, AppCompatTextView nameTextView,
            AppCompatTextView descriptionTextView, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameTextView = nameTextView;
        this.descriptionTextView = descriptionTextView;
        this.cardView = cardView;
    }

    /**
     * The parent lets the root's layout attributes resolve against it even when attachToParent is
     * false.
     */
    @NonNull
    public static InstagramProfessionalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as calling the deprecated overload with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method inflates the {@link R.layout.item_instagram_professional} layout file
     * and creates a new instance of the binding class using the
     * provided {@link LayoutInflater}.
     *
     * @param inflater        LayoutInflater to inflate layout file.
     * @param parent          parent view group.
     * @param attachToParent  whether to attach to the parent or not.
     * @param bindingComponent root DataBindingComponent
     * @return new instance of the binding class.
     */
    @Deprecated
    @NonNull
    public static InstagramProfessionalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The view is added to parent during inflation only when attachToParent is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_instagram_professional, parent,
                attachToParent, bindingComponent);
    }
}
