/*
 * Backs the user profile screens with wallet, payout, PAN card, referral, user detail and payment
 * mode data. Each fetch method runs on Dispatchers.IO and posts repository results, wrapped in
 * Event, to a MutableLiveData that screens observe through a read-only LiveData. A repository call
 * either returns a Flow that is collected, with each emission posted, or returns a single Resource
 * that is posted once. Some fetches first read the user id from the first value of the preferences
 * flow. Getter and setter pairs hold values the screens store and read back; no fetch writes to
 * them, so they change only through their setters.
 */
package com.selvilor.mymoney.userprofile.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.polls.PollsRepository
import app.userprefs.UserPreferences
import com.selvilor.mymoney.UserPreferencesRepository
import event.Event
import logging.Logger
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.userprofile.AddAccountDetailModal
import com.selvilor.mymoney.network.auth.userprofile.AllCampaignTotalPayoutResponse
import com.selvilor.mymoney.network.auth.userprofile.DefaultData
import com.selvilor.mymoney.network.auth.userprofile.GetAllPaymentDetails
import com.selvilor.mymoney.network.auth.userprofile.PancardResponse
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal
import com.selvilor.mymoney.network.auth.userprofile.PaymentModesModal
import com.selvilor.mymoney.network.auth.userprofile.ProfileCompletionModel
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import com.selvilor.mymoney.network.auth.userprofile.SelectPaymentRequest
import com.selvilor.mymoney.network.auth.userprofile.TotalPayoutResponse
import com.selvilor.mymoney.network.auth.userprofile.UpiSuggestionModel
import com.selvilor.mymoney.network.auth.userprofile.UserPaymentDetailsModel
import data.repository.UserProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Takes the repository for profile and payment calls, a polls repository, and the preferences
 * repository that supplies the user id and the user preferences LiveData.
 */
