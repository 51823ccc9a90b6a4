/*
 * Holds typed references to the five views of the task-list item layout: title, icon, container,
 * date and status. It also exposes a bindable task value that a concrete subclass applies through
 * setTask. Callers get an instance from inflate, which inflates the layout and returns its
 * binding; the view fields are assigned once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.network.auth.task.TaskList;

public abstract class AllTaskItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Protected so the concrete subclass can keep the task it binds; it stays null until a subclass
   * stores one.
   */
  protected TaskList task;

  protected AllTaskItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, ImageView icon, LinearLayout container,
      AppCompatTextView dateText, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
    this.container = container;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  /**
   * The concrete binding decides how the task reaches the views; a null task is allowed.
   */
  public abstract void setTask(@Nullable TaskList task);

  @NonNull
  public static AllTaskItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the binding component registered as DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllTaskItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout under root, attaching it only when attachToRoot is
    // true, and returns that layout's binding cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.items_all_task, root, attachToRoot, component);
  }
}
