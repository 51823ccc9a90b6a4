/*
 * Shows the current user's own discussion posts in a vertical list and offers delete, pin, unpin
 * and block-author actions through a popup menu. onCreate requests the posts and subscribes to
 * four LiveData streams of DiscussionsViewModel. The list adapter is built only when user settings
 * arrive, because it needs the user id and member type. A menu choice stores an action string on
 * the view model before making the request. The update-result handler reads that string back to
 * decide whether to drop the row locally or reload the posts. The companion-object handlers take
 * the activity as a parameter and change its shared discussions list.
 */
package com.selvilor.mymoney.post

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityMyPostBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.helpdesk.discussions.DiscussionItem
import com.selvilor.mymoney.helpdesk.discussions.DiscussionsViewModel
import com.selvilor.mymoney.network.BaseResponse
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import app.discussion.DiscussionAdapter
import event.Event
import app.userprefs.UserPreferences

@AndroidEntryPoint
class MyPostActivity : Hilt_MyPostActivity(), View.OnClickListener {

    /**
     * Set in onCreate and cleared in onDestroy, so the !! reads below hold only between those two
     * calls.
     */
    private var binding: ActivityMyPostBinding? = null
    private val viewModel: DiscussionsViewModel by viewModels()
    /**
     * Passed by reference to the adapter, so refills and removals made here are shown after
     * notifyDataSetChanged.
     */
    private val discussions = ArrayList<DiscussionItem>()
    /**
     * Assigned only in handleUserSettings; reading it earlier, such as from handleUserPosts,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: DiscussionAdapter
    /**
     * Holds memberType from user settings. Mode 1 unlocks the block and pin entries, and mode 2
     * unlocks only pin or unpin.
     */
    private var mode = 0

    /**
     * Written on every item click. After a successful delete, handleUpdatePost removes this index,
     * so it must still point at the row whose menu was opened.
     */
    var selectedPosition = 0

    // handles clicks on a discussion item or on its options icon
    private val clickListener = { view: View, position: Int, item: DiscussionItem ->
        selectedPosition = position
        when {
            // A tap on the options icon opens the popup. A tap on any other view in the row opens
            // the post detail screen with the id passed as a string.
            view.id == R.id.optionsImageView -> {
                showOptionsMenu(view, item)
            }
            else -> {
                val bundle = Bundle()
                bundle.putString("postId", item.id.toString())
                navigateToWithBundle(this, ActivityPostDetail::class.java, bundle, false)
            }
        }
    }

