/*
 * Declares a single-text-view item bound to the item_location layout. Its static inflate methods
 * inflate that layout into an optional parent and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class LocationItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView labelText;
    protected LocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
    /**
     * This overload uses the default DataBindingComponent from DataBindingUtil, which is null
     * unless one was set.
     */
    @NonNull
    public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot false and a non-null root, the parent only supplies layout parameters,
        // which suits adapter rows that the list attaches itself. The cast fails if the
        // item_location binding is not a subclass of this type.
        return (LocationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_location, root, attachToRoot, bindingComponent);
    }
}
