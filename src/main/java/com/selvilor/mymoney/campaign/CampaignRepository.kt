/*
 * Exposes campaign, proof, feed, notification, membership, WhatsApp opt-in and payment-mode
 * operations as suspend functions. Every function except getNotificationList passes its arguments
 * unchanged to campaignRemoteDataSource and returns whatever that call returns.
 * getNotificationList is the only user of api: it wraps the call in a NetworkBoundRepository and
 * returns that object's asFlow() result. The repository keeps no state beyond the two injected
 * collaborators, so calls need no particular order.
 */
package com.selvilor.mymoney.campaign

import app.network.CampaignApi
import app.data.CampaignRemoteDataSource
import app.data.NetworkBoundRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.NotificationEnabledOrDisabledModel
import com.selvilor.mymoney.network.campaign.NotificationList

class CampaignRepository(
    private val api: CampaignApi,
    private val campaignRemoteDataSource: CampaignRemoteDataSource,
) {

    suspend fun cancelCampaignParticipation(request: CancelCampaignParticipationRequest) =
        campaignRemoteDataSource.cancelCampaignParticipation(request)

    suspend fun completeStep(request: CompleteStepRequest) =
        campaignRemoteDataSource.completeStep(request)

    suspend fun deleteProof(id: Int) =
        campaignRemoteDataSource.deleteProof(id)

    /**
     * page and limit go to the data source as given; no bounds are checked here.
     */
    suspend fun fetchReferableCampaigns(
        page: Int,
        limit: Int
    ) = campaignRemoteDataSource.fetchReferableCampaigns(page, limit)

    /**
     * Both arguments go to the data source's fetchUserMembershipType, so callers reach that call
     * through this name.
     */
    suspend fun updateGroupMembership(
        communityId: Int,
        membershipType: String
    ) = campaignRemoteDataSource.fetchUserMembershipType(communityId, membershipType)

    suspend fun getAllNotificationCategories() = campaignRemoteDataSource.getAllNotificationCategories()

    suspend fun getAllProofs(
        page: Int,
        limit: Int
    ) = campaignRemoteDataSource.getAllProofs(page, limit)

    suspend fun getCampaignDetail(id: Int) = campaignRemoteDataSource.fetchCampaignDetail(id)

    suspend fun getCampaignList(
        page: Int,
        limit: Int
    ) = campaignRemoteDataSource.fetchCampaignList(page, limit)

    suspend fun getIneligibilityReasons(id: Int) =
        campaignRemoteDataSource.getIneligibilityReasons(id)

    suspend fun fetchMyFeedList(
        page: Int,
        limit: Int
    ) = campaignRemoteDataSource.fetchMyFeedList(page, limit)

    /**
     * Unlike the other paged calls, limit is a String here while page is an Int; both reach the
     * API as given. Each call builds a fresh anonymous NetworkBoundRepository, so separate calls
     * share nothing.
     */
    suspend fun getNotificationList(
        userId: String,
        page: Int,
        limit: String,
        notificationType: String
    ) = object : NetworkBoundRepository<BaseResponse<NotificationList>>() {
        // The only step this subclass supplies is the remote fetch; it captures the enclosing
        // function's four parameters.
        override suspend fun fetchRemote() =
            api.getNotificationList(
                userId, page, limit,
                notificationType
            )
    }.asFlow()

    suspend fun getPaymentModes() = campaignRemoteDataSource.getPaymentModes()
    suspend fun fetchTaskDetail(id: Int) = campaignRemoteDataSource.fetchTaskDetail(id)

    suspend fun getVideosCollection(
        queryString: String,
        page: Int,
        limit: Int
    ) = campaignRemoteDataSource.fetchVideosCollection(queryString, page, limit)

    suspend fun optWhatsapp(
        request: NotificationEnabledOrDisabledModel
    ) = campaignRemoteDataSource.optWhatsapp(request)

    suspend fun participateInCampaign(request: ParticipateCampaignRequest) =
        campaignRemoteDataSource.participateInCampaign(request)

    suspend fun participateIneligibleInCampaign(request: ParticipateIneligibleCampaignRequest) =
        campaignRemoteDataSource.participateIneligibleInCampaign(request)

    suspend fun postProof(request: ProofRequest) =
        campaignRemoteDataSource.postProof(request)

    /**
     * The proof id and the new request body are passed separately, whereas postProof takes only a
     * request.
     */
    suspend fun updateProof(
        id: Int,
        request: ProofRequest
    ) = campaignRemoteDataSource.updateProof(id, request)

}
