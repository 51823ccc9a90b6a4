/*
 * Wraps an optional creation-extras producer as a function that calls it when present and
 * otherwise returns the activity's default view-model creation extras.
 */
package com.selvilor.mymoney.userprofile.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
  }
}
