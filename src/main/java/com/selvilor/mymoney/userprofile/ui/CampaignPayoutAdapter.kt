/*
 * Inflates one row per payout and looks up its views once in the holder, then fills them on each
 * bind. Brand and campaign come from the nested campaign details, and any missing level leaves
 * that text empty. The date is formatted from epoch seconds, and amounts fall back to zero. The
 * list is read by position, so it must not change without the adapter being notified.
 */
package com.selvilor.mymoney.userprofile.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.auth.userprofile.AllCampaignTotalPayoutResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The payouts of the earnings dashboard, one row per campaign: brand, campaign name, payment date
 * (the paid time, else the expected one) and the settled and reimbursed amounts. [type] is the tab
 * that built the list, "online" or "offline".
 */
class CampaignPayoutAdapter(
    private val context: Context,
    private val payouts: ArrayList<AllCampaignTotalPayoutResponse>,
    val type: String
) : RecyclerView.Adapter<CampaignPayoutAdapter.PayoutViewHolder>() {

    /**
     * The pattern gives a two-digit day, short month name and year, with the month named in the
     * device's locale.
     */
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayoutViewHolder =
        PayoutViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_myearning, parent, false))

    override fun onBindViewHolder(holder: PayoutViewHolder, position: Int) = holder.bind(payouts[position])

    override fun getItemCount(): Int = payouts.size

    inner class PayoutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val brandImage: ImageView = view.findViewById(R.id.brandImageView)
        private val brandName: TextView = view.findViewById(R.id.brand_name)
        private val campaignName: TextView = view.findViewById(R.id.campaign_name)
        private val paymentDate: TextView = view.findViewById(R.id.payment_date)
        private val settleAmount: TextView = view.findViewById(R.id.settle_amount)
        private val reimbursementAmount: TextView = view.findViewById(R.id.reimbursement_amount)

        fun bind(payout: AllCampaignTotalPayoutResponse) {
            val brand = payout.campaign_details?.brand_details
            // Glide's load is tied to the image view. The placeholder shows while loading and when
            // the brand has no image url.
            Glide.with(brandImage).load(brand?.imageUrl).placeholder(R.drawable.default_article).into(brandImage)
            brandName.text = brand?.name
            campaignName.text = payout.campaign_details?.name
            // The paid time wins over the expected one. Both are seconds since the epoch, so 1_000
            // becomes 1_000_000 ms, and with neither the date text is empty.
            paymentDate.text = (payout.paidDate ?: payout.expectedDate)?.let { dateFormat.format(Date(it * 1000)) }
            // Double's toString is used, so 1500 shows as "1500.0" and a missing amount as "0.0".
            settleAmount.text = (payout.final_payout ?: 0.0).toString()
            reimbursementAmount.text = (payout.reimbursement ?: 0.0).toString()
        }
    }
}
