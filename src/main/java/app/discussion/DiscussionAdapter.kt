/*
 * Shows a list of DiscussionItem rows in a RecyclerView, picking one of five layouts per row from
 * the item's type string and pollType. getItemViewType maps each item to a view type code,
 * onCreateViewHolder inflates the matching binding into a holder, and onBindViewHolder dispatches
 * by holder class to that holder's bind. Only the text and image holders fill in data; they read
 * the shared discussions list and the type, userId and mode values, and image rows also read the
 * pagerPositions map. Every holder forwards taps on its root to clickListener with the adapter
 * position and the item at that position; text and image rows also forward taps on the avatar.
 */
package app.discussion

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
import android.content.ContextWrapper

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.DiscussionImageBinding
import app.binding.DiscussionsTextItemBinding
import app.binding.ItemDiscussionsAudioBinding
import app.binding.PollImageItemBinding
import app.binding.PollTextItemBinding

import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.helpdesk.discussions.DiscussionItem
import com.selvilor.mymoney.post.MyPostActivity

import logging.Logger

import java.text.SimpleDateFormat
import java.util.Date

/**
 * clickListener receives the tapped view, its adapter position and that item. A type equal to "my"
 * hides the per-row header, photo and my-posts link. userId is compared with each item's userId to
 * choose the header and to decide whether the avatar shows, and mode 1 or 2 shows the avatar on
 * every text and image row.
 */
