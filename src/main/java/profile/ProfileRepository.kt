/*
 * Routes profile reads and updates to ProfileApi along two paths. One-shot calls forward to
 * ProfileRemoteDataSource and return its safeApiCall result. Each method ending in Flow builds an
 * anonymous NetworkBoundRepository whose fetchRemote captures the arguments and calls ProfileApi
 * directly, then returns asFlow() as a Flow of Resource. Some endpoints, such as fetchUserDetail,
 * are reachable both ways, so a ProfileApi change can affect both paths. Beyond the two injected
 * collaborators, the repository keeps no state of its own between calls.
 */
package profile

import app.data.NetworkBoundRepository
import app.data.Resource
import com.selvilor.mymoney.campaign.InstagramAuthRequest
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserBirthdayData
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.basicinfo.BasicInfoRequest
import com.selvilor.mymoney.network.auth.basicinfo.TagsData
import com.selvilor.mymoney.network.auth.basicinfo.UpdateFacebookRequest
import com.selvilor.mymoney.network.auth.basicinfo.UpdateInstaMisMatchRequest
import com.selvilor.mymoney.network.auth.basicinfo.UpdateInstagramRequest
import com.selvilor.mymoney.network.auth.basicinfo.UpdateInterestRequest
import com.selvilor.mymoney.network.auth.basicinfo.UpdateWhatsAppRequest
import com.selvilor.mymoney.network.auth.basicinfo.UpdateYoutubeRequest
import com.selvilor.mymoney.network.auth.profileinfo.FamilyDetailData
import com.selvilor.mymoney.network.auth.profileinfo.FamilyDetailRequest
import social.ProfileApi
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * profileApi is used only by the Flow methods, and profileRemoteDataSource only by the one-shot
 * methods.
 */
