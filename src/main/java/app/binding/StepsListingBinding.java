/*
 * Abstract binding for a steps listing screen with three checked tabs, an avatar image, a header
 * layout, an action button and a list. It also holds a view-model reference that subclasses set
 * through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.task.ui.StepsListingViewModal;

public abstract class StepsListingBinding extends ViewDataBinding {

    // value views
    @NonNull
    public final AppCompatCheckedTextView firstTab;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final AppCompatCheckedTextView secondTab;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final RecyclerView stepsList;
    @NonNull
    public final AppCompatCheckedTextView thirdTab;
    /**
     * Not assigned in the constructor, so it starts out null.
     */
    protected StepsListingViewModal viewModel;


    /**
     * The three AppCompatCheckedTextView tabs are spread across the parameter list (first, fourth
     * and last), so callers must follow this order exactly.
     */
    protected StepsListingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckedTextView firstTab
        , ShapeableImageView avatarImage
        , RelativeLayout headerLayout
        , AppCompatCheckedTextView secondTab
        , AppCompatButton actionButton
        , RecyclerView stepsList
        , AppCompatCheckedTextView thirdTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.firstTab = firstTab;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.secondTab = secondTab;
        this.actionButton = actionButton;
        this.stepsList = stepsList;
        this.thirdTab = thirdTab;
    }
    /**
     * Takes a nullable value, so implementations must handle null.
     */
    public abstract void setViewModel(@Nullable StepsListingViewModal viewModal);
}
