/*
 * Declares the views of a search screen: back and clear images, an EditText for the query, a
 * RecyclerView for results, and a toolbar. The static inflate methods build it from its layout
 * resource through ViewDataBinding.inflateInternal, and the layout's concrete binding class fills
 * the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class SearchBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final EditText searchEditText;

    /**
     * The parameter order differs from the field order. Two parameters share ImageView, so
     * swapping them still compiles but binds the wrong views.
     */
    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView _backImage,
        EditText _searchEditText,
        ImageView _clearImage,
        androidx.recyclerview.widget.RecyclerView _recyclerView,
        androidx.appcompat.widget.Toolbar _toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = _backImage;
        this.searchEditText = _searchEditText;
        this.clearImage = _clearImage;
        this.recyclerView = _recyclerView;
        this.toolbar = _toolbar;
    }
    /**
     * Delegates using DataBindingUtil's current default component.
     */
    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToParent false, so the caller must attach the root itself.
     * The cast holds only if the layout's binding class extends this type.
     */
    @Deprecated
    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }
}
