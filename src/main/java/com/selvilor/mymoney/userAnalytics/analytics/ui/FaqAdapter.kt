/*
 * Binds each question and answer into a reused holder, always starting closed with the down arrow.
 * Tapping the question row flips the answer between shown and hidden and swaps the arrow. The open
 * state lives only in the holder's views, so a row that scrolls away and is bound again comes back
 * closed.
 */
package com.selvilor.mymoney.userAnalytics.analytics.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FaqItemBinding
import com.selvilor.mymoney.R
import faq.FaqItem

/** The analytics screen's FAQ list: each question opens and closes its answer when tapped. */
class FaqAdapter(private val context: Context, private val items: ArrayList<FaqItem>) :
    RecyclerView.Adapter<FaqAdapter.ViewHolder>() {

    class ViewHolder(val binding: FaqItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(FaqItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.faqQuestion.text = item.question
        holder.binding.faqAnswer.text = item.answer
        // The row is reset because a recycled holder may still be open from another item.
        holder.binding.expendableLayout.visibility = View.GONE
        holder.binding.expandImage.setImageResource(R.drawable.ic_arrow_down)
        holder.binding.questionLayout.setOnClickListener {
            // Whether the tap opens or closes depends on what is visible right now.
            val open = holder.binding.expendableLayout.visibility != View.VISIBLE
            holder.binding.expendableLayout.visibility = if (open) View.VISIBLE else View.GONE
            holder.binding.expandImage.setImageResource(if (open) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        }
    }
}
