/*
 * Shows a comment thread in a RecyclerView. Position 0 holds the parent comment, and each later
 * position holds one reply from repliesList. Both row kinds inflate ItemCommentsPostBinding, and
 * getItemViewType decides whether CommentViewHolder or ReplyViewHolder binds the row. Each row
 * shows the author name, a date from formatDate, the content and an avatar picked by an Admin or
 * Moderator tag. The overflow image's click sends the view, the adapter position and the reply to
 * itemClickListener.
 */
package com.selvilor.mymoney.post

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCommentsPostBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.auth.uploadPost.CommentsItem
import com.selvilor.mymoney.network.auth.uploadPost.RepliesItem
import java.text.SimpleDateFormat
import java.util.Date

class CommentsAdapter(
  var commentsItem: CommentsItem, private var repliesList: ArrayList<RepliesItem>, var itemClickListener: (
    View,
    Int,
    RepliesItem
  ) -> Unit,var userId : String,var mode : Int) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private var headerViewType = 0
  private val replyViewType = 1

  override fun getItemCount(): Int {
    // The extra row is the header comment, so an empty repliesList still gives one row.
    return repliesList.size + 1
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0) headerViewType else replyViewType
  }
  /**
   * Any failure while formatting returns the text "xx" instead of throwing.
   */
  fun formatDate(time: Long) :String{
    return try {
      val sdf = SimpleDateFormat("dd MMM yyyy")
      // Values above 1000000000000 are read as milliseconds and smaller ones as seconds, so
      // 1700000000 becomes 1700000000000 ms before formatting.
      val netDate = if (time > 1000000000000L) Date(time) else Date(time * 1000)
      sdf.format(netDate)
    } catch (e: Exception) {
      "xx"
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    when (holder) {
      is CommentViewHolder -> {
        holder.bind(commentsItem)
      }
      is ReplyViewHolder -> {
        // Replies start at adapter position 1, so position 3 reads repliesList[2].
        val reply = repliesList[position - 1]
        holder.bind(reply)
      }
      else -> {
        val reply = repliesList[position - 1]
        (holder as ReplyViewHolder).bind(reply)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      headerViewType -> {
        val binding: ItemCommentsPostBinding = ItemCommentsPostBinding.inflate(
          LayoutInflater.from(parent.context), parent, false)
        CommentViewHolder(binding)
      }
      replyViewType -> {
        val binding: ItemCommentsPostBinding = ItemCommentsPostBinding.inflate(
          LayoutInflater.from(parent.context), parent, false)
        ReplyViewHolder(binding)
      }
      else -> {
        val binding: ItemCommentsPostBinding = ItemCommentsPostBinding.inflate(
          LayoutInflater.from(parent.context), parent, false)
        ReplyViewHolder(binding)
      }
    }
  }
//when there is child.

  inner class ReplyViewHolder(private val binding: ItemCommentsPostBinding): RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("UseCompatLoadingForDrawables")
    fun bind(item: RepliesItem) {
      // Reply rows hide the like image and the reply-count text.
      binding.likeImage.visibility = View.GONE
      // The author name goes into commentText, the date into nameText and the content into
      // dateText.
      binding.commentText.text = item.userInfo?.firstName +" "+ item.userInfo?.lastName
      // Reply rows are dated by updatedAt, and a null updatedAt leaves the date text null.
      binding.nameText.text = item.updatedAt?.let { formatDate(it.toLong()) }
      binding.dateText.text = item.content
      binding.replyText.visibility = View.GONE
      if( item.userInfo?.userTag?.isNotEmpty() == true &&
        (item.userInfo.userTag.contains("Admin") ||
          item.userInfo.userTag.contains("Moderator")))
        binding.profileImage.setImageResource(R.mipmap.ic_app_icon)
       else
        binding.profileImage.setImageResource(R.drawable.ic_doodle_login)
      // The overflow image shows when the reply's userId contains this adapter's userId as a
      // substring, or when mode is 1 or 2.
      if(item.userId?.contains(userId) == true || mode == 1 || mode ==
        2){
        binding.moreImage.visibility=View.VISIBLE
      } else{
        binding.moreImage.visibility=View.GONE
      }
      binding.moreImage.setOnClickListener { onMoreClick(this@CommentsAdapter, this, it) }
      binding.executePendingBindings()
    }

    private fun onMoreClick(adapter: CommentsAdapter, holder: ReplyViewHolder, view: View) {
      val position = holder.absoluteAdapterPosition
      // A holder with no position, such as one being removed, ignores the tap.
      if (position == RecyclerView.NO_POSITION) return
      // The position-1 offset skips the header row, matching onBindViewHolder.
      adapter.itemClickListener(view,position,adapter.repliesList[position-1])
    }

  }

  // first child will be here.
  inner class CommentViewHolder(private val binding: ItemCommentsPostBinding): RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("UseCompatLoadingForDrawables")
    fun bind(item: CommentsItem) {
      binding.commentText.text = item.userInfo?.firstName + " "+item.userInfo?.lastName
      // The header is dated by createdAt rather than updatedAt.
      binding.nameText.text = formatDate(item.createdAt.toLong())
      binding.dateText.text = item.content
      // The header's replyText shows the comment's childCount as a number.
      binding.replyText.text = item.childCount.toString()
      if( item.userInfo?.userTag?.isNotEmpty()==true
        && (item.userInfo.userTag.contains("Admin")
          || item.userInfo.userTag.contains("Moderator")))
        binding.profileImage.setImageResource(R.mipmap.ic_app_icon)
      else
        binding.profileImage.setImageResource(R.drawable.ic_doodle_login)

      if(item.userId?.contains(userId) == true || mode == 1 || mode == 2){
        binding.moreImage.visibility=View.VISIBLE
      } else{
        binding.moreImage.visibility=View.GONE
      }
      binding.moreImage.setOnClickListener { onMoreClick(this@CommentsAdapter, this, it) }
      binding.executePendingBindings()
    }


    private fun onMoreClick(adapter: CommentsAdapter, holder: CommentViewHolder, view: View) {
      // The header has no reply of its own, so an empty RepliesItem goes to the listener with its
      // position.
      adapter.itemClickListener(view,holder.absoluteAdapterPosition,RepliesItem())
    }

  }

}
