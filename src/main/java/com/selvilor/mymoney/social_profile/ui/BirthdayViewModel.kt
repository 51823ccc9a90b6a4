/*
 * Lets a screen submit a chosen birth date and load the user's details, with each result handed to
 * observers as LiveData. Both requests follow the same path: a loading state is set at once on the
 * caller's thread, then a coroutine on the IO dispatcher reads the current userId from the first
 * preferences value and asks ProfileRepository for a flow. Each flow is wrapped in a pass-through
 * Flow and collected by an emitter that posts every value, wrapped in an Event, to the matching
 * mutable LiveData. Any exception becomes an error Resource on that same LiveData and is logged.
 */
package com.selvilor.mymoney.social_profile.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserBirthdayData
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.basicinfo.BasicInfoRequest
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import profile.ProfileRepository

class BirthdayViewModel(
    private val profileRepository: ProfileRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    private val birthdayResultMutable = MutableLiveData<Event<Resource<BaseResponse<UserBirthdayData>>>>()
    private val detailResultMutable = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    /**
     * Observers get read-only views; only this class and its nested emitters write the backing
     * mutable fields.
     */
    val birthdayResult: LiveData<Event<Resource<BaseResponse<UserBirthdayData>>>> get() = birthdayResultMutable
    val detailResult: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> get() = detailResultMutable
    /**
     * Sends the user-detail request with the fixed argument 4; the outcome reaches observers only
     * through detailResult.
     */
    fun getRewardsData() {
        // Assigning value needs the main thread, so callers must be on it; observers see loading
        // before the background work begins.
        detailResultMutable.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userId = userPreferencesRepository.userPreferencesFlow.first().userId
                val resultFlow = profileRepository.fetchPagedUserFlow(userId, 4)
                // Values travel from the repository flow, through DetailResultFlowCollector, to
                // DetailResultEmitter, which posts them to detailResultMutable.
                DetailResultFlow(resultFlow).collect(DetailResultEmitter(this@BirthdayViewModel))
            }catch (e:Exception){
                // If the exception has no message, the concatenation yields the text "null".
                detailResultMutable.postValue(Event(Resource.error("" + e.message, null)))
                Logger.log(e)
            }
        }
    }

    /**
     * Null means no date has been picked yet; onSubmitClick checks it before sending anything.
     */
    var selectedBirthdayMillis: Long? = null

    /**
     * With no date, an error is shown at once and no request is made; otherwise a request that
     * sets only dob is sent with mode 4.
     */
    fun onSubmitClick(view: View) {
        if (selectedBirthdayMillis == null) {
            birthdayResultMutable.value = Event(Resource.error("Please select a date", null))
        } else {
            val basicInfoRequest = BasicInfoRequest()
            basicInfoRequest.dob = selectedBirthdayMillis
            updateBirthday(basicInfoRequest, 4)
        }
    }

    fun updateBirthday(basicInfoRequest: BasicInfoRequest, mode: Int) {
        // The loading state is set synchronously, like in getRewardsData, so this must also be
        // called on the main thread.
        birthdayResultMutable.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userId = userPreferencesRepository.userPreferencesFlow.first().userId
                val resultFlow = profileRepository.updateBasicInfoFlow(userId, basicInfoRequest, mode)
                // Each value from updateBirthdayFlow is passed unchanged to BirthdayResultEmitter,
                // which posts it to birthdayResultMutable.
                BirthdayResultFlow(resultFlow).collect(BirthdayResultEmitter(this@BirthdayViewModel))
            }catch (e:Exception){
                birthdayResultMutable.postValue(Event(Resource.error("" + e.message, null)))
                Logger.log(e)
            }
        }
    }

    /**
     * This is a nested class rather than an inner one, so it holds the view model explicitly and
     * writes its private LiveData.
     */
    class BirthdayResultEmitter(private val model: BirthdayViewModel) : FlowCollector<Resource<BaseResponse<UserBirthdayData>>> {

        override suspend fun emit(value: Resource<BaseResponse<UserBirthdayData>>) {
            // postValue is used because collection runs on IO; if several values are posted before
            // the main thread runs, observers get only the latest.
            model.birthdayResultMutable.postValue(Event(value))
        }

    }

    // Passes every value of the wrapped flow on unchanged.
    class BirthdayResultFlow(private val flow: Flow<Resource<BaseResponse<UserBirthdayData>>>) : Flow<Resource<BaseResponse<UserBirthdayData>>> {

        override suspend fun collect(collector: FlowCollector<Resource<BaseResponse<UserBirthdayData>>>) {
            flow.collect(BirthdayResultFlowCollector(collector))
        }

        class BirthdayResultFlowCollector(private val downstream: FlowCollector<Resource<BaseResponse<UserBirthdayData>>>) : FlowCollector<Resource<BaseResponse<UserBirthdayData>>> {
            override suspend fun emit(value: Resource<BaseResponse<UserBirthdayData>>) {
                downstream.emit(value)
            }
        }
    }

    /**
     * Same role as BirthdayResultEmitter, but it feeds detailResultMutable from the user-detail
     * flow.
     */
    class DetailResultEmitter(private val model: BirthdayViewModel) : FlowCollector<Resource<BaseResponse<UserDetailResult>>> {

        override suspend fun emit(value: Resource<BaseResponse<UserDetailResult>>) {
            model.detailResultMutable.postValue(Event(value))
        }

    }

    // Passes every value of the wrapped flow on unchanged.
    class DetailResultFlow(private val flow: Flow<Resource<BaseResponse<UserDetailResult>>>) : Flow<Resource<BaseResponse<UserDetailResult>>> {

        override suspend fun collect(collector: FlowCollector<Resource<BaseResponse<UserDetailResult>>>) {
            flow.collect(DetailResultFlowCollector(collector))
        }

        class DetailResultFlowCollector(private val downstream: FlowCollector<Resource<BaseResponse<UserDetailResult>>>) : FlowCollector<Resource<BaseResponse<UserDetailResult>>> {
            override suspend fun emit(value: Resource<BaseResponse<UserDetailResult>>) {
                downstream.emit(value)
            }
        }
    }

}
