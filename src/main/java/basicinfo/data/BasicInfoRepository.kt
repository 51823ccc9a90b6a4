/*
 * Exposes user-detail and basic-info requests in two styles. Most calls build a one-off
 * NetworkBoundRepository, whose fetchRemote issues the Retrofit request and whose asFlow result is
 * returned. optWhatsapp instead goes through BasicInfoRemoteDataSource and returns a single
 * Resource.
 */
package basicinfo.data

import app.data.NetworkBoundRepository
import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.BaseSuccessResponse
import com.selvilor.mymoney.network.NotificationEnabledOrDisabledModel
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.basicinfo.BasicInfoRequest
import network.account.UserAccountApi
import retrofit2.Response

class BasicInfoRepository(
    private val basicInfoApi: UserAccountApi,
    private val basicInfoRemoteDataSource: BasicInfoRemoteDataSource
) {

    /**
     * Each call builds a new anonymous NetworkBoundRepository that captures userId for
     * fetchRemote.
     */
    suspend fun getUserDetail(userId: String) = object :
        NetworkBoundRepository<BaseResponse<UserDetailResult>>() {
        override suspend fun fetchRemote(): Response<BaseResponse<UserDetailResult>> {
            return basicInfoApi.getUserDetail(userId)
        }

    }.asFlow()

    suspend fun optWhatsapp(model: NotificationEnabledOrDisabledModel) : Resource<BaseResponse<NotificationEnabledOrDisabledModel>>{
        return basicInfoRemoteDataSource.optWhatsapp(model)
    }


    /**
     * Unlike its neighbours, this builder is not suspend, and the BasicInfoRequest named email is
     * passed whole to linkEmail.
     */
    fun updateBasicInfo(email: BasicInfoRequest) = object :
        NetworkBoundRepository<BaseSuccessResponse>() {
        override suspend fun fetchRemote(): Response<BaseSuccessResponse> {
            return basicInfoApi.linkEmail(email)
        }
    }.asFlow()

    /**
     * All three arguments, including s, are forwarded unchanged to updateUserDetail.
     */
    suspend fun updateUser(
        userId: String,
        basicInfoRequest: BasicInfoRequest,
        s: Int
    ) = object : NetworkBoundRepository<BaseResponse<UserDetailResult>>() {
        override suspend fun fetchRemote(): Response<BaseResponse<UserDetailResult>> {
            return basicInfoApi.updateUserDetail(userId, basicInfoRequest, s)
        }
    }.asFlow()
}
