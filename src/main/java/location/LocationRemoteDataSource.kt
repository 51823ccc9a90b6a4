/*
 * Passes the two LocationApi calls through the inherited safeApiCall, so LocationRepository and
 * other callers receive a Resource wrapping a BaseResponse rather than the raw API result.
 */
package location

import app.data.Resource
import app.network.BaseDataSource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.location.LocationItem
import com.selvilor.mymoney.network.location.UpdateLocationRequest
import geo.LocationApi

class LocationRemoteDataSource(
    private val locationApi: LocationApi
) : BaseDataSource() {

    /**
     * Fetches location data for the given latitude and longitude.
     */
    suspend fun fetchLocationAccLatLong(
        latitude: Double,
        longitude: Double
    ): Resource<BaseResponse<LocationItem>> {
        // Coordinates go to the API unchanged, and no range check happens here.
        return safeApiCall { locationApi.fetchLocationAccLatLong(latitude, longitude) }
    }

    /**
     * Updates the user's location.
     */
    suspend fun updateUserLocation(requestData: UpdateLocationRequest): Resource<BaseResponse<Any>> {
        return safeApiCall { locationApi.updateUserLocation(requestData) }
    }
}