class DiscussionAdapter(
    private var discussions: List<DiscussionItem>,
    private val clickListener: (View, Int, DiscussionItem) -> Unit,
    private val type: String,
    private val userId: String,
    private val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes 0 to 4 are returned by getItemViewType and matched in onCreateViewHolder;
     * code 3 has no branch of its own there and falls to the else branch.
     */
    private var viewTypeFirst = 0
    private val viewTypeSecond = 1
    private val viewTypeThird = 2
    private val viewTypeFourth = 3
    private val viewTypeFifth = 4
    /**
     * Maps an adapter position to the pager page to show for that image row; setupMediaPager
     * restores the page from it when a key exists.
     */
    private val pagerPositions = HashMap<Int, Int>()

    /**
     * Turns the URLSpans in a TextView's text into UrlClickableSpans over the same ranges, so
     * tapping a link goes through BaseActivity's custom tab instead of the default span handling.
     * Text that is not Spannable is left untouched, so this only has an effect after something
     * such as Linkify.addLinks has put spans on the text.
     */
    private fun replaceUrlSpans(textView: TextView) {
        val text = textView.text

        if (text is Spannable) {
            val length = text.length
            val spannable = textView.text as Spannable

            // Span positions are read from the original text, not the copy, because the copy loses
            // all its spans on the next line.
            val spans = spannable.getSpans(0, length, URLSpan::class.java)
            val builder = SpannableStringBuilder(text)
            // Clearing removes every span on the copy, not only the URLSpans, so only the ranges
            // re-added below keep any span.
            builder.clearSpans()

            for (span in spans) {
                val url = span.url
                builder.setSpan(
                    UrlClickableSpan(url),
                    spannable.getSpanStart(span),
                    spannable.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The rebuilt text replaces the view's text, so a URLSpan from 12 to 30 becomes a
            // UrlClickableSpan from 12 to 30 with the same url.
            textView.text = builder
        }
    }

    /**
     * Any exception while formatting yields the placeholder "xx" instead of a date. The pattern is
     * formatted in the device's default locale, so month names follow that locale.
     */
    fun formatDate(postTimestamp: Long): String {
        // Return date of format "dd MMM yyyy"; values above 10^12 are milliseconds, smaller ones seconds
        try {
            return SimpleDateFormat("dd MMM yyyy").format(
                if (postTimestamp > 1000000000000) {
                    Date(postTimestamp)
                } else {
                    Date(postTimestamp * 1000)
                }
            )
        } catch (e: Exception) {
            return "xx"
        }
    }

    /**
     * Each branch inflates its binding with attachToParent false, because RecyclerView attaches
     * the item view itself. viewTypeFourth has no branch, so poll items with pollType "1" get an
     * EmptyHolder on the poll image layout, as would any other unmatched code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            viewTypeFirst -> {
                val itemBinding = DiscussionsTextItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PostHolder(itemBinding)
            }

            viewTypeSecond -> {

                val itemBinding =
                    DiscussionImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ImagePostHolder(itemBinding)
            }

            viewTypeFifth -> {

                val itemBinding =
                    ItemDiscussionsAudioBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                FooterHolder(itemBinding)
            }

            viewTypeThird -> {

                val itemBinding =
                    PollTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CommentHolder(itemBinding)
            }


            else -> {
                val itemBinding =
                    PollImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyHolder(itemBinding)
            }
        }
    }

    /**
     * Maps the item's type string to a view type code. "0", "5" and unmatched strings use the text
     * layout, "1" and "4" use the image layout, and "3" uses the audio layout. For "2" the
     * pollType decides: pollType "1" gives code 3 and an EmptyHolder, and any other value gives
     * code 2 and a CommentHolder.
     */
    override fun getItemViewType(position: Int): Int {

        return when (discussions[position].type) {
            "0" -> viewTypeFirst
            "1" -> viewTypeSecond
            "2" -> if (discussions[position].pollType == "1") viewTypeFourth else viewTypeThird
            "3" -> viewTypeFifth
            "4" -> viewTypeSecond
            "5" -> viewTypeFirst
            else -> viewTypeFirst
        }
    }

    /**
     * Dispatch goes by holder class rather than by view type. Any holder not matched by the first
     * four branches is cast to EmptyHolder, which is the class created for code 3 and for any
     * unmatched view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is PostHolder -> {
                holder.bind(discussions[position])
            }

            is FooterHolder -> {
                holder.bind(discussions[position])
            }

            is ImagePostHolder -> {

                holder.bind(discussions[position])
            }

            is CommentHolder -> {
                holder.bind(discussions[position])
            }

            else -> {
                (holder as EmptyHolder).bind(discussions[position])

            }
        }
    }


    override fun getItemCount(): Int = discussions.size

    /**
     * Text post row that fills the header, the content with clickable links, the response count,
     * the date, the author name, the avatar and the pin marker from one DiscussionItem.
     */
    inner class PostHolder(private val binding: DiscussionsTextItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Root and avatar share one listener; onClick passes the tapped view so the click listener
         * can tell them apart.
         */
        init {
            binding.root.setOnClickListener(this)
            binding.avatarImage.setOnClickListener(this)
        }

        /**
         * Unwraps the text view's context, which must be a ContextWrapper around a BaseActivity,
         * and asks that activity to navigate to MyPostActivity with the flag false.
         */
        private fun openMyPosts(i: DiscussionsTextItemBinding, view: View?) {
            ((i.commentsText.context as ContextWrapper).baseContext as BaseActivity).navigateTo(
                i.commentsText.context,
                MyPostActivity::class.java, false
            )
        }

        fun bind(item: DiscussionItem) {
            // In "my" lists no row shows a header, my-posts link or photo, so the position checks
            // below are skipped.
            if (type == "my") {
                binding.messageText.visibility = View.GONE
                binding.commentsText.visibility = View.GONE
                binding.photoImage.visibility = View.GONE

            } else {
                // The user's own post at position 0 shows the "my post" header and the
                // commentsText link. Another user's post at position 0, or at position 1 when the
                // user's post takes position 0, shows the "others" header.
                if (item.userId == userId && adapterPosition == 0) {
                    binding.photoImage.visibility = View.GONE
                    binding.messageText.text =
                        binding.messageText.context.resources.getString(R.string.all_my_post)

                    binding.commentsText.visibility = View.VISIBLE
                    binding.messageText.visibility = View.VISIBLE
                } else {
                    binding.photoImage.visibility = View.VISIBLE
                    if (item.userId != userId && adapterPosition == 0) {
                        binding.messageText.text =
                            binding.messageText.context.resources.getString(R.string.all_others)
                        binding.messageText.visibility = View.VISIBLE
                    } else if (item.userId != userId && adapterPosition == 1 && discussions[0].userId == userId) {
                        binding.messageText.text =
                            binding.messageText.context.resources.getString(R.string.all_others)
                        binding.messageText.visibility = View.VISIBLE
                    } else {
                        binding.messageText.visibility = View.GONE
                    }
                    binding.commentsText.visibility = View.GONE
                    // Tag matching is by substring and case-sensitive. A tag such as "Group Admin"
                    // or "Moderator" gets the app icon, while an empty, null or any other tag gets
                    // the doodle image.
                    if (item.userInfo?.userTag.isNullOrEmpty().not()) {
                        if (item.userInfo?.userTag?.contains("Admin") == true || item.userInfo?.userTag?.contains(
                                "Moderator"
                            ) == true
                        ) {
                            binding.photoImage.setImageResource(R.mipmap.ic_app_icon)
                        } else {
                            binding.photoImage.setImageResource(R.drawable.ic_doodle_login)
                        }
                    } else {
                        binding.photoImage.setImageResource(R.drawable.ic_doodle_login)
                    }
                }
            }


            // Order matters here. Linkify creates URLSpans on the text, LinkMovementMethod makes
            // spans react to taps, and replaceUrlSpans then swaps the URLSpans for
            // UrlClickableSpans. Calling replaceUrlSpans before Linkify would find no spans to
            // replace.
            binding.timeText.setText(item.content)
            Linkify.addLinks(binding.timeText, Linkify.WEB_URLS)

            binding.timeText.movementMethod = LinkMovementMethod.getInstance()
            binding.timeText.setLinkTextColor(ContextCompat.getColor(binding.timeText.context, R.color.appGreen))
            replaceUrlSpans(binding.timeText)


            // titleText carries the response count and subtitleText the creation date from
            // formatDate.
            binding.titleText.text = "${item.responseCount}"
            binding.subtitleText.text = formatDate(item.createdAt)

            binding.likesText.text = item.userInfo?.firstName + " " + item.userInfo?.lastName

            // The listener is set again on every bind, so a recycled holder does not keep the
            // handler from its earlier item. It navigates to MyPostActivity whatever the item is.
            binding.commentsText.setOnClickListener {
                openMyPosts(binding, it)
            }
            // equals with ignoreCase false is an exact match. The avatar shows for the current
            // user's own item, or for every item when mode is 1 or 2.
            if (item.userId.equals(
                    userId,
                    false
                ) || mode == 1 || mode == 2
            )
                binding.avatarImage.visibility = View.VISIBLE
            else
                binding.avatarImage.visibility = View.GONE

            // Only an isPinned value of 1 shows the pin marker in nameText; 0 or any other value
            // hides it.
            if (item.isPinned == 1)
                binding.nameText.visibility = View.VISIBLE
            else binding.nameText.visibility = View.GONE
        }

        /**
         * The item is looked up in the list at the holder's position at tap time rather than kept
         * from bind, so it reflects the list as the adapter currently holds it.
         */
        override fun onClick(v: View?) {
            if (v != null)
                clickListener(v, adapterPosition, discussions[adapterPosition])
        }
    }

    /**
     * Image post row that uses the same header, text, count, date, author, avatar and pin logic as
     * PostHolder on a different binding, plus a media pager with a page indicator and a counter.
     */
    inner class ImagePostHolder(private val binding: DiscussionImageBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
            binding.avatarImage.setOnClickListener(this)

        }

        /**
         * One pager adapter is created per holder and reused across binds; setupMediaPager
         * replaces its images each time the holder is bound to a row.
         */
        private val imagePagerAdapter = ImagePagerAdapter(binding.root.context)

        private fun openMyPosts(i: DiscussionImageBinding, view: View?) {
            ((i.footerText.context as ContextWrapper).baseContext as BaseActivity).navigateTo(
                i.footerText.context,
                MyPostActivity::class.java, false
            )
        }

        /**
         * Needs mediaUrls to be non-null for the item at position, because the !! throws
         * otherwise. URLs are added in the iteration order of mediaUrls, which sets the page
         * order.
         */
        private fun setupMediaPager(binding: DiscussionImageBinding, position: Int) {
            val imageUrls = arrayListOf<String>()
            discussions[position].mediaUrls!!.forEach { imageUrls.add(it.value) }
            imagePagerAdapter.setImages(imageUrls)

            binding.mediaPager.adapter = imagePagerAdapter
            binding.pageIndicator.setViewPager(binding.mediaPager)

            // With a single image the counter and the page dots are hidden, since there is nothing
            // to page through; with two or more images both show.
            if (imageUrls.size == 1) {
                binding.dateText.visibility = View.GONE
                binding.pageIndicator.visibility = View.GONE
            } else {
                binding.dateText.visibility = View.VISIBLE
                binding.pageIndicator.visibility = View.VISIBLE
            }

            // A stored page for this position is restored on the pager and shown in the counter,
            // so stored page 2 with 4 images gives "3/4". Without a stored page the counter
            // follows the pager's current item, so a pager at page 0 reads "1/4".
            if (pagerPositions.containsKey(position)) {

                binding.mediaPager.currentItem = pagerPositions[position]!!
                binding.dateText.text = "${pagerPositions[position]!! + 1}/${imageUrls.size}"
            } else
                binding.dateText.text = "${binding.mediaPager.currentItem + 1}/${imageUrls.size}"
        }

        fun bind(item: DiscussionItem) {
            if (type == "my") {
                binding.photoImage.visibility = View.GONE
                binding.footerText.visibility = View.GONE
                binding.contentText.visibility = View.GONE

            } else {
                // The header choice mirrors PostHolder.bind, with contentText as the header and
                // footerText as the my-posts link.
                if (item.userId == userId && adapterPosition == 0) {
                    binding.photoImage.visibility = View.GONE

                    binding.contentText.text =
                        binding.contentText.context.resources.getString(R.string.all_my_post)

                    binding.footerText.visibility = View.VISIBLE
                    binding.contentText.visibility = View.VISIBLE
                } else {
                    binding.photoImage.visibility = View.VISIBLE
                    if (item.userId != userId && adapterPosition == 0) {
                        binding.contentText.text =
                            binding.contentText.context.resources.getString(R.string.all_others)
                        binding.contentText.visibility = View.VISIBLE
                    } else if (item.userId != userId && adapterPosition == 1 && discussions[0].userId == userId) {
                        binding.contentText.text =
                            binding.contentText.context.resources.getString(R.string.all_others)

                        binding.contentText.visibility = View.VISIBLE
                    } else {
                        binding.contentText.visibility = View.GONE
                    }
                    binding.footerText.visibility = View.GONE
                    if (item.userInfo?.userTag.isNullOrEmpty().not()) {
                        if (item.userInfo?.userTag?.contains("Admin") == true || item.userInfo?.userTag?.contains(
                                "Moderator"
                            ) == true
                        ) {
                            binding.photoImage.setImageResource(R.mipmap.ic_app_icon)
                        } else {
                            binding.photoImage.setImageResource(R.drawable.ic_doodle_login)
                        }
                    } else {
                        binding.photoImage.setImageResource(R.drawable.ic_doodle_login)
                    }
                }
            }

            // Links are prepared in the same order as in PostHolder: Linkify first, then the
            // movement method, then replaceUrlSpans.
            binding.commentText.setText(item.content)
            Linkify.addLinks(binding.commentText, Linkify.WEB_URLS)

            binding.commentText.movementMethod = LinkMovementMethod.getInstance()
            binding.commentText.setLinkTextColor(
                ContextCompat.getColor(
                    binding.commentText.context,
                    R.color.appGreen
                )
            )
            replaceUrlSpans(binding.commentText)

            // captionText gets the response count and likeText the formatted creation date.
            binding.captionText.text = "${item.responseCount}"
            binding.likeText.text = formatDate(item.createdAt)

            binding.countText.text = item.userInfo?.firstName + " " + item.userInfo?.lastName

            binding.footerText.setOnClickListener {
                openMyPosts(binding, it)
            }
            if (item.userId.equals(
                    userId,
                    false
                ) || mode == 1 || mode == 2
            )
                binding.avatarImage.visibility = View.VISIBLE
            else
                binding.avatarImage.visibility = View.GONE


            // Called with adapterPosition, so the pager reads mediaUrls from the list at the
            // current position rather than from item.
            setupMediaPager(binding, adapterPosition)

            if (item.isPinned == 1)
                binding.nameText.visibility = View.VISIBLE
            else
                binding.nameText.visibility = View.GONE
        }

        override fun onClick(v: View?) {
            if (v != null)
                clickListener(v, adapterPosition, discussions[adapterPosition])
        }

    }

    /**
     * Holder for view type code 3 and any unmatched code, on the poll image layout. It binds no
     * item data and only forwards root taps to clickListener.
     */
    inner class EmptyHolder(private val binding: PollImageItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(item: DiscussionItem) {
        }

        override fun onClick(v: View?) {
            if (v != null)
                clickListener(v, adapterPosition, discussions[adapterPosition])
        }
    }

    /**
     * Holder for type "3" items on the audio layout. bind sets nothing, so the row shows the
     * inflated layout as is, and only root taps reach clickListener.
     */
    inner class FooterHolder(private val binding: ItemDiscussionsAudioBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(item: DiscussionItem) {
        }

        override fun onClick(v: View?) {
            if (v != null)
                clickListener(v, adapterPosition, discussions[adapterPosition])
        }
    }

    /**
     * Holder for type "2" items whose pollType is not "1", on the poll text layout. Like the other
     * two holders, it binds no data and forwards root taps.
     */
    inner class CommentHolder(private val binding: PollTextItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(item: DiscussionItem) {
        }

        override fun onClick(v: View?) {
            if (v != null)
                clickListener(v, adapterPosition, discussions[adapterPosition])
        }
    }

    /**
     * Link span installed by replaceUrlSpans. A tap unwraps the view's context to reach
     * BaseActivity and opens the span's url through openUrlInCustomTab.
     */
    private class UrlClickableSpan(private val url: String) : ClickableSpan() {
        override fun onClick(view: View) {
            try {
                ((view.context as ContextWrapper).baseContext as BaseActivity).openUrlInCustomTab(url)
            } catch (e: Exception) {
                // Any failure, such as the context not wrapping a BaseActivity, is only logged, so
                // the tap does nothing visible.
                Logger.d(e)
            }
        }
    }
}