class ProfileRepository(
    private val profileApi: ProfileApi,
    private val profileRemoteDataSource: ProfileRemoteDataSource
) {

    suspend fun fetchInstaHandlesList() = profileRemoteDataSource.fetchInstaHandlesList()
    suspend fun fetchInstagramUserApprovalStatus(userId: String) =
        profileRemoteDataSource.fetchInstagramUserApprovalStatus(userId)

    /**
     * This hits the same endpoint as fetchUserDetail below, but delivers it through
     * NetworkBoundRepository as a Flow instead of a single Resource; it is declared suspend even
     * though its body only constructs the object and calls asFlow().
     */
    suspend fun fetchUserDetailFlow(userId: String): Flow<Resource<BaseResponse<UserDetailResult>>> =
        object : NetworkBoundRepository<BaseResponse<UserDetailResult>>() {
            // fetchRemote returns the raw Retrofit Response, and turning it into Resource values
            // is left to NetworkBoundRepository.
            override suspend fun fetchRemote(): Response<BaseResponse<UserDetailResult>> =
                profileApi.fetchUserDetail(userId)
        }.asFlow()

    /**
     * This is the one-shot variant; its return type comes from ProfileRemoteDataSource and is not
     * declared here.
     */
    suspend fun fetchUserDetail(userId: String) = profileRemoteDataSource.fetchUserDetail(userId)

    /**
     * The result type matches fetchUserDetailFlow, BaseResponse of UserDetailResult; isShowHidden
     * is an Int handed to fetchPagedUsers exactly as given.
     */
    suspend fun fetchPagedUserFlow(userId: String, isShowHidden: Int): Flow<Resource<BaseResponse<UserDetailResult>>> =
        object : NetworkBoundRepository<BaseResponse<UserDetailResult>>() {
            override suspend fun fetchRemote(): Response<BaseResponse<UserDetailResult>> =
                profileApi.fetchPagedUsers(userId, isShowHidden)
        }.asFlow()

    /**
     * tagFilter goes to fetchTags unchanged, and an empty filter is not treated specially here.
     */
    suspend fun fetchTagsFlow(tagFilter: String): Flow<Resource<BaseResponse<TagsData>>> =
        object : NetworkBoundRepository<BaseResponse<TagsData>>() {
            override suspend fun fetchRemote(): Response<BaseResponse<TagsData>> =
                profileApi.fetchTags(tagFilter)
        }.asFlow()

    /**
     * A request body is taken as well as userId and isShowHidden; the anonymous object captures
     * all three and forwards them to fetchFamilyDetail in the same order.
     */
    suspend fun fetchFamilyDetailFlow(userId: String, requestData: FamilyDetailRequest, isShowHidden: Int): Flow<Resource<BaseResponse<FamilyDetailData>>> =
        object : NetworkBoundRepository<BaseResponse<FamilyDetailData>>() {
            override suspend fun fetchRemote(): Response<BaseResponse<FamilyDetailData>> =
                profileApi.fetchFamilyDetail(userId, requestData, isShowHidden)
        }.asFlow()

    suspend fun postShortLivedToken(requestData: InstagramAuthRequest) =
        profileRemoteDataSource.postShortLivedToken(requestData)

    /**
     * Updates also return Flows; this one yields UserBirthdayData, while the social-account
     * updates below yield UserDetailResult.
     */
    suspend fun updateBasicInfoFlow(userId: String, requestData: BasicInfoRequest, isShowHidden: Int): Flow<Resource<BaseResponse<UserBirthdayData>>> =
        object : NetworkBoundRepository<BaseResponse<UserBirthdayData>>() {
            override suspend fun fetchRemote(): Response<BaseResponse<UserBirthdayData>> =
                profileApi.updateBasicInfo(userId, requestData, isShowHidden)
        }.asFlow()

    suspend fun updateFacebookFlow(userId: String, requestData: UpdateFacebookRequest, isShowHidden: Int): Flow<Resource<BaseResponse<UserDetailResult>>> =
        object : NetworkBoundRepository<BaseResponse<UserDetailResult>>() {
            override suspend fun fetchRemote(): Response<BaseResponse<UserDetailResult>> =
                profileApi.updateFacebook(userId, requestData, isShowHidden)
        }.asFlow()

    /**
     * Instagram mismatch updates use the one-shot path through ProfileRemoteDataSource, unlike the
     * other update methods.
     */
    suspend fun updateInstaMismatch(requestData: UpdateInstaMisMatchRequest) =
        profileRemoteDataSource.updateInstaMismatch(requestData)

    suspend fun updateInstagramFlow(userId: String, requestData: UpdateInstagramRequest, isShowHidden: Int): Flow<Resource<BaseResponse<UserDetailResult>>> =
        object : NetworkBoundRepository<BaseResponse<UserDetailResult>>() {
            override suspend fun fetchRemote(): Response<BaseResponse<UserDetailResult>> =
                profileApi.updateInstagram(userId, requestData, isShowHidden)
        }.asFlow()

    /**
     * Unlike updateInstagramFlow, this variant sends only the request body, with no userId or
     * isShowHidden.
     */
    suspend fun updateInstagramSimpleFlow(requestData: UpdateInstagramRequest): Flow<Resource<BaseResponse<UserDetailResult>>> =
        object : NetworkBoundRepository<BaseResponse<UserDetailResult>>() {
            override suspend fun fetchRemote(): Response<BaseResponse<UserDetailResult>> =
                profileApi.updateInstagramSimple(requestData)
        }.asFlow()

    suspend fun updateInterestFlow(userId: String, requestData: UpdateInterestRequest, isShowHidden: Int): Flow<Resource<BaseResponse<UserDetailResult>>> =
        object : NetworkBoundRepository<BaseResponse<UserDetailResult>>() {
            override suspend fun fetchRemote(): Response<BaseResponse<UserDetailResult>> =
                profileApi.updateInterest(userId, requestData, isShowHidden)
        }.asFlow()

    suspend fun updateWhatsAppFlow(userId: String, requestData: UpdateWhatsAppRequest, isShowHidden: Int): Flow<Resource<BaseResponse<UserDetailResult>>> =
        object : NetworkBoundRepository<BaseResponse<UserDetailResult>>() {
            override suspend fun fetchRemote(): Response<BaseResponse<UserDetailResult>> =
                profileApi.updateWhatsApp(userId, requestData, isShowHidden)
        }.asFlow()

    /**
     * Each call creates a new anonymous NetworkBoundRepository, so every returned Flow is bound to
     * the arguments of that particular call.
     */
    suspend fun updateYoutubeFlow(userId: String, requestData: UpdateYoutubeRequest, isShowHidden: Int): Flow<Resource<BaseResponse<UserDetailResult>>> =
        object : NetworkBoundRepository<BaseResponse<UserDetailResult>>() {
            override suspend fun fetchRemote(): Response<BaseResponse<UserDetailResult>> =
                profileApi.updateYoutube(userId, requestData, isShowHidden)
        }.asFlow()
}
