/*
 * Forwards each call to the given owner producer, adding no caching of its own.
 */
package com.selvilor.mymoney.campaign

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreHostProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
