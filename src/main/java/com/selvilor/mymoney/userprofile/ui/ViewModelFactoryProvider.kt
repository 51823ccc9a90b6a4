/*
 * Supplies the activity's default view-model provider factory whenever invoked, so callers get the
 * same factory as the activity.
 */
package com.selvilor.mymoney.userprofile.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
  private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
