package com.selvilor.mymoney.onboardingTour;

/**
 * Target type that the activity's component is cast to for injecting TutorialActivity.
 */
public interface TutorialActivityInjector {

  void inject(TutorialActivity instance);
}
