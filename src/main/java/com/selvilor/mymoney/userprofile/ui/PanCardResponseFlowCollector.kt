/*
 * Forwards each emitted value unchanged to the wrapped downstream collector.
 */
package com.selvilor.mymoney.userprofile.ui

import kotlinx.coroutines.flow.FlowCollector

class PanCardResponseFlowCollector<T> constructor(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Suspends until downstream handles the value.
        downstream.emit(value)
    }

}
