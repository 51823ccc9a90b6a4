/*
 * Gives typed access to the four views of the shared toolbar layout: an app bar, a back arrow, a
 * toolbar and a title. bind() finds each one under a root view and builds the binding only when
 * all four are present; otherwise it throws with the first missing id's name.
 * ConnectFacebookBinding holds an instance of it for its included toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.selvilor.mymoney.R;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
    /**
     * Private; getRoot() returns it typed as the ConstraintLayout that bind() casts to.
     */
    private final ConstraintLayout rootView;
    public final AppBarLayout appBar;
    public final AppCompatImageView backArrow;
    public final Toolbar commonToolbar;
    public final TextView toolbarTitle;

    private ToolbarBinding(ConstraintLayout rootView, AppBarLayout appBar, AppCompatImageView backArrow,
            Toolbar commonToolbar, TextView toolbarTitle) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backArrow = backArrow;
        this.commonToolbar = commonToolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * The lookups run in a fixed order, so the first absent view decides which id the error
     * reports.
     */
    public static ToolbarBinding bind(View rootView) {
        int id;
        // A missing view leaves the block with its id kept for the error below.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.back_arrow;
            AppCompatImageView backArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.commonToolBar;
            Toolbar commonToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (commonToolbar == null) {
                break missingId;
            }

            id = R.id.toolBarTitle;
            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, or ClassCastException is
            // thrown.
            return new ToolbarBinding((ConstraintLayout) rootView, appBar, backArrow, commonToolbar,
                    toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the resource name of the missing id as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
