/*
 * Declares the Retrofit endpoints for campaigns, tasks, steps, proofs, payment accounts,
 * referrals, group membership, notifications and help videos. Retrofit builds the implementation
 * at runtime. Each method is a suspend function, so callers run it from a coroutine and the
 * request is made when it is called. Every payload is wrapped in BaseResponse. Relative paths
 * resolve under the base URL's path; a path with a leading slash resolves from the host root.
 */
package app.network

import com.selvilor.mymoney.campaign.CancelCampaignParticipationRequest
import com.selvilor.mymoney.campaign.CompleteStepRequest
import com.selvilor.mymoney.campaign.IneligibilityReasons
import com.selvilor.mymoney.campaign.ParticipateCampaignRequest
import com.selvilor.mymoney.campaign.ParticipateIneligibleCampaignRequest
import com.selvilor.mymoney.campaign.ParticipateIneligibleCampaignResponse
import com.selvilor.mymoney.campaign.ProofRequest
import com.selvilor.mymoney.campaign.ProofSubmissionResponse
import com.selvilor.mymoney.campaign.UploadedProof
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.NotificationCenterResult
import com.selvilor.mymoney.network.NotificationEnabledOrDisabledModel
import com.selvilor.mymoney.network.auth.task.StepsList
import com.selvilor.mymoney.network.auth.task.TaskList
import com.selvilor.mymoney.network.auth.uploadPost.UpdateGroupMembershipRequest
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import com.selvilor.mymoney.network.campaign.CampaignItem
import com.selvilor.mymoney.network.campaign.HelpDeskVideosCollectionItem
import com.selvilor.mymoney.network.campaign.NotificationList
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Campaigns, their steps and proofs, relative to the app's base URL. Every call returns a Retrofit
 * Response, so non-2xx status codes reach the caller instead of being thrown.
 */
interface CampaignApi {

