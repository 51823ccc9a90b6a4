package injection;

import com.selvilor.mymoney.helpdesk.discussions.DiscussionsFragment;

/**
 * Declares the call that fills DiscussionsFragment's injected fields.
 */
public interface DiscussionsFragmentInjector {
  void injectDiscussionsFragment(DiscussionsFragment fragment);
}
