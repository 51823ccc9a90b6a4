/*
 * Creates a LocationApi implementation from whatever Retrofit instance the caller passes in.
 */
package api.provider

import geo.LocationApi
import retrofit2.Retrofit

class LocationApiProvider {
    fun provideLocationApi(retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }
}
