/*
 * Shows a paged list of discussion posts and keeps it in step with the server. The view model
 * fetches pages of ten and the user's newest post. The observers append each page to the end of
 * the shared items list or insert the newest post at the top, then refresh the adapter. Row menu
 * actions record the operation in viewModel.action before calling the view model, and the result
 * observer reads it back to decide between removing one row and a full reload. The upload and
 * detail screens run through result launchers, and an OK result from either triggers a refresh.
 */
package com.selvilor.mymoney.helpdesk.discussions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.common.EndlessScrollListener
import com.selvilor.mymoney.network.BaseData
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.post.ActivityPostDetail
import com.selvilor.mymoney.post.UploadPostActivity
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource.Status.AUTHENTICATION_FAILURE
import app.data.Resource.Status.ERROR
import app.data.Resource.Status.SUCCESS
import app.discussion.DiscussionAdapter
import app.userprefs.UserPreferences

/**
 * Hilt injects the view model; the fragment is also the click listener for the empty-state text.
 */
@AndroidEntryPoint
class DiscussionsFragment : Hilt_DiscussionsFragment(), View.OnClickListener {

    private val viewModel: DiscussionsViewModel by viewModels()

    private var _binding: RecyclerListBinding? = null
    private val binding get() = _binding!!
    lateinit var adapter: DiscussionAdapter
    /**
     * Index of the row clicked last, set by itemClickHandler before any menu opens, and read when
     * a delete result arrives.
     */
    private var position: Int = 0
    /**
     * Number of pages requested so far; 0 means the next loadPage call asks for the first page.
     */
    private var page = 0
    /**
     * The memberType from the user's preferences: 1 or 2 adds pin entries to the row menu, and
     * only 1 can add the block entry.
     */
    private var userType = 0

