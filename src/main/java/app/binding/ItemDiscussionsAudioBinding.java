/*
 * View binding for item_discussions_audio, which holds only the root RelativeLayout. inflate
 * builds the view and can attach it to a parent, and bind wraps a view that already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selvilor.mymoney.R;

public final class ItemDiscussionsAudioBinding {
    private final RelativeLayout rootView;

    private ItemDiscussionsAudioBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    public static ItemDiscussionsAudioBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast is unchecked, so a view that is not a RelativeLayout throws ClassCastException.
        return new ItemDiscussionsAudioBinding((RelativeLayout) view);
    }

    public static ItemDiscussionsAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and calls addView itself. parent may be null only when
        // attachToParent is false; otherwise addView throws.
        View root = inflater.inflate(R.layout.item_discussions_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
