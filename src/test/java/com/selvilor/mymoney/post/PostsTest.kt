/*
 * Robolectric tests for writing posts, My posts, and comments and replies, checked against the
 * posts, uploads and responses that host.backend has stored. Helpers measure and lay out lists at
 * a fixed 1080 by 1920 so that a row's view holder exists before it is clicked or read.
 * answerDialog fills in whichever add-comment dialog opened last. The asserted counts follow from
 * the backend's starting data: three group posts, one of them in My posts, and one response.
 */
package com.selvilor.mymoney.post

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentsBinding
import app.binding.DiscussionsTextItemBinding
import app.binding.ItemCommentsPostBinding
import app.binding.FragmentRepliesBinding
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

/** Writing a post with a picture, My posts, and comments and replies on a post, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class PostsTest {
    @get:Rule
    val host = AppHost(loggedIn = true)

    /**
     * A list with no adapter counts as empty, so await can poll before the list is set up.
     */
    private fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * Scrolls first, then measures and lays out the list so the row at position gets a view
     * holder. The !! fails the test if that row is still not bound.
     */
    private fun click(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Types into the add-comment dialog that is showing and presses its done button. */
    private fun answerDialog(text: String) {
        // Takes the most recent dialog that was shown, so this must be called straight after the
        // click that opens it.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.addCommentEdt).text = text
        dialog.findViewById<TextView>(R.id.doneBtn).performClick()
    }

    private fun openPost(postId: String): Fragment {
        val detail = Robolectric.buildActivity(ActivityPostDetail::class.java, Intent().putExtra("postId", postId)).setup().get()
        val nav = detail.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        // Waits until the first child of the NavHostFragment carries the requested postId, and
        // only then returns it.
        await { nav.childFragmentManager.fragments.firstOrNull()?.arguments?.getString("postId") == postId }
        return nav.childFragmentManager.fragments[0]
    }

    @Test
    fun aPostWithAPictureIsSentAndListedInMyPosts() {
        val upload = Robolectric.buildActivity(UploadPostActivity::class.java).setup().get()
        val picture = Uri.parse("content://media/external/images/media/7")
        // Registers 2048 bytes for the picture's content URI. That gives the upload a known size,
        // which is checked below.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(picture, ByteArrayInputStream(ByteArray(2048) { it.toByte() }))
        // Clicking the first row of the upload list opens the picker.
        click(upload.binding.recyclerView, 0)
        val picker = shadowOf(upload).nextStartedActivityForResult
        // Delivers the picture as the picker's result.
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The picture has been taken in once images holds two entries.
        assertTrue(await { upload.images.size == 2 })
        upload.binding.captionEditText.setText("Which campaigns pay fastest?")
        upload.binding.actionTextView.performClick()
        assertTrue(await { upload.isFinishing })
        // The new post is the last one the backend stored.
        val post = host.backend.groupPosts().last().asJsonObject
        assertEquals("Which campaigns pay fastest?", post["content"].asString)
        // The post's image1 URL must be the URL of the first uploaded image.
        assertEquals(host.backend.uploadedImages()[0].asJsonObject["url"], post["mediaUrls"].asJsonObject["image1"])
        assertEquals(2048, host.backend.uploadedImages()[0].asJsonObject["size"].asInt)

        val mine = Robolectric.buildActivity(MyPostActivity::class.java).setup().get()
        val list = mine.findViewById<RecyclerView>(R.id.recyclerView)
        // Two posts: the one at the start and the one just sent.
        assertTrue(await { count(list) == 2 })
    }

    @Test
    fun deletingOwnPostFromMyPostsHidesItOnTheServer() {
        val mine = Robolectric.buildActivity(MyPostActivity::class.java).setup().get()
        val list = mine.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(await { count(list) == 1 })
        list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
        // The row's options icon opens the popup menu.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.optionsImageView).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Item 0 of the menu is invoked through the listener that the shadow records, not by a
        // click.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        assertTrue(await { count(list) == 0 })
        // The user's post is at index 2. Deleting it sets isActive to 0 and leaves it in the list.
        assertEquals(0, host.backend.groupPosts()[2].asJsonObject["isActive"].asInt)
    }

    @Test
    fun pinningOwnPostFromMyPostsListsItOnce() {
        val mine = Robolectric.buildActivity(MyPostActivity::class.java).setup().get()
        val list = mine.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(await { count(list) == 1 })
        list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.optionsImageView).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Pin is found by its title rather than by its position in the menu.
        val pin = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == mine.getString(R.string.all_pin_post) }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(pin)
        // The reloaded list shows the pin mark on its last row.
        assertTrue(await {
            // The last row is scrolled to and laid out on each poll, because the reload can change
            // the count.
            list.scrollToPosition(count(list) - 1)
            list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
            val last = list.findViewHolderForAdapterPosition(count(list) - 1)?.itemView
            // The pin mark counts as shown when nameText on the last row is visible.
            last != null && DataBindingUtil.getBinding<DiscussionsTextItemBinding>(last)!!.nameText.visibility == View.VISIBLE
        })
        // The pinned post still appears once, not twice.
        assertEquals(1, count(list))
    }

    @Test
    fun anEmptyQuestionIsRefused() {
        val upload = Robolectric.buildActivity(UploadPostActivity::class.java).setup().get()
        upload.binding.captionEditText.setText("   ")
        upload.binding.actionTextView.performClick()
        // Waits for the toast; no post may be sent.
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Enter your comment", ShadowToast.getTextOfLatestToast())
        assertFalse(upload.isFinishing)
        // Still the three posts from the start.
        assertEquals(3, host.backend.groupPosts().size())
    }

    @Test
    fun aCommentAndAReplyAreAddedToAPost() {
        val comments = openPost("101")
        val binding = DataBindingUtil.getBinding<CommentsBinding>(comments.requireView())!!
        // Post 101 starts with two rows.
        assertTrue(await { count(binding.commentsRecycler) == 2 })
        binding.writeCommentLyt.performClick()
        answerDialog("Thanks, that helps")
        // The new comment is the second stored response.
        assertTrue(await { host.backend.groupResponses().size() == 2 })
        assertEquals("Thanks, that helps", host.backend.groupResponses()[1].asJsonObject["content"].asString)

        // Opening the post again loads its list with the new comment, giving three rows.
        val again = openPost("101")
        val list = DataBindingUtil.getBinding<CommentsBinding>(again.requireView())!!.commentsRecycler
        assertTrue(await { count(list) == 3 })
        // Clicking row 1 opens that comment's replies.
        click(list, 1)
        val nav = again.parentFragment as NavHostFragment
        assertTrue(await { nav.childFragmentManager.fragments.firstOrNull() is FragmentReplies })
        val replies = nav.childFragmentManager.fragments[0]
        await { replies.view != null }
        val repliesScreen = DataBindingUtil.getBinding<FragmentRepliesBinding>(replies.requireView())!!
        // Its header row shows the comment answered, loaded as the screen opens.
        assertTrue(await {
            // The header row's dateText must show the comment being answered.
            repliesScreen.contentRecycler.let { it.measure(exactly(1080), exactly(1920)); it.layout(0, 0, 1080, 1920) }
            repliesScreen.contentRecycler.findViewHolderForAdapterPosition(0)?.itemView
                ?.let { DataBindingUtil.getBinding<ItemCommentsPostBinding>(it)!!.dateText.text.toString() } == "Mine came within a week."
        })
        repliesScreen.relativeLayout.performClick()
        answerDialog("Same for me")
        assertTrue(await { host.backend.groupResponses().size() == 3 })
        val reply = host.backend.groupResponses()[2].asJsonObject
        // The reply points to comment 150 as its parent and to post 101.
        assertEquals(150, reply["parentId"].asInt)
        assertEquals(101, reply["postId"].asInt)
        // The screen then reloads the comment's replies: its header row and the new reply.
        assertTrue(await { count(repliesScreen.contentRecycler) == 2 })
    }

    @Test
    fun anEmptyCommentIsRefused() {
        val comments = openPost("101")
        val binding = DataBindingUtil.getBinding<CommentsBinding>(comments.requireView())!!
        assertTrue(await { count(binding.commentsRecycler) == 2 })
        binding.writeCommentLyt.performClick()
        answerDialog(" ")
        // The toast is checked at once, with no wait, and the backend still holds only the one
        // response from the start.
        assertEquals("Enter your comment", ShadowToast.getTextOfLatestToast())
        assertEquals(1, host.backend.groupResponses().size())
    }
}
