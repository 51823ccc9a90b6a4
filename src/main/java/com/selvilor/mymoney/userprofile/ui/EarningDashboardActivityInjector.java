/*
 * Contract that a generated component is cast to so it can fill the dependencies of an
 * EarningDashboardActivity.
 */
package com.selvilor.mymoney.userprofile.ui;

public interface EarningDashboardActivityInjector {
    void inject(EarningDashboardActivity earningDashboardActivity);
}
