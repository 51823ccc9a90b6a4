/*
 * A thin pass-through over LocationRemoteDataSource: both suspend methods forward their arguments
 * and return its Resource results, with types inferred from it.
 */
package location

import com.selvilor.mymoney.network.location.UpdateLocationRequest

class LocationRepository(
    private val locationRemoteDataSource: LocationRemoteDataSource
) {

    suspend fun fetchLocationAccLatLong(
        latitude: Double,
        longitude: Double
    ) = locationRemoteDataSource.fetchLocationAccLatLong(latitude, longitude)

    suspend fun updateUserLocation(requestData: UpdateLocationRequest) =
        locationRemoteDataSource.updateUserLocation(requestData)
}