    /**
     * The adapter is given this same list, so changes made here show up once notifyDataSetChanged
     * is called.
     */
    private val items: ArrayList<DiscussionItem> = arrayListOf()
    /**
     * After a successful upload, only the user's newest post is requested; observeNewDiscussion
     * puts it at the top without reloading the pages.
     */
    private var uploadLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.getUserPost(1)
        }
    }

    /**
     * Returning OK from the detail screen rebuilds the whole list, as reload() does.
     */
    var postDetailLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            items.clear()
            page = 0
            viewModel.getUserPost(1)
            loadPage()
        }
    }
        private set

    fun setPosition(position: Int) {
        this.position = position
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // _binding is cleared in onDestroyView, so the binding getter throws if used after the
        // view is gone.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discussions, container, false)
        val view: View = binding.getRoot()

        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.itemList.setLayoutManager(mLayoutManager)

        (viewModel.userSettingsLive.observe(viewLifecycleOwner) { user ->
            onUserLoaded(user)
        })

        // The fragment keeps its fields when only its view is recreated, so the page counter and
        // list are reset here to avoid appending onto old rows.
        page = 0

        items.clear()
        viewModel.getUserPost(1)
        observeDiscussions()

        loadPage()
        bindClickListener()
        observeNewDiscussion()
        observeDelete()
        observeBlock()

        (activity?.intent)?.let {
            if (it.getStringExtra("campaignName") != null) {
                binding.emptyText.performClick()
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The adapter is built only here, from the user id and member type, and it receives the items
     * list by reference.
     */
    private fun onUserLoaded(userPreferences: UserPreferences) {
        userType = userPreferences.memberType
        adapter = DiscussionAdapter(
            items, itemClickHandler, "other",
            userPreferences.userId, userPreferences.memberType
        )

        binding.itemList.adapter = adapter
        // loadPage is given as the callback, so later pages are requested through the same
        // counter.
        binding.itemList.addOnScrollListener(EndlessScrollListener({ loadPage() }, binding.itemList.layoutManager as LinearLayoutManager))
    }

    /**
     * A tap on the options icon opens the row menu, and any other tap opens the post detail by id;
     * both first record the row position.
     */
    private val itemClickHandler: (View, Int, DiscussionItem) -> Unit = { v, position, item ->
        setPosition(position)
        if (v.id == R.id.optionsImageView) {
            showItemMenu(v, item)
        } else {
            val intent = Intent(requireContext(), ActivityPostDetail::class.java)
            intent.putExtra("postId", item.id.toString())
            postDetailLauncher.launch(intent)
        }
    }

    /**
     * Delete is always offered; pin or unpin is offered to userType 1 or 2 depending on whether
     * isPinned equals 1.
     */
    private fun showItemMenu(it: View, item: DiscussionItem) {
        val popup = PopupMenu(requireContext(), it) //creating popup menu
        popup.getMenu().add(getResources().getString(R.string.child_delete))
        // Block is offered only to userType 1 and only when the post author has no tag.
        if (userType == 1 && item.userInfo?.userTag.isNullOrEmpty()
                && item.userInfo?.userTag?.contains("Admin") != true
        ) popup.getMenu().add(
            getResources().getString(R.string.all_block_this_user)
        )

        if (userType == 1 || userType == 2) {
            if (item.isPinned == 1) {
                popup.getMenu().add(getResources().getString(R.string.all_unpin_post))
            } else {
                popup.getMenu()
                    .add(getResources().getString(R.string.all_pin_post))
            }
        }

        popup.setOnMenuItemClickListener { menuItem -> onMenuItemClick(item, menuItem) }
        popup.show()
    }

    /**
     * Entries are matched by their title text, so the four strings must stay distinct. The action
     * is stored before the call so the result observers know which operation finished.
     */
    private fun onMenuItemClick(item: DiscussionItem, menuItem: MenuItem): Boolean {
        if (menuItem.title == getResources().getString(R.string.child_delete)) {
            viewModel.action = "delete"
            deleteItem(item.id)
        } else if (menuItem.title == getResources().getString(R.string.all_block_this_user)) {
            viewModel.action = "block"
            viewModel.blockUserWithPostId(item.id)
        } else if (menuItem.title == getResources().getString(R.string.all_pin_post)) {
            viewModel.action = "pin"
            viewModel.updatePost(item.id)
        } else if (menuItem.title == getResources().getString(R.string.all_unpin_post)) {
            viewModel.action = "unpin"
            viewModel.updatePost(item.id)
        }

        return true
    }

    /**
     * Delete uses the same updatePost call as pin and unpin; only viewModel.action tells them
     * apart.
     */
    private fun deleteItem(toLong: Int) {
        viewModel.updatePost(toLong)
    }

    private fun observeBlock() {
        (viewModel.blockUserResultLive.observe(viewLifecycleOwner) { event ->
            /* Only handle this event a single time anywhere it is being observed */
            val resource = event.getContentIfNotHandled()
            // The event wrapper hands out its content once, so a repeated observation does
            // nothing.
            if (resource != null) {
                when (resource.status) {
                    SUCCESS -> {
                        (resource.data as BaseResponse<BaseData<Any?>>?)?.data?.result?.let {
                            showMessage("User Blocked Successfully")
                        }
                    }
                    ERROR -> {
                        resource.message?.let { showMessage(it) }
                    }
                    AUTHENTICATION_FAILURE -> {
                        showMessage("Failed to update membership")
                    }

                    else -> {}
                }
            }
        })
    }


    /**
     * Handles the updatePost result for delete, pin and unpin.
     */
    private fun observeDelete() {
        (viewModel.updatePostResultLive.observe(viewLifecycleOwner) { event ->
            /* Only handle this event a single time anywhere it is being observed */
            val resource = event.getContentIfNotHandled()
            if (resource != null) {
                when (resource.status) {
                    SUCCESS -> {
                        (resource.data as BaseResponse<BaseData<Any?>>?)?.data?.result?.let {
                            if (it.isNotEmpty()) {
                                if (it[0] != null) {
                                    try {
                                        // For a delete at position > 0, only that row is removed
                                        // locally; for example, deleting row 3 drops items[3] with
                                        // no refetch. A delete at 0, a pin or unpin, or any
                                        // exception thrown while removing all fall back to
                                        // reload().
                                        if (viewModel.action.equals("delete")) {
                                            if (position == 0) {
                                                reload()
                                            } else {
                                                items.removeAt(position)
                                                adapter.notifyDataSetChanged()
                                            }
                                        } else {
                                            reload()
                                        }
                                    } catch (e: Exception) {
                                        reload()
                                    }
                                }
                            }
                        }
                        // Runs on every success, even when the result list is empty.
                        adapter.notifyDataSetChanged()
                    }
                    ERROR -> {
                        resource.message?.let { showMessage(it) }
                    }
                    AUTHENTICATION_FAILURE -> {
                        resource.message?.let { showMessage(it) }
                        (activity as BaseActivity).logout()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Each successful page is appended to the end of the list; a page is skipped when it is empty
     * or its first element is null.
     */
    private fun observeDiscussions() {
        (viewModel.discussionsResultLive.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                SUCCESS -> {

                    (result.data as BaseResponse<DiscussionItem>?)
                        ?.data?.result?.let { items ->
                            if (items.isNotEmpty()) {
                                if (items[0] != null) {
                                    markResponseCounts(items)
                                    this.items.addAll(items)
                                }
                            }
                        }

                    adapter.notifyDataSetChanged()
                }
                ERROR -> {
                    result.message?.let { showMessage(it) }
                }
                AUTHENTICATION_FAILURE -> {
                    result.message?.let { showMessage(it) }
                    (activity as BaseActivity).logout()
                }
                else -> {}
            }
        })
    }

    /**
     * Only the first element of the result is used, and it is inserted at index 0 so it appears
     * above the loaded pages.
     */
    private fun observeNewDiscussion() {
        (viewModel.userPostResultLive.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                SUCCESS -> {

                    (result.data as BaseResponse<DiscussionItem>?)
                        ?.data?.result?.let { items ->
                            if (items.isNotEmpty()) {
                                if (items[0] != null) {
                                    markResponseCounts(items)
                                    this.items.add(0, items[0])
                                }
                            }
                        }

                    adapter.notifyDataSetChanged()
                }
                ERROR -> {
                    result.message?.let { showMessage(it) }
                }
                AUTHENTICATION_FAILURE -> {
                    result.message?.let { showMessage(it) }
                    (activity as BaseActivity).logout()
                }
                else -> {}
            }
        })
    }

    /**
     * Copies the count whose name is "responseCount" into the item's responseCount field; if
     * several entries match, the last one wins.
     */
    private fun markResponseCounts(items: List<DiscussionItem>) {
        for (i in items.indices) {
            items[i].counts?.let { counts ->
                for (j in counts.indices) {
                    if (counts[j].name == "responseCount") {
                        items[i].responseCount = counts[j].count
                    }
                }
            }
        }
    }

    // The first page requests 0..10, later pages page * 10 + 1 onwards, ten at a time
    private fun loadPage() {
        // Trace: with page 0 it fetches 0..10 and sets page to 1; next, page 1 gives start 11 and
        // end 20, then page 2; after that, 21..30.
        page = if (page == 0) {
            viewModel.fetchDiscussionsList(0, 10)
            1
        } else {
            val start = 10 * page + 1
            val end = start + 10 - 1
            viewModel.fetchDiscussionsList(start, end)
            page + 1
        }
    }

    /**
     * This is the same sequence onCreateView runs: reset the counter, empty the list, request the
     * newest own post, then request the first page.
     */
    private fun reload() {
        page = 0
        items.clear()
        viewModel.getUserPost(1)
        loadPage()
    }

    private fun bindClickListener() {
        binding.emptyText.setOnClickListener(this)
    }

    /**
     * Logs the ask event, then opens the upload screen; an OK result is handled by uploadLauncher.
     */
    override fun onClick(v: View?) {
        if (v == binding.emptyText) {
            (activity as BaseActivity).analyticsManager
                .trackEvent("CTA_HG_Ask")
            val intent = Intent(requireContext(), UploadPostActivity::class.java)
            // Campaign data is forwarded only when the host intent has a campaignName; campaignId
            // defaults to 0 when it is missing.
            if (activity != null && activity?.intent != null && activity?.intent?.getStringExtra(
                    "campaignName"
                ) != null
            ) {
                intent.putExtra(
                    "campaignName",
                    activity?.intent?.getStringExtra("campaignName")
                )
                intent.putExtra(
                    "campaignId",
                    activity?.intent?.getIntExtra("campaignId", 0)
                )
            }
            uploadLauncher.launch(intent)
        }
    }

    override fun onResume() {
        // The screen event is logged on every resume, not only the first.
        super.onResume()
        (activity as BaseActivity).analyticsManager.trackEvent("SL_HG")
    }
}
