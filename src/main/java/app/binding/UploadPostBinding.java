/*
 * Abstract binding for the upload-post activity layout that holds the view model slot and typed
 * references to seven views. The static inflate methods build the binding registered for
 * R.layout.activity_upload_post without a parent. A subclass implements setViewModel to store the
 * model in the protected field and refresh the views from it. Callers inflate first, then pass a
 * view model and attach the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.selvilor.mymoney.R;
import com.selvilor.mymoney.post.UploadPostViewModel;

public abstract class UploadPostBinding extends ViewDataBinding {

    /*
	 * ===========================================================================================
	 * LOCAL MEMBERS
	 * ===========================================================================================
	 */

    protected UploadPostViewModel viewModel;
    /**
     * Public final view references are assigned once in the constructor and never change
     * afterwards.
     */
    public final AppCompatEditText captionEditText;
    public final TextView statusTextView;
    public final AppBarLayout appBarLayout;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView actionTextView;
    public final Toolbar toolbar;

    /*
	 * ===========================================================================================
	 * CONSTRUCTOR
	 * ===========================================================================================
	 */

    protected UploadPostBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatEditText captionEditText,
            TextView statusTextView,
            AppBarLayout appBarLayout,
            ImageView imageView,
            RecyclerView recyclerView,
            AppCompatTextView actionTextView,
            Toolbar toolbar) {

        // localFieldCount is forwarded so the base class can size its table of observed fields.
        super(bindingComponent, root, localFieldCount);

        this.captionEditText = captionEditText;
        this.statusTextView = statusTextView;
        this.appBarLayout = appBarLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.actionTextView = actionTextView;
        this.toolbar = toolbar;
    }

    /*
	 * ===========================================================================================
	 * PUBLIC APIS
	 * ===========================================================================================
	 */

    public abstract void setViewModel(UploadPostViewModel model);

    /**
     * Uses the default binding component, which stays null unless one has been set through
     * DataBindingUtil.
     */
    public static UploadPostBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UploadPostBinding inflateWithComponent(LayoutInflater layoutInflater,
            Object bindingComponent) {

        // Inflated with a null parent and attachToRoot false, so the root is not attached
        // anywhere, and layout parameters from a parent are not applied until the caller places
        // it, for example as an activity's content view.
        return (UploadPostBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_upload_post, null,
                false, bindingComponent);
    }
}
