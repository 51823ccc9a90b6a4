/*
 * Backs a campaign step screen by turning each user action into a repository or preference call
 * and publishing its outcome as LiveData. Most actions post a loading Resource first, do the work
 * on the IO dispatcher, then post either the repository's Resource or an error Resource built from
 * the exception message. Picked media is sorted by MIME type, uploaded to Firebase Storage under
 * the user's id, and its download URL is sent out through uriResultLiveData. Small per-step and
 * per-campaign flags are kept as string preferences, read synchronously and cleared by key.
 */
package com.selvilor.mymoney.campaign

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.Resource
import com.selvilor.mymoney.UserPreferencesRepository
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import profile.ProfileRepository
import event.Event
import logging.Logger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class StepDetailViewModel(
	private val repository: CampaignRepository,
	private val profileRepository: ProfileRepository,
	private val userPreferencesRepository: UserPreferencesRepository,
	private val contentResolver: ContentResolver
) : ViewModel() {
	
	private val userPreferencesLiveData =
		userPreferencesRepository.userPreferencesFlow.asLiveData()
	
	/**
	 * Both this and postSubmitStepDetailResult are filled by the same fetchTaskDetail call, so a
	 * refresh after submission can be observed apart from the first load.
	 */
	private val stepDetailResult =
		MutableLiveData<Resource<BaseResponse<PersonalCampaignItem.Step>>>()
	val stepDetailResultLiveData: LiveData<Resource<BaseResponse<PersonalCampaignItem.Step>>> =
		stepDetailResult
	
	private val postSubmitStepDetailResult =
		MutableLiveData<Resource<BaseResponse<PersonalCampaignItem.Step>>>()
	val postSubmitStepDetailResultLiveData: LiveData<Resource<BaseResponse<PersonalCampaignItem.Step>>> =
		postSubmitStepDetailResult
	
	/**
	 * Shared by createProof, updateProof and deleteProof, so an observer cannot tell from the
	 * value alone which of the three produced it.
	 */
	private val proofCreateResult =
		MutableLiveData<Resource<BaseResponse<ProofSubmissionResponse>>>()
	val proofCreateResultLiveData: LiveData<Resource<BaseResponse<ProofSubmissionResponse>>> =
		proofCreateResult
	
	private val uriResult = MutableLiveData<Resource<Uri>>()
	val uriResultLiveData: LiveData<Resource<Uri>> = uriResult
	
	private val completeStepResult =
		MutableLiveData<Resource<BaseResponse<ProofSubmissionResponse>>>()
	val completeStepResultLiveData: LiveData<Resource<BaseResponse<ProofSubmissionResponse>>> =
		completeStepResult
	
	private val proofsResult = MutableLiveData<Resource<BaseResponse<UploadedProof>>>()
	val proofsResultLiveData: LiveData<Resource<BaseResponse<UploadedProof>>> = proofsResult
	
	/**
	 * Unlike most results here, payment modes and Instagram status are wrapped in Event before
	 * posting.
	 */
	private val paymentModesResult =
		MutableLiveData<Event<Resource<BaseResponse<PaymentModeListModal>>>>()
	val paymentModesResultLiveData: LiveData<Event<Resource<BaseResponse<PaymentModeListModal>>>> =
		paymentModesResult
	
	private val instagramStatusResult =
		MutableLiveData<Event<Resource<BaseResponse<UserDetailResult>>>>()
	val instagramStatusResultLiveData: LiveData<Event<Resource<BaseResponse<UserDetailResult>>>> =
		instagramStatusResult
	
	private val cancelResult =
		MutableLiveData<Resource<BaseResponse<Any>>>()
	val cancelResultLiveData: LiveData<Resource<BaseResponse<Any>>> =
		cancelResult
	
	private var pendingProofRequest: ProofRequest? = null
	
	/**
	 * Read by fetchStepDetail and fetchStepDetailPostSubmit, so it must be set before either is
	 * called; fetchProofs and the preference helpers take their own stepIndex parameter instead.
	 */
	var stepIndex: Int = 0
	
	private fun getMimeType(uri: Uri): String? {
		return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
			contentResolver.getType(uri)
		} else {
			MimeTypeMap.getFileExtensionFromUrl(uri.toString()).let {
				MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase(Locale.getDefault()))
			}
		}
	}
	
	/**
	 * Only the top-level type is checked: "image/png" uploads as "image", "video/mp4" as "video",
	 * and anything else, including a null or blank type, posts an error to uriResult without
	 * uploading.
	 */
	fun handleMediaSelection(uri: Uri) {
		val type = getMimeType(uri)
		if (type.isNullOrBlank()) {
			uriResult.value = Resource.error("Empty file format", null)
		} else {
			if (type.startsWith("image")) {
				uploadMediaAccordingToMimeType(uri, "image")
			} else if (type.startsWith("video")) {
				uploadMediaAccordingToMimeType(uri, "video")
			} else {
				uriResult.value = Resource.error("Unknown file format", null)
			}
		}
	}
	
	/**
	 * Reads the user id from the first preferences emission, starts the upload, then turns the
	 * finished upload into a download URL in a second asynchronous step. uriResult moves from
	 * loading to either the URL or an error message.
	 */
	private fun uploadMediaAccordingToMimeType(uri: Uri, mimeType: String) {
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val userId = userPreferencesRepository.userPreferencesFlow.first().userId
				val storage = FirebaseStorage.getInstance("gs://YOUR_FIREBASE_BUCKET.appspot.com")
				// A URI with no path throws here, and the catch below turns that into an error
				// result.
				val f = File(uri.path!!)
				val storageRef = storage.reference
				val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
					Date()
				)
				// The object name is the user's media folder, the file's path string and the
				// timestamp joined by "_"; videos go into a "video" subfolder of that folder.
				var mediaRef: StorageReference =
					storageRef.child("user/" + userId + "/media/" + f + "_" + timeStamp)
				if (mimeType == "video") {
					mediaRef =
						storageRef.child("user/" + userId + "/media/video/" + f + "_" + timeStamp)
				}
				val uploadTask = mediaRef.putFile(uri)
				// Loading is posted only after putFile has started, so a failure before this point
				// goes straight to the error branch.
				uriResult.postValue(Resource.loading(null))
				
				// These Task listeners run on the main thread by default, which is why they set
				// value directly rather than using postValue.
				uploadTask.addOnFailureListener { exception ->
					Logger.e(exception, "uploadMediaAccordingToMimeType")
					uriResult.value = Resource.error("" + exception.message, null)
				}.addOnSuccessListener { b ->
					val downloadUrl: Task<Uri> = mediaRef.downloadUrl
					// The upload alone does not give a usable link; the URL is fetched only after
					// the upload succeeds, and a failure here is reported the same way as an
					// upload failure.
					downloadUrl.addOnSuccessListener { url ->
						uriResult.value = Resource.success(url)
					}.addOnFailureListener { exception ->
						Logger.e(exception, "uploadMediaAccordingToMimeType")
						uriResult.value = Resource.error("" + exception.message, null)
					}
				}.addOnProgressListener {
				
				}
			} catch (e: Exception) {
				// Catches failures before the upload starts, such as a missing path or an error
				// reading preferences.
				uriResult.postValue(Resource.error("" + e.message, null))
			}
		}
	}
	
	/**
	 * Posts loading before launching; if the call finishes before the main thread handles that
	 * post, LiveData delivers only the later value.
	 */
	fun updateProof(proofIndex: Int, proofRequest: ProofRequest) {
		proofCreateResult.postValue(Resource.loading(null))
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val response = repository.updateProof(proofIndex, proofRequest)
				proofCreateResult.postValue(response)
			} catch (e: Exception) {
				proofCreateResult.postValue(Resource.error("" + e.message, null))
				Logger.d(e)
			}
		}
	}
	
	fun deleteProof(proofIndex: Int) {
		proofCreateResult.postValue(Resource.loading(null))
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val response = repository.deleteProof(proofIndex)
				proofCreateResult.postValue(response)
			} catch (e: Exception) {
				proofCreateResult.postValue(Resource.error("" + e.message, null))
				Logger.d(e)
			}
		}
	}
	
	fun fetchStepDetail() {
		stepDetailResult.postValue(Resource.loading(null))
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val response = repository.fetchTaskDetail(stepIndex)
				stepDetailResult.postValue(response)
			} catch (e: Exception) {
				stepDetailResult.postValue(Resource.error("" + e.message, null))
				Logger.d(e)
			}
		}
	}
	
	fun fetchStepDetailPostSubmit() {
		postSubmitStepDetailResult.postValue(Resource.loading(null))
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val response = repository.fetchTaskDetail(stepIndex)
				postSubmitStepDetailResult.postValue(response)
			} catch (e: Exception) {
				postSubmitStepDetailResult.postValue(Resource.error("" + e.message, null))
				Logger.d(e)
			}
		}
	}
	
	fun completeStep(request: CompleteStepRequest) {
		completeStepResult.postValue(Resource.loading(null))
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val response = repository.completeStep(request)
				completeStepResult.postValue(response)
			} catch (e: Exception) {
				completeStepResult.postValue(Resource.error("" + e.message, null))
				Logger.d(e)
			}
		}
	}
	
	/**
	 * Stores the request in pendingProofRequest before sending it.
	 */
	fun createProof(proofRequest: com.selvilor.mymoney.campaign.ProofRequest) {
		pendingProofRequest = proofRequest
		proofCreateResult.postValue(Resource.loading(null))
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val response = repository.postProof(proofRequest)
				proofCreateResult.postValue(response)
			} catch (e: Exception) {
				proofCreateResult.postValue(Resource.error("" + e.message, null))
				Logger.d(e)
			}
		}
	}
	
	/**
	 * Uses the stepIndex argument, not the stepIndex property.
	 */
	fun fetchProofs(campaignIndex: Int, stepIndex: Int) {
		proofsResult.postValue(Resource.loading(null))
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val proofs = repository.getAllProofs(campaignIndex, stepIndex)
				proofsResult.postValue(proofs)
			} catch (e: Exception) {
				proofsResult.postValue(Resource.error("" + e.message, null))
				Logger.d(e)
			}
		}
	}
	
	fun fetchPaymentModes() {
		paymentModesResult.postValue(Event(Resource.loading(null)))
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val result = repository.getPaymentModes()
				paymentModesResult.postValue(Event(result))
			} catch (e: Exception) {
				paymentModesResult.postValue(Event(Resource.error("" + e.message, null)))
				Logger.logException(e)
			}
		}
	}
	
	/**
	 * Looks up approval status for the user id from the first preferences emission; any failure is
	 * posted as an error Event.
	 */
	fun checkInstagramConnectStatus() {
		instagramStatusResult.postValue(Event(Resource.loading(null)))
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val userId = userPreferencesRepository.userPreferencesFlow.first().userId
				val response = profileRepository.fetchInstagramUserApprovalStatus(userId)
				instagramStatusResult.postValue(Event(response))
			} catch (e: Exception) {
				instagramStatusResult.postValue(
					Event(Resource.error("" + e.message, null)))
			}
		}
	}
	
	/**
	 * Each call wraps the flow in a new LiveData, so callers should observe the returned object
	 * rather than call this repeatedly.
	 */
	fun observeInstagramConnected(): LiveData<Boolean> {
		return userPreferencesRepository.observeFacebookLoginOnly()
			.asLiveData()
	}
	
	/**
	 * The participation index is sent as campaignId together with the stored user id.
	 */
	fun cancelApplication(participationIndex: Int) {
		cancelResult.postValue(Resource.loading(null))
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val userId = userPreferencesRepository.userPreferencesFlow.first().userId
				val request = CancelCampaignParticipationRequest(
					campaignId = participationIndex,
					userId = userId
				)
				val response = repository.cancelCampaignParticipation(request)
				cancelResult.postValue(response)
			} catch (e: Exception) {
				cancelResult.postValue(Resource.error("" + e.message, null))
				Logger.d(e)
			}
		}
	}
	
	/**
	 * Blocks the calling thread; with stepIndex 3 and key "a" the preference key is
	 * "step_read_3_a", and only a stored value of exactly "1" counts as read.
	 */
	fun isStepRead(stepIndex: Int, fieldOrderKey: String): Boolean {
		var result = ""
		// runBlocking waits for the stored value before returning.
		runBlocking {
			result = userPreferencesRepository.observeStringPreferenceWithDefault(
				stringPreferencesKey(
					"step_read_" + stepIndex + "_" + fieldOrderKey
				)
			).first()
		}
		return result.equals("1")
	}
	
	/**
	 * Removes the key rather than writing a value, blocking until the removal finishes; a removal
	 * error is logged and ignored.
	 */
	fun updateStepsReadValue(stepIndex: Int, fieldOrderKey: String) {
		runBlocking {
			try {
				userPreferencesRepository.removeStringPreference(
					stringPreferencesKey(
						"step_read_" + stepIndex + "_" + fieldOrderKey
					)
				)
			} catch (e: Exception) {
				Logger.d(e)
			}
		}
	}
	
	/**
	 * Blocks the calling thread; campaign 42 reads key "buynow42", and only "1" returns true.
	 */
	fun checkBuyNowClicked(campaignId: Int): Boolean {
		var result = ""
		// runBlocking waits for the stored value before returning.
		runBlocking {
			result = userPreferencesRepository.observeStringPreference(
				stringPreferencesKey("buynow" + campaignId)
			).first()
		}
		return result.equals("1")
	}
	
	/**
	 * Removes the key on the main-thread scope without waiting, so a check made straight after
	 * this call may still see the earlier value.
	 */
	fun setBuyNowClicked(campaignId: Int) {
		viewModelScope.launch {
			userPreferencesRepository.removeStringKey(stringPreferencesKey("buynow" + campaignId))
		}
	}
	
	/**
	 * Sets the Instagram-added onboarding flag to true asynchronously; nothing is posted back to
	 * the screen.
	 */
	fun updateStepDetailInstagramBottomsheetFlag() {
		viewModelScope.launch {
			userPreferencesRepository.setOnboardingInstaAdded(true)
		}
	}
	
}
