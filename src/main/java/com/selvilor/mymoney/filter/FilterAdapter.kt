/*
 * Binds FilterListModel items to tiles that show a name and an icon, styled by the isSelected
 * flag. Selected tiles get a semibold font, green text, a green bordered circle and a green icon
 * tint. All others get a medium font, black text, a white bordered circle and a gray tint. A tap
 * flips the flag in the caller's list and redraws every tile, so selection state lives in the
 * model objects.
 */
package com.selvilor.mymoney.filter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvilor.mymoney.R
import app.binding.FilterItemBinding

class FilterAdapter(val context: Context,

                    private val items: ArrayList<FilterListModel>)

    : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        // Inflated with no parent, so the item root's XML layout parameters are not resolved
        // against the RecyclerView.
        return FilterViewHolder(
            FilterItemBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class FilterViewHolder(private val binding: FilterItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(model: FilterListModel) {

            with(binding) {

                nameView.text = model.name
                imageView.setImageResource(model.icon)

                // Runs any pending data-binding work now, before the style calls below run.
                executePendingBindings()

                // Only the value 1 counts as selected; 0 or any other value takes the unselected
                // style.
                if (model.isSelected==1) {
                    nameView.setTypeface(
                        ResourcesCompat.getFont(
                            context,
                            R.font.quicksand_semibold
                        )
                    )
                    nameView.setTextColor(
                        context.resources.getColor(R.color.color_0EC690)
                    )
                    imageView.background =
                        context.getDrawable(R.drawable.circle_green_borderd)
                    imageView.imageTintList =
                        context.resources.getColorStateList(R.color.color_0EC690)
                }else{
                    nameView.setTypeface(
                        ResourcesCompat.getFont(
                            context,
                            R.font.quicksand_medium
                        )
                    )
                    nameView.setTextColor(
                        context.resources.getColor(R.color.appBlack)
                    )
                    imageView.background =
                        context.getDrawable(R.drawable.circle_boredered_white)
                    imageView.imageTintList =
                        context.resources.getColorStateList(R.color.appGray)
                }
                // The listener is set again on every bind, so a recycled view toggles the model it
                // currently shows.
                root.setOnClickListener { toggleSelection(model, adapter = this@FilterAdapter, it) }
            }
        }


        private fun toggleSelection(
            model: FilterListModel,
            adapter: FilterAdapter,
            it: View?
        ) {
           // Flips the flag: 1 becomes 0, and any other value becomes 1, so 0 becomes 1.
           model.isSelected = if(model.isSelected==1) 0 else 1
            // The whole list is redrawn, not just one tile, so every tile is restyled from its
            // model.
            adapter.notifyDataSetChanged()
        }
    }
}
