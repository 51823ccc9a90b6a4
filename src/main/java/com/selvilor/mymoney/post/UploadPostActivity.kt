/*
 * Lets the user pick images, upload each one as a multipart POST, show the returned URLs in a
 * grid, and then submit a post through UploadPostViewModel. A picker result feeds uploadImage, and
 * a successful upload appends a MediaItem of type "GET" to images, the list shared by reference
 * with PostMediaAdapter. Submitting copies those "GET" items into numbered params on the view
 * model and calls uploadPost. The view model's result LiveData drives handleState, which shows
 * progress, finishes with RESULT_OK when the response carries a result, or shows the error and
 * logs out on authentication failure. setupRecycler must run before any upload so that the "ADD"
 * placeholder stays first.
 */
package com.selvilor.mymoney.post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.UploadPostBinding
import app.data.Resource
import app.navigation2.SpacingDecoration
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.BaseResponse
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import upload.MediaItem
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import org.json.JSONObject
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse

@AndroidEntryPoint
class UploadPostActivity : Hilt_UploadPostActivity(), PostMediaAdapter.OnMediaClickListener,
    View.OnClickListener {
    /**
     * Nullable backing field cleared in onDestroy so the activity stops holding the view
     * hierarchy; reading binding before onCreate or after onDestroy throws.
     */
    private var _binding: UploadPostBinding? = null
    val binding get() = _binding!!

    private val viewModel: UploadPostViewModel by viewModels()
    lateinit var adapter: PostMediaAdapter
    /**
     * The adapter reads this same list, so every change here needs a notifyDataSetChanged call
     * before the grid shows it.
     */
    val images = mutableListOf<MediaItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = UploadPostBinding.inflate(layoutInflater)
        val view = binding.root
        analyticsManager.trackEvent("SL_AQ")
        binding.setViewModel(viewModel)
        setContentView(view)
        setupRecycler()
        observeState()
        bindListeners()
        // When launched with a campaign name, the name is stored on the view model, where it
        // becomes the post content, and is also prefilled into the caption.
        if (intent.getStringExtra("campaignName") != null) {
            viewModel.campaignName = intent.getStringExtra("campaignName")
            binding.captionEditText.setText(viewModel.campaignName)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun bindListeners() {
        binding.actionTextView.setOnClickListener(this)
        binding.imageView.setOnClickListener(this)
    }

    /**
     * The value passed in is the picker's Uri as a string, uploaded under form field "file" with a
     * fixed name and PNG type plus a type=2 parameter; passing this as the lifecycle owner ties
     * the callbacks to the activity.
     */
    private fun uploadImage(path: String) {
        MultipartUploadRequest(this, "https://api.uploads.example/v1/uploadImage/")
            .setMethod("POST")
            .addParameter("type", "2")
            .addFileToUpload(path, "file", "pp.png", "image/png")
            .subscribe(this, this, object : RequestObserverDelegate {
                override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
                    Logger.log(
                        "onCompleted"
                    )
                }

                override fun onError(
                    context: Context,
                    uploadInfo: UploadInfo,
                    exception: Throwable
                ) {
                    Logger.log(
                        "onError"
                    )
                }

                override fun onSuccess(
                    context: Context,
                    uploadInfo: UploadInfo,
                    serverResponse: ServerResponse
                ) {
                    Logger.log("onSuccess")
                    analyticsManager.trackEvent("CTA_AQ_AddImage")
                    val serverBodyStr = serverResponse.bodyString
                    // Expects a body shaped like {"data":{"result":{"url":...}}}; any other shape
                    // makes JSONObject throw JSONException inside this callback.
                    val obj = JSONObject(serverBodyStr).getJSONObject("data")
                        .getJSONObject("result")
                    val mediaItem = MediaItem(obj.getString("url"), "GET")
                    // Appending keeps the "ADD" placeholder at index 0, and the "GET" type is what
                    // submitComment later filters on.
                    images.add(mediaItem)
                    adapter.notifyDataSetChanged()
                }

                override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                }

                override fun onCompletedWhileNotObserving() {
                    Logger.log("onCompletedWhileNotObserving")
                }
            })
    }

    private fun openImagePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        startActivityForResult(intent, REQUEST_CODE_OPEN_IMAGE_PICKER)
    }

    private fun setupRecycler() {
        // Four cells per row, with the placeholder always occupying the first cell.
        val manager = GridLayoutManager(this, 4)
        binding.recyclerView.layoutManager = manager
        val spaceInPixel = resources.getDimensionPixelSize(R.dimen.space_10)
        binding.recyclerView.addItemDecoration(
            SpacingDecoration(spaceInPixel)
        )
        adapter = PostMediaAdapter(images, this)
        binding.recyclerView.adapter = adapter
        // The first cell is the "add image" placeholder
        images.add(MediaItem("", "ADD"))
        adapter.notifyDataSetChanged()
    }

    private fun observeState() {
        viewModel.result.observe(this) {
            this.handleState(this, it)
        }
    }


    private fun handleState(activity: UploadPostActivity, it: Resource<BaseResponse<Any>>) {
        when (it.status) {
            Resource.Status.LOADING -> {
                activity.showProgressDialog()
            }
            Resource.Status.SUCCESS -> {
                val data = it.data
                // The activity closes only when the nested result is present; otherwise it stays
                // open with the progress dialog hidden.
                if (data != null && data.data != null && data.data.result != null) {
                    activity.setResult(RESULT_OK)
                    activity.finish()
                }

                adapter.notifyDataSetChanged()
                activity.hideProgressDialog()
            }
            Resource.Status.ERROR -> {
                it.message?.let { it1 -> activity.showToast(it1) }
                activity.hideProgressDialog()
            }

            Resource.Status.AUTHENTICATION_FAILURE -> {
                it.message?.let { it1 -> activity.showToast(it1) }
                activity.hideProgressDialog()
                activity.logout()
            }
        }
    }


    private fun submitComment() {
        // Only images that finished uploading carry the "GET" type
        val params = images.filter { mediaItem -> mediaItem.type == "GET" }
        if (params.isNotEmpty()) {
            // A new map is made only when uploads exist, so for two uploaded images the keys are
            // image1 and image2, numbered from 1 in list order.
            viewModel.params = HashMap()
        }
        for (i in 0 until params.size) {
            viewModel.params?.put("image${i + 1}", params[i].url)
        }
        viewModel.uploadPost()
    }

    override fun onAddClick() {
        openImagePicker()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled picks go to the default handling.
        if (requestCode == REQUEST_CODE_OPEN_IMAGE_PICKER && resultCode == RESULT_OK) {
            data?.let {
                // String interpolation turns the picked Uri into its string form, or the text
                // "null" if the result intent carried no Uri.
                uploadImage("${it.data}")
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.imageView -> {
                finishWithoutTransition()
            }
            binding.actionTextView -> {
                // A caption that is empty or only whitespace blocks submission with a toast.
                if (binding.captionEditText.text.toString().trim().isEmpty()) {
                    showToast("Enter your comment")
                } else {
                    analyticsManager.trackEvent("CTA_AQ_Ask")
                    submitComment()
                }
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_OPEN_IMAGE_PICKER = 42
    }
}
