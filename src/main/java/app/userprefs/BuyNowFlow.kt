/*
 * Exposes one string preference as a cold Flow; each collect subscribes to the upstream
 * Preferences flow and maps every snapshot through a new BuyNowMapCollector.
 */
package app.userprefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BuyNowFlow(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<String>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(BuyNowMapCollector(collector, key))
    }
}
