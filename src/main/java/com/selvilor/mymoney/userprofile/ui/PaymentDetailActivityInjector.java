/*
 * Contract that a generated component is cast to so it can fill the dependencies of a
 * PaymentDetailActivity.
 */
package com.selvilor.mymoney.userprofile.ui;

public interface PaymentDetailActivityInjector {
    void inject(PaymentDetailActivity paymentDetailActivity);
}
