/*
 * Abstract holder for a profile summary layout. It holds avatar and cover images, a name, three
 * card views, four label texts, a badge and a close image. All are final and assigned once by
 * subclasses, and nothing here reads or updates the views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileSummaryBinding extends ViewDataBinding {
    public final AppCompatImageView avatarImageView;
    public final AppCompatTextView badgeTextView;
    public final AppCompatImageView closeImageView;
    public final AppCompatTextView nameTextView;
    public final AppCompatImageView coverImageView;
    public final CardView firstCardView;
    public final CardView secondCardView;
    public final AppCompatTextView labelOneTextView;
    public final AppCompatTextView labelTwoTextView;
    public final AppCompatTextView labelThreeTextView;
    public final AppCompatTextView labelFourTextView;
    public final CardView thirdCardView;

    /**
     * The positional order is avatar, cover, name, first card, second card, four labels, third
     * card, badge, close. The third card comes after the labels, so an argument list built from
     * field declaration order would misplace it. Same-typed neighbours, such as the four labels or
     * the avatar and cover images, compile even when swapped.
     */
    protected ProfileSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView avatarImageView, AppCompatImageView coverImageView, AppCompatTextView nameTextView, CardView firstCardView, CardView secondCardView, AppCompatTextView labelOneTextView, AppCompatTextView labelTwoTextView, AppCompatTextView labelThreeTextView, AppCompatTextView labelFourTextView, CardView thirdCardView, AppCompatTextView badgeTextView, AppCompatImageView closeImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImageView = avatarImageView;
        this.coverImageView = coverImageView;
        this.nameTextView = nameTextView;
        this.firstCardView = firstCardView;
        this.secondCardView = secondCardView;
        this.labelOneTextView = labelOneTextView;
        this.labelTwoTextView = labelTwoTextView;
        this.labelThreeTextView = labelThreeTextView;
        this.labelFourTextView = labelFourTextView;
        this.thirdCardView = thirdCardView;
        this.badgeTextView = badgeTextView;
        this.closeImageView = closeImageView;
    }
}
