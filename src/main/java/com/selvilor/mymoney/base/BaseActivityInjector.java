/*
 * Contract a generated component implements to inject a BaseActivity's fields.
 */
package com.selvilor.mymoney.base;

public interface BaseActivityInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
