/*
 * Holds the views of the help desk videos activity layout: its toolbar, title, description,
 * duration, image, progress bar and videos RecyclerView. The static inflate methods create the
 * concrete binding from R.layout.activity_help_desk_videos. The constructor just stores the views
 * that the subclass resolved.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;

public abstract class HelpDeskVideosBinding extends ViewDataBinding
{
    public final ImageView imageView;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final TextView descriptionText;
    public final Toolbar toolbar;
    public final TextView durationText;
    public final RecyclerView videosRecycler;
    
    protected HelpDeskVideosBinding(final Object o, final View view, final int n, final ImageView imageView, final TextView titleText, final ProgressBar progressBar, final TextView descriptionText, final Toolbar toolbar, final TextView durationText, final RecyclerView videosRecycler) {
        super(o, view, n);
        this.imageView = imageView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.descriptionText = descriptionText;
        this.toolbar = toolbar;
        this.durationText = durationText;
        this.videosRecycler = videosRecycler;
    }
    
    /**
     * Forwards to the two-argument overload with DataBindingUtil's default component.
     */
    public static HelpDeskVideosBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attach set to false. The returned root therefore has no
     * parent and gets no layout params from one, which suits handing it to setContentView.
     */
    @Deprecated
    public static HelpDeskVideosBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_help_desk_videos, null, false, o);
    }
}
