/*
 * Abstract binding for the leaderboard rank screen. It exposes seventeen final members: sixteen
 * views plus headerInclude, a nested ItemEarningBinding. It also holds a LeaderboardViewModel that
 * subclasses set through the abstract setViewModel. Both inflate overloads inflate
 * R.layout.activity_leaderboard_rank with no parent and without attaching, and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.leaderboard.LeaderboardViewModel;

public abstract class LeaderboardRankBinding extends ViewDataBinding {

    /**
     * Written only through setViewModel implementations; this class itself never assigns it.
     */
    protected LeaderboardViewModel viewModel;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView followersText;
    @NonNull
    public final TextView followingText;
    @NonNull
    public final ItemEarningBinding headerInclude;
    @NonNull
    public final TextView inviteText;
    @NonNull
    public final RecyclerView leaderboardList;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView rankIcon;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView tabsRecycler;

    /**
     * The parameter order differs from field order. Many parameters share the TextView and
     * ImageView types, so a subclass that passes them in the wrong order still compiles but binds
     * the wrong views.
     */
    protected LeaderboardRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView leaderboardList
        , ImageView avatarImage
        , ImageView badgeImage
        , ImageView rankIcon
        , TextView nameText
        , TextView pointsText
        , TextView rankText
        , TextView levelText
        , androidx.cardview.widget.CardView cardView
        , TextView followersText
        , TextView followingText
        , ItemEarningBinding headerInclude
        , ImageView shareImage
        , TextView shareText
        , TextView inviteText
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.recyclerview.widget.RecyclerView tabsRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leaderboardList = leaderboardList;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.rankIcon = rankIcon;
        this.nameText = nameText;
        this.pointsText = pointsText;
        this.rankText = rankText;
        this.levelText = levelText;
        this.cardView = cardView;
        this.followersText = followersText;
        this.followingText = followingText;
        this.headerInclude = headerInclude;
        this.shareImage = shareImage;
        this.shareText = shareText;
        this.inviteText = inviteText;
        this.toolbar = toolbar;
        this.tabsRecycler = tabsRecycler;
    }
    /**
     * Subclasses decide how a new model is stored and whether it triggers a rebind.
     */
    public abstract void setViewModel(@Nullable LeaderboardViewModel viewModel);
    @NonNull
    public static LeaderboardRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which can be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LeaderboardRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the root gets no layout params from one. The caller has to place
        // the root itself, for example through setContentView.
        return (LeaderboardRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_leaderboard_rank, null, false, component);
    }
}
