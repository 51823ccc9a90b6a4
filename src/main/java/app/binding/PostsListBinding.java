/*
 * Abstract data-binding base that holds the views of a list screen: a search field, two
 * LinearLayout containers, several text views, a progress bar, an image, a ConstraintLayout and a
 * RecyclerView. The constructor receives each view and stores it in a final field. ViewDataBinding
 * itself keeps only the component, the root and the local field count. Instances come only from a
 * subclass constructor, because the class is abstract and declares no factory.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PostsListBinding extends ViewDataBinding {
    public final AppCompatEditText searchEditText;

    public final LinearLayout headerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView countText;

    public final LinearLayout footerLayout;

    public final ProgressBar loadingBar;

    /**
     * Stored apart from the _root argument given to ViewDataBinding; nothing here requires the two
     * to be different views.
     */
    public final ConstraintLayout rootContent;

    public final AppCompatTextView emptyText;

    public final AppCompatImageView avatarImage;

    public final RecyclerView postsList;
    protected PostsListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText searchEditText,
                               LinearLayout headerLayout, TextView titleText, TextView subtitleText, TextView countText,
                               LinearLayout footerLayout, ProgressBar loadingBar, ConstraintLayout rootContent, AppCompatTextView emptyText,
                               AppCompatImageView avatarImage, RecyclerView postsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.footerLayout = footerLayout;
        this.loadingBar = loadingBar;
        this.rootContent = rootContent;
        this.emptyText = emptyText;
        this.avatarImage = avatarImage;
        this.postsList = postsList;
    }
}
