/*
 * Contract that a generated component is cast to so it can fill the dependencies of an
 * AddPaytmDetailFragment.
 */
package com.selvilor.mymoney.userprofile.ui;

public interface AddPaytmDetailFragmentInjector {
    void inject(AddPaytmDetailFragment addPaytmDetailFragment);
}
