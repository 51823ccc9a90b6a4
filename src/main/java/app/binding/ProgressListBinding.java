package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ProgressListBinding.java
 *
 * This class represents the binding for the layout that holds a
 * progress bar and a RecyclerView.
 *
 */
public abstract class ProgressListBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * Both views are stored as given and never replaced. This class adds nothing beyond holding
   * them.
   */
  protected ProgressListBinding(Object bindingComponent, View root, int localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
