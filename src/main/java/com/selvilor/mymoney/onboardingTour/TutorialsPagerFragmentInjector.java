package com.selvilor.mymoney.onboardingTour;

/**
 * Target type that the fragment's component is cast to for injecting TutorialsPagerFragment.
 */
public interface TutorialsPagerFragmentInjector {

  void inject(TutorialsPagerFragment instance);
}
