/*
 * Gives the ViewModelStore of the owner held in ownerLazy, with the owner resolved on the first
 * invocation.
 */
package com.selvilor.mymoney.campaign

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val viewModelStore = ownerLazy.value.viewModelStore
        return viewModelStore
    }
}
