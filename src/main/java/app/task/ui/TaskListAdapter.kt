/*
 * Shows a list of TaskList entries as rows with a name, a status label with a tinted icon, and an
 * optional due-date line, and forwards taps to TaskClickListener with the task's id and name. Each
 * TaskViewHolder.bind sets the data-binding variable, adjusts text and colours by status through
 * setStatus, and flushes pending bindings at the end. formatDate turns an end date given in
 * seconds into the display string for the due-date line.
 */
package app.task.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AllTaskItemsBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.campaign.CampaignStepStatus
import com.selvilor.mymoney.network.auth.task.TaskList
import java.text.SimpleDateFormat
import java.util.Date

/**
 * tasks is read on every bind; the adapter itself never adds to or removes from it.
 */
class TaskListAdapter(
    private val tasks: ArrayList<TaskList>,
    var clickListener: TaskClickListener
) : RecyclerView.Adapter<TaskListAdapter.TaskViewHolder>() {

    interface TaskClickListener {
        fun onTaskClick(taskId: Int, title: String)
    }

    inner class TaskViewHolder(private val binding: AllTaskItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One colour resource drives both the icon tint and the label colour, so the two always
         * match.
         */
        private fun setStatus(icon: ImageView, statusText: AppCompatTextView, resId: Int, text: String) {
            icon.setImageTintList(ContextCompat.getColorStateList(icon.context, resId))
            statusText.text = text
            statusText.setTextColor(ContextCompat.getColor(statusText.context, resId))
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(item: TaskList) {
            binding.dateText.text = item.name
            // Sets the layout's task variable. executePendingBindings at the end of bind applies
            // it immediately, so a recycled row does not briefly show the previous task.
            binding.setTask(item)

            // Set click listener
            binding.root.setOnClickListener {
                clickListener?.let { clickListener ->
                    item.id?.toInt()?.let {
                        // Requires a non-null name whenever id is non-null, since a null name
                        // makes the !! throw on tap. A null id skips the callback.
                        clickListener.onTaskClick(it, item.name!!)
                    }
                }
            }

            // Any exception from converting or formatting endDate is ignored, and a null endDate
            // skips the update. In both cases statusText keeps the text from an earlier bind.
            try {
                item.endDate?.toLong()?.let {
                    binding.statusText.text = binding.statusText.context.getString(R.string.submit_by, formatDate(it))
                }

            } catch (e: Exception) {
            }
            // Reset before the status switch because only COMPLETED turns dateText gray, and
            // recycled rows would otherwise keep that colour.
            binding.dateText.setTextColor(ContextCompat.getColor(binding.dateText.context, R.color.appBlack))

            // In progress, not done and action required keep the due-date line visible, while
            // completed and rejected hide it. A status matching none of these CampaignStepStatus
            // values runs no branch, leaving the icon tint, label and statusText visibility from
            // the previous bind.
            when (item.status) {
                CampaignStepStatus.IN_PROGRESS.value -> {
                    setStatus(
                        binding.icon, binding.titleText, R.color.appLightGreen,
                        binding.root.context.getString(R.string.status_in_progress)
                    )
                    binding.statusText.visibility = View.VISIBLE
                }
                CampaignStepStatus.COMPLETED.value -> {
                    setStatus(
                        binding.icon, binding.titleText, R.color.appGreen,
                        binding.root.context.getString(R.string.status_completed)
                    )
                    binding.dateText.setTextColor(ContextCompat.getColor(binding.dateText.context, R.color.appGray))
                    binding.statusText.visibility = View.GONE
                }
                CampaignStepStatus.NOT_DONE.value -> {
                    setStatus(
                        binding.icon,
                        binding.titleText,
                        R.color.appGray,
                        binding.root.context.getString(R.string.status_not_done)
                    )
                    binding.statusText.visibility = View.VISIBLE
                }
                CampaignStepStatus.ACTION_REQUIRED.value -> {
                    setStatus(
                        binding.icon,
                        binding.titleText,
                        R.color.appOrange,
                        binding.root.context.getString(R.string.status_action_required)
                    )
                    binding.statusText.visibility = View.VISIBLE
                }
                CampaignStepStatus.REJECTED.value -> {
                    setStatus(
                        binding.icon, binding.titleText, R.color.appGray,
                        binding.root.context.getString(R.string.status_rejected)
                    )
                    binding.statusText.visibility = View.GONE
                }
            }

            binding.executePendingBindings()
        }
    }

    fun formatDate(timestamp: Long): String {
        // timestamp is in seconds and Date expects milliseconds, so 90 becomes 90000.
        val date = Date(timestamp * 1000)
        // Formats with the device's default locale and time zone. The pattern ends in a space,
        // which becomes part of the returned text.
        val targetFormat = SimpleDateFormat("EEE, dd MMM yyyy ")
        return targetFormat.format(date)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val task = tasks[position]
        holder.bind(task)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        // Not attached to parent here because RecyclerView attaches the row itself.
        val binding = AllTaskItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskViewHolder(binding)
    }

    override fun getItemCount() = tasks.size
}
