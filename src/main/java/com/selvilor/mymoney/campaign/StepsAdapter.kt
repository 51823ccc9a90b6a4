/*
 * Lists the steps of a personal campaign, one row per step, and reports taps through the listener
 * passed to the constructor. For each row, bind sets the description and a numbered step label. It
 * then picks which of two extra texts to show from the pause flag, status and submission date.
 * Finally it styles the status icon and colours through setStatusStyle according to the StepStatus
 * code.
 */
package com.selvilor.mymoney.campaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.StepsCampaignItemBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem

class StepsAdapter(
    items: List<PersonalCampaignItem.Step>,
    itemClickListenerSteps: (View, Int, PersonalCampaignItem.Step) -> Unit
) : RecyclerView.Adapter<StepsAdapter.StepViewHolder>() {

    private val steps: List<PersonalCampaignItem.Step> = items
    /**
     * Public listener called with the tapped view, the adapter position at tap time and the step.
     */
    val itemClickListener: (View, Int, PersonalCampaignItem.Step) -> Unit = itemClickListenerSteps

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bind(steps[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val binding = StepsCampaignItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StepViewHolder(binding)
    }

    override fun getItemCount(): Int = steps.size

    inner class StepViewHolder(
        private val binding: StepsCampaignItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * position here is the bind-time position and is used only for the label; the tap handler
         * reads adapterPosition instead.
         */
        fun bind(item: PersonalCampaignItem.Step,position: Int) {
            binding.valueText.text = item.description
            // The label is the uppercased all_step string, a space and the one-based index, so
            // position 0 shows 1 and position 4 shows 5.
            val stepText = "${itemView.context.resources.getString(R.string.all_step).uppercase()} ${position+1}"
            binding.checkBox.text = stepText

            // A paused step (isPaused == 1) shows titleText and hides subtitleText whatever its
            // status or date. A null or any other isPaused value falls through to the checks
            // below.
            if(item.isPaused!=null && item.isPaused==1){
                binding.subtitleText.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
            }else if((item.status!=null && item.status==StepStatus.COMPLETED.code) || item.submissionDate==null){
                // Completed steps and steps with no submissionDate show neither text. Every other
                // step shows its last date in subtitleText.
                binding.subtitleText.visibility = View.GONE
                binding.titleText.visibility = View.GONE
            }
            else{
                binding.subtitleText.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
                // submissionDate is turned into a Long and formatted as dd MMM, hh:mm aa, then the
                // step_last_date string built from it is parsed as HTML. Both casts need the row's
                // context to be a BaseActivity, or they throw.
                binding.subtitleText.text = (itemView.context as BaseActivity).parseHtml(
                    itemView.context.resources.getString(
                        R.string.step_last_date,item.submissionDate?.let { (itemView.context as BaseActivity).formatDateWithPattern(it.toLong(),"dd MMM, hh:mm aa") }
                    ))
            }

            when {
                // Each branch tests status against one StepStatus code. NOT_DONE and null or
                // unknown codes hide the icon, while the other four codes each show their own
                // icon. NOT_DONE alone uses grey text colours and the f0f0f0 tint.
                item.status != null && item.status == StepStatus.NOT_DONE.code -> {
                    setStatusStyle(
                        visibility = View.GONE,
                        iconRes = null,
                        textColorRes = R.color.coolGray,
                        subtitleColorRes = R.color.appGray,
                        tintRes = R.color.color_f0f0f0
                    )
                }

                item.status != null && item.status == StepStatus.UNDER_MODERATION.code -> {
                    setStatusStyle(
                        visibility = View.VISIBLE,
                        iconRes = R.drawable.ic_reload,
                        textColorRes = R.color.appGreen,
                        subtitleColorRes = R.color.appBlack,
                        tintRes = R.color.color_ffe2e2
                    )
                }

                item.status != null && item.status == StepStatus.COMPLETED.code -> {
                    setStatusStyle(
                        visibility = View.VISIBLE,
                        iconRes = R.drawable.ic_circular_tick,
                        textColorRes = R.color.appGreen,
                        subtitleColorRes = R.color.appBlack,
                        tintRes = R.color.color_ffe2e2
                    )
                }

                item.status != null && item.status == StepStatus.ACTION_REQUIRED.code -> {
                    setStatusStyle(
                        visibility = View.VISIBLE,
                        iconRes = R.drawable.ic_timer,
                        textColorRes = R.color.appGreen,
                        subtitleColorRes = R.color.appBlack,
                        tintRes = R.color.color_ffe2e2
                    )
                }

                item.status != null && item.status == StepStatus.REJECTED.code -> {
                    setStatusStyle(
                        visibility = View.VISIBLE,
                        iconRes = R.drawable.ic_edit,
                        textColorRes = R.color.appGreen,
                        subtitleColorRes = R.color.appBlack,
                        tintRes = R.color.color_ffe2e2
                    )
                }

                else -> {
                    // A null or unrecognised status gets the same colours and tint as the four
                    // icon statuses, but no icon.
                    setStatusStyle(
                        visibility = View.GONE,
                        iconRes = null,
                        textColorRes = R.color.appGreen,
                        subtitleColorRes = R.color.appBlack,
                        tintRes = R.color.color_ffe2e2
                    )
                }
            }

            binding.root.setOnClickListener {
                onItemClick(item, it)
            }
        }

        /**
         * Sets icon visibility, both text colours and the subtitle tint on every call, so a
         * recycled row keeps none of these from the step it showed before. A null iconRes leaves
         * the old image in place, which cannot show because every caller passing null also passes
         * View.GONE.
         */
        private fun setStatusStyle(
            visibility: Int,
            iconRes: Int?,
            textColorRes: Int,
            subtitleColorRes: Int,
            tintRes: Int
        ) {
            binding.statusIcon.visibility = visibility
            iconRes?.let { binding.statusIcon.setImageResource(it) }
            binding.checkBox.setTextColor(ContextCompat.getColor(binding.checkBox.context, textColorRes))
            binding.valueText.setTextColor(ContextCompat.getColor(binding.valueText.context, subtitleColorRes))
            binding.subtitleText.backgroundTintList = AppCompatResources.getColorStateList(binding.root.context, tintRes)
        }

        /**
         * adapterPosition is read at tap time, so it follows later moves of the row, and it is
         * RecyclerView.NO_POSITION (-1) while the row is being removed.
         */
        private fun onItemClick(item: PersonalCampaignItem.Step, view: View) {
            itemClickListener(view, adapterPosition, item)

        }
    }
}
