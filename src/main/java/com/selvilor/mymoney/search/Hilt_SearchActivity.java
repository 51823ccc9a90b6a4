package com.selvilor.mymoney.search;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import e.b_2;

import nh.c_2;
import nh.e_2;

public abstract class Hilt_SearchActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * Registering in the constructor puts the callback in place before any context can be delivered
   * to it.
   */
  Hilt_SearchActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Repeat calls do nothing once the flag is set.
    if (!injected) {
      injected = true;
      ((SearchActivityInjector) ((c_2) e_2.a(this)).a()).injectSearchActivity((SearchActivity) e_2.a(this));
    }
  }
}
