/*
 * Forwards each campaign status request straight to CampaignStatusRemoteDataSource and returns its
 * Resource unchanged, with no caching, mapping or error handling, so the view model sees exactly
 * what the data source produced.
 */
package com.selvilor.mymoney.campaignStatusActivity

import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem

class CampaignStatusRepository (
    private val campaignStatusRemoteDataSource: CampaignStatusRemoteDataSource
) {

    suspend fun getCampaignDetail(id: Int): Resource<BaseResponse<PersonalCampaignItem>> {
        return campaignStatusRemoteDataSource.getCampaignDetail(id)
    }

    suspend fun getPaymentModes(): Resource<BaseResponse<PaymentModeListModal>> {
        return campaignStatusRemoteDataSource.getPaymentModes()
    }

    /**
     * The view model calls this with the user id read from preferences, despite the parameter
     * name.
     */
    suspend fun getReferralCode(referralCode: String): Resource<BaseResponse<ReferralCodeResult>> {
        return campaignStatusRemoteDataSource.getReferralCode(referralCode)
    }

}