    /**
     * page and limit become query parameters. For example, page 2 and limit 10 request
     * rewards/v3/campaigns/?page=2&limit=10, with the trailing slash kept as written.
     */
    @GET("rewards/v3/campaigns/")
    suspend fun fetchCampaignList(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponse<CampaignItem>>

    /**
     * Same paging and the same CampaignItem payload as fetchCampaignList, from the referable
     * listing.
     */
    @GET("rewards/v3/campaigns/referable/")
    suspend fun fetchReferableCampaigns(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponse<CampaignItem>>

    /**
     * Unlike the two listings above, this returns PersonalCampaignItem rather than CampaignItem.
     */
    @GET("rewards/v3/campaigns/my/")
    suspend fun fetchMyFeedList(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponse<PersonalCampaignItem>>

    /**
     * The id is appended with no trailing slash, so campaign 42 requests rewards/v3/campaigns/42.
     */
    @GET("rewards/v3/campaigns/{campaignId}")
    suspend fun fetchCampaignDetail(@Path("campaignId") campaignId: Int): Response<BaseResponse<PersonalCampaignItem>>

    /**
     * Takes the same Int campaign id as fetchCampaignDetail and returns IneligibilityReasons for
     * it.
     */
    @GET("rewards/v3/campaigns/{campaignId}/ineligibility/")
    suspend fun getIneligibilityReasons(@Path("campaignId") campaignId: Int): Response<BaseResponse<IneligibilityReasons>>

    /**
     * The payload type is Any, so the data is left untyped and callers get whatever the converter
     * produced.
     */
    @POST("rewards/v3/campaigns/participate/")
    suspend fun participateInCampaign(@Body request: ParticipateCampaignRequest): Response<BaseResponse<Any>>

    @POST("rewards/v3/campaigns/participate/ineligible/")
    suspend fun participateIneligibleInCampaign(
        @Body request: ParticipateIneligibleCampaignRequest
    ): Response<BaseResponse<ParticipateIneligibleCampaignResponse>>

    /**
     * Cancelling is a POST with a request body, not a DELETE on a campaign path.
     */
    @POST("rewards/v3/campaigns/participate/cancel/")
    suspend fun cancelCampaignParticipation(
        @Body request: CancelCampaignParticipationRequest
    ): Response<BaseResponse<Any>>

    /**
     * The parameter is named taskId, but its value goes into the steps path, and a single
     * PersonalCampaignItem.Step comes back.
     */
    @GET("rewards/v3/steps/{taskId}")
    suspend fun fetchTaskDetail(@Path("taskId") taskId: Int): Response<BaseResponse<PersonalCampaignItem.Step>>

    /**
     * The tasks of one campaign (its group of tasks), each with its steps.
     */
    @GET("rewards/v3/tasks/")
    suspend fun fetchTaskList(@Query("group_id") groupId: Int): Response<BaseResponse<TaskList>>

    /**
     * One task with its brand, campaign and steps, as the steps listing shows it.
     */
    @GET("rewards/v3/tasks/{taskId}/steps/")
    suspend fun fetchSteps(@Path("taskId") taskId: Int): Response<BaseResponse<StepsList>>

    /**
     * Returns ProofSubmissionResponse, the same payload type as the proof calls below.
     */
    @POST("rewards/v3/steps/complete/")
    suspend fun completeStep(@Body request: CompleteStepRequest): Response<BaseResponse<ProofSubmissionResponse>>

    /**
     * The proofs one user sent for one step of one campaign.
     */
    @GET("rewards/v3/proofs/")
    suspend fun getAllProofs(
        @Query("campaign_id") campaignId: Int,
        @Query("step_id") stepId: Int
    ): Response<BaseResponse<UploadedProof>>

    /**
     * postProof creates a proof; updateProof and deleteProof address an existing one by the id in
     * the path.
     */
    @POST("rewards/v3/proofs/")
    suspend fun postProof(@Body request: ProofRequest): Response<BaseResponse<ProofSubmissionResponse>>

    /**
     * Sends the full ProofRequest body for the proof named by id.
     */
    @PUT("rewards/v3/proofs/{id}")
    suspend fun updateProof(
        @Path("id") id: Int,
        @Body request: ProofRequest
    ): Response<BaseResponse<ProofSubmissionResponse>>

    @DELETE("rewards/v3/proofs/{id}")
    suspend fun deleteProof(@Path("id") id: Int): Response<BaseResponse<ProofSubmissionResponse>>

    /**
     * The leading slash drops any path in the base URL, so this always resolves to
     * /payments/v1/account/ on the base host.
     */
    @GET("/payments/v1/account/")
    suspend fun getPaymentModes(): Response<BaseResponse<PaymentModeListModal>>

    /**
     * userId is a String here, while the campaign, task and step ids above are Int.
     */
    @GET("rewards/v2/users/referrals/{userId}")
    suspend fun getReferralCode(@Path("userId") userId: String): Response<BaseResponse<ReferralCodeResult>>

    /**
     * Retrofit URL-encodes each path value, so reserved characters in userId are escaped rather
     * than adding path segments.
     */
    @GET("v1/groups/{groupId}/members/{userId}")
    suspend fun fetchUserMembershipType(
        @Path("groupId") groupId: Int,
        @Path("userId") userId: String
    ): Response<BaseResponse<UpdateGroupMembershipRequest>>

    @GET("subscriptions/notification/subscription_types")
    suspend fun getAllNotificationCategories(): Response<BaseResponse<NotificationCenterResult>>

    /**
     * The same model type is sent as the body and returned as the payload.
     */
    @POST("subscriptions/opt-in")
    suspend fun optWhatsapp(
        @Body request: NotificationEnabledOrDisabledModel
    ): Response<BaseResponse<NotificationEnabledOrDisabledModel>>

    /**
     * limit is a String here, while the other paged calls take an Int. type sends notificationType
     * as a query filter.
     */
    @GET("v1/notifications/{userId}")
    suspend fun getNotificationList(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("limit") limit: String,
        @Query("type") notificationType: String
    ): Response<BaseResponse<NotificationList>>

    /**
     * studyFrom names the collection of help videos to list.
     */
    @GET("rewards/v3/videos/collection/{studyFrom}")
    suspend fun fetchVideosCollection(
        @Path("studyFrom") studyFrom: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponse<HelpDeskVideosCollectionItem>>
}
