/*
 * Contract that a generated component is cast to so it can fill the dependencies of a
 * ReferEarnDialogFragment.
 */
package com.selvilor.mymoney.userprofile.ui;

public interface ReferEarnDialogFragmentInjector {
    void inject(ReferEarnDialogFragment referEarnDialogFragment);
}
