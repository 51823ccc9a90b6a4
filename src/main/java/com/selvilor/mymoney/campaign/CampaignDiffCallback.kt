/*
 * Tells DiffUtil how two snapshots of campaign items relate. DiffUtil calls the two size methods,
 * then areItemsTheSame to pair rows by id, and calls areContentsTheSame only for pairs already
 * judged the same item.
 */
package com.selvilor.mymoney.campaign

import androidx.recyclerview.widget.DiffUtil
import com.selvilor.mymoney.network.campaign.CampaignItem

class CampaignDiffCallback(
    private val oldList: List<CampaignItem>,
    private val newList: List<CampaignItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Use unique identifiers like ID to compare items
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    /**
     * A matched pair whose items are not equal by CampaignItem's equals is treated as changed and
     * rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Same contents when the items are equal
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // The base implementation returns null, so a changed row is rebound in full rather than
        // with a partial payload.
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
