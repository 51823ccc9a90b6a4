/*
 * Fetches campaign detail, payment modes and referral code data from CampaignApi, passing each
 * call through the inherited safeApiCall so that every result comes back wrapped in a Resource
 * rather than as a raw response.
 */
package com.selvilor.mymoney.campaignStatusActivity

import app.data.Resource
import app.network.BaseDataSource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import app.network.CampaignApi

class CampaignStatusRemoteDataSource (
    private val api: CampaignApi
    ) : BaseDataSource() {

    suspend fun getCampaignDetail(id: Int): Resource<BaseResponse<PersonalCampaignItem>> {
        return safeApiCall { api.fetchCampaignDetail(id) }
    }

    suspend fun getPaymentModes(): Resource<BaseResponse<PaymentModeListModal>> {
        return safeApiCall { api.getPaymentModes() }
    }

    /**
     * The string goes to the API unchanged; the view model passes the stored user id here, not a
     * code.
     */
    suspend fun getReferralCode(referralCode:String): Resource<BaseResponse<ReferralCodeResult>> {
        return safeApiCall { api.getReferralCode(referralCode) }
    }

}
