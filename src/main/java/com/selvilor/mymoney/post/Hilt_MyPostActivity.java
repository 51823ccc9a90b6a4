package com.selvilor.mymoney.post;

import android.content.Context;

import com.selvilor.mymoney.base.BaseActivity;

import e.b_2;

import nh.e_2;

public abstract class Hilt_MyPostActivity extends BaseActivity {
  private boolean injected19 = false;
  
  Hilt_MyPostActivity() {
    // The listener is added at construction so injection runs once a context exists.
    this.registerContextListener();
  }
  
  private void registerContextListener() {
    this.addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }
  
  @Override
  protected void inject() {
    // The flag keeps injection to a single run per activity instance.
    if (!injected19) {
      injected19 = true;
      ((MyPostActivityInjector) ((nh.c_2) e_2.a(this)).a()).inject((MyPostActivity) e_2.a(this));
    }
  }

}
