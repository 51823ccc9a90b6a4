/*
 * Builds RecyclerView rows for a list of personal campaign items. Each row shows the item's image,
 * name, combined amount, a participation-status label with a tinted color marker, and up to five
 * task rows. onBindViewHolder hands each item to the holder's bind, which resets some views, picks
 * the label and color from the campaign status, and then either hides the task rows or fills them
 * through bindTasks and bindTask. bindTask sets each task row's icon, name, end date or paused
 * label, and colors chosen from the task's step status. Taps on the row, the empty text or any of
 * the five action views all reach one onClick, which passes the view, position and item to the
 * supplied listener.
 */
package com.selvilor.mymoney.campaign

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyFeedItemBinding
import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The click listener gets the tapped view, the adapter position and the item at that position, so
 * callers tell taps apart by which view arrives. The list passed in is kept as-is in campaigns and
 * is the only data source for counting, binding and clicks.
 */
class PersonalCampaignAdapter(
    campaignList: List<PersonalCampaignItem>,
    private val clickListener: (View, Int, PersonalCampaignItem) -> Unit
) : RecyclerView.Adapter<PersonalCampaignAdapter.CampaignViewHolder>() {

    // view holder class
    inner class CampaignViewHolder(private val binding: MyFeedItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * The holder itself is the listener for seven views, so every tap goes through onClick
         * below. Registering here once per holder, rather than in bind, avoids attaching listeners
         * again each time the view is recycled.
         */
        init {
            binding.root.setOnClickListener(this)
            binding.emptyText.setOnClickListener(this)
            binding.takeActionTextView1.setOnClickListener(this)
            binding.takeActionTextView2.setOnClickListener(this)
            binding.takeActionTextView3.setOnClickListener(this)
            binding.takeActionTextView4.setOnClickListener(this)
            binding.takeActionTextView5.setOnClickListener(this)
        }

        // Converts a timestamp in seconds to a display date.
        private fun formatDate(seconds: Long): CharSequence {
            // Date takes milliseconds, so the seconds value is scaled by 1000. SimpleDateFormat is
            // built without a locale here, so day and month names and the time zone follow the
            // device defaults.
            val date = Date(seconds * 1000L)

            // Define a format for how you want to display the date.
            val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy ")

            // Return the formatted date as a string.
            return dateFormat.format(date)
        }

        /**
         * Used for statuses that show no tasks. Unlike bindTasks, this also hides emptyText, which
         * bind has just made visible.
         */
        private fun hideTaskContainers() {
            binding.apply {
                taskContainer1.visibility = View.GONE
                taskContainer2.visibility = View.GONE
                taskContainer3.visibility = View.GONE
                taskContainer4.visibility = View.GONE
                taskContainer5.visibility = View.GONE
                emptyText.visibility = View.GONE
            }
        }

        /**
         * Every row is hidden first so a recycled view never keeps rows from a longer list bound
         * earlier. Then one row is shown per task, up to five, in list order. For example, with
         * two tasks rows 1 and 2 are bound and rows 3 to 5 stay hidden. A sixth task or later is
         * never shown. emptyText is not touched, so it keeps the visibility bind gave it.
         */
        private fun bindTasks(list: List<PersonalCampaignItem.Task>) {
            binding.apply {
                taskContainer1.visibility = View.GONE
                taskContainer2.visibility = View.GONE
                taskContainer3.visibility = View.GONE
                taskContainer4.visibility = View.GONE
                taskContainer5.visibility = View.GONE

                // Each guard checks the size before indexing, so an empty list binds nothing and
                // no index goes past the end.
                if (list.isNotEmpty()) {
                    bindTask(
                        taskContainer1,
                        taskImageView1,
                        taskTitleTextView1,
                        durationTextView1,
                        indicatorView1,
                        takeActionTextView1,
                        onHoldTextView1,
                        list[0]
                    )
                }
                if (list.size > 1) {
                    bindTask(
                        taskContainer2,
                        taskImageView2,
                        taskTitleTextView2,
                        durationTextView2,
                        indicatorView2,
                        takeActionTextView2,
                        onHoldTextView2,
                        list[1]
                    )
                }
                if (list.size > 2) {
                    bindTask(
                        taskContainer3,
                        taskImageView3,
                        taskTitleTextView3,
                        durationTextView3,
                        indicatorView3,
                        takeActionTextView3,
                        onHoldTextView3,
                        list[2]
                    )
                }
                if (list.size > 3) {
                    bindTask(
                        taskContainer4,
                        taskImageView4,
                        taskTitleTextView4,
                        durationTextView4,
                        indicatorView4,
                        takeActionTextView4,
                        onHoldTextView4,
                        list[3]
                    )
                }
                if (list.size > 4) {
                    bindTask(
                        taskContainer5,
                        taskImageView5,
                        taskTitleTextView5,
                        durationTextView5,
                        indicatorView5,
                        takeActionTextView5,
                        onHoldTextView5,
                        list[4]
                    )
                }
            }
        }

        /**
         * Shows the status text and tints the marker image. The hex argument is passed to
         * ContextCompat.getColor, so it must be a color resource id such as R.color.appOrange, not
         * a raw color value.
         */
        private fun setStatus(
            title: AppCompatTextView,
            colorCode: AppCompatImageView,
            status: String,
            hex: Int
        ) {
            title.text = status
            ImageViewCompat.setImageTintList(
                colorCode,
                ColorStateList.valueOf(ContextCompat.getColor(colorCode.context, hex))
            )
        }

        /**
         * Argument order matters. The caller passes the task container as page, the indicator card
         * as taskContainer and the take-action view as taskStatus. So page is what becomes
         * visible, the indicator card gets the background color, and the take-action view gets its
         * visibility from the step status.
         */
        private fun bindTask(
            page: RelativeLayout,
            taskIcon: AppCompatImageView,
            taskTitle: AppCompatTextView,
            taskDate: AppCompatTextView,
            taskContainer: CardView,
            taskStatus: AppCompatTextView,
            taskPaused: TextView,
            data: PersonalCampaignItem.Task
        ) {
            page.visibility = View.VISIBLE
            // Glide loads the task type's image into the icon. Keying the request on the view ties
            // the load to that view's lifecycle.
            Glide.with(taskIcon)
                .load(data.taskType?.taskImage)
                .into(taskIcon)
            taskTitle.text = data.name
            // endDate is read as seconds and turned into text. When it is null, the let is skipped
            // and the date text is set to null.
            taskDate.text = data.endDate?.toLong()?.let { formatDate(it) }
            val isPaused = data.isPaused
            // Only the value 1 counts as paused. Null or any other number shows the date and hides
            // the paused label. This visibility holds even for completed or rejected steps, whose
            // date text is rewritten below.
            if (isPaused != null && isPaused == 1) {
                taskPaused.visibility = View.VISIBLE
                taskDate.visibility = View.GONE
            } else {
                taskPaused.visibility = View.GONE
                taskDate.visibility = View.VISIBLE
            }

            // Each known step status sets text and icon color, card background and whether the
            // take-action view shows. A status matching none of the branches changes none of
            // these, so they keep whatever the view last had.
            when (data.status) {
                CampaignStepStatus.NOT_DONE.value -> {
                    setTaskColors(
                        taskTitle,
                        taskDate,
                        taskIcon,
                        taskContainer,
                        R.color.appGray,
                        R.color.white
                    )
                    taskStatus.visibility = View.GONE
                }

                CampaignStepStatus.IN_PROGRESS.value -> {
                    setTaskColors(
                        taskTitle,
                        taskDate,
                        taskIcon,
                        taskContainer,
                        R.color.appBlack,
                        R.color.appLightGreen
                    )
                    taskStatus.visibility = View.GONE
                }

                // For completed steps, the date text is replaced with the completed label, so the
                // formatted end date set above is not shown.
                CampaignStepStatus.COMPLETED.value -> {
                    taskDate.text =
                        taskDate.context.getString(R.string.status_completed)
                    setTaskColors(
                        taskTitle,
                        taskDate,
                        taskIcon,
                        taskContainer,
                        R.color.appBlack,
                        R.color.white
                    )
                    taskStatus.visibility = View.GONE
                }

                CampaignStepStatus.ACTION_REQUIRED.value -> {
                    setTaskColors(
                        taskTitle,
                        taskDate,
                        taskIcon,
                        taskContainer,
                        R.color.appBlack,
                        R.color.appOrange
                    )
                    // This is the only step status that shows the take-action view.
                    taskStatus.visibility = View.VISIBLE
                }

                // Rejected steps share the action-required colors but replace the date with the
                // rejected label and keep the take-action view hidden.
                CampaignStepStatus.REJECTED.value -> {
                    taskDate.text =
                        taskDate.context.getString(R.string.status_rejected)
                    setTaskColors(
                        taskTitle,
                        taskDate,
                        taskIcon,
                        taskContainer,
                        R.color.appBlack,
                        R.color.appOrange
                    )
                    taskStatus.visibility = View.GONE
                }
            }
        }

        /**
         * The title, the date/status text and the icon tint all use txtColor. Only the card behind
         * the task uses bgColor. Both arguments are color resource ids resolved against each
         * view's context.
         */
        private fun setTaskColors(
            title: AppCompatTextView,
            status: AppCompatTextView,
            icon: AppCompatImageView,
            container: CardView,
            txtColor: Int,
            bgColor: Int
        ) {
            title.setTextColor(ContextCompat.getColor(title.context, txtColor))
            status.setTextColor(ContextCompat.getColor(status.context, txtColor))
            ImageViewCompat.setImageTintList(
                icon,
                ColorStateList.valueOf(ContextCompat.getColor(icon.context, txtColor))
            )
            container.setCardBackgroundColor(ContextCompat.getColor(container.context, bgColor))
        }

        /**
         * Fills the whole row for one item. The order is header fields first, then a reset of the
         * payment and divider views, then the status-specific branch, which may override that
         * reset.
         */
        fun bind(data: PersonalCampaignItem) {
            Glide.with(binding.profileImage).load(data.imageUrl).into(binding.profileImage)
            binding.subtitleText.text = data.name

            // When both values exist they are added before formatting, for example 1200 and 300
            // give "1,500". Locale.US fixes the grouping to commas whatever the device locale is.
            // With only one value present, that value alone is shown.
            if (data.amount != null && data.reimbursement != null) {
                binding.amountText.text =
                    NumberFormat.getNumberInstance(Locale.US).format(data.amount!! + data.reimbursement!!)
            } else if (data.amount != null) {
                binding.amountText.text =
                    NumberFormat.getNumberInstance(Locale.US).format(data.amount!!)
            } else if (data.reimbursement != null) {
                binding.amountText.text =
                    NumberFormat.getNumberInstance(Locale.US).format(data.reimbursement!!)
            } else {
                // The text is cleared rather than left alone so a recycled row does not keep an
                // older item's amount.
                binding.amountText.text = ""
            }

            binding.apply {
                // cleanup initial values
                emptyText.visibility = View.VISIBLE
                // These resets run on every bind because rows are recycled. Only the
                // payment-in-process branch turns the payment date back on, and some branches hide
                // the divider again.
                paymentDateLabel.visibility = View.GONE
                paymentDateText.visibility = View.GONE
                divider.visibility = View.VISIBLE
                // The statuses split into two groups. Under moderation, completed, payment in
                // process and payment complete hide every task row and emptyText. The rest bind
                // the task list. An unknown status leaves the label, marker and task rows as the
                // recycled view had them.
                when (data.campaignStatus) {
                    CampaignParticipationStatus.UNDER_MODERATION.code -> {
                        setStatus(
                            campaignStatusTextView,
                            statusColorCodeImageView,
                            campaignStatusTextView.context.getString(R.string.status_application_under_moderation),
                            R.color.appOrange
                        )
                        // The divider is hidden here together with the task rows. Payment in
                        // process hides the rows but keeps the divider visible.
                        divider.visibility = View.GONE
                        hideTaskContainers()
                    }
                    CampaignParticipationStatus.IN_PROGRESS.code -> {
                        setStatus(
                            campaignStatusTextView,
                            statusColorCodeImageView,
                            campaignStatusTextView.context.getString(R.string.status_in_progress),
                            R.color.appLightGreen
                        )
                        // With no task list, the rows are hidden as for an empty one.
                        bindTasks(data.tasks.orEmpty())
                    }
                    CampaignParticipationStatus.REJECTED.code -> {
                        setStatus(
                            campaignStatusTextView,
                            statusColorCodeImageView,
                            campaignStatusTextView.context.getString(R.string.status_rejected),
                            R.color.appRed
                        )
                        bindTasks(data.tasks.orEmpty())
                    }
                    CampaignParticipationStatus.COMPLETED.code -> {
                        setStatus(
                            campaignStatusTextView,
                            statusColorCodeImageView,
                            campaignStatusTextView.context.getString(R.string.status_completed),
                            R.color.appGreen
                        )
                        divider.visibility = View.GONE
                        hideTaskContainers()
                    }
                    CampaignParticipationStatus.ACTION_REQUIRED.code -> {
                        setStatus(
                            campaignStatusTextView,
                            statusColorCodeImageView,
                            campaignStatusTextView.context.getString(R.string.status_action_required),
                            R.color.appOrange
                        )
                        bindTasks(data.tasks.orEmpty())
                    }
                    CampaignParticipationStatus.WITHDRAWN.code -> {
                        setStatus(
                            campaignStatusTextView,
                            statusColorCodeImageView,
                            campaignStatusTextView.context.getString(R.string.status_withdrawn),
                            R.color.appRed
                        )
                        bindTasks(data.tasks.orEmpty())
                    }
                    CampaignParticipationStatus.APPLY_NOW.code -> {
                         setStatus(
                            campaignStatusTextView,
                            statusColorCodeImageView,
                            campaignStatusTextView.context.getString(R.string.all_apply_now),
                            R.color.appRed
                        )
                        bindTasks(data.tasks.orEmpty())
                    }
                    CampaignParticipationStatus.APPLICATION_FULL.code -> {
                         setStatus(
                            campaignStatusTextView,
                            statusColorCodeImageView,
                            campaignStatusTextView.context.getString(R.string.status_application_full),
                            R.color.appRed
                        )
                        bindTasks(data.tasks.orEmpty())
                    }
                    CampaignParticipationStatus.NOT_ELIGIBLE.code -> {
                        setStatus(
                            campaignStatusTextView,
                            statusColorCodeImageView,
                            campaignStatusTextView.context.getString(R.string.status_not_eligible),
                            R.color.appRed
                        )
                        bindTasks(data.tasks.orEmpty())
                    }
                    CampaignParticipationStatus.EXPIRED.code -> {
                        setStatus(
                            campaignStatusTextView,
                            statusColorCodeImageView,
                            campaignStatusTextView.context.getString(R.string.status_expired),
                            R.color.appRed
                        )
                        bindTasks(data.tasks.orEmpty())
                    }
                    CampaignParticipationStatus.PAYMENT_INPROCESS.code -> {
                        setStatus(
                            campaignStatusTextView,
                            statusColorCodeImageView,
                            campaignStatusTextView.context.getString(R.string.status_payment_inprocess),
                            R.color.appLightGreen
                        )
                        paymentDateLabel.visibility = View.VISIBLE
                        paymentDateText.visibility = View.VISIBLE
                        // expectedPaymentDate is read as seconds, like the task end dates. A null
                        // value leaves the payment date text null while the label stays visible.
                        paymentDateText.text = data.expectedPaymentDate?.toLong()?.let { formatDate(it) }
                        hideTaskContainers()
                    }
                    CampaignParticipationStatus.PAYMENT_COMPLETE.code -> {
                        setStatus(
                            campaignStatusTextView,
                            statusColorCodeImageView,
                            campaignStatusTextView.context.getString(R.string.status_payment_complete),
                            R.color.appGreen
                        )
                        divider.visibility = View.GONE
                        hideTaskContainers()
                    }

                    else -> {}
                }
            }
        }

        /**
         * Every registered view lands here. The position is read at tap time rather than stored at
         * bind time, so it reflects the holder's current place in the adapter. The item is looked
         * up from the same campaigns list that was used for binding.
         */
        override fun onClick(v: View?) {
            if (v != null) {
                clickListener(
                    v,
                    bindingAdapterPosition,
                    campaigns[bindingAdapterPosition]
                )
            }
        }
    }

    // adapter
    private var campaigns: List<PersonalCampaignItem> = campaignList

    // onCreateViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        // The root is inflated with parent but not attached (false), as RecyclerView requires, so
        // the parent's layout params still apply.
        val binding =
            MyFeedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CampaignViewHolder(binding)
    }

    // getItemCount
    override fun getItemCount(): Int {
        // The count comes from the same list used by onBindViewHolder and onClick, so positions
        // stay in range for that list.
        return campaigns.size
    }

    // onBindViewHolder
    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        // All per-position work is delegated to the holder, so bind must reset anything it might
        // have changed for an earlier item.
        holder.bind(campaigns[position])
    }
}
