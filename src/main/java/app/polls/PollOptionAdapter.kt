/*
 * Shows poll response options as tag-style labels in a RecyclerView and lets the user toggle each
 * one. The selection is held in each ResponseOption's isSelected flag, which the adapter changes
 * in place. A click flips that flag and refreshes the whole list, so fonts, colours and
 * backgrounds follow the new state.
 */
package app.polls

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TagsListItemBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.polls.ResponseOption

class PollOptionAdapter(private val options: List<ResponseOption>?) :
    RecyclerView.Adapter<PollOptionAdapter.OptionViewHolder>() {

    inner class OptionViewHolder(private val binding: TagsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(option: ResponseOption?) {
            binding.nameText.text     = option?.key
            // Only an explicit true counts as selected, so a null option gets the unselected
            // styling and an empty label.
            if (option?.isSelected==true) {

                val typeFace: Typeface? = ResourcesCompat.getFont(binding.root.context, R.font.quicksand_bold)
                binding.nameText.typeface = typeFace

                binding.nameText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_0BBF94))
                binding.nameText.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.tag_selected_bg)
            } else {
                val typeFace: Typeface? = ResourcesCompat.getFont(binding.root.context, R.font.quicksand_semibold)
                binding.nameText.typeface = typeFace

                binding.nameText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.appGray))
                binding.nameText.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_bordered_gray)
            }

            // Holders are reused, so each bind replaces the listener and the click acts on the
            // option bound most recently.
            binding.container.setOnClickListener {
               toggleOption(option, this@PollOptionAdapter,it)

            }

        }

        /**
         * Flips the flag on the shared ResponseOption object, so the change is visible to anyone
         * holding the same list. A null option is skipped, but the refresh still runs.
         */
        private fun toggleOption(option: ResponseOption?, adapter: PollOptionAdapter, view: View) {
            if (option != null) option.isSelected = !option.isSelected
            // Rebinds every row so the toggled option is restyled by the branch above.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = TagsListItemBinding.inflate(LayoutInflater.from(parent.context))
        return OptionViewHolder(binding)
    }

    /**
     * Needs a non-null options list, because the !! throws otherwise.
     */
    override fun getItemCount(): Int = options!!.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(options?.get(position))
    }
}
