/*
 * Abstract holder for a layout with a single RecyclerView and a TaskListViewModal variable.
 * setViewModel is left abstract, and mViewModel is protected so the implementing subclass can keep
 * the model there.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.task.ui.TaskListViewModal;

public abstract class TaskListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected TaskListViewModal mViewModel;

    protected TaskListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;

    }

    public abstract void setViewModel(TaskListViewModal viewModel);
}
