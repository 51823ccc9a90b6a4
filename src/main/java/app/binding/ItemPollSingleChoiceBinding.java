package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

/**
 * Binding for the single-choice poll item. Its views are fixed at construction, and the three
 * AppCompatTextView arguments share a type, so their order must match the subclass call.
 */
public abstract class ItemPollSingleChoiceBinding extends ViewDataBinding {


    public final AppCompatTextView questionTextView;
    public final AppCompatTextView percentTextView;
    public final LinearLayout optionLayout;
    public final CardView cardView;
    public final AppCompatTextView votesTextView;


    protected ItemPollSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatTextView questionTextView, AppCompatTextView percentTextView,
                                          LinearLayout optionLayout, CardView cardView, AppCompatTextView votesTextView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.questionTextView = questionTextView;
        this.percentTextView = percentTextView;
        this.optionLayout = optionLayout;
        this.cardView = cardView;
        this.votesTextView = votesTextView;
    }

    /**
     * This method inflates the {@link R.layout.item_poll_single_choice} layout file
     * and creates a new instance of the binding class using the
     * provided {@link LayoutInflater}.
     *
     * @param inflater        LayoutInflater to inflate layout file.
     * @param parent          parent view group.
     * @param attachToParent  whether to attach to the parent or not.
     * @return new instance of the binding class.
     */
    @NonNull
    public static ItemPollSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes an explicit binding component. The three-argument form passes the
     * default one.
     */
    @Deprecated
    @NonNull
    public static ItemPollSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The parent is used to resolve layout attributes, and the view is added to it only when
        // attachToParent is true.
        return    ViewDataBinding.inflateInternal(inflater, R.layout.item_poll_single_choice, parent,
                attachToParent, bindingComponent);
    }
}
