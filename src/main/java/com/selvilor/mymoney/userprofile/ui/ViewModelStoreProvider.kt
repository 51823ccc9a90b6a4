/*
 * Returns the activity's own ViewModelStore on each call, so view models created through it are
 * kept in that activity's store.
 */
package com.selvilor.mymoney.userprofile.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
