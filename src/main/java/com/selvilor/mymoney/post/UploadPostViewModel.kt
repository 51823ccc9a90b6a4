/*
 * Builds the post request for UploadPostActivity and publishes the outcome through result.
 * uploadPost sets LOADING on the calling thread, then on the IO dispatcher fills an
 * UploadPostRequest from campaignName and params, which the activity sets beforehand, plus the
 * user id from the first preferences emission. It then posts the repository's Resource, and any
 * exception becomes an ERROR resource carrying its message.
 */
package com.selvilor.mymoney.post

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.userprefs.UserPreferences
import com.selvilor.mymoney.UserPreferencesRepository
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.uploadPost.UploadPostRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger

class UploadPostViewModel @Inject constructor(
    private val uploadPostRepository: UploadPostRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    var campaignName: String? = null
    val categoryId: Int? = 102
    val subCategoryId: Int? = 0

    var params: HashMap<String, String>? = null
    var privacy: String? = "1"

    private val mutableResult = MutableLiveData<Resource<BaseResponse<Any>>>()

    val result: LiveData<Resource<BaseResponse<Any>>> = mutableResult

    fun uploadPost() {
        // setValue must run on the main thread, so uploadPost has to be called from there; later
        // updates use postValue because they come from the IO thread.
        mutableResult.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Posts with attached images are sent with "1", text-only posts with "0"
                privacy = if (params?.isNotEmpty() == true) {
                    "1"
                } else {
                    "0"
                }
                val postRequest =
                    UploadPostRequest().apply {
                        this.content = campaignName
                        this.groupId = categoryId
                        // The fixed subCategoryId of 0 is what fills isAnnon.
                        this.isAnnon = subCategoryId
                        this.mediaUrls = params
                        this.type = privacy
                        // first() suspends until the preferences flow emits once, then stops
                        // collecting.
                        val userPreferences: UserPreferences =
                            userPreferencesRepository.userPreferencesFlow.first()
                        this.userId = userPreferences.userId
                    }

                mutableResult.postValue(uploadPostRepository.uploadPost(postRequest))
            } catch (e: Exception) {
                // Prefixing with an empty string yields the text "null" when the exception has no
                // message.
                mutableResult.postValue(Resource.error("" + e.message, null))
                Logger.logException(e)
            }
        }
    }

}
