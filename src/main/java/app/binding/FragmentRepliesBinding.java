/*
 * Exposes the views of a replies screen as final fields: an app bar, a toolbar, a title, an image,
 * a content RecyclerView and a RelativeLayout. A concrete subclass resolves these views and passes
 * them in. The constructor forwards the root view and binding count to ViewDataBinding, then
 * stores each reference unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentRepliesBinding extends ViewDataBinding
{
    public final AppBarLayout appBar;
    public final ImageView imageView;
    public final RecyclerView contentRecycler;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final RelativeLayout relativeLayout;
    
    protected FragmentRepliesBinding(final Object o, final View view, final int n, final AppBarLayout appBar, final ImageView imageView, final RecyclerView contentRecycler, final TextView titleText, final Toolbar toolbar, final RelativeLayout relativeLayout) {
        super(o, view, n);
        this.appBar = appBar;
        this.imageView = imageView;
        this.contentRecycler = contentRecycler;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.relativeLayout = relativeLayout;
    }
}
