package entrypoints;

import com.selvilor.mymoney.task.ui.StepsListingFragment;

/**
 * Implemented by the component; called once per StepsListingFragment from its inject().
 */
public interface StepsListingFragmentInjector {

  void inject(StepsListingFragment instance);
}
