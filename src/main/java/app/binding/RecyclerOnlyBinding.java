/*
 * Exposes just one RecyclerView from its layout, stored once by the constructor after
 * ViewDataBinding receives the root view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnlyBinding extends ViewDataBinding
{
    public final RecyclerView recyclerView;
    
    protected RecyclerOnlyBinding(final Object o, final View view, final int n, final RecyclerView recyclerView) {
        super(o, view, n);
        this.recyclerView = recyclerView;
    }
}
