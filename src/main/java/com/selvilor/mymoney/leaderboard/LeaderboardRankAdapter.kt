/*
 * Renders each leaderboard entry as a row with amount, Instagram handle, name, rank and a crown
 * for ranks 1 to 3. The activity passes in its own items list, so rows appended there appear once
 * it notifies the adapter. getItemViewType returns the position, so every row has its own view
 * type and RecyclerView never reuses a holder from one position for another.
 */
package com.selvilor.mymoney.leaderboard

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLeaderboardRankBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.auth.leaderboard.LeaderboardResult

class LeaderboardRankAdapter(val context: Context,
                             private val items: List<LeaderboardResult>) : RecyclerView.Adapter<LeaderboardRankAdapter.ViewHolder>(){

    inner class ViewHolder(private val binding: ItemLeaderboardRankBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Needs context to be a BaseActivity for the analytics call and user_info to be non-null;
         * logs CTA_LB_IG, then tries the Instagram app and falls back to the web profile URL if no
         * activity handles the app intent.
         */
        private fun openInstagram(item: LeaderboardResult){
            (context as BaseActivity).analyticsManager.trackEvent("CTA_LB_IG")
            val atsUri = Uri.parse("http://instagram.com/_u/${item.user_info!!.accName}")

            val insta = Intent(Intent.ACTION_VIEW, atsUri)
            insta.setPackage("com.instagram.android")
            try {
                context.startActivity(insta)
            } catch (ex: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/${item.user_info!!.accName}")))
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(item: LeaderboardResult, position: Int) {
            // toInt truncates the amount, so 99.99 shows as "₹ 99".
            binding.rankTextView.text = "\u20b9 " + item.amount.toInt()
            // The handle text and its click handler are set only for a non-blank accName.
            if (!item.user_info!!.accName.isNullOrBlank())
            {
                binding.nameTextView.text = "Insta ID: @${item.user_info!!.accName}"
                binding.nameTextView.setOnClickListener {
                    openInstagram(item)
                }
            }
            binding.pointsTextView.text = "${item.user_info!!.firstName} ${item.user_info!!.lastName}"
            binding.rankChangeTextView.text = "# ${item.rank}"
            // Ranks 1, 2 and 3 get gold, silver and bronze crown backgrounds, and any other rank
            // hides the avatar. Holders are never shared across positions, so a hidden avatar
            // cannot carry over to a top-three row.
            when (item.rank)
            {
                1 -> binding.avatarImageView.background =
                    context.resources.getDrawable(R.drawable.ic_leaderboard_gold_crown)
                2 -> binding.avatarImageView.background =
                    context.resources.getDrawable(R.drawable.ic_leaderboard_silver_crown)
                3 -> binding.avatarImageView.background =
                    context.resources.getDrawable(R.drawable.ic_leaderboard_bronze_crown)
                else -> binding.avatarImageView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardRankAdapter.ViewHolder {
        val binding = ItemLeaderboardRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LeaderboardRankAdapter.ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each position is its own view type, which gives every row a separate holder and prevents
     * reuse between rows.
     */
    override fun getItemViewType(position: Int) = position
}
