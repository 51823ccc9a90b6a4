/*
 * Holds the state and network results for connecting an Instagram profile. The screen sets tags,
 * handles, account type, handle flag and privacy option through setters, and nextBtnClick builds
 * an update request from them. Most actions first set a loading value on the main thread, then
 * call the repository on the IO dispatcher and post either the result or an error built from the
 * exception message to their own LiveData. Most results are wrapped in Event, but successLiveData
 * is not. For user-scoped calls, the user id is taken from the first value of the preferences
 * flow.
 */
package com.selvilor.mymoney.social_profile.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.data.Resource

import com.selvilor.mymoney.UserPreferencesRepository

import com.selvilor.mymoney.campaign.InstagramAuthRequest
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.BaseSuccessResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.basicinfo.SocialProfileInstagram
import com.selvilor.mymoney.network.auth.basicinfo.TagsData
import com.selvilor.mymoney.network.auth.basicinfo.TagsList
import com.selvilor.mymoney.network.auth.basicinfo.UpdateInstaMisMatchRequest
import com.selvilor.mymoney.network.auth.basicinfo.UpdateInstagramRequest
import com.selvilor.mymoney.network.auth.profileinfo.InstaHandlesData

import event.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import profile.ProfileRepository

import logging.Logger

class ConnectInstagramViewModel(private val repository: ProfileRepository,
                                private val userPreferencesRepository: UserPreferencesRepository) : ViewModel() {

    /**
     * Stays null until setTagsList is called. nextBtnClick dereferences it with !!, so a null list
     * makes the submit post an error.
     */
    private var tagsList: ArrayList<TagsList>? = null
    private var accountType:String? = null
    /**
     * The setter stores the caller's list by reference, so later changes the caller makes to that
     * list are seen here and returned by getSelectedHandles.
     */
    private var selectedHandles =  ArrayList<String>()
    private var handleFlag:String? = null
    /**
     * With the default of "2", a PERSONAL account passes the check in nextBtnClick unless
     * setPrivacyOption is given null or a blank string.
     */
    private var privacyOption: String? = "2"
    private var isMismatchFlag = false

    private val userDetailLiveData = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    fun getUserDetailStatus(): LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> { return userDetailLiveData }

    private val approvalLiveData = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    fun getApprovalStatus(): LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> { return approvalLiveData }

    private val pendingLiveData = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()

    private val tagsLiveData = MutableLiveData<Event<Resource<BaseResponse<TagsData>>>>()
    fun getTagsStatus(): LiveData<Event<Resource<BaseResponse<TagsData>>>> { return tagsLiveData }

    private val submitLiveData = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    fun getSubmitStatus(): LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> { return submitLiveData }

    private val successLiveData = MutableLiveData<Resource<BaseSuccessResponse>>()
    fun getSuccessStatus(): LiveData<Resource<BaseSuccessResponse>> { return successLiveData }

    private val instaHandlesLiveData = MutableLiveData<Event<Resource<BaseResponse<InstaHandlesData>>>>()
    fun getInstaHandlesStatus(): LiveData<Event<Resource<BaseResponse<InstaHandlesData>>>> {return instaHandlesLiveData}

    private val mismatchLiveData = MutableLiveData<Event<Resource<BaseResponse<InstaHandlesData>>>>()
    fun getMismatchStatus(): LiveData<Event<Resource<BaseResponse<InstaHandlesData>>>> {return mismatchLiveData}


    fun setTagsList(tagsList1: ArrayList<TagsList>?){
        this.tagsList = tagsList1
    }


    fun setSelectedHandles(mSelectedHandles: ArrayList<String>){
        this.selectedHandles = mSelectedHandles
    }


    fun setAccountType(accType: String?){
        this.accountType = accType
    }

    fun setHandleFlag(mHandleFlag: String?){
        this.handleFlag = mHandleFlag
    }


    fun setPrivacyOption(privacyType: String?){
        this.privacyOption = privacyType
    }

    fun setMismatchFlag(mFlag: Boolean){
        this.isMismatchFlag = mFlag
    }

    fun getTagsListValue(): ArrayList<TagsList>?{
        return this.tagsList
    }

    fun getSelectedHandles(): ArrayList<String>{
        return this.selectedHandles
    }

    fun getMismatchFlag(): Boolean{
        return this.isMismatchFlag
    }

    fun getHandleFlag(): String?{
        return this.handleFlag
    }

    fun updateInstaMismatch(){
        // The loading state uses value, so this must be called on the main thread. The result is
        // sent with postValue because it arrives on an IO thread.
        mismatchLiveData.value = Event(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val updateInstaMisMatchRequest = UpdateInstaMisMatchRequest()
                updateInstaMisMatchRequest.mismatch = isMismatchFlag
                mismatchLiveData.postValue(Event(repository.updateInstaMismatch(updateInstaMisMatchRequest)))

            }catch (e: Exception) {
                // If the exception has no message, toString on the null message makes the error
                // text the string "null".
                mismatchLiveData.postValue(Event(Resource.error(e.message.toString(), null)))
            }
        }
    }

    fun getUserDetail(){
        userDetailLiveData.value = Event(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // first() reads the current preferences snapshot once and stops collecting, so
                // later preference changes don't trigger another fetch.
                val userObj = userPreferencesRepository.userPreferencesFlow.first()
                val userIdVal = userObj.userId
                userDetailLiveData.postValue(Event(repository.fetchUserDetail(userIdVal)))

            }catch (e: Exception) {
                userDetailLiveData.postValue(Event(Resource.error(e.message.toString(), null)))
            }
        }
    }

    fun nextBtnClick(){

        // Only PERSONAL accounts need a privacy option. When it is missing, the error is set at
        // once and no loading state or request follows.
        if (accountType == "PERSONAL") {
            if (privacyOption.isNullOrBlank()) {
                submitLiveData.value =
                    Event(
                        Resource.error(
                            "Please choose atleast one of the privacy related options",
                            null
                        )
                    )
                return
            }
        }

        submitLiveData.value = Event(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val instaTagsList = ArrayList<String>()

                // If tagsList was never set, this throws a NullPointerException, which the catch
                // below turns into an error on submitLiveData.
                for(i in 0 until tagsList!!.size ){

                    // Only tags whose isSelected equals 1 are sent, as tagId strings. For example,
                    // tags marked 1, 0 and null send just the first id.
                    if((tagsList!![i].isSelected != null) && tagsList!![i].isSelected == 1){
                        instaTagsList.add(tagsList!![i].tagId.toString())
                    }
                    else{
                        Logger.log("tag not selected")
                    }
                }
                /*
                 update instagram flow
                 */
                val mRequest = UpdateInstagramRequest()
                mRequest.socialProfile = SocialProfileInstagram()
                val instaHandlesList = ArrayList<String>()

                // Blank entries are dropped and the rest are trimmed. For example, ["  a ", "",
                // "b"] becomes ["a", "b"].
                for(i in 0 until selectedHandles.size){
                    if(!(selectedHandles[i]).isNullOrBlank()){
                        instaHandlesList.add(selectedHandles[i].trim())
                    }
                }
                mRequest.socialProfile!!.isInstaVideoCreator = handleFlag
                // The String? equals extension returns false for a null flag. URLs are therefore
                // attached only when the flag is exactly "1" and at least one handle survived the
                // filter; otherwise isInstaVideoUrls keeps its default.
                if(instaHandlesList.size>0 && handleFlag.equals("1")){
                    mRequest.socialProfile!!.isInstaVideoUrls = instaHandlesList
                }

                mRequest.socialProfile!!.instaGramTags = instaTagsList

                val userObjVal = userPreferencesRepository.userPreferencesFlow.first()
                val userIdVal = userObjVal.userId


                // The flow may emit several resources. Each one is posted as its own Event, and
                // postValue can merge values sent in quick succession, so an observer may only see
                // the latest one.
                repository.updateInstagramFlow(userIdVal, mRequest,4).collect {
                    submitLiveData.postValue(Event(it))
                }


            }catch (e:Exception){
                submitLiveData.postValue(Event(Resource.error(e.message.toString(), null)))
                Logger.e(e, "nextBtnClick")
            }
        }
    }

    fun checkInstagramDetailApprovalStatus(){
        approvalLiveData.value = Event(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userObj = userPreferencesRepository.userPreferencesFlow.first()
                val userIdVal = userObj.userId
                // The call follows the same pattern as getUserDetail but goes to approvalLiveData,
                // so approval results and user details can be observed separately.
                approvalLiveData.postValue(Event(repository.fetchInstagramUserApprovalStatus(userIdVal)))

            }catch (ex: Exception) {
                approvalLiveData.postValue(Event(Resource.error(ex.message.toString(), null)))
            }
        }
    }

    /**
     * No loading state is posted, and failures are posted as an error. successLiveData is not wrapped in
     * Event, so a new observer receives the last result again.
     */
    fun postFbAccessToken(code:InstagramAuthRequest){

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userObj = userPreferencesRepository.userPreferencesFlow.first()
                val userIdVal = userObj.userId
                // This overwrites userId on the caller's request object with the stored id before
                // sending it.
                code.userId = userIdVal

                successLiveData.postValue(repository.postShortLivedToken(code))
            }catch (e:Exception){
                successLiveData.postValue(Resource.error(e.message.toString(), null))
                Logger.d(e)
            }

        }
    }

    fun fetchInstaHandlesList(){
        instaHandlesLiveData.value = Event(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {

                instaHandlesLiveData.postValue(Event(repository.fetchInstaHandlesList()))
            }catch (e:Exception){
                instaHandlesLiveData.postValue(Event(Resource.error(e.message.toString(), null)))
            }
        }
    }

    /**
     * Only persists the connect flag through the preferences repository. It posts no LiveData
     * state, and the launch uses viewModelScope's default dispatcher rather than IO.
     */
    fun updateInstagramConnectFlag(userDetailResult:UserDetailResult){
        viewModelScope.launch {
            userPreferencesRepository.updateInstagramConnectFlag(userDetailResult)
        }

    }

    fun getInstagramTags(tagType: String){

        // No loading state is set here. A failure is only logged, so observers of tagsLiveData
        // receive no error and keep the last value they saw.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchTagsFlow(tagType).collect {
                    tagsLiveData.postValue(Event(it))
                }
            }catch (e:Exception){
                Logger.e(e, "getInstagramTags")
            }
        }
    }
}
