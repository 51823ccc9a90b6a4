/*
 * Lists UPI ID suggestions as tappable tags, with at most one tag selected at a time.
 * selectedPosition is shared by all holders and is the only record of the selection. bind colours
 * a tag green with the selected background when its position matches, and grey otherwise. onClick
 * changes selectedPosition and asks the adapter to rebind the rows.
 */
package com.selvilor.mymoney.userprofile.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UpiSuggestionItemBinding
import com.selvilor.mymoney.R

class UpiSuggestionAdapter(
    val context: Context,
    private val upiSuggestionList: List<String>,
    var itemClickListener: (String) -> Unit
) : RecyclerView.Adapter<UpiSuggestionAdapter.SuggestionViewHolder>() {

    private var filteredList: List<String> = upiSuggestionList
    /**
     * -1 means nothing is selected, because adapter positions start at 0 and so never match it.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(upiSuggestionList, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val upiSuggestionItemBinding: UpiSuggestionItemBinding =
            UpiSuggestionItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return SuggestionViewHolder(upiSuggestionItemBinding)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    inner class SuggestionViewHolder(private val binding: UpiSuggestionItemBinding):
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this@SuggestionViewHolder)
            binding.upiIdView.setOnClickListener(this@SuggestionViewHolder)
        }

        /**
         * Both the text and the highlight are derived from the position passed in, so each rebind
         * reflects the current selectedPosition.
         */
        fun bind(upiSuggestionModel: List<String>, position: Int) {
            binding.upiIdView.text = upiSuggestionModel[position]

            if(selectedPosition == position) {
                binding.upiIdView.setTextColor(context.resources.getColor(R.color.color_0BBF94))
                binding.upiIdView.background = context.resources.getDrawable(R.drawable.tag_selected_bg)
            } else {
                binding.upiIdView.setTextColor(context.resources.getColor(R.color.appGray))
                binding.upiIdView.background = context.resources.getDrawable(R.drawable.rounded_bordered_gray)
            }
        }

        /**
         * Tapping an unselected tag selects it, passes its text to itemClickListener and rebinds
         * every row so the old tag turns grey. Tapping the selected tag clears the selection
         * without calling the listener. For example, with selectedPosition 2, tapping row 2 sets
         * it to -1 and nothing is reported.
         */
        override fun onClick(view: View?) {
            if(view != null) {
                if(selectedPosition != adapterPosition) {
                    selectedPosition = adapterPosition //let onBindViewHolder do the changing
                    itemClickListener(upiSuggestionList[adapterPosition])
                    notifyDataSetChanged()
                    notifyItemChanged(adapterPosition)
                } else {
                    selectedPosition = -1 //again pass a invalid id to clear the selection
                    notifyDataSetChanged()
                }
            }
        }

    }



}
