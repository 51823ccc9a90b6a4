/*
 * Holds the views of one leaderboard rank item (rank, avatar, name, points and rank change) and
 * inflates the items_leaderboard_rank layout. The three-argument inflate supplies the default
 * binding component to the deprecated four-argument form, which delegates to inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

/**
 * Use the {@link ItemLeaderboardRankBinding#inflate} factory methods.
 */
public abstract class ItemLeaderboardRankBinding extends ViewDataBinding {
    public final TextView rankTextView;
    public final ImageView avatarImageView;
    public final TextView nameTextView;
    public final TextView pointsTextView;
    public final TextView rankChangeTextView;

    /**
     * Each view argument is stored in the field at the same position, after ViewDataBinding
     * receives the component, root and field count.
     */
    protected ItemLeaderboardRankBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            TextView rankTextView,
            ImageView avatarImageView,
            TextView nameTextView,
            TextView pointsTextView,
            TextView rankChangeTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankTextView = rankTextView;
        this.avatarImageView = avatarImageView;
        this.nameTextView = nameTextView;
        this.pointsTextView = pointsTextView;
        this.rankChangeTextView = rankChangeTextView;
    }

    /**
     * Passing the parent lets layout params be generated from it; with attachToParent false the
     * root is returned unattached, and with true it is added to the parent.
     */
    public static ItemLeaderboardRankBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLeaderboardRankBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object bindingComponent) {
        // The layout resource named here must match the views this class declares, since the
        // subclass casts views from it into these fields.
        return inflateInternal(inflater, R.layout.items_leaderboard_rank,
                parent, attachToParent, bindingComponent);
    }

}
