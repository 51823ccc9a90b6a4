/*
 * Declares the views of a screen with a close icon, a progress bar, header, title, subtitle and
 * footer texts, and an included toolbar binding, plus a bindable view model property. A concrete
 * subclass fills the fields through the constructor and implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.social_profile.ui.BirthdayViewModel;

public abstract class FragmentBirthdayBinding extends ViewDataBinding  {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * The included layout is held as its own binding object, not as a single view, so its views
     * are reached through this field.
     */
    @NonNull
    public final ToolbarBinding includeBinding;
    @Bindable protected BirthdayViewModel viewModel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    /**
     * The parameter order differs from the field declaration order, and five parameters are
     * AppCompatTextView, so callers must pass the views strictly in parameter order.
     */
    protected FragmentBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView _closeIcon,
        androidx.appcompat.widget.AppCompatTextView _headerText,
        ProgressBar _progressBar,
        androidx.appcompat.widget.AppCompatTextView _titleText,
        androidx.appcompat.widget.AppCompatTextView _subtitleText,
        androidx.appcompat.widget.AppCompatTextView _footerText,
        ToolbarBinding _includeBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = _closeIcon;
        this.headerText = _headerText;
        this.progressBar = _progressBar;
        this.titleText = _titleText;
        this.subtitleText = _subtitleText;
        this.footerText = _footerText;
        this.includeBinding = _includeBinding;
    }
    public abstract void setViewModel(@Nullable BirthdayViewModel viewModel);
}
