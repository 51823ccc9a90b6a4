/*
 * Hilt_LocationPickerActivity casts its component to this type and calls inject with the activity.
 */
package com.selvilor.mymoney.location.ui;

public interface LocationPickerActivityInjector {
  void inject(LocationPickerActivity activity);
}
