/*
 * Abstract holder for a FAQ item's title, icon and close images and a nested RecyclerView. All
 * four are set once through the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemFaqBinding extends ViewDataBinding {
    public final AppCompatImageView closeImageView;
    public final RecyclerView faqRecyclerView;
    public final AppCompatImageView iconImageView;
    public final AppCompatTextView titleTextView;

    /**
     * The two AppCompatImageView parameters come icon first, then close. Swapping them compiles
     * but binds the wrong view.
     */
    protected ItemFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleTextView, AppCompatImageView iconImageView, AppCompatImageView closeImageView, RecyclerView faqRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.iconImageView = iconImageView;
        this.closeImageView = closeImageView;
        this.faqRecyclerView = faqRecyclerView;
    }
}
