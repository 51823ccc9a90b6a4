/*
 * Looks up two text views under a given root and wraps them together with that root, failing fast
 * when either view is absent. bind searches for participateMoreCampaignTextView first and
 * updateInfoTextView second. It builds the binding only when both are found; otherwise it throws
 * with the resource name of the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvilor.mymoney.R;

import androidx.viewbinding.ViewBindings;

public final class ParticipateCampaignBinding {
    private final ConstraintLayout rootView;

    public final TextView participateMoreCampaignTextView;

    public final AppCompatTextView updateInfoTextView;

    private ParticipateCampaignBinding(ConstraintLayout rootView, TextView participateMoreCampaign,
                                       AppCompatTextView updateInfo) {
        this.rootView = rootView;
        this.participateMoreCampaignTextView = participateMoreCampaign;
        this.updateInfoTextView = updateInfo;
    }
    public static ParticipateCampaignBinding bind(View rootView) {
        // id tracks the view being looked up so the error can name the missing one
        int id = R.id.participateMoreCampaignTextView;
        TextView participateMoreCampaign = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (participateMoreCampaign != null) {
            id = R.id.updateInfoTextView;
            AppCompatTextView updateInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (updateInfo != null) {
                // The cast throws ClassCastException if the root passed in is not a
                // ConstraintLayout.
                return new ParticipateCampaignBinding((ConstraintLayout) rootView, participateMoreCampaign, updateInfo);
            }
        }
        // If the first lookup fails, id still holds the first id, so the message names that view
        // even when the second view is also missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
