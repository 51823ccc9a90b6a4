/*
 * Exposes poll loading and saving to the UI as three LiveData streams of one-shot Event-wrapped
 * Resource values. Each action first sets a loading Resource synchronously. Then, on the IO
 * dispatcher, it reads the first emission of the user preferences flow to get the userId and calls
 * PollsRepository. It posts either the repository's Resource or an error Resource built from the
 * exception message. The date, multiple-choice and single-choice saves share one save stream,
 * while the redirection save reports on its own stream. Because loading is set with value rather
 * than postValue, the action methods must be called on the main thread.
 */
package com.selvilor.mymoney.polls.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.Resource
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.polls.PollItem
import com.selvilor.mymoney.network.polls.PollsSaveDateRequest
import com.selvilor.mymoney.network.polls.PollsSaveMultipleChoiceRequest
import com.selvilor.mymoney.network.polls.PollsSaveSingleChoiceRequest
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import app.polls.PollsRepository

class PollsViewModel(
    private val pollsRepository: PollsRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    /**
     * Mutable backing stream written only by fetchPollItem; the UI reads it through
     * pollItemResult, which is typed as read-only LiveData.
     */
    private val pollItemData: MutableLiveData<Event<Resource<BaseResponse<PollItem>>>> = MutableLiveData()
    private val pollItemResult: LiveData<Event<Resource<BaseResponse<PollItem>>>> = pollItemData

    private val redirectionData: MutableLiveData<Event<Resource<BaseResponse<Any>>>> = MutableLiveData()
    private val redirectionResult: LiveData<Event<Resource<BaseResponse<Any>>>> = redirectionData

    /**
     * Shared by the date, multiple-choice and single-choice saves, so an observer cannot tell from
     * this stream alone which of them produced a given result.
     */
    private val saveData: MutableLiveData<Event<Resource<BaseResponse<Any>>>> = MutableLiveData()
    private val saveResult: LiveData<Event<Resource<BaseResponse<Any>>>> = saveData

    private val userLiveData = userPreferencesRepository.userPreferencesFlow.asLiveData()

    fun fetchPollItem() {
        pollItemData.value = Event(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {

            try {
                // first() suspends until the preferences flow emits once and then stops
                // collecting, so the id is a snapshot taken at call time.
                val id = userPreferencesRepository.userPreferencesFlow.first().userId
                val result = pollsRepository.getPollItem(id)
                pollItemData.postValue(Event(result))
            } catch (e: Exception) {
                // A string template is used, so an exception whose message is null yields the
                // error text "null".
                pollItemData.postValue(Event(Resource.error("${e.message}", null)))
                Logger.d(e)
            }
        }
    }

    /**
     * @return LiveData result
     */
    fun getPollItemResult(): LiveData<Event<Resource<BaseResponse<PollItem>>>> {
        return pollItemResult
    }

    /**
     * @return LiveData result
     */
    fun getSaveResult(): LiveData<Event<Resource<BaseResponse<Any>>>> {
        return saveResult
    }

    /**
     * @return LiveData result
     */
    fun getRedirectionResult(): LiveData<Event<Resource<BaseResponse<Any>>>> {
        return redirectionResult
    }

    fun savePollDateItem(pollSaveRequest: PollsSaveDateRequest) {
        saveData.value = Event(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {

            try {
                // The caller's request object is changed in place, and any userId the caller set
                // is overwritten before it is sent.
                pollSaveRequest.userId = userPreferencesRepository.userPreferencesFlow.first().userId
                val result = pollsRepository.saveDatePoll(pollSaveRequest)
                saveData.postValue(Event(result))
            } catch (e: Exception) {
                saveData.postValue(Event(Resource.error("${e.message}", null)))
                Logger.d(e)
            }
        }
    }

    fun savePollMultipleItem(pollSaveRequest: PollsSaveMultipleChoiceRequest) {
        saveData.value = Event(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {

            try {
                pollSaveRequest.userId = userPreferencesRepository.userPreferencesFlow.first().userId
                val result = pollsRepository.saveMultiplePoll(pollSaveRequest)
                saveData.postValue(Event(result))
            } catch (e: Exception) {
                saveData.postValue(Event(Resource.error("${e.message}", null)))
                Logger.d(e)
            }
        }
    }

    fun savePollRedirectionItem(pollSaveRequest: PollsSaveDateRequest) {
        redirectionData.value = Event(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {

            try {
                pollSaveRequest.userId = userPreferencesRepository.userPreferencesFlow.first().userId
                // Same repository call as savePollDateItem; only the target stream differs, which
                // lets the screen handle a redirection answer apart from ordinary saves.
                val result = pollsRepository.saveDatePoll(pollSaveRequest)
                redirectionData.postValue(Event(result))
            } catch (e: Exception) {
                redirectionData.postValue(Event(Resource.error("${e.message}", null)))
                Logger.d(e)
            }
        }
    }

    fun savePollSingleItem(pollSaveRequest: PollsSaveSingleChoiceRequest) {
        saveData.value = Event(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {

            try {
                pollSaveRequest.userId = userPreferencesRepository.userPreferencesFlow.first().userId
                val result = pollsRepository.saveSinglePoll(pollSaveRequest)
                saveData.postValue(Event(result))
            } catch (e: Exception) {
                saveData.postValue(Event(Resource.error("${e.message}", null)))
                Logger.d(e)
            }
        }
    }
}
