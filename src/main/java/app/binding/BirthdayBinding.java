/*
 * Declares the view handles of a birthday layout, plus a slot for its BirthdayViewModel, and
 * leaves to a concrete subclass how the model reaches the views. The constructor receives each
 * view already resolved, passes the root view and binding count to ViewDataBinding, and stores the
 * views as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.social_profile.ui.BirthdayViewModel;

public abstract class BirthdayBinding extends ViewDataBinding
{
    /**
     * Starts as null. Only this class and its subclasses can assign it, and setViewModel below is
     * the entry point they must provide.
     */
    protected BirthdayViewModel viewModel;
    public final AppCompatImageView avatarImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView ageText;
    public final ProgressBar progressBar;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView cancelText;
    
    protected BirthdayBinding(final Object o, final View view, final int n, final AppCompatImageView avatarImage, final AppCompatTextView nameText, final AppCompatTextView ageText, final ProgressBar progressBar, final AppCompatTextView dateText, final AppCompatTextView statusText, final AppCompatTextView cancelText) {
        super(o, view, n);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.ageText = ageText;
        this.progressBar = progressBar;
        this.dateText = dateText;
        this.statusText = statusText;
        this.cancelText = cancelText;
    }
    
    /**
     * Every concrete subclass must implement this. It is the only route this type offers for
     * handing over a model.
     */
    public abstract void setViewModel(final BirthdayViewModel viewModel);
}