    companion object {
        /**
         * Identifies the chosen entry by comparing its title with the same string resources
         * showOptionsMenu used as labels. It returns true in every case, so the click always
         * counts as consumed.
         */
        private fun onOptionSelected(
            activity: MyPostActivity,
            item: DiscussionItem,
            menuItem: MenuItem,
        ): Boolean {
            if (menuItem.title == activity.resources.getString(R.string.child_delete)) {
                // Delete and pin both go through updatePost, so the action string is what later
                // lets handleUpdatePost tell their replies apart.
                activity.viewModel.action = "delete"
                activity.deletePost(item.id)
            } else if (menuItem.title == activity.resources.getString(R.string.all_block_this_user)) {
                activity.viewModel.action = "block"
                activity.viewModel.blockUserWithPostId(item.id)
            } else if (menuItem.title == activity.resources.getString(R.string.all_pin_post)) {
                activity.viewModel.action = "pin"
                activity.viewModel.updatePost(item.id)
            } else if (menuItem.title == activity.resources.getString(R.string.all_unpin_post)) {
                activity.viewModel.action = "unpin"
                activity.viewModel.updatePost(item.id)
            }
            return true
        }

        /**
         * Replaces the list only when the result is non-empty and its first element is non-null;
         * otherwise the old rows stay. The adapter is refreshed either way.
         */
        private fun handleUserPosts(activity: MyPostActivity, resource: Resource<BaseResponse<DiscussionItem>>) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val list = resource.data?.data?.result
                    if (!list.isNullOrEmpty() && list[0] != null) {
                        activity.applyResponseCounts(list)
                        activity.discussions.clear()
                        activity.discussions.addAll(list)
                    }
                    activity.adapter.notifyDataSetChanged()
                }
                Resource.Status.ERROR -> {
                    resource.message?.let { activity.showToast(it) }
                }
                // An authentication failure shows the message, if any, and then logs out.
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    resource.message?.let { activity.showToast(it) }
                    activity.logout()
                }
                else -> {}
            }
        }

        private fun handleUpdatePost(activity: MyPostActivity, event: Event<Resource<BaseResponse<Any>>>) {
            // Returns at once when the event carries no content.
            val resource = event.content ?: return
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val list = resource.data?.data?.result
                    if (!list.isNullOrEmpty() && list[0] != null) {
                        // A confirmed delete removes only the row at selectedPosition. Pin and
                        // unpin instead request 20 posts again, so the new pinned state comes from
                        // the server.
                        if (activity.viewModel.action.equals("delete")) {
                            activity.discussions.removeAt(activity.selectedPosition)
                            activity.adapter.notifyDataSetChanged()
                        } else {
                            activity.viewModel.getUserPost(20)
                        }
                    }
                    activity.adapter.notifyDataSetChanged()
                }
                Resource.Status.ERROR -> {
                    resource.message?.let { activity.showToast(it) }
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    resource.message?.let { activity.showToast(it) }
                    activity.logout()
                }
                else -> {}
            }
        }

        /**
         * The success toast appears only when the result is non-null. An authentication failure
         * shows a fixed message and, unlike the other handlers, does not log out.
         */
        private fun handleBlockUser(activity: MyPostActivity, event: Event<Resource<BaseResponse<Any>>>) {
            val resource = event.content ?: return
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val dataItem = resource.data?.data?.result
                    if (dataItem != null) {
                        activity.showToast("User Blocked Successfully")
                    }
                }
                Resource.Status.ERROR -> {
                    resource.message?.let { activity.showToast(it) }
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    activity.showToast("Failed to update membership")
                }
                else -> {}
            }
        }

        /**
         * Runs on each settings emission and attaches a fresh adapter over the same discussions
         * list, so earlier rows are kept.
         */
        private fun handleUserSettings(activity: MyPostActivity, userPrefs: UserPreferences) {
            activity.mode = userPrefs.memberType
            activity.adapter = DiscussionAdapter(
                activity.discussions, activity.clickListener, "my", userPrefs.userId, userPrefs.memberType
            )
            activity.binding!!.recyclerView.adapter = activity.adapter
        }
    }

    /**
     * Delete is always offered. Block is offered only in mode 1 and only when the userTag test
     * passes. Modes 1 and 2 get unpin when isPinned is 1 and pin otherwise.
     */
    private fun showOptionsMenu(view: View, item: DiscussionItem) {
        val popupMenu = PopupMenu(this, view)

        popupMenu.menu.add(resources.getString(R.string.child_delete))

        if (mode == 1 && item.userInfo?.userTag.isNullOrEmpty() && item.userInfo?.userTag?.contains(
                "Admin"
            ) != true
        ) popupMenu.menu.add(resources.getString(R.string.all_block_this_user))

        if (mode == 1 || mode == 2) {
            if (item.isPinned == 1)
                popupMenu.menu.add(resources.getString(R.string.all_unpin_post))
            else
                popupMenu.menu.add(resources.getString(R.string.all_pin_post))
        }
        // Captured so the listener can hand the activity to the companion handler.
        val activity = this

        // click listener of menu items
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            onOptionSelected(activity, item, menuItem)
        }

        // to show the popup menu
        popupMenu.show()
    }

    private fun observeUserPosts() {
        val activity = this
        viewModel.userPostResultLive.observe(this) {
            handleUserPosts(activity, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyPostBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)

        val layoutManager1 = LinearLayoutManager(this)
        layoutManager1.orientation = RecyclerView.VERTICAL
        binding!!.recyclerView.layoutManager = layoutManager1
        // Issued before the observer is attached; LiveData passes its latest value to a new
        // observer, so an early reply still reaches handleUserPosts.
        viewModel.getUserPost(50)
        observeUserPosts()

        val activity = this
        viewModel.userSettingsLive.observe(this) { userPrefs ->
            handleUserSettings(activity, userPrefs)
        }

        observeUpdatePost()
        setupBackArrow()
        observeBlockUser()
    }

    private fun observeUpdatePost() {
        val activity = this
        viewModel.updatePostResultLive.observe(this) { event ->
            handleUpdatePost(activity, event)
        }
    }

    private fun observeBlockUser() {
        val activity = this
        viewModel.blockUserResultLive.observe(this) { event ->
            handleBlockUser(activity, event)
        }
    }

    private fun setupBackArrow() {
        binding!!.backArrow.setOnClickListener(this)
    }

    private fun deletePost(id: Int) {
        viewModel.updatePost(
            id
        )
    }

    /**
     * For each item, copies the count of every counts entry named "responseCount" into
     * responseCount, and a later match overwrites an earlier one. Example: counts [likeCount 3,
     * responseCount 5] sets responseCount to 5. Items with null counts keep their value.
     */
    private fun applyResponseCounts(list: List<DiscussionItem>) {
        for (i in 0 until list.size) {
            if (list[i].counts != null) {
                for (j in 0 until list[i].counts!!.size) {
                    // The cast requires every counts entry to be a DiscussionItemsCount; any other
                    // type throws ClassCastException.
                    if ((list[i].counts!![j] as DiscussionItem.DiscussionItemsCount).name == "responseCount") {
                        list[i].responseCount =
                            (list[i].counts!![j] as DiscussionItem.DiscussionItemsCount).count
                    }
                }
            }
        }
    }

    /**
     * Only the back arrow registers this listener, and tapping it finishes the screen without a
     * transition.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding!!.backArrow -> {
                finishWithoutTransition()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so its views are not kept after the activity is destroyed.
        binding = null
    }
}
