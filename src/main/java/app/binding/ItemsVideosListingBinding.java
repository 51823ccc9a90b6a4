/*
 * Gives typed access to the three child views of the video list item layout: a play button, a
 * title and a thumbnail. bind() looks each view up under the given root and throws if one is
 * missing. inflate() creates the layout and then runs bind().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvilor.mymoney.R;
import androidx.viewbinding.ViewBindings;

public final class ItemsVideosListingBinding {
    /**
     * Kept private and exposed through getRoot(), typed as the ConstraintLayout that bind() casts
     * to.
     */
    private final ConstraintLayout rootView;
    public final ImageView playButton;
    public final TextView titleView;
    public final ImageView thumbnailView;

    private ItemsVideosListingBinding(ConstraintLayout rootView, ImageView playButton, TextView titleView,
            ImageView thumbnailView) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
    }

    /**
     * Views are looked up in a fixed order, so when several are missing, only the first one's id
     * is reported.
     */
    public static ItemsVideosListingBinding bind(View rootView) {
        int id;
        // A missing view leaves the block with its id kept for the error below.
        missingId: {
            id = R.id.playBtn;
            ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            // The title id comes from the com.facebook R class, not the app's own R, so the layout
            // must use that id for the lookup to succeed.
            id = com.facebook.R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.videoThumbnail;
            ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ItemsVideosListingBinding((ConstraintLayout) rootView, playButton, titleView,
                    thumbnailView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the resource of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemsVideosListingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters, but attaching is done separately. When
        // attachToParent is true, the parent must be non-null for addView() to work.
        View root = inflater.inflate(R.layout.items_videos_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws NullPointerException from bind() if the inflated layout lacks one of the three
        // views.
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
