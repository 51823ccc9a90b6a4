/*
 * Declares the entry point through which a StepDetailActivity instance gets its dependencies
 * injected.
 */
package com.selvilor.mymoney.campaign;

public interface StepDetailActivityInjector {
  void injectStepDetailActivity(StepDetailActivity activity);
}
