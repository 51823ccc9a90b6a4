/*
 * Reads and writes the user's location on one route, v1/users/location/: a GET sends latitude and
 * longitude as query values and answers with a LocationItem, and a POST saves an
 * UpdateLocationRequest body.
 */
package geo

import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.location.LocationItem
import com.selvilor.mymoney.network.location.UpdateLocationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LocationApi {
    @GET("v1/users/location/")
    suspend fun fetchLocationAccLatLong(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<BaseResponse<LocationItem>>

    @POST("v1/users/location/")
    suspend fun updateUserLocation(@Body requestData: UpdateLocationRequest): Response<BaseResponse<Any>>
}
