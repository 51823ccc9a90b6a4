package entrypoints;

import com.selvilor.mymoney.task.ui.TaskListFragment;

/**
 * Implemented by the component; called once per TaskListFragment from its inject().
 */
public interface TaskListFragmentInjector {

  void inject(TaskListFragment instance);
}
