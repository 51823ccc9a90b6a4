/*
 * Maps each Preferences snapshot to the value stored under key and forwards it.
 */
package app.userprefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class BuyNowMapCollector(
    private val collector: FlowCollector<String>,
    private val key: Preferences.Key<String>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key falls back to "0", so an empty snapshot still emits.
        val result = value[key] ?: "0"
        collector.emit(result)
    }
}