class UserProfileViewModel(
    private val respository: UserProfileRepository,
    private val pollsRepository: PollsRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    /**
     * This field and the ones below are written only by their setters, so each one keeps whatever
     * a screen last stored, or its starting value.
     */
    private var paymentModeList: PaymentModeListModal? = null
    private var allPaymentDetails: GetAllPaymentDetails? = null
    private var walletBalance = 0.0
    private var panCardResponse: PancardResponse? = null
    /**
     * Starts at -1 and stays there until setSelectedIndex is called.
     */
    private var selectedIndex = -1
    private var campaignPayouts: ArrayList<AllCampaignTotalPayoutResponse>? = null
    private var campaignPayoutHistory: ArrayList<AllCampaignTotalPayoutResponse>? = null
    private var userIdentifier: String? = null
    private var userDetail: UserDetailResult? = null
    private var tagList: List<String>? = null
    private var userPaymentDetails: UserPaymentDetailsModel? = null
    /**
     * Made once from the preferences flow; asLiveData collects that flow only while the LiveData
     * has active observers.
     */
    private val userPreferences: LiveData<UserPreferences> = userPreferencesRepository.userPreferencesFlow.asLiveData()

    /**
     * Both lists start empty; the payment details screen fills them through their getters.
     */
    private var paymentModes: MutableList<PaymentModesModal> = ArrayList()
    private var selectedPaymentModes: MutableList<PaymentModesModal> = ArrayList()

    // -------- PaymentModeList ----------- //

    internal val _paymentModeListLiveData =
        MutableLiveData<Event<Resource<BaseResponse<PaymentModeListModal>>>>()
    val paymentModeListLiveData: LiveData<Event<Resource<BaseResponse<PaymentModeListModal>>>> =
        _paymentModeListLiveData

    /**
     * Returns selectedPaymentModes, not the available modes that getAvailablePaymentModes returns.
     * It hands back the list itself, so a caller's adds and removes change the view model's own
     * state.
     */
    fun getPaymentModesList(): MutableList<PaymentModesModal> = selectedPaymentModes

    fun getPaymentModeList(): PaymentModeListModal? {
        return paymentModeList
    }

    fun setPaymentModeList(paymentModeListModal: PaymentModeListModal?) {
        paymentModeList = paymentModeListModal
    }

    /**
     * Sets loading with value, which must run on the main thread, before the IO coroutine starts,
     * so observers see loading first. Later emissions use postValue because they come from the IO
     * thread. If several posts land before the main thread runs, observers get only the last one.
     */
    fun getPaymentModes() {
        _paymentModeListLiveData.value = Event(
            Resource.loading(null)
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Each Resource is wrapped in Event so that an observer reading it once does not
                // act on the same result again after a configuration change.
                respository.getPaymentModes("true").map { Event(it) }.collect {
                    _paymentModeListLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                // A thrown exception is only logged and nothing is posted, so observers stay on
                // the loading state set above.
                Logger.d(exception)
            }
        }
    }

    private val _deleteUserLiveData = MutableLiveData<Event<Resource<Any>>>()
    private val deleteUserLiveData: LiveData<Event<Resource<Any>>> = _deleteUserLiveData

    /**
     * The repository returns one Resource here instead of a Flow, so exactly one result follows
     * the loading state, unless the call throws.
     */
    fun deleteUser() {
        _deleteUserLiveData.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _deleteUserLiveData.postValue(Event(respository.deleteUser()))
            } catch (exception: Exception) {
                Logger.d(exception)
            }
        }
    }

    /**
     * Sets no loading state, so observers of panCardUpdateLiveData see only the repository's
     * emissions. The backing field is declared further down, but the lambda reads it only after
     * construction, when every property has been set up.
     */
    fun updatePanCard(id: Int, parcardResponse: PancardResponse) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val apiResponse = respository.updatePancardDetails(id, parcardResponse)
                apiResponse.map { Event(it) }.collect {
                    _panCardUpdateLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                Logger.d(exception)
            }
        }
    }

    // PayoutInfo
    internal val _campaignPayoutLiveData =
        MutableLiveData<Event<Resource<BaseResponse<AllCampaignTotalPayoutResponse>>>>()
    val campaignPayoutLiveData: LiveData<Event<Resource<BaseResponse<AllCampaignTotalPayoutResponse>>>> =
        _campaignPayoutLiveData

    fun getCampaignPayoutList(): ArrayList<AllCampaignTotalPayoutResponse>? {
        return campaignPayouts
    }

    fun setCampaignPayoutList(campaignPayoutList: ArrayList<AllCampaignTotalPayoutResponse>?) {
        campaignPayouts = campaignPayoutList
    }

    /**
     * Reads the user id from the first emitted preferences value, which is the value current at
     * call time. A later change to the id does not restart this collection.
     */
    fun fetchAllCampaignTotalPayoutResponse() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userId = userPreferencesRepository.userPreferencesFlow.first().userId
                respository.getAllCampaignTotalPayout(userId).map { Event(it) }.collect {
                    _campaignPayoutLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                // This also catches a failure while reading preferences, in which case no
                // repository call is made.
                Logger.d(exception)
            }
        }
    }

    // PanCard
    internal val _panCardUpdateLiveData =
        MutableLiveData<Event<Resource<BaseResponse<PancardResponse>>>>()
    /**
     * The PAN card update, add and fetch results each go to their own LiveData, so an observer of
     * one action never receives another action's result.
     */
    val panCardUpdateLiveData: LiveData<Event<Resource<BaseResponse<PancardResponse>>>> =
        _panCardUpdateLiveData
    internal val _panCardAddLiveData =
        MutableLiveData<Event<Resource<BaseResponse<PancardResponse>>>>()
    internal val _panCardFetchLiveData =
        MutableLiveData<Event<Resource<BaseResponse<PancardResponse>>>>()
    private val panCardFetchLiveData: LiveData<Event<Resource<BaseResponse<PancardResponse>>>> =
        _panCardFetchLiveData

    /**
     * The fetch LiveData is private and reached only through this getter, unlike the update and
     * add results, which are public properties.
     */
    fun getPanCardFetchLiveData(): LiveData<Event<Resource<BaseResponse<PancardResponse>>>> {
        return panCardFetchLiveData
    }

    val panCardAddLiveData: LiveData<Event<Resource<BaseResponse<PancardResponse>>>> =
        _panCardAddLiveData

    fun getPanCard(): PancardResponse? {
        return panCardResponse
    }

    fun setPanCard(pancardResponse: PancardResponse?) {
        panCardResponse = pancardResponse
    }

    /**
     * Like updatePanCard, this takes the id and PAN data but calls the save endpoint and posts to
     * the add LiveData.
     */
    fun addPanCard(id: Int, parcardResponse: PancardResponse) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                respository.savePancardDetails(id, parcardResponse).map { Event(it) }.collect {
                    _panCardAddLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                Logger.d(exception)
            }
        }
    }

    /**
     * Takes no id, unlike add and update; the repository call gets no parameters from here.
     */
    fun fetchPanCardResponse() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                respository.getPancardDetails().map { Event(it) }.collect {
                    _panCardFetchLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                Logger.d(exception)
            }
        }
    }

    // PaymentDetails
    internal val _getAllPaymentDetailsLiveData =
        MutableLiveData<Event<Resource<BaseResponse<GetAllPaymentDetails>>>>()
    val allPaymentDetailsLiveData: LiveData<Event<Resource<BaseResponse<GetAllPaymentDetails>>>> =
        _getAllPaymentDetailsLiveData

    fun getAllPaymentDetails(): GetAllPaymentDetails? {
        return allPaymentDetails
    }

    fun setAllPaymentDetails(allPaymentDetailsModel: GetAllPaymentDetails?) {
        allPaymentDetails = allPaymentDetailsModel
    }

    /**
     * The caller passes the user id here instead of it being read from preferences as in the other
     * payout fetches.
     */
    fun fetchAllPaymentDetails(userId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                respository.getAllPaymentDetails(userId).map { Event(it) }.collect {
                    _getAllPaymentDetailsLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                Logger.d(exception)
            }
        }
    }

    /**
     * Carries the result of addAccountDetail; nothing else in this class posts to it.
     */
    internal val _defaultDataLiveData = MutableLiveData<Event<Resource<BaseResponse<DefaultData>>>>()
    val defaultDataLiveData: LiveData<Event<Resource<BaseResponse<DefaultData>>>> =
        _defaultDataLiveData


    /**
     * Returns paymentModes, the list of available modes, also by reference.
     */
    fun getAvailablePaymentModes(): MutableList<PaymentModesModal> {
        return paymentModes
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * Same element type as campaignPayoutLiveData, but kept separate so offline payment results
     * and campaign payout results never overwrite each other.
     */
    private val _campaignPayoutLiveDataTemp =
        MutableLiveData<Event<Resource<BaseResponse<AllCampaignTotalPayoutResponse>>>>()
    val campaignPayoutLiveDataTemp: LiveData<Event<Resource<BaseResponse<AllCampaignTotalPayoutResponse>>>> =
        _campaignPayoutLiveDataTemp

    fun getCampaignPayoutHistory(): ArrayList<AllCampaignTotalPayoutResponse>? {
        return campaignPayoutHistory
    }

    fun setCampaignPayoutHistory(campaignPayoutHistoryList: ArrayList<AllCampaignTotalPayoutResponse>?) {
        campaignPayoutHistory = campaignPayoutHistoryList
    }

    /**
     * Sets loading first, then posts one Resource from getOfflinePayments with the fixed argument
     * "mymoney"; on an exception observers stay on loading.
     */
    fun getOfflinePayments() {
        _campaignPayoutLiveDataTemp.value = Event(
            Resource.loading(null)
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _campaignPayoutLiveDataTemp.postValue(Event(respository.getOfflinePayments("mymoney")))
            } catch (exception: Exception) {
                Logger.d(exception)
            }
        }
    }

    // ProfileCompletion
    private val _profileCompletionLiveData =
        MutableLiveData<Event<Resource<BaseResponse<ProfileCompletionModel>>>>()
    val profileCompletionLiveData: LiveData<Event<Resource<BaseResponse<ProfileCompletionModel>>>> =
        _profileCompletionLiveData

    /**
     * Follows the same single-result pattern: loading on the main thread, then one posted Resource
     * from the IO coroutine.
     */
    fun getProfileCompletionPercentage() {
        _profileCompletionLiveData.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _profileCompletionLiveData.postValue(Event(respository.getProfileCompletionPercentage()))
            } catch (exception: Exception) {
                Logger.d(exception)
            }
        }
    }

    /**
     * The referral code, user detail and total payout LiveData are private and exposed only
     * through getter functions below.
     */
    internal val _referralCodeLiveData =
        MutableLiveData<Event<Resource<BaseResponse<ReferralCodeResult>>>>()
    private val referralCodeLiveData: LiveData<Event<Resource<BaseResponse<ReferralCodeResult>>>> =
        _referralCodeLiveData
    internal val _userDetailLiveData = MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
    private val userDetailLiveData: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> =
        _userDetailLiveData
    internal val _totalPayoutLiveData =
        MutableLiveData<Event<Resource<BaseResponse<TotalPayoutResponse>>>>()
    private val totalPayoutLiveData: LiveData<Event<Resource<BaseResponse<TotalPayoutResponse>>>> =
        _totalPayoutLiveData

    /**
     * Returns userIdentifier, the field setUpiId writes, not a value loaded from the network.
     */
    fun getUpiId(): String? {
        return userIdentifier
    }

    fun setUpiId(upiId: String?) {
        userIdentifier = upiId
    }

    /**
     * Reads the user id from preferences, then posts each referral code emission. No loading state
     * is set first.
     */
    fun fetchReferralCode() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userId = userPreferencesRepository.userPreferencesFlow.first().userId
                respository.getReferralCode(userId).map { Event(it) }.collect {
                    _referralCodeLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                Logger.d(exception)
            }
        }
    }

    fun getReferralCodeLiveData(): LiveData<Event<Resource<BaseResponse<ReferralCodeResult>>>> {
        return referralCodeLiveData
    }

    fun getUserDetailLiveData(): LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> {
        return userDetailLiveData
    }

    fun getUserDetail(): UserDetailResult? {
        return userDetail
    }

    fun setUserDetail(userDetailResult: UserDetailResult?) {
        userDetail = userDetailResult
    }

    fun getWalletBalance(): Double {
        return walletBalance
    }

    fun setWalletBalance(balance: Double) {
        walletBalance = balance
    }

    /**
     * Despite its name, this loads user detail: it posts loading to the user detail LiveData, then
     * posts each emission of getUserDetail for the user id from preferences.
     */
    fun fetchRewardsData() {
        _userDetailLiveData.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userId = userPreferencesRepository.userPreferencesFlow.first().userId
                respository.getUserDetail(userId).map { Event(it) }.collect {
                    _userDetailLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                Logger.d(exception)
            }
        }
    }

    /**
     * Observers see only emissions from fetchTotalPayout; no loading value is ever posted here.
     */
    fun getTotalPayoutLiveData(): LiveData<Event<Resource<BaseResponse<TotalPayoutResponse>>>> {
        return totalPayoutLiveData
    }

    fun getTagList(): List<String>? {
        return tagList
    }

    fun setTagList(tags: List<String>?) {
        tagList = tags
    }

    /**
     * Same shape as fetchReferralCode: user id from the first preferences value, then each
     * getTotalPayout emission is posted without a loading state.
     */
    fun fetchTotalPayout() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userId = userPreferencesRepository.userPreferencesFlow.first().userId
                respository.getTotalPayout(userId).map { Event(it) }.collect {
                    _totalPayoutLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                Logger.d(exception)
            }
        }
    }

    /**
     * Fed only by showUpiSuggestion, which posts loading and then a single result.
     */
    private val _upiSuggestionLiveData =
        MutableLiveData<Event<Resource<BaseResponse<UpiSuggestionModel>>>>()
    val upiSuggestionLiveData: LiveData<Event<Resource<BaseResponse<UpiSuggestionModel>>>> =
        _upiSuggestionLiveData

    /**
     * The result goes to _defaultDataLiveData, so screens that add an account must observe
     * defaultDataLiveData, not a LiveData named after accounts.
     */
    fun addAccountDetail(addAccountDetailModal: AddAccountDetailModal) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                respository.addAccountDetails(addAccountDetailModal).map { Event(it) }.collect {
                    _defaultDataLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                Logger.d(exception)
            }
        }
    }

    private val _selectPaymentResultLiveData =
        MutableLiveData<Event<Resource<BaseResponse<PancardResponse>>>>()
    /**
     * The select payment mode result has the PancardResponse type and is exposed as
     * selectPaymentModesLiveData.
     */
    val selectPaymentModesLiveData: LiveData<Event<Resource<BaseResponse<PancardResponse>>>> =
        _selectPaymentResultLiveData

    /**
     * Sends the request as given and posts each emission. No loading state is set, and this class
     * does not change the selected mode lists.
     */
    fun postPaymentModes(selectPaymentRequest: SelectPaymentRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                respository.selectPaymentMode(selectPaymentRequest).map { Event(it) }.collect {
                    _selectPaymentResultLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                Logger.d(exception)
            }
        }
    }

    // Payment Details API results
    internal val _userPaymentDetailsLiveData =
        MutableLiveData<Event<Resource<BaseResponse<UserPaymentDetailsModel>>>>()
    private val userPaymentDetailsLiveData: LiveData<Event<Resource<BaseResponse<UserPaymentDetailsModel>>>> =
        _userPaymentDetailsLiveData

    fun getUserPreferencesLiveData(): LiveData<UserPreferences> {
        return userPreferences
    }

    fun getUserPaymentDetailsLiveData(): LiveData<Event<Resource<BaseResponse<UserPaymentDetailsModel>>>> {
        return userPaymentDetailsLiveData
    }

    /**
     * Only stores the model; fetchUserPaymentDetails posts to its LiveData and does not write this
     * field.
     */
    fun setUserPaymentDetails(userPaymentDetailsModel: UserPaymentDetailsModel?) {
        userPaymentDetails = userPaymentDetailsModel
    }

    /**
     * Calls getUserPaymentDetails with no user id and posts each emission to the private LiveData
     * behind getUserPaymentDetailsLiveData.
     */
    fun fetchUserPaymentDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                respository.getUserPaymentDetails().map { Event(it) }.collect {
                    _userPaymentDetailsLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                Logger.d(exception)
            }
        }
    }

    /**
     * Posts loading synchronously, then one Resource from getUpiSuggestion; an exception leaves
     * observers on loading.
     */
    fun showUpiSuggestion() {
        _upiSuggestionLiveData.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _upiSuggestionLiveData.postValue(Event(respository.getUpiSuggestion()))
            } catch (exception: Exception) {
                Logger.d(exception)
            }
        }
    }

}
