/*
 * Shows one post together with a paged list of its comments, and lets the user add comments,
 * delete them, block authors and pin, unpin or delete the post. onViewCreated registers LiveData
 * observers on CommentsViewModel and then requests the post. When the post detail arrives, the
 * user preferences build the adapter, and that step requests the first page of comments. Later
 * pages come from the endless scroll listener. Each action is sent through the view model, and its
 * result comes back as an Event wrapping a Resource, which a matching handle*Result method turns
 * into list updates, toasts or a logout. After a comment is added or a pin action succeeds, the
 * post is fetched again and the comments reload from the first page.
 */
package com.selvilor.mymoney.post

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CommentsBinding
import app.data.Resource
import event.Event
import app.userprefs.UserPreferences
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.common.EndlessScrollListener
import com.selvilor.mymoney.helpdesk.discussions.DiscussionItem
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FragmentComments : Hilt_FragmentComments(), View.OnClickListener {

    /**
     * Nullable so that onDestroyView can release the view. Every binding!! access after that point
     * throws.
     */
    private var binding: CommentsBinding? = null
    lateinit var adapter: DiscussionCommentsAdapter
    private val viewModel: CommentsViewModel by viewModels()
    private val args: FragmentCommentsArgs by navArgs()
    /**
     * Member type taken from UserPreferences in setupAdapter. Until then it stays 0, so neither
     * menu offers the role-gated block, pin or unpin items.
     */
    private var userRole = 0
    /**
     * Number of comment pages already requested. loadNextPage derives the request range from it,
     * and setupAdapter only fetches when it is 0.
     */
    private var pageIndex = 0
    /**
     * Adapter position of the row last clicked. handleCommentDeletionResult later removes the
     * entry at this position minus one.
     */
    private var commentPosition = 0

    /**
     * Stores the position first, for every kind of click, so that a later deletion result knows
     * which row to drop. The two option icons open the post menu or the comment menu; any other
     * view opens the replies screen for that comment.
     */
    private val itemCallback: (View, Int, CommentsItem) -> Unit = { view, position, commentsItem ->
        setCommentPosition(position)
        if (view.id == R.id.optionsImageView) {
            showDiscussionMenu(view, viewModel.discussion)
        } else if (view.id == R.id.optionsImageViewComment) {
            showCommentMenu(view, commentsItem)
        } else {
            // The comment id is passed as both the second and the third argument.
            findNavController().navigate(ShowRepliesDirections.actionShowReplies(args.postId.toInt(),commentsItem.id,commentsItem.id))
        }
    }

    private fun observeUserBlockStatus() {
        viewModel.blockUserLiveData.observe(viewLifecycleOwner) { event ->
            handleBlockUserResult(event)
        }
    }

    private fun handleBlockUserResult(event: Event<Resource<*>>) {
        // If the Event gives back null, resource?.status is also null, the else branch is taken
        // and nothing happens.
        val resource = event.getContentIfNotHandled()
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                // The toast appears only when the response carries a non-null result. A success
                // without one is silent.
                val response = resource.data as BaseResponse<*>?
                if (response?.data?.result != null) {
                    showToast("User Blocked Successfully")

                }
            }
            Resource.Status.ERROR -> {
                resource.message?.let { showToast(it) }
            }
            // On authentication failure this handler shows the message and then logs the user out.
            Resource.Status.AUTHENTICATION_FAILURE ->{
                resource.message?.let { showToast(it) }
                (activity as BaseActivity).logout()
            }
            else -> {}
        }
    }

    private fun setClickListeners() {
        binding!!.writeCommentLyt.setOnClickListener(this)
        binding!!.backArrow.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Matches the clicked view by identity against the two bound views. Any other view is
        // ignored.
        if (view == binding!!.writeCommentLyt) {
            showAddCommentDialog()
        } else if (view == binding!!.backArrow) {
            activity?.let { (it as BaseActivity).onBackPressed() }
        }
    }

    private fun deleteComment(position: Int) {
        viewModel.deleteCommentReply(position)
    }

    private fun updateResponseCount(item: DiscussionItem) {
        // Copies the count of the entry named "responseCount" into the item. If several entries
        // match, the last one wins, and when counts is null the field is left untouched.
        item.counts?.forEachIndexed { index, countItem ->
            if (countItem.name == "responseCount") {
                item.responseCount = countItem.count
            }
        }
    }

    // Requests the next page of comments: 0..10 first, then ranges of ten starting after each page
    private fun loadNextPage() {
        var startIndex = 0
        var endIndex = 10
        if (pageIndex == 0) {
            startIndex = 0
            endIndex = startIndex + 10
        } else {
            // For example, pageIndex 1 gives 11..20 and pageIndex 2 gives 21..30. The first page,
            // by contrast, covers 0..10.
            startIndex = (pageIndex * 10) + 1
            endIndex = startIndex + 10 - 1
        }
        viewModel.fetchCommentsList(startIndex, endIndex, args.postId)
        // Raised right after the request is sent, so the next scroll asks for the following range
        // even before this page's result arrives.
        pageIndex++
    }

    private fun showAddCommentDialog() {
        // Builds a full-screen dialog each time the write area is tapped. Its close and done
        // buttons are wired to the helpers below.
        val popup = Dialog(requireContext(), -1)
        popup.requestWindowFeature(1)
        popup.setContentView(R.layout.add_comment_popup)
        val lp = popup.window!!.attributes
        val crossImage = popup.findViewById<ImageView>(R.id.crossImage)
        val doneBtn = popup.findViewById<AppCompatTextView>(R.id.doneBtn)
        val addCommentEdt = popup.findViewById<AppCompatEditText>(R.id.addCommentEdt)
        lp.gravity = Gravity.CENTER
        popup.window!!.attributes = lp
        popup.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        crossImage.setOnClickListener{ dismissDialog(popup, it) }
        doneBtn.setOnClickListener { submitComment(addCommentEdt, popup, it) }
        popup.show()
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun submitComment(addCommentEdt: AppCompatEditText, dialog: Dialog, view: View) {
        // Input that is empty or only whitespace shows a toast and leaves the dialog open, so the
        // text can be corrected. Otherwise the trimmed text is sent and the dialog closes. The
        // outcome arrives later through addCommentResult in handleResetResult.
        if (addCommentEdt.text.toString().trim().isEmpty()) {
            showToast("Enter your comment")
        } else {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_CM_Comment");
            viewModel.addComment(addCommentEdt.text.toString().trim(), args.postId.toInt())
            dialog.dismiss()
        }
    }

    private fun showCommentMenu(view: View, item: CommentsItem) {
        val popupMenu = PopupMenu(requireContext(), view)
        // Delete is always offered. The block item is added only for role 1, and only when the
        // author's tag is non-empty and does not contain "Admin".
        popupMenu.menu.add(resources.getString(R.string.child_delete))
        if (userRole == 1) {
            if (!item.userInfo?.userTag.isNullOrEmpty() && (item.userInfo?.userTag?.contains("Admin")
                    ?.not() == true)
            )
                popupMenu.menu.add(resources.getString(R.string.all_block_this_user))
        }
        popupMenu.setOnMenuItemClickListener { menuItem ->
            onCommentMenuItemClick(item, menuItem)
        }
        popupMenu.show()
    }

    private fun onCommentMenuItemClick(commentsItem: CommentsItem, item: MenuItem): Boolean {
        // Menu items are matched by comparing their title with the resource string, so each title
        // used here must stay the same as the one added in showCommentMenu.
        if (item.title == resources.getString(R.string.child_delete)) {
            // The comment id is what gets passed as deleteComment's position argument.
            deleteComment(commentsItem.id)
        } else if (item.title == resources.getString(R.string.all_block_this_user)) {
            viewModel.blockUserWithResponseId(commentsItem.id)
        }
        return true
    }

    private fun showDiscussionMenu(view: View, item: DiscussionItem) {
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.menu.add(resources.getString(R.string.child_delete))
        if (userRole == 1) {
            // Here the block item is added for role 1 only when the author's tag is null or empty.
            // Pin or unpin is shown to roles 1 and 2, chosen by whether isPinned equals 1.
            if (item.userInfo?.userTag.isNullOrEmpty()) {
                if (item.userInfo?.userTag?.contains("Admin") != true) {
                    popupMenu.menu.add(resources.getString(R.string.all_block_this_user))
                }
            }
        }
        if (userRole == 1 || userRole == 2) {
            if (item.isPinned == 1) {
                popupMenu.menu.add(resources.getString(R.string.all_unpin_post))
            } else {
                popupMenu.menu.add(resources.getString(R.string.all_pin_post))
            }
        }
        popupMenu.setOnMenuItemClickListener { menuItem ->
            onDiscussionMenuItemClick(item, menuItem)
        }
        popupMenu.show()
    }

    private fun onDiscussionMenuItemClick(
        discussionItem: DiscussionItem,
        item: MenuItem,
    ): Boolean {
        if (item.title == resources.getString(R.string.child_delete)) {
            // pinAction is set before each request, because handleActionResult reads it when
            // updatePost emits: "delete" closes the screen, and every other value reloads the post
            // and its comments.
            viewModel.pinAction = "delete"
            viewModel.updatePostSetting(discussionItem.id)
        } else if (item.title == resources.getString(R.string.all_block_this_user)) {
            viewModel.pinAction = "block"
            viewModel.blockUserWithPostId(discussionItem.id)
        } else if (item.title == resources.getString(R.string.all_pin_post)) {
            viewModel.pinAction = "pin"
            viewModel.updatePostSetting(discussionItem.id)
        } else if (item.title == resources.getString(R.string.all_unpin_post)) {
            viewModel.pinAction = "unpin"
            viewModel.updatePostSetting(discussionItem.id)
        }
        return true
    }

    private fun observeCommentsList() {
        viewModel.commentsList.observe(viewLifecycleOwner) { event ->
            handleCommentsListResult(event)
        }
    }

    private fun handleCommentsListResult(event: Event<Resource<*>>) {
        val resource = event.getContentIfNotHandled()
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                (activity as BaseActivity?)?.hideProgressDialog()
                // Unchecked cast. A page is appended only when the result is non-empty and its
                // first element is non-null, yet the adapter is refreshed in every success case.
                val response = resource.data as BaseResponse<CommentsItem>?
                if (response?.data?.result != null) {
                    val list = response.data?.result
                    if (list.isNullOrEmpty().not() && list!![0] != null) {
                        viewModel.comments.addAll(list)
                    }
                }
                adapter.notifyDataSetChanged()
            }
            Resource.Status.ERROR -> {
                (activity as BaseActivity?)?.hideProgressDialog()
                resource.message?.let { showToast(it) }

            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                (activity as BaseActivity?)?.hideProgressDialog()
                resource.message?.let { showToast(it) }
                (activity as BaseActivity).logout()
            }
            else -> {}
        }
    }

    private fun observeCommentDeletion() {
        viewModel.deleteReply.observe(viewLifecycleOwner) { event ->
            handleCommentDeletionResult(event)
        }
    }

    private fun handleCommentDeletionResult(event: Event<Resource<*>>) {
        val resource = event.getContentIfNotHandled()
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                val response = resource.data as BaseResponse<*>?
                if (response?.data?.result != null) {
                    val list = response.data?.result
                    if (list.isNullOrEmpty().not() && list!![0] != null) {
                        // Runs only when the server returns a non-empty result. It decrements the
                        // post's response count and removes one entry. With commentPosition 3,
                        // index 2 of viewModel.comments is removed.
                        viewModel.discussion.responseCount = viewModel.discussion.responseCount - 1
                        viewModel.comments.removeAt(commentPosition - 1)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            Resource.Status.ERROR -> {
                resource.message?.let { showToast(it) }
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                resource.message?.let { showToast(it) }
                (activity as BaseActivity).logout()
            }
            else -> {}
        }
    }

    private fun observeActionResult() {
        viewModel.updatePost.observe(viewLifecycleOwner) { event ->
            handleActionResult(event)
        }
    }

    private fun handleActionResult(event: Event<Resource<*>>) {
        val resource = event.getContentIfNotHandled()
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                val response = resource.data as BaseResponse<*>?
                if (response?.data?.result != null) {
                    val list = response.data?.result
                    if (list.isNullOrEmpty().not() && list!![0] != null) {
                        // Any exception thrown while leaving the screen or reloading is caught and
                        // ignored, but the adapter refresh after this block still runs.
                        try {
                            if (viewModel.pinAction == "delete") {
                                activity?.let {
                                    (it as BaseActivity).setResult(Activity.RESULT_OK)
                                    it.onBackPressed()
                                }
                            } else {
                                // Resetting pageIndex before loadNextPage makes the reload start
                                // again at 0..10. Clearing the list first stops the fresh page
                                // from being appended to the old comments.
                                pageIndex = 0
                                viewModel.getParticularPost(args.postId)
                                viewModel.comments.clear()
                                loadNextPage()
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
            Resource.Status.ERROR -> {
                resource.message?.let { showToast(it) }
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                resource.message?.let { showToast(it) }
                (activity as BaseActivity).logout()
            }
            else -> {}
        }
    }

    private fun observeDiscussionDetail() {
        viewModel.discussionLive.observe(viewLifecycleOwner) { event ->
            handleDiscussionDetailResult(event)
        }
    }

    private fun handleDiscussionDetailResult(event: Event<Resource<*>>) {
        val resource = event.getContentIfNotHandled()
        when (resource?.status) {
            Resource.Status.LOADING -> {
                (activity as BaseActivity?)?.showProgressDialog()
            }
            Resource.Status.SUCCESS -> {
                val response = resource.data as BaseResponse<DiscussionItem>?
                if (response?.data?.result != null) {
                    val result = response.data?.result
                    // The first result element becomes viewModel.discussion, after its response
                    // count has been filled in from counts.
                    if (result.isNullOrEmpty().not() && result!![0] != null) {
                        updateResponseCount(result[0])
                        viewModel.discussion = result[0]
                    }
                }
                // The adapter is built only after the post detail arrives, because it takes
                // viewModel.discussion. setupAdapter then requests the first comments page unless
                // one was already requested, and that result hides the progress dialog shown on
                // LOADING.
                viewModel.userLiveData.removeObservers(viewLifecycleOwner)
                // The earlier observers are removed first, because each fetch of the post passes
                // through here. Otherwise every reload would add another observer, and each would
                // build its own adapter.
                viewModel.userLiveData.observe(viewLifecycleOwner) { userPreferences ->
                    setupAdapter(userPreferences)
                }
            }
            Resource.Status.ERROR -> {
                (activity as BaseActivity?)?.hideProgressDialog()
                resource.message?.let { showToast(it) }
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                (activity as BaseActivity?)?.hideProgressDialog()
                resource.message?.let { showToast(it) }
                (activity as BaseActivity).logout()
            }
            else -> {}
        }
    }

    private fun setupAdapter(userPreferences: UserPreferences) {
        // userRole is kept so that both menus can decide which items to add. The same member type
        // is also handed to the adapter.
        userRole = userPreferences.memberType
        adapter = DiscussionCommentsAdapter(viewModel.discussion, viewModel.comments, itemCallback, userPreferences.userId, userPreferences.memberType)
        binding!!.commentsRecycler.adapter = adapter
        // Each arrival of the post detail builds a new adapter, but comments are requested only
        // when no page has been requested yet. After a reload this is the case only if the post
        // detail arrives before the loadNextPage call that follows getParticularPost.
        if (pageIndex == 0) {
            loadNextPage()
        }
    }

    fun setCommentPosition(pos: Int) {
        commentPosition = pos
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comments, container, false)
        val view = binding!!.root
        // The view model can outlive this view, so the comments list and the counters are reset
        // each time the view is created. Otherwise a returning view would show stale rows and
        // would continue from an old page.
        viewModel.comments.clear()
        pageIndex = 0
        commentPosition = 0

        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding!!.commentsRecycler.layoutManager = mLayoutManager
        // With no animator, the full notifyDataSetChanged refreshes used throughout this fragment
        // redraw without item animations.
        binding!!.commentsRecycler.itemAnimator = null
        // Each time the listener fires, it calls loadNextPage, which sends the next ten-item
        // range.
        binding!!.commentsRecycler.addOnScrollListener(EndlessScrollListener({ loadNextPage() }, binding!!.commentsRecycler.layoutManager as LinearLayoutManager))
        (activity as BaseActivity).analyticsManager.trackEvent("SL_CM");
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any callback that reaches binding!! throws, so no handler may touch the
        // binding once the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCommentsList()
        // Registered before getParticularPost is called, so the LOADING state that shows the
        // progress dialog, and the later result, both reach the handler.
        observeDiscussionDetail()
        observeResetComments()
        viewModel.getParticularPost(args.postId)
        observeCommentDeletion()
        observeUserBlockStatus()
        observeActionResult()
        setClickListeners()
    }

    private fun observeResetComments() {
        viewModel.addCommentResult.observe(viewLifecycleOwner) { event ->
            handleResetResult(event)
        }
    }

    private fun handleResetResult(event: Event<Resource<*>>) {
        val resource = event.getContentIfNotHandled()
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                val response = resource.data as BaseResponse<*>?
                if (response?.data?.result != null) {
                    // Runs for a successful add-comment result with a non-null result. The post is
                    // fetched again so that its counts refresh, and the comments reload from the
                    // first page, as in handleActionResult.
                    pageIndex = 0
                    viewModel.getParticularPost(args.postId)
                    viewModel.comments.clear()
                    loadNextPage()
                }
            }
            Resource.Status.ERROR -> {
                resource.message?.let { showToast(it) }
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                resource.message?.let { showToast(it) }
                (activity as BaseActivity).logout()
            }
            else -> {}
        }
    }
}
