/*
 * Declares the views of the add-interest screen and a protected view-model slot. Concrete
 * subclasses fill the slot through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.social_profile.ui.AddInterestViewModel;

public abstract class AddInterestBinding extends ViewDataBinding {
    public final RecyclerView interestsRecyclerView;
    public final ToolbarBinding includeToolbar;
    public final ProgressBar progressBar;
    public final TextView titleTextView;
    protected AddInterestViewModel viewModel;

    public abstract void setViewModel(AddInterestViewModel addInterestViewModel);

    /**
     * The parameter order is RecyclerView, TextView, ProgressBar, ToolbarBinding, which differs
     * from the field declaration order. Subclasses must follow the parameter order.
     */
    protected AddInterestBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView textView, ProgressBar progressBar, ToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.interestsRecyclerView = recyclerView;
        this.titleTextView = textView;
        this.progressBar = progressBar;
        this.includeToolbar = toolbarBinding;
    }
}
