/*
 * Declares the entry point through which a StepDetailFragment instance gets its dependencies
 * injected.
 */
package com.selvilor.mymoney.campaign;

public interface StepDetailFragmentInjector {
  void injectStepDetailFragment(StepDetailFragment fragment);
}
