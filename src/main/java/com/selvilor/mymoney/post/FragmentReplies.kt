/*
 * Shows a comment thread as one list, with the parent comment at row 0 and its replies below it,
 * and lets the user add a reply, delete the parent or a reply, and block an author. onViewCreated
 * starts two loads, one for the replies and one for the parent comment, then subscribes to five
 * result streams from the view model. The adapter is built only after replies load successfully
 * and user preferences arrive. selectedPosition is set by the row click listener and later read by
 * the delete handler, where 0 means the parent and n means replies[n - 1].
 */
package com.selvilor.mymoney.post

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem
import com.selvilor.mymoney.network.auth.uploadPost.RepliesItem
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import app.binding.FragmentRepliesBinding
import app.userprefs.UserPreferences
import event.Event
import java.util.ArrayList

@AndroidEntryPoint
class FragmentReplies : Hilt_FragmentReplies(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so getBinding throws outside that window.
     */
    private var binding: FragmentRepliesBinding? = null
    /**
     * Assigned only in handleUserPreferences; getAdapter throws
     * UninitializedPropertyAccessException before that, which is why handleCommentLoaded checks
     * isInitialized.
     */
    private lateinit var adapter: CommentsAdapter
    /**
     * Adapter row index of the last clicked row: 0 is the parent comment and row n maps to
     * replies[n - 1].
     */
    private var selectedPosition: Int = 0
    /**
     * memberType from user preferences; only the value 1 adds the block option to the option
     * menus.
     */
    private var userType: Int = 0

    private val viewModel: RepliesViewModel by viewModels()

    /**
     * Starts as an empty CommentsItem and is replaced by the first item returned from the comment
     * load.
     */
    var parentComment: CommentsItem = CommentsItem()
        private set

    /**
     * Passed to the adapter constructor; the handlers append to it, remove from it and clear it
     * before calling notifyDataSetChanged.
     */
    private var replies: ArrayList<RepliesItem> = ArrayList() // Loaded replies.

    private val args by navArgs<FragmentRepliesArgs>()

    /**
     * Records the position before any menu opens, because the delete result handler uses it to
     * decide what to remove. Row 0 opens the comment menu for a click on any view; other rows open
     * a menu only when the options icon was clicked.
     */
    private val replyClickListener: (View, pos: Int, RepliesItem) -> Unit =
        { view: View, pos: Int, reply: RepliesItem ->
            setSelectedPosition(pos)
            if (pos == 0) {
                showCommentOptionsMenu(view, parentComment)
            }
            else {
                if (view.id == R.id.optionsImageViewComment)
                    showReplyOptionsMenu(view, reply)
            }
        }

    /**
     * Used for both replies and the parent comment; the outcome arrives through
     * deleteCommentResult.
     */
    private fun deleteReply(id: Int) {
        viewModel.deleteCommentReply(id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_replies, container, false)
        val view = binding!!.root

        // Only the layout manager is set here; the adapter is attached later by
        // handleUserPreferences.
        val layManager = LinearLayoutManager(activity)
        layManager.orientation = RecyclerView.VERTICAL
        binding!!.contentRecycler.layoutManager = layManager

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setClickListeners()

        // The two loads are independent and can finish in either order. If the comment arrives
        // first, the adapter is built with it; if the replies arrive first, handleCommentLoaded
        // patches row 0 afterwards.
        viewModel.fetchReplies(args.postId, args.responseId)
        viewModel.getUserComment(args.postId, args.parentId)

        observeReplies()
        observeComment()
        observeRefresh()
        observeDeleteReply()
        observeBlockUser()
    }

    /**
     * Non-null access; it throws a NullPointerException once onDestroyView has cleared the field.
     */
    private fun getBinding() = binding!!

    fun getAdapter(): CommentsAdapter {
        return adapter
    }

    fun setAdapter(adapter: CommentsAdapter) {
        this.adapter = adapter
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }


    private fun showAddCommentDialog() {
        val dialog = Dialog(requireContext(), -1)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.add_comment_popup)

        val window: Window = dialog.getWindow()!!
        val layoutParams: WindowManager.LayoutParams =
            window.attributes
        val crossImage = dialog.findViewById(R.id.crossImage) as ImageView
        val doneBtn = dialog.findViewById(R.id.doneBtn) as AppCompatTextView
        val addComment = dialog.findViewById(R.id.addCommentEdt) as AppCompatEditText

        // Centers the dialog window and then stretches it to fill the screen.
        layoutParams.gravity = Gravity.CENTER
        window.setAttributes(layoutParams)
        dialog.getWindow()
            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Done validates and sends the text; the cross closes the dialog without sending anything.
        doneBtn.setOnClickListener { view -> submitReply(addComment, dialog, view) }

        crossImage.setOnClickListener { view -> dismissDialog(dialog, view) }

        dialog.show()
    }

    private fun submitReply(
        addComment: AppCompatEditText,
        dialog: Dialog,
        view: View
    ) {
        // Text is trimmed first, so input made only of whitespace counts as empty and the dialog
        // stays open. Otherwise the trimmed reply is sent, and the result comes back through
        // addReplyResult to handleRefresh.
        if (addComment.text.toString().trim().isEmpty())
            showMessage("Enter your reply")
        else {
            viewModel.addReply(
                addComment.text.toString().trim(),
                args.responseId,
                args.postId
            )
            dialog.dismiss()
        }
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }


    /**
     * Delete is always offered. Block is added only when userType is 1 and the author tag is
     * non-empty and does not contain "Admin". A null tag fails isNullOrEmpty first, so the !! on
     * contains is never reached. For example, the tag "Admin" leaves only Delete.
     */
    private fun showReplyOptionsMenu(view: View, reply: RepliesItem) {
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.menu.add(resources.getString(R.string.child_delete))
        if (userType == 1) {
            if (!reply.userInfo?.userTag.isNullOrEmpty() && !reply.userInfo?.userTag?.contains(
                    "Admin"
                )!!
            ) {
                popupMenu.menu.add(resources.getString(R.string.all_block_this_user))
            }
        }
        popupMenu.setOnMenuItemClickListener { item ->
            onReplyMenuItemClick(reply, item)
        }
        popupMenu.show()
    }

    private fun onReplyMenuItemClick(
        replyItem: RepliesItem,
        item: MenuItem?
    ): Boolean {
        // The menu items were added without ids, so the clicked item is matched by comparing its
        // title with the resource strings.
        if (item?.title == resources.getString(R.string.child_delete))
            deleteReply(replyItem.id)
        else if (item?.title == resources.getString(R.string.all_block_this_user))
            // Blocking is requested with the reply's id, not a user id.
            viewModel.blockUserWithResponseId(replyItem.id)
        return true
    }


    /**
     * Same rules as the reply menu, applied to the parent comment shown at row 0.
     */
    private fun showCommentOptionsMenu(view: View, comment: CommentsItem) {
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.menu.add(resources.getString(R.string.child_delete))
        if (userType == 1) {
            if (!comment.userInfo?.userTag.isNullOrEmpty() && !comment.userInfo?.userTag?.contains(
                    "Admin"
                )!!
            ) {
                popupMenu.menu.add(resources.getString(R.string.all_block_this_user))
            }
        }
        popupMenu.setOnMenuItemClickListener { item ->
            onCommentMenuItemClick(comment, item)
        }
        popupMenu.show()
    }

    private fun onCommentMenuItemClick(
        comment: CommentsItem,
        item: MenuItem?
    ): Boolean {
        if (item?.title == resources.getString(R.string.child_delete))
            // The parent is deleted through the same call as a reply; on success with
            // selectedPosition 0, the delete handler leaves this screen.
            deleteReply(comment.id)
        else if (item?.title == resources.getString(R.string.all_block_this_user))
            viewModel.blockUserWithResponseId(comment.id)
        return true
    }

    private fun observeReplies() {
        viewModel.repliesResult.observe(viewLifecycleOwner) {
            handleRepliesResult(it)
        }
    }

    /**
     * Content that is already handled comes back as null and skips everything. A successful result
     * appends to replies and does not replace them, which is why handleRefresh clears the list
     * before it refetches.
     */
    private fun handleRepliesResult(it: Event<Resource<BaseResponse<RepliesItem>>>) {
        val result = it.contentIfNotHandled
        if (result != null) {
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    if (result.data != null) {
                        if (result.data!!.data != null) {
                            // Appends only when the result list is non-empty and its first element
                            // is non-null; an empty result leaves replies unchanged.
                            if (result.data!!.data!!.result != null && result.data!!.data!!.result!!.isNotEmpty()
                                && result.data!!.data!!.result!![0] != null
                            )
                                replies.addAll(result.data!!.data!!.result!!)
                        }
                    }

                    // A new preferences observer is registered after each successful load, and
                    // each delivery rebuilds the adapter around the current replies.
                    viewModel.userPreferences.observe(viewLifecycleOwner) {
                        handleUserPreferences(it)
                    }

                    getAdapter().notifyDataSetChanged()

                }
                Resource.Status.ERROR -> {
                    result.message?.let { message -> showMessage(message) }
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    // Authentication failure shows the message and then logs out through the
                    // hosting BaseActivity.
                    result.message?.let { message -> showMessage(message) }
                    (activity as BaseActivity).logout()
                }
                else -> {
                }
            }
        }
    }

    private fun handleUserPreferences(it: UserPreferences) {
        userType = it.memberType

        // The adapter receives the user id and member type, so it can vary rows by viewer; the
        // recycler gets the new adapter each time.
        setAdapter(CommentsAdapter(parentComment, replies, replyClickListener, it.userId, it.memberType))
        getBinding().contentRecycler.adapter = getAdapter()
    }

   //Observing delete reply
    private fun observeDeleteReply() {
        viewModel.deleteCommentResult.observe(viewLifecycleOwner) {
            handleDeleteReply(it)
        }
    }

    private fun handleDeleteReply(it: Event<Resource<BaseResponse<*>>>) {
        val result = it.contentIfNotHandled
        if (result != null) {
            when (result.status) {
                Resource.Status.SUCCESS -> {

                    if (result.data != null) {
                        if (result.data!!.data != null) {
                            if (result.data!!.data!!.result != null && result.data!!.data!!.result!!.isNotEmpty()
                                && result.data!!.data!!.result!![0] != null
                            ) {
                                //Deleting reply from the list
                                if(selectedPosition == 0){ // Handling case if parent comment is deleted.
                                    // The parent is gone, so "update" is stored under "key" in the
                                    // previous back-stack entry's saved state for that screen to
                                    // read. The early return skips the list changes below.
                                    findNavController()
                                        .previousBackStackEntry
                                        ?.savedStateHandle?.set("key", "update")
                                    findNavController().popBackStack()
                                    return
                                }

                                // For a reply row, the parent's child count drops by one and the
                                // matching reply is removed. For example, clicking row 2 removes
                                // replies[1].
                                parentComment.childCount = parentComment.childCount - 1
                                replies.removeAt(selectedPosition - 1) //Reply position starts from 1 and 0 is parent comment
                                getAdapter().notifyDataSetChanged()
                            }
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    result.message?.let { message -> showMessage(message) }
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    result.message?.let { message -> showMessage(message) }
                    (activity as BaseActivity).logout()
                }
                else -> {
                }
            }
        }
    }

    private fun observeComment() {
        viewModel.userCommentResult.observe(viewLifecycleOwner) {
            handleCommentLoaded(it)
        }
    }

    private fun handleCommentLoaded(it: Event<Resource<BaseResponse<CommentsItem>>>) {
        val result = it.contentIfNotHandled
        if (result != null) {
            when (result.status) {
                Resource.Status.SUCCESS -> {

                    if (result.data != null) {
                        if (result.data!!.data != null) {
                            if (result.data!!.data!!.result != null && result.data!!.data!!.result!!.isNotEmpty()
                                && result.data!!.data!!.result!![0] != null
                            )
                                // Only the first item of the result is used as the parent comment.
                                parentComment = result.data!!.data!!.result!![0]!!
                        }
                    }

                    // A list already shown gets the loaded comment as its header row.
                    if (this::adapter.isInitialized) {
                        getAdapter().commentsItem = parentComment
                        // Only the header row is rebound; the reply rows are untouched.
                        getAdapter().notifyItemChanged(0)
                    }
                }
                Resource.Status.ERROR -> {
                    result.message?.let { message -> showMessage(message) }
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    result.message?.let { message -> showMessage(message) }
                    (activity as BaseActivity).logout()
                }
                else -> {
                }
            }
        }
    }

    private fun observeRefresh() {
        viewModel.addReplyResult.observe(viewLifecycleOwner) {
            handleRefresh(it)
        }
    }

    private fun handleRefresh(it: Event<Resource<BaseResponse<*>>>) {
        val result = it.contentIfNotHandled
        if (result != null) {
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    // Success needs a non-null result but not a non-empty one.
                    if(result.data != null && result.data!!.data!= null && result.data!!.data!!.result != null){
                        replies.clear() //Clearing the loaded replies and fetching their current state from the api.
                        viewModel.fetchReplies(args.postId, args.responseId)
                    }
                }
                Resource.Status.ERROR -> {
                    result.message?.let { message -> showMessage(message) }
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    result.message?.let { message -> showMessage(message) }
                    (activity as BaseActivity).logout()
                }
                else -> {
                }
            }
        }
    }

    private fun observeBlockUser() {
        viewModel.blockUserResult.observe(viewLifecycleOwner) {
            handleBlockUser(it)
        }
    }

    /**
     * Unlike the other handlers, authentication failure here only shows a fixed message and does
     * not log out.
     */
    private fun handleBlockUser(it: Event<Resource<BaseResponse<*>>>) {
        val result = it.contentIfNotHandled
        if (result != null) {
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    if(result.data != null && result.data!!.data!= null && result.data!!.data!!.result != null){
                        showMessage("User Blocked Successfully")
                    }
                }
                Resource.Status.ERROR -> {
                    result.message?.let { message -> showMessage(message) }
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    showMessage("Failed to update membership")
                }
                else -> {
                }
            }
        }
    }

    private fun setClickListeners() {
        // Both views route to onClick, which tells them apart by identity.
        getBinding().relativeLayout.setOnClickListener(this)
        getBinding().imageView.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        if (v == getBinding().relativeLayout) {
            // The relative layout opens the reply dialog, and the image view acts as a back button
            // through the hosting BaseActivity.
            showAddCommentDialog()
        } else if (v == getBinding().imageView) {
            (activity as BaseActivity?)?.onBackPressed()
        }
    }
}
