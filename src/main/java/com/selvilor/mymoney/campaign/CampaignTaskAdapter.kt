/*
 * Lists campaign tasks, each row showing the task name, a nested list of its steps and colors
 * chosen by status. bindTask sets the row tap handler, shows or hides the nested RecyclerView
 * according to isStepsVisible, and attaches a StepsAdapter that reports step taps to
 * itemClickListenerSteps. The task's status integer is matched against CampaignStepStatus values
 * to pick divider, text and icon resources, and applyStatusStyle pushes them onto the row's
 * binding. items must be non-null by the time RecyclerView asks for a count or a bind.
 */
package com.selvilor.mymoney.campaign

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TasksCampaignDetailItemBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem

class CampaignTaskAdapter(
  private val items: ArrayList<PersonalCampaignItem.Task>?,
  val itemClickListenerTasks: (view: View, position: Int, task: PersonalCampaignItem.Task) -> Unit,
  val itemClickListenerSteps: (view: View, position: Int, Step: PersonalCampaignItem.Step) -> Unit
) : RecyclerView.Adapter<CampaignTaskAdapter.TaskViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
    val itemBinding = TasksCampaignDetailItemBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    return TaskViewHolder(itemBinding)
  }

  override fun onBindViewHolder(holder: TaskViewHolder, position: Int) =
    holder.bindTask(items!![position])

  override fun getItemCount(): Int = items!!.size

  inner class TaskViewHolder(
    private val binding: TasksCampaignDetailItemBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("UseCompatLoadingForDrawables")
    fun bindTask(
      item: PersonalCampaignItem.Task
    ) {
      binding.apply {
        checkedText.text = item.name
        // The lambda captures the item from this bind but reads adapterPosition only when the row
        // is tapped.
        root.setOnClickListener { itemClickListenerTasks(it, adapterPosition, item) }

        // The steps adapter below is still built when the list is hidden, so showing it needs only
        // a visibility change and a rebind.
        if (item.isStepsVisible!!)
          tasksRecycler.visibility = VISIBLE
        else
          tasksRecycler.visibility = GONE

        // A new layout manager and StepsAdapter are attached on every bind, so a recycled row
        // shows this task's steps and not those of its previous task.
        tasksRecycler.layoutManager = LinearLayoutManager(root.context)
        tasksRecycler.adapter = StepsAdapter(item.steps!!, itemClickListenerSteps)

        when (item.status) {
          CampaignStepStatus.NOT_DONE.value -> {
            // Changing color
            applyStatusStyle(
              binding,
              R.color.appGray,
              R.color.appGray,
              R.color.appGray,
              R.drawable.ic_filled_green,
              R.color.appGray
            )
          }

          CampaignStepStatus.IN_PROGRESS.value -> {
            // In progress: green dividers and tint, black text, completed_step_bg icon;
            // ACTION_REQUIRED and REJECTED below pass the same five resources, so the three
            // statuses look alike.
            applyStatusStyle(
              binding,
              R.color.appGreen,
              R.color.appGreen,
              R.color.appBlack,
              R.drawable.completed_step_bg,
              R.color.appGreen
            )
          }

          CampaignStepStatus.COMPLETED.value -> {
            // Completed: every element green, with the filled icon.
            applyStatusStyle(
              binding,
              R.color.appGreen,
              R.color.appGreen,
              R.color.appGreen,
              R.drawable.ic_filled_green,
              R.color.appGreen
            )
          }

          CampaignStepStatus.ACTION_REQUIRED.value -> {
            applyStatusStyle(
              binding,
              R.color.appGreen,
              R.color.appGreen,
              R.color.appBlack,
              R.drawable.completed_step_bg,
              R.color.appGreen
            )
          }

          CampaignStepStatus.REJECTED.value -> {
            applyStatusStyle(
              binding,
              R.color.appGreen,
              R.color.appGreen,
              R.color.appBlack,
              R.drawable.completed_step_bg,
              R.color.appGreen
            )
          }
        }
      }
    }
  }

  /**
   * Takes resource ids, not resolved colors: the divider ids are loaded as drawables, the text id
   * as a color int and the tint id as a ColorStateList, all from the row's own context.
   */
  fun applyStatusStyle(
    binding: TasksCampaignDetailItemBinding,
    dividerTopColor: Int,
    dividerBottomColor: Int,
    textColor: Int,
    iconRes: Int,
    iconTintColor: Int
  ) {
    binding.dividerTop.background =
      AppCompatResources.getDrawable(binding.root.context, dividerTopColor)
    binding.dividerBottom.background =
      AppCompatResources.getDrawable(binding.root.context, dividerBottomColor)

    binding.checkedText.setTextColor(
      ContextCompat.getColor(binding.checkedText.context, textColor)
    )

    // The image is set before the tint, so the tint applies to the new icon.
    binding.iconImage.setImageResource(iconRes)
    binding.iconImage.imageTintList =
      AppCompatResources.getColorStateList(binding.root.context, iconTintColor)
  }
}
