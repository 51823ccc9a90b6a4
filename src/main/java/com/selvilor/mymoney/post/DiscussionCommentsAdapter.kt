/*
 * Shows one discussion post followed by its comments in a RecyclerView: adapter position 0 is
 * always the post, and any position p of 1 or more shows commentsList[p - 1]. getItemViewType
 * picks a text layout or an image-pager layout for the post from its type string,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the post or the
 * comment to that holder's bind. Every holder reports taps through the single itemClickListener
 * with the tapped view, the adapter position and a comment, which is an empty CommentsItem for the
 * post row. Post text is linkified, and its URL spans are swapped for spans that open links
 * through the hosting BaseActivity.
 */
package com.selvilor.mymoney.post

import android.annotation.SuppressLint
import android.content.ContextWrapper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.DiscussionImageBinding
import app.binding.DiscussionsTextItemBinding
import app.binding.ItemCommentsPostBinding

import app.discussion.ImagePagerAdapter

import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.helpdesk.discussions.DiscussionItem
import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem

import logging.Logger

import java.text.SimpleDateFormat
import java.util.Date

/**
 * userId is compared with each item's userId to decide ownership; displayMode 1 or 2 shows the
 * owner-only controls on every item, whoever wrote it.
 */
class DiscussionCommentsAdapter(private val discussionList: DiscussionItem, private val commentsList: java.util.ArrayList<CommentsItem>, val itemClickListener: (View, Int, CommentsItem) -> Unit, val userId: String,
                                val displayMode: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These ids are returned by getItemViewType and matched in onCreateViewHolder, so they must
     * stay distinct; any other value falls back to a comment row.
     */
    private var viewTypeDiscussion = 0
    private val viewTypeImages = 1
    private val viewTypeComment = 2

    // remembers the selected image page per adapter position
    private val pagerPositions = HashMap<Int, Int>()

    /**
     * Used in place of a Linkify URLSpan, so a tap opens the link through
     * BaseActivity.openUrlInCustomTab. The view's context must be a ContextWrapper whose base
     * context is that activity; a failed cast or a failed call is only logged, and the tap then
     * does nothing.
     */
    private class UrlClickableSpan(private val url: String): ClickableSpan() {
        override fun onClick(widget: View) {
            try {
                ((widget.context as ContextWrapper).baseContext as BaseActivity).openUrlInCustomTab(url)
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    /**
     * Rebuilds the text as a copy whose only spans are UrlClickableSpans over the same ranges that
     * Linkify marked with URLSpans. Text that is not Spannable carries no spans and is left as it
     * is.
     */
    private fun TextView.replaceUrlSpans() {
        val text = text
        // there are spans only in spannable objects
        if (text is Spannable) {
            val end = text.length
            val spannable = getText() as Spannable
            // Span ranges are read from the original text, because the copy made below loses all
            // of its spans.
            val spans = spannable.getSpans(0, end, URLSpan::class.java)
            val ssb = SpannableStringBuilder(text)

            // clearSpans also removes the URLSpans copied into ssb, so each link range keeps only
            // the new span and not a URLSpan that would open the link through its own default
            // intent.
            ssb.clearSpans() // should clear old spans
            for (span in spans) {
                val url = span.url
                ssb.setSpan(UrlClickableSpan(url), spannable.getSpanStart(span), spannable.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            setText(ssb)
        }
    }

    /**
     * Row for a text post. Taps on the avatar report the position and an empty CommentsItem, since
     * this row has no comment; the listener is set once in init because it reads
     * absoluteAdapterPosition only at tap time.
     */
    inner class DiscussionHeaderViewHolder(private val binding: DiscussionsTextItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(view: View?) {
            if (view != null)
                itemClickListener.invoke(view, absoluteAdapterPosition, CommentsItem())
        }

        init {
            binding.avatarImage.setOnClickListener(this)
        }

        /**
         * Opens MyPostActivity through navigateTo on the BaseActivity that is the base context of
         * commentsText's context.
         */
        private fun openMyPosts(binding: DiscussionsTextItemBinding, view: View) {
            ((binding.commentsText.context as ContextWrapper).baseContext as BaseActivity).navigateTo(
                binding.commentsText.context,
                MyPostActivity::class.java,
                false
            )
        }

        /**
         * When the post's userId equals userId, the row gets the all_my_post label and a visible
         * commentsText that opens MyPostActivity. Anyone else's post gets the all_others label,
         * and that link is hidden.
         */
        fun bind(discussionItem: DiscussionItem) {
            binding.messageText.visibility = View.VISIBLE
            binding.commentsText.visibility = View.GONE

            if (discussionItem.userId == userId) {
                binding.messageText.text =
                    binding.messageText.context.resources.getString(R.string.all_my_post)
                binding.commentsText.visibility = View.VISIBLE
            } else {
                binding.messageText.text =
                    binding.messageText.context.resources.getString(R.string.all_others)
                binding.commentsText.visibility = View.GONE
            }

            // A userTag containing Admin or Moderator shows the app icon; any other value, null or
            // empty shows the default drawable.
            val roles = discussionItem.userInfo?.userTag
            if (!roles.isNullOrEmpty()) {
                if (roles.contains("Admin")) {
                    binding.photoImage.setImageResource(R.mipmap.ic_app_icon)
                } else if (roles.contains("Moderator")) {
                    binding.photoImage.setImageResource(R.mipmap.ic_app_icon)
                } else {
                    binding.photoImage.setImageResource(R.drawable.ic_doodle_login)
                }
            } else {
                binding.photoImage.setImageResource(R.drawable.ic_doodle_login)
            }

            binding.timeText.text = discussionItem.content
            // Order matters here. Linkify adds URLSpans, LinkMovementMethod lets taps reach
            // clickable spans, and replaceUrlSpans must run last because it reads the URLSpans
            // that Linkify just added.
            Linkify.addLinks(binding.timeText, Linkify.WEB_URLS)
            binding.timeText.movementMethod = LinkMovementMethod.getInstance()
            val color = ContextCompat.getColor(binding.timeText.context, R.color.appGreen)
            binding.timeText.setLinkTextColor(color)
            binding.timeText.replaceUrlSpans()

            binding.titleText.text = discussionItem.responseCount.toString()
            binding.subtitleText.text = formatDate(discussionItem.createdAt)
            // A null userInfo or null name part is printed as the text "null" by the string
            // template.
            binding.likesText.text =
                "${discussionItem.userInfo?.firstName} ${discussionItem.userInfo?.lastName}"

            binding.commentsText.setOnClickListener { openMyPosts(binding, it) }

            // The avatar control is shown for the viewer's own post, and for any post in
            // displayMode 1 or 2.
            if (discussionItem.userId.equals(userId) || displayMode == 1 || displayMode == 2) {
                binding.avatarImage.visibility = View.VISIBLE
            } else {
                binding.avatarImage.visibility = View.GONE
            }

            // Only an isPinned value of 1 shows nameText; any other value hides it.
            if (discussionItem.isPinned == 1) {
                binding.nameText.visibility = View.VISIBLE
            } else {
                binding.nameText.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the same post fields under other view names, and adds a pager of the post's media. One
     * ImagePagerAdapter is made per holder and reused on every rebind.
     */
    inner class DiscussionImagesViewHolder(private val binding: DiscussionImageBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private val imageAdapter = ImagePagerAdapter(binding.root.context)

        override fun onClick(view: View?) {
            if (view != null)
                itemClickListener.invoke(view, absoluteAdapterPosition, CommentsItem())
        }

        init {
            binding.avatarImage.setOnClickListener(this)
        }

        private fun openMyPosts(binding: DiscussionImageBinding, view: View) {
            ((binding.footerText.context as ContextWrapper).baseContext as BaseActivity).navigateTo(
                binding.footerText.context,
                MyPostActivity::class.java,
                false
            )
        }

        /**
         * Loads the values of mediaUrls into the pager, in the map's iteration order. mediaUrls
         * must be non-null, or the !! throws; onBindViewHolder catches and logs that after the
         * rest of the row is already bound.
         */
        private fun bindImages(binding: DiscussionImageBinding, position: Int) {
            val keyValue = ArrayList<String>()
            for (u in discussionList.mediaUrls!!.values) {
                keyValue.add(u)
            }

            imageAdapter.setImages(keyValue)
            binding.mediaPager.adapter = imageAdapter
            binding.pageIndicator.setViewPager(binding.mediaPager)
            // With exactly one image, the page counter and the page indicator are hidden.
            if (keyValue.size == 1) {
                binding.dateText.visibility = View.GONE
                binding.pageIndicator.visibility = View.GONE
            } else {
                binding.dateText.visibility = View.VISIBLE
                binding.pageIndicator.visibility = View.VISIBLE
            }

            // A page remembered for this position is restored and shown 1-based: stored index 2
            // with 5 images reads "3/5". Without an entry, the counter shows the pager's current
            // item plus one.
            if (pagerPositions.containsKey(position)) {
                binding.mediaPager.setCurrentItem(pagerPositions[position]!!)
                binding.dateText.text = "${pagerPositions[position]!!+1}/${keyValue.size}"
            } else {
                val cp = binding.mediaPager.currentItem+1
                binding.dateText.text = "$cp/${keyValue.size}"
            }
        }

        fun bind(discussionItem: DiscussionItem) {
            binding.footerText.visibility = View.GONE

            if (discussionItem.userId == userId) {
                binding.contentText.text =
                    binding.contentText.context.resources.getString(R.string.all_my_post)
                binding.footerText.visibility = View.VISIBLE
            } else {
                binding.contentText.text =
                    binding.contentText.context.resources.getString(R.string.all_others)
                binding.footerText.visibility = View.GONE
            }

            val roles = discussionItem.userInfo?.userTag
            if (!roles.isNullOrEmpty()) {
                if (roles.contains("Admin")) {
                    binding.photoImage.setImageResource(R.mipmap.ic_app_icon)
                } else if (roles.contains("Moderator")) {
                    binding.photoImage.setImageResource(R.mipmap.ic_app_icon)
                } else {
                    binding.photoImage.setImageResource(R.drawable.ic_doodle_login)
                }
            } else {
                binding.photoImage.setImageResource(R.drawable.ic_doodle_login)
            }

            binding.commentText.text = discussionItem.content
            Linkify.addLinks(binding.commentText, Linkify.WEB_URLS)
            binding.commentText.movementMethod = LinkMovementMethod.getInstance()
            val color = ContextCompat.getColor(binding.commentText.context, R.color.appGreen)
            binding.commentText.setLinkTextColor(color)
            binding.commentText.replaceUrlSpans()

            binding.captionText.text = discussionItem.responseCount.toString()
            binding.likeText.text = formatDate(discussionItem.createdAt)
            binding.countText.text =
                "${discussionItem.userInfo?.firstName} ${discussionItem.userInfo?.lastName}"

            binding.footerText.setOnClickListener { openMyPosts(binding, it) }

            if (discussionItem.userId.equals(userId) || displayMode == 1 || displayMode == 2) {
                binding.avatarImage.visibility = View.VISIBLE
            } else {
                binding.avatarImage.visibility = View.GONE
            }

            if (discussionItem.isPinned == 1) {
                binding.nameText.visibility = View.VISIBLE
            } else {
                binding.nameText.visibility = View.GONE
            }

            // Runs last, keyed by the holder's current adapter position so it matches the
            // pagerPositions entries.
            bindImages(binding, absoluteAdapterPosition)
        }
    }

    /**
     * Values above 10^12 are treated as epoch milliseconds and all others as epoch seconds. For
     * example, 1_700_000_000 is below the threshold, so it is multiplied by 1000 first. The
     * pattern uses the default locale and time zone, and "xx" is returned if formatting throws.
     */
    fun formatDate(d: Long): String {
        var dateStr = "xx"
        return try {
            dateStr = SimpleDateFormat("dd MMM yyyy").format(if (d > 1000000000000L) Date(d) else Date(d * 1000))
            dateStr
        } catch (e: Exception) {
            dateStr
        }
    }

    /**
     * Row for one comment. The author name goes to commentText, the date to nameText, the body to
     * dateText and childCount to replyText.
     */
    inner class CommentViewHolder(private val binding: ItemCommentsPostBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(item: CommentsItem) {
            binding.commentText.text = "${item.userInfo?.firstName} ${item.userInfo?.lastName}"
            binding.nameText.text = formatDate(item.createdAt.toLong())
            binding.dateText.text = item.content
            binding.replyText.text = item.childCount.toString()

            // moreImage is shown on the viewer's own comments, and on every comment in displayMode
            // 1 or 2.
            if (item.userId.equals(userId) || displayMode == 1 || displayMode == 2)
                binding.moreImage.visibility = View.VISIBLE
            else
                binding.moreImage.visibility = View.GONE

            // Listeners are replaced on each bind and look up the position at tap time.
            // NO_POSITION is ignored. Position p maps to commentsList[p - 1] because the post
            // holds position 0, so a tap at position 3 passes commentsList[2].
            binding.root.setOnClickListener { view ->
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener.invoke(view, absoluteAdapterPosition, commentsList[absoluteAdapterPosition - 1])
            }

            binding.moreImage.setOnClickListener { view ->
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener.invoke(view, absoluteAdapterPosition, commentsList[absoluteAdapterPosition - 1])
            }

            val roles = item.userInfo?.userTag
            if (!roles.isNullOrEmpty()) {
                if (roles.contains("Admin")) {
                    binding.profileImage.setImageResource(R.mipmap.ic_app_icon)
                } else if (roles.contains("Moderator")) {
                    binding.profileImage.setImageResource(R.mipmap.ic_app_icon)
                } else {
                    binding.profileImage.setImageResource(R.drawable.ic_doodle_login)
                }
            } else {
                binding.profileImage.setImageResource(R.drawable.ic_doodle_login)
            }
            // Applies pending data-binding changes now rather than on the next frame, so the row
            // is laid out with its new content.
            binding.executePendingBindings()
        }

    }

    /**
     * One row for the post plus one per comment, so an empty comment list still shows the post.
     */
    override fun getItemCount(): Int {
        return commentsList.size + 1
    }

    /**
     * Only position 0 depends on the post's type: "1" and "4" use the image layout, while "0", "5"
     * and any other value use the text layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            when (discussionList.type)
            {
                "0" -> viewTypeDiscussion
                "5" -> viewTypeDiscussion
                "1" -> viewTypeImages
                "4" -> viewTypeImages
                else -> viewTypeDiscussion
            }
        } else {
            viewTypeComment
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class decides which bind runs, and a comment at position p reads
        // commentsList[p - 1]. Any exception while binding, such as a failed cast or missing
        // media, is only logged.
        try {
            if (holder is DiscussionHeaderViewHolder) {
                holder.bind(discussionList)
            } else if (holder is DiscussionImagesViewHolder) {
                holder.bind(discussionList)
            } else (holder as CommentViewHolder).bind(commentsList[position - 1])
        }
        catch (e: Exception)
        {
            Logger.d(e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == viewTypeDiscussion) {
            DiscussionHeaderViewHolder(
                DiscussionsTextItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            if (viewType == viewTypeImages) {
                DiscussionImagesViewHolder(
                    DiscussionImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            } else {
                // Unknown view types get a comment row, the same as viewTypeComment.
                if (viewType == viewTypeComment) {
                    CommentViewHolder(
                        ItemCommentsPostBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                } else {
                    CommentViewHolder(
                        ItemCommentsPostBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
            }
        }
    }
}
