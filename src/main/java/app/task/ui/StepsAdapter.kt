/*
 * Renders a fixed list of Step records as numbered rows in a RecyclerView and reports taps on rows
 * back through StepClickListener. onCreateViewHolder inflates one ItemStepsListingBinding per
 * holder, and onBindViewHolder looks up the step by adapter position and passes both to
 * StepViewHolder.bind. bind sets the text, the paused indicator, and the colours and icons for the
 * step's status, then installs the click handler. The adapter never changes the steps list itself,
 * so getItemCount stays equal to its size.
 */
package app.task.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemStepsListingBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.auth.task.Step

/**
 * context is used for every resource lookup in bind. clickListener is a var that the tap handler
 * reads at tap time, so reassigning it also affects rows that are already bound.
 */
class StepsAdapter(val context: Context, private val steps: List<Step>, var clickListener: StepClickListener) :
    RecyclerView.Adapter<StepsAdapter.StepViewHolder>() {

    /**
     * Receives the step id converted to Int. It is called only for rows whose status branch left
     * rootLayout clickable and whose stepId is non-null.
     */
    interface StepClickListener {
        fun onStepClick(stepId: Int)
    }

    inner class StepViewHolder(private val binding: ItemStepsListingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(item: Step, position: Int) {
            binding.checkedOption.text = item.description
            binding.checkedOptionTwo.text =
                context.resources.getString(R.string.all_step).uppercase() + " " + (position + 1)

            // Only an isPaused of exactly 1 shows titleText in place of imageView; null and every
            // other value show imageView.
            if (item.isPaused != null && item.isPaused == 1) {
                binding.titleText.visibility = View.VISIBLE
                binding.imageView.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.GONE
                binding.imageView.visibility = View.VISIBLE

            }

            // Status picks the divider, spacer, icon, row background, description colour and
            // whether the row accepts taps. Statuses 4 and 2 look the same but only 4 is tappable,
            // 1 is tappable with the spacer hidden, and 3 and 5 are not tappable. Any other status
            // runs no branch, so these views keep whatever a previous bind set on this recycled
            // holder.
            when (item.status) {
                4 -> {
                    binding.divider.visibility = View.VISIBLE
                    binding.spacer.visibility = View.VISIBLE
                    binding.divider.background = context.resources.getDrawable(R.color.appGreen)
                    binding.spacer.background = context.resources.getDrawable(R.color.appGreen)
                    binding.iconImage.setImageResource(R.drawable.completed_step_bg)
                    binding.rootLayout.background = context.resources.getDrawable(R.color.lightGrayStepBg)
                    binding.checkedOption.setTextColor(context.resources.getColor(R.color.appBlack))
                    binding.rootLayout.isClickable = true

                }
                2 -> {
                    binding.divider.visibility = View.VISIBLE
                    binding.spacer.visibility = View.VISIBLE
                    binding.divider.background = context.resources.getDrawable(R.color.appGreen)
                    binding.spacer.background = context.resources.getDrawable(R.color.appGreen)
                    binding.iconImage.setImageResource(R.drawable.completed_step_bg)
                    binding.rootLayout.background = context.resources.getDrawable(R.color.lightGrayStepBg)
                    binding.checkedOption.setTextColor(context.resources.getColor(R.color.appBlack))
                    binding.rootLayout.isClickable = false

                }
                1 -> {
                    binding.divider.visibility = View.VISIBLE
                    // The spacer is hidden in this branch, so its background is left unset.
                    binding.spacer.visibility = View.GONE
                    binding.divider.background = context.resources.getDrawable(R.color.color_e5e5e5)
                    binding.iconImage.setImageResource(R.drawable.pending_step_bg)
                    binding.rootLayout.background = context.resources.getDrawable(R.color.white)
                    binding.checkedOption.setTextColor(context.resources.getColor(R.color.appGray))
                    binding.rootLayout.isClickable = true
                }
                3 -> {
                    binding.divider.visibility = View.VISIBLE
                    binding.spacer.visibility = View.VISIBLE
                    binding.divider.background = context.resources.getDrawable(R.color.appGreen)
                    binding.spacer.background = context.resources.getDrawable(R.color.appGreen)
                    binding.iconImage.setImageResource(R.drawable.ic_filled_green)
                    binding.rootLayout.background = context.resources.getDrawable(R.color.white)
                    binding.checkedOption.setTextColor(context.resources.getColor(R.color.appGray))
                    binding.rootLayout.isClickable = false
                }
                5 -> {
                    binding.divider.visibility = View.VISIBLE
                    binding.spacer.visibility = View.VISIBLE
                    binding.divider.background = context.resources.getDrawable(R.color.appRed)
                    binding.spacer.background = context.resources.getDrawable(R.color.appRed)
                    binding.iconImage.setImageResource(R.drawable.ic_filled_red)
                    binding.rootLayout.background = context.resources.getDrawable(R.color.white)
                    binding.checkedOption.setTextColor(context.resources.getColor(R.color.appGray))
                    binding.rootLayout.isClickable = false
                }
            }
            // Captured before the listener is attached because setOnClickListener also marks its
            // view clickable; the captured value both gates the tap and is written back below.
            val stepClickable = binding.rootLayout.isClickable
            binding.root.setOnClickListener {
                if (!stepClickable) return@setOnClickListener

                // A null stepId ends the tap without a callback.
                clickListener?.let { clickListener ->
                    item.stepId?.toInt()?.let {
                        clickListener.onStepClick(
                            it
                        )
                    }
                }
            }
            // Re-applies the status branch's clickability after setOnClickListener, so a status
            // such as 3 stays non-clickable.
            binding.rootLayout.isClickable = stepClickable

        }
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        // There is no bounds check here because position comes from RecyclerView and is always
        // below getItemCount.
        val step = steps[position]
        holder.bind(step, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself; parent is still
        // passed so the item layout's layout params apply.
        val binding = ItemStepsListingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StepViewHolder(binding)
    }

    override fun getItemCount() = steps.size
}
