/*
 * Exposes campaign, proof, feed, notification, payment-mode and video endpoints as suspend
 * functions, each wrapping exactly one CampaignApi call in safeApiCall. Caller arguments go
 * straight to the matching CampaignApi method, and the wrapped result comes back with no mapping
 * in between. The only state is the injected campaignApi reference, so this class imposes no call
 * order of its own.
 */
package app.data

import app.network.BaseDataSource
import app.network.CampaignApi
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
import com.selvilor.mymoney.network.auth.uploadPost.UpdateGroupMembershipRequest
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal
import com.selvilor.mymoney.network.campaign.CampaignItem
import com.selvilor.mymoney.network.campaign.HelpDeskVideosCollectionItem
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem

/**
 * Thin layer over CampaignApi. Every method forwards its arguments unchanged and runs the call
 * inside safeApiCall from BaseDataSource, so each endpoint returns the same result shape. New
 * endpoints should follow this pattern.
 */
class CampaignRemoteDataSource constructor(private val campaignApi: CampaignApi) :
    BaseDataSource() {


    /**
     * The expression body lets the return type be inferred from safeApiCall. Changing
     * safeApiCall's signature therefore changes the type of every method here at once.
     */
    suspend fun participateInCampaign(request: ParticipateCampaignRequest) = safeApiCall {
        campaignApi.participateInCampaign(request)
    }


    suspend fun completeStep(request: CompleteStepRequest) = safeApiCall {
        campaignApi.completeStep(request)
    }

    suspend fun postProof(request: ProofRequest) = safeApiCall {
        campaignApi.postProof(request)
    }

    /**
     * The id is passed separately from the request body. Nothing here checks that it agrees with
     * any id inside the request.
     */
    suspend fun updateProof(id: Int, request: ProofRequest) = safeApiCall {
        campaignApi.updateProof(id, request)
    }

    suspend fun deleteProof(id: Int) = safeApiCall {
        campaignApi.deleteProof(id)
    }

    /**
     * page and limit pass through without validation, so zero or negative values reach the API as
     * given. Both are Int, so swapping them still compiles; the same holds for every paged method
     * in this class.
     */
    suspend fun fetchCampaignList(page: Int, limit: Int) = safeApiCall {
        campaignApi.fetchCampaignList(page, limit)
    }

    suspend fun fetchReferableCampaigns(page: Int, limit: Int) = safeApiCall {
        campaignApi.fetchReferableCampaigns(page, limit)
    }

    suspend fun getAllProofs(page: Int, limit: Int) = safeApiCall {
        campaignApi.getAllProofs(page, limit)
    }

    suspend fun optWhatsapp(notificationEnabledOrDisabledModel: NotificationEnabledOrDisabledModel) =
        safeApiCall {
            campaignApi.optWhatsapp(notificationEnabledOrDisabledModel)
        }


    suspend fun fetchMyFeedList(page: Int, limit: Int) = safeApiCall {
        campaignApi.fetchMyFeedList(page, limit)
    }

    suspend fun fetchCampaignDetail(campaignId: Int) = safeApiCall {
        campaignApi.fetchCampaignDetail(campaignId)
    }

    suspend fun fetchTaskDetail(taskId: Int) = safeApiCall {
        campaignApi.fetchTaskDetail(taskId)
    }

    /**
     * Kotlin does no implicit numeric or string conversion. CampaignApi.fetchUserMembershipType
     * must therefore accept an Int campaignId and a String userId, and changing either type there
     * breaks this call.
     */
    suspend fun fetchUserMembershipType(campaignId: Int, userId: String) = safeApiCall {
        campaignApi.fetchUserMembershipType(campaignId, userId)
    }


    suspend fun getIneligibilityReasons(campaignId: Int) = safeApiCall {
        campaignApi.getIneligibilityReasons(campaignId)
    }


    suspend fun participateIneligibleInCampaign(request: ParticipateIneligibleCampaignRequest) =
        safeApiCall {
            campaignApi.participateIneligibleInCampaign(request)
        }

    /**
     * Even with no arguments the call goes through the same wrapper. Callers handle its result
     * exactly as they do for the parameterized endpoints.
     */
    suspend fun getAllNotificationCategories() = safeApiCall {
        campaignApi.getAllNotificationCategories()
    }

    suspend fun getPaymentModes() = safeApiCall {
        campaignApi.getPaymentModes()
    }

    suspend fun cancelCampaignParticipation(request: CancelCampaignParticipationRequest) =
        safeApiCall {
            campaignApi.cancelCampaignParticipation(request)
        }

    /**
     * studyFrom is forwarded as a raw String, and the argument order must match the API method. A
     * mix-up between page and limit would not be caught at compile time.
     */
    suspend fun fetchVideosCollection(
        studyFrom: String,
        page: Int,
        limit: Int
    ) = safeApiCall {
        campaignApi.fetchVideosCollection(studyFrom, page, limit)
    }

}
