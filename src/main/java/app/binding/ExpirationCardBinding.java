/*
 * Wraps an already inflated expiration card view, resolving its label and card children by id and
 * failing at once when either is absent. bind is the only way to obtain an instance, and getRoot
 * returns the same view that was passed to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.selvilor.mymoney.R;

public final class ExpirationCardBinding {

    /*
	 * ===========================================================================================
	 * LOCAL MEMBERS
	 * ===========================================================================================
	 */

    private final ConstraintLayout rootLayout;
    public final AppCompatTextView expirationLabel;
    public final CardView fbCardView;

    /*
	 * ===========================================================================================
	 * CONSTRUCTOR
	 * ===========================================================================================
	 */

    private ExpirationCardBinding(ConstraintLayout rootLayout, AppCompatTextView expirationLabel,
            CardView fbCardView) {

        this.rootLayout = rootLayout;
        this.expirationLabel = expirationLabel;
        this.fbCardView = fbCardView;
    }

    /*
	 * ===========================================================================================
	 * PUBLIC APIS
	 * ===========================================================================================
	 */

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up the children in order and keeps the id being searched in viewId, so the exception
     * names the first one missing. For example, with the label present but no fb_cardview child,
     * viewId is R.id.fb_cardview when the throw runs. The passed view must itself be a
     * ConstraintLayout, or the cast throws ClassCastException.
     */
    public static ExpirationCardBinding bind(View view) {
        int viewId;
        AppCompatTextView expirationLabel;
        CardView fbCardView;

        viewId = R.id.expirationLabel;
        expirationLabel = ViewBindings.findChildViewById(view, viewId);
        if (expirationLabel != null) {
            viewId = R.id.fb_cardview;
            fbCardView = ViewBindings.findChildViewById(view, viewId);
            if (fbCardView != null) {
                return new ExpirationCardBinding((ConstraintLayout) view, expirationLabel, fbCardView);
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(viewId));
    }
}
