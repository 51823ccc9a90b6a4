/*
 * Holds the views of a screen with an app bar, toolbar, back arrow, title, a comment list and a
 * write-comment row. They are captured once at construction, so callers read them as fields
 * instead of looking them up by id. CommentsBindingImpl supplies the concrete views from its
 * mapped bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CommentsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageView backArrow;

  public final RecyclerView commentsRecycler;

  public final TextView toolBarTitle;

  public final Toolbar toolbar;

  public final RelativeLayout writeCommentLyt;

  /**
   * CommentsBindingImpl casts its bindings array entries in this parameter order, so reordering
   * parameters without changing that call would put views in the wrong fields.
   */
  protected CommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backArrow, RecyclerView commentsRecycler, TextView toolBarTitle,
      Toolbar toolbar, RelativeLayout writeCommentLyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.commentsRecycler = commentsRecycler;
    this.toolBarTitle = toolBarTitle;
    this.toolbar = toolbar;
    this.writeCommentLyt = writeCommentLyt;
  }
}
