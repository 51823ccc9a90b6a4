/*
 * Gives callers direct, final references to an app bar layout, a logo image view, a title text
 * view and a toolbar, so they need no view lookups. The class is abstract, so a concrete subclass
 * fills these fields by passing the views in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding  {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.ImageView logoImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observed fields
     * from it. Each view argument is stored as given.
     */
    protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout _appBarLayout,
        android.widget.ImageView _logoImage,
        TextView _titleText,
        androidx.appcompat.widget.Toolbar _toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = _appBarLayout;
        this.logoImage = _logoImage;
        this.titleText = _titleText;
        this.toolbar = _toolbar;
    }

}
