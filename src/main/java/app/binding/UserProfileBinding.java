/*
 * Abstract holder for a user profile screen's views, two nested bindings for included layouts, and
 * a protected view-model slot. Subclasses assign every view field once through the constructor and
 * implement setViewModel to accept a UserProfileViewModel. Nothing in this class reads viewModel.
 * Fields are public final, so callers reach views directly, for example binding.postsRecyclerView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel;

public abstract class UserProfileBinding extends ViewDataBinding {
    public final View divider;
    public final AppCompatTextView badgeTextView;
    /**
     * includeStats and includeEmpty are bindings of included layouts, not views. Their types are
     * ConnectInstaCardBinding and PaymentFailedCardBinding, so nested views are reached through
     * those types' fields.
     */
    public final ConnectInstaCardBinding includeStats;
    public final PaymentFailedCardBinding includeEmpty;
    /**
     * There are two profile-style images. avatarImageView is an AppCompatImageView passed third,
     * and profileImageView is a ShapeableImageView passed second to last. Their different types
     * make a swap between them fail at compile time.
     */
    public final ShapeableImageView profileImageView;
    public final AppCompatTextView editTextView;
    public final RecyclerView postsRecyclerView;
    public final RelativeLayout editLayout;
    public final RelativeLayout followLayout;
    public final RelativeLayout headerLayout;
    public final RelativeLayout shareLayout;
    public final RelativeLayout rootLayout;
    public final LinearLayout postsLayout;
    public final Toolbar toolbar;
    public final AppCompatImageView shareImageView;
    public final AppCompatImageView settingsImageView;
    public final AppCompatImageView editImageView;
    public final ProgressBar loadingProgressBar;
    public final AppCompatTextView shareTextView;
    public final AppCompatTextView bioTextView;
    /**
     * titleTextView is a plain TextView, unlike the other text fields, which are
     * AppCompatTextView.
     */
    public final TextView titleTextView;
    public final AppCompatImageView backImageView;
    public final CardView avatarCardView;
    public final AppCompatTextView nameTextView;
    public final AppCompatTextView emptyTextView;
    public final AppCompatTextView followersTextView;
    public final AppCompatTextView postsTextView;
    public final AppCompatImageView avatarImageView;
    /**
     * Only subclasses write this field; this class never assigns it.
     */
    protected UserProfileViewModel viewModel;

    public abstract void setViewModel(UserProfileViewModel viewModel);

    /**
     * Twenty-eight view and binding arguments are matched purely by position. Many share
     * AppCompatTextView, AppCompatImageView or RelativeLayout types: the RelativeLayout arguments
     * are rootLayout, headerLayout, followLayout, editLayout and shareLayout. Swapping two of
     * these compiles but binds the wrong view. The order starts with rootLayout and ends with
     * profileImageView and badgeTextView.
     */
    protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, AppCompatTextView nameTextView, AppCompatImageView avatarImageView, RelativeLayout headerLayout, CardView avatarCardView, RelativeLayout followLayout, View divider, AppCompatTextView followersTextView, ConnectInstaCardBinding includeStats, LinearLayout postsLayout, AppCompatTextView postsTextView, PaymentFailedCardBinding includeEmpty, RecyclerView postsRecyclerView, AppCompatTextView emptyTextView, ProgressBar loadingProgressBar, AppCompatImageView editImageView, RelativeLayout editLayout, AppCompatTextView editTextView, RelativeLayout shareLayout, AppCompatTextView shareTextView, AppCompatImageView shareImageView, AppCompatImageView settingsImageView, AppCompatImageView backImageView, AppCompatTextView bioTextView, Toolbar toolbar, TextView titleTextView, ShapeableImageView profileImageView, AppCompatTextView badgeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameTextView = nameTextView;
        this.avatarImageView = avatarImageView;
        this.headerLayout = headerLayout;
        this.avatarCardView = avatarCardView;
        this.followLayout = followLayout;
        this.divider = divider;
        this.followersTextView = followersTextView;
        this.includeStats = includeStats;
        this.postsLayout = postsLayout;
        this.postsTextView = postsTextView;
        this.includeEmpty = includeEmpty;
        this.postsRecyclerView = postsRecyclerView;
        this.emptyTextView = emptyTextView;
        this.loadingProgressBar = loadingProgressBar;
        this.editImageView = editImageView;
        this.editLayout = editLayout;
        this.editTextView = editTextView;
        this.shareLayout = shareLayout;
        this.shareTextView = shareTextView;
        this.shareImageView = shareImageView;
        this.settingsImageView = settingsImageView;
        this.backImageView = backImageView;
        this.bioTextView = bioTextView;
        this.toolbar = toolbar;
        this.titleTextView = titleTextView;
        this.profileImageView = profileImageView;
        this.badgeTextView = badgeTextView;
    }
}
