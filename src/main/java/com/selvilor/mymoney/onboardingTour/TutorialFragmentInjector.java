package com.selvilor.mymoney.onboardingTour;

/**
 * Target type that the fragment's component is cast to for injecting TutorialFragment.
 */
public interface TutorialFragmentInjector {

  void inject(TutorialFragment instance);
}
