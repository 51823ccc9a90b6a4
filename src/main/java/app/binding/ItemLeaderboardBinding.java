/*
 * Abstract holder for a leaderboard row's name, avatar and score views, assigned once through the
 * protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLeaderboardBinding extends ViewDataBinding {
    public final ImageView avatarImageView;
    public final TextView nameTextView;
    public final AppCompatTextView scoreTextView;

    /**
     * The name is a plain TextView and the score an AppCompatTextView, so subclasses cast each
     * slot to its own type.
     */
    protected ItemLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameTextView, ImageView avatarImageView, AppCompatTextView scoreTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTextView = nameTextView;
        this.avatarImageView = avatarImageView;
        this.scoreTextView = scoreTextView;
    }
}
