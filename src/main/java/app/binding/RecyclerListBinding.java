/*
 * Holds the views of a list screen, a root LinearLayout, an empty-state text and a RecyclerView,
 * as final public fields that a subclass binding passes in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final LinearLayout rootLayout;


    /**
     * Stores each view as given after forwarding the component, root and local field count to
     * ViewDataBinding; all three views have different types, so misordering them fails to compile.
     */
    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout rootLayout, AppCompatTextView emptyText,
                                  RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.itemList = itemList;
    }

}
