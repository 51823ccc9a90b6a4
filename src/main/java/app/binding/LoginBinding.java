/*
 * Declares the views of a login form: an input field, country code and flag views, a spinner,
 * title, message and action texts, a form layout and a progress bar. It also holds the
 * LoginViewModel that the screen binds to. A subclass supplies the views through the protected
 * constructor and implements setViewModel to store the model in the protected field. getViewModel
 * simply returns that field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countryCodeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView flagImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinner;
    /**
     * The spinner is the first parameter even though it is declared last, and inputEditText comes
     * near the end. Several neighbouring parameters are AppCompatTextView, so a subclass must keep
     * this exact order, because swapped text views still compile.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatSpinner spinner,
        androidx.appcompat.widget.AppCompatTextView actionText,
        androidx.appcompat.widget.AppCompatImageView flagImageView,
        androidx.appcompat.widget.AppCompatTextView countryCodeText,
        androidx.appcompat.widget.AppCompatTextView messageText,
        androidx.appcompat.widget.AppCompatTextView titleText,
        LinearLayout formLayout,
        androidx.appcompat.widget.AppCompatEditText inputEditText,
        ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.countryCodeText = countryCodeText;
        this.flagImageView = flagImageView;
        this.inputEditText = inputEditText;
        this.messageText = messageText;
        this.titleText = titleText;
        this.formLayout = formLayout;
        this.progressBar = progressBar;
        this.spinner = spinner;
    }

    /**
     * This is abstract, so each subclass decides how storing the model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable com.selvilor.mymoney.login.ui.LoginViewModel viewModel);

    protected com.selvilor.mymoney.login.ui.LoginViewModel viewModel;

    /**
     * Returns the stored model, or null until setViewModel has stored one.
     */
    public com.selvilor.mymoney.login.ui.LoginViewModel getViewModel() {
        return viewModel;
    }
}
