/*
 * Abstract base exposing a progress bar, a switch and the binding of an included layout, all
 * supplied by a subclass through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {

    // value views
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Holds another binding object rather than a view, so the included layout's own views are
     * reached through it.
     */
    @NonNull
    public final ToolbarBinding includedRow;
    @NonNull
    public final SwitchCompat toggleSwitch;


    protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , ToolbarBinding includedRow
        , SwitchCompat toggleSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.progressBar = progressBar;
        this.includedRow = includedRow;
        this.toggleSwitch = toggleSwitch;
    }
}
