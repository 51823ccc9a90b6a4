/*
 * Contract that a generated component is cast to so it can fill the dependencies of an
 * AddBankDetailFragment.
 */
package com.selvilor.mymoney.userprofile.ui;

public interface AddBankDetailFragmentInjector {
    void inject(AddBankDetailFragment addBankDetailFragment);
}
