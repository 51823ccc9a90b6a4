/*
 * Loads tags of a given type and sends the user's chosen tags as a WhatsApp social-profile update.
 * getFacebookTags collects the repository's tag flow and posts each emission, wrapped in an Event,
 * to tags. The caller must fill tagsList before calling nextBtnClickWhtasAppConnect, which turns
 * the selected entries into a request, reads the user id from preferences and posts each update
 * result to userDetail. Both calls run on the IO dispatcher and log any exception instead of
 * posting a result.
 */
package com.selvilor.mymoney.social_profile.ui

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.basicinfo.SocialProfileWhatsApp
import com.selvilor.mymoney.network.auth.basicinfo.TagsData
import com.selvilor.mymoney.network.auth.basicinfo.TagsList
import com.selvilor.mymoney.network.auth.basicinfo.UpdateWhatsAppRequest
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import profile.ProfileRepository

class ConnectWhatsAppViewModel(private val repository: ProfileRepository,
                               private val userPreferencesRepository: UserPreferencesRepository
                                   ): ViewModel() {

    private val tag : String = "ConnectWhatsAppViewModel"

    private val mutableTags = MutableLiveData<Event<Resource<BaseResponse<TagsData>?>>>()
    val tags: LiveData<Event<Resource<BaseResponse<TagsData>?>>> = mutableTags

    private val mutableUserDetail = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>?>>>()
    val userDetail: LiveData<Event<Resource<BaseResponse<UserDetailResult>?>>> = mutableUserDetail

    /**
     * Set by the caller; if still null when the next button is handled, the non-null assertion
     * throws and the catch block only logs, so nothing reaches userDetail.
     */
    var tagsList : ArrayList<TagsList> ?= null


    @SuppressLint("LongLogTag")
    fun getFacebookTags(tagType : String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val tagsResult = repository.fetchTagsFlow(tagType)
                tagsResult.collect {
                    // postValue is needed because this runs off the main thread; emissions posted
                    // faster than the main thread drains them are coalesced, so observers may see
                    // only the latest.
                    mutableTags.postValue(Event(it))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(tag, "onConfirmBasicInfoClick: ${e.printStackTrace()}")
            }
        }
    }

    @SuppressLint("LongLogTag")
    fun nextBtnClickWhtasAppConnect() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val tagsSelected = ArrayList<String>()
                // Example: tags with ids 7, 8 and 9 and flags 1, null and 0 produce the list
                // ["7"].
                for (t in 0 until tagsList!!.size) {
                    // A tag counts as selected only when its flag is 1
                    if (tagsList!![t].isSelected != null &&
                        tagsList!![t].isSelected == 1) {
                        tagsSelected.add(tagsList!![t].tagId.toString())
                    } else {
                        Log.e(tag, "tag not selected")
                    }
                }
                val updateWhatsAppRequest = UpdateWhatsAppRequest()
                updateWhatsAppRequest.socialProfile = SocialProfileWhatsApp()
                updateWhatsAppRequest.socialProfile!!.whatsAppTags = tagsSelected

                val userPreferencesFlow = userPreferencesRepository.userPreferencesFlow
                // first() takes the current preferences and stops collecting, so the request uses
                // one userId snapshot.
                val preferences = userPreferencesFlow.first()

                val updateWhatsAppResult =
                    repository.updateWhatsAppFlow(
                        preferences.userId,
                        updateWhatsAppRequest, 4
                    )
                // Each emission of the update flow, not just the final one, is posted to observers
                // of userDetail.
                updateWhatsAppResult.collect {
                    mutableUserDetail.postValue(Event(it))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(tag, "onConfirmBasicInfoClick: ${e.printStackTrace()}")
            }
        }
    }
}
