/*
 * Exposes leaderboard data to the UI by collecting repository flows in coroutines on the IO
 * dispatcher and posting each emitted Resource, wrapped in an Event, into a private
 * MutableLiveData that is read through a public LiveData getter. Four pipelines follow this
 * pattern: applied campaign, a leaderboard page, the referral code and the user's own rank. Each
 * fetch call launches a new coroutine in viewModelScope, so collection stops once the ViewModel is
 * cleared. A thrown exception is only logged and never posted, so observers receive no error
 * Resource for it.
 */
package com.selvilor.mymoney.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.Resource
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.leaderboard.LeaderboardAppliedCampaignResult
import com.selvilor.mymoney.network.auth.leaderboard.LeaderboardResult
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger

class LeaderboardViewModel(
    private val respository: LeaderboardRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    /**
     * Preferences flow as LiveData; it is collected only while it has an active observer.
     */
    val user = userPreferencesRepository.userPreferencesFlow.asLiveData()

    private val campaignMutable =
        MutableLiveData<Event<Resource<BaseResponse<LeaderboardAppliedCampaignResult>>>>()
    private val campaignResult: LiveData<Event<Resource<BaseResponse<LeaderboardAppliedCampaignResult>>>> = campaignMutable
    val appliedCampaign: LiveData<Event<Resource<BaseResponse<LeaderboardAppliedCampaignResult>>>>
        get() = campaignResult

    fun fetchCampaignData() {
          viewModelScope.launch(Dispatchers.IO) {
              try {
                  respository.fetchAppliedCampaign().collect {
                      // postValue is needed because this collector runs off the main thread.
                      // Several quick posts may merge so that observers see only the latest.
                      campaignMutable.postValue(Event(it))
                  }
              } catch (e: Exception) {
                  Logger.d(e)
              }
          }
    }

    private val rankMutable = MutableLiveData<Event<Resource<BaseResponse<LeaderboardResult>>>>()
    private val rankResult: LiveData<Event<Resource<BaseResponse<LeaderboardResult>>>> = rankMutable

    /**
     * page and count go to the repository unchanged, so any bounds checking is left to it.
     */
    fun fetchLeaderboardRank(page:Int,count:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                respository.fetchLeaderboardPage(page,count).collect {
                    rankMutable.postValue(Event(it))
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }


    private val referralCodeMutable =
        MutableLiveData<Event<Resource<BaseResponse<ReferralCodeResult>>>>()
    private val referralCodeResult: LiveData<Event<Resource<BaseResponse<ReferralCodeResult>>>> =
        referralCodeMutable
    val leaderboardRank: LiveData<Event<Resource<BaseResponse<LeaderboardResult>>>>
        get() = rankResult
    val referralCodeData: LiveData<Event<Resource<BaseResponse<ReferralCodeResult>>>>
        get() = referralCodeResult

    fun getReferralCode() {
        // Set synchronously with value, so this must be called on the main thread; observers see
        // loading before the request starts.
        referralCodeMutable.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // first() reads one snapshot of the preferences, so a later userId change does not
                // trigger a new fetch.
                val userData = userPreferencesRepository.userPreferencesFlow.first()
                 respository.fetchReferralCode(userData.userId).collect {
                    referralCodeMutable.postValue(Event(it))
                }
            } catch (e: Exception) {
                Logger.e(e, "fetchRewardsData")
            }
        }
    }


    private val userRankMutable =
        MutableLiveData<Event<Resource<BaseResponse<LeaderboardResult>>>>()
    private val userRankResult: LiveData<Event<Resource<BaseResponse<LeaderboardResult>>>> =
        userRankMutable

    val userRank: LiveData<Event<Resource<BaseResponse<LeaderboardResult>>>>
        get() = userRankResult

    /**
     * No loading state is posted here, unlike getReferralCode; observers see only what the
     * repository flow emits.
     */
    fun fetchUserRank() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                respository.fetchRank().collect {
                    userRankMutable.postValue(Event(it))
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

}
