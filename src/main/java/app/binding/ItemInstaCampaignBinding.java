/*
 * View binding, not data binding, for a campaign item layout: bind looks up each required child of
 * a ConstraintLayout root by id and wraps the views in an immutable holder. Lookups run in a fixed
 * order and stop at the first view not found. That view's id is turned into a resource name for
 * the NullPointerException message. There is no inflate method, so callers inflate the layout
 * themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvilor.mymoney.R;

import androidx.viewbinding.ViewBindings;

public final class ItemInstaCampaignBinding {
    /**
     * Private, so getRoot is the only way to reach the root.
     */
    private final ConstraintLayout rootView;

    public final CardView cardView;

    public final RelativeLayout dashboardLayout;

    public final TextView instaPercentageTextView;

    public final AppCompatTextView titleTextView;

    public final AppCompatTextView viewDetailsTextView;

    private ItemInstaCampaignBinding(ConstraintLayout rootView, CardView cardView,
            RelativeLayout dashboardLayout, TextView instaPercentageTextView,
            AppCompatTextView titleTextView, AppCompatTextView viewDetailsTextView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.dashboardLayout = dashboardLayout;
        this.instaPercentageTextView = instaPercentageTextView;
        this.titleTextView = titleTextView;
        this.viewDetailsTextView = viewDetailsTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView is cast to ConstraintLayout only after all five lookups succeed, so a wrong root
     * type throws ClassCastException rather than the missing-view error.
     */
    public static ItemInstaCampaignBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each null check breaks out of this labelled block to the shared throw below; finishing
        // the block with no break returns the binding.
        missingId: {
            id = R.id.card2;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.dashboardLayout;
            RelativeLayout dashboardLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (dashboardLayout == null) {
                break missingId;
            }

            id = R.id.instaPercentageTextView;
            TextView instaPercentageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (instaPercentageTextView == null) {
                break missingId;
            }

            // This id comes from another package's R class; the lookup succeeds only if the layout
            // gives the title that same id.
            id = io.branch.referral.R.id.text1;
            AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.viewDetailsInstaCampaignTextView;
            AppCompatTextView viewDetailsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewDetailsTextView == null) {
                break missingId;
            }

            return new ItemInstaCampaignBinding((ConstraintLayout) rootView, cardView,
                    dashboardLayout, instaPercentageTextView, titleTextView, viewDetailsTextView);
        }
        // For example, if dashboardLayout is absent, id still holds its id and the message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
