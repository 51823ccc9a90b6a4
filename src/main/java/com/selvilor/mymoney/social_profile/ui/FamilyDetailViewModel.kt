/*
 * Holds the inputs of a family detail form and runs two network calls whose results screens
 * observe as LiveData. The setters store the family id, user id, page index and kids list, and
 * postFamilyData reads them into a FamilyDetailRequest, so the setters must be called before it.
 * Both postFamilyData and getRewardsData publish a loading state at once. On an IO coroutine they
 * then read the current user from preferences, collect the repository flow and post each emitted
 * Resource wrapped in an Event. An exception becomes an error Resource instead.
 */
package com.selvilor.mymoney.social_profile.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.userprefs.UserPreferences
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.KidsInfoResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.profileinfo.FamilyDetailData
import com.selvilor.mymoney.network.auth.profileinfo.FamilyDetailRequest
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import profile.ProfileRepository

class FamilyDetailViewModel(private val profileRepository : ProfileRepository, private val userPreferencesRepository : UserPreferencesRepository) : ViewModel() {

    /**
     * This is form state set by the screen; the fields start at 0 or null and are read only when
     * postFamilyData builds a request.
     */
    private var familyId: Int? = 0
    private var pageIndex: Int? = 0
    private var userId: Long? = 0
    private var kidsInfoList: ArrayList<KidsInfoResponse>? = null

    /**
     * Outside code gets only the read-only familyDetail through getFamilyDetail, so only this
     * class can publish results.
     */
    private val familyDetailMutable = MutableLiveData<Event<Resource<BaseResponse<FamilyDetailData>>>>()
    private val familyDetail: LiveData<Event<Resource<BaseResponse<FamilyDetailData>>>> = familyDetailMutable

    private val userDetailMutable = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    private val userDetail: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> = userDetailMutable

    private val currentUser: LiveData<UserPreferences> = userPreferencesRepository.userPreferencesFlow.asLiveData()

    fun getUserId(): Long? {
        return userId
    }

    fun getKidsInfoList(): ArrayList<KidsInfoResponse>? {
        return kidsInfoList
    }

    fun getRewardsData() {
        // setValue runs on the calling main thread, so observers see loading before the coroutine
        // starts. Later updates use postValue because they come from the IO thread.
        userDetailMutable.setValue(Event(Resource.loading(null)))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // first() takes one snapshot of the stored preferences, so the user id stays fixed
                // for the whole call.
                val currentUser = userPreferencesRepository.userPreferencesFlow.first()
                profileRepository.fetchPagedUserFlow(currentUser.userId, 4).collect(object : FlowCollector<Resource<BaseResponse<UserDetailResult>>>{
                    override suspend fun emit(value: Resource<BaseResponse<UserDetailResult>>) {
                        // Every emission from the repository flow is forwarded as a new Event,
                        // whatever its state.
                        userDetailMutable.postValue(Event(value))
                    }
                })
            } catch (exception: Exception) {
                // If the exception has no message, toString on null gives the text "null" as the
                // error message.
                userDetailMutable.postValue(Event(Resource.error(exception.message.toString(), null)))
                Logger.d(exception)
            }
        }
    }

    fun getFamilyId(): Int? {
        return familyId
    }

    fun getPageIndex(): Int? {
        return pageIndex
    }

    /**
     *  Sends the family detail request through the profile repository and publishes the result
     */
    fun postFamilyData() {
        val request = FamilyDetailRequest()
        // The three stored values are copied into the request as they stand, including 0 defaults
        // or nulls if their setters were never called.
        request.isExpected = familyId
        request.expectedDate = userId
        request.isMother = pageIndex

        // kidsInfo is set only when the list is non-null and has at least one entry; otherwise the
        // request keeps its own default.
        kidsInfoList?.let {
            if (it.isNotEmpty()) {
                request.kidsInfo = it
            }
        }

        familyDetailMutable.setValue(Event(Resource.loading(null)))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val currentUser = userPreferencesRepository.userPreferencesFlow.first()
                // The user id passed here comes from preferences and not from the userId field,
                // which only fills expectedDate.
                profileRepository.fetchFamilyDetailFlow(currentUser.userId,
                    request, 4).collect(object : FlowCollector<Resource<BaseResponse<FamilyDetailData>>>{
                    override suspend fun emit(value: Resource<BaseResponse<FamilyDetailData>>) {
                        familyDetailMutable.postValue(Event(value))
                    }
                })
            } catch (exception: Exception) {
                familyDetailMutable.postValue(Event(Resource.error(exception.message.toString(), null)))
                Logger.d(exception)
            }
        }
    }

    fun getFamilyDetail(): LiveData<Event<Resource<BaseResponse<FamilyDetailData>>>> {
        return familyDetail
    }

    fun getUserDetail(): LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> {
        return userDetail
    }

    fun setFamilyId(familyId: Int?) {
        this.familyId = familyId
    }

    fun setUserId(userId: Long?) {
        this.userId = userId
    }

    fun setKidsInfoList(kidsInfoList: ArrayList<KidsInfoResponse>?) {
        this.kidsInfoList = kidsInfoList
    }

    fun setPageIndex(pageIndex: Int?) {
        this.pageIndex = pageIndex
    }
}
