/*
 * Shows a list of notifications and turns a tap on one into navigation. Each row is filled in
 * bind, partly by setting views directly and partly through the data-binding variable. Its click
 * listener compares notifType with fixed codes in order and either switches a tab on the hosting
 * HomeActivity or opens another screen through BaseActivity's navigation helpers, with a Bundle of
 * ids taken from the item. Campaign-detail taps also send an analytics event through
 * logCampaignEvent, and any exception raised while handling a tap is caught and logged, so a bad
 * item leaves the user where they are.
 */
package com.selvilor.mymoney.campaign

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.campaignStatusActivity.CampaignStatusActivity
import com.selvilor.mymoney.helpDeskVideosListing.HelpDeskVideosActivity
import com.selvilor.mymoney.helpDeskVideosListing.VideoPlayerActivity
import com.selvilor.mymoney.network.campaign.NotificationList
import com.selvilor.mymoney.post.ActivityPostDetail
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.selvilor.mymoney.task.ui.TaskActivity
import com.selvilor.mymoney.userprofile.ui.EarningDashboardActivity
import com.selvilor.mymoney.userprofile.ui.PaymentDetailActivity
import com.selvilor.mymoney.userprofile.ui.ReferMyMoneyActivity
import app.binding.NotificationItemBinding
import logging.Logger
import velnenix.com.flyy.views.FlyyRewardsActivity
import java.util.ArrayList
import java.util.HashMap

/**
 * Items are read by position and never changed here; whoever changes the list must notify the
 * adapter.
 */
class NotificationAdapter(
    context: BaseActivity,
    private val items: ArrayList<NotificationList>
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    /**
     * Hosting activity, used to load images, format dates, navigate, reach analytics and, for some
     * codes, cast to HomeActivity.
     */
    private val activity: BaseActivity = context

    /**
     * Sends eventName with the campaign id under "CampaignID". A non-numeric id makes toInt throw,
     * the catch logs it and no event is sent, but the caller carries on.
     */
    private fun logCampaignEvent(campaignId: String, eventName: String) {
        try {
            val params: HashMap<String, Any> = HashMap()
            // Stored as an Int, not the raw string: "105" becomes 105.
            params["CampaignID"] = campaignId.toInt()
            activity.analyticsManager.trackEventWithParams(eventName, params)
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    /**
     * The click listener is set again on every bind, so a recycled holder always acts on the item
     * it now shows.
     */
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = NotificationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Inner so bind can reach the adapter's activity and logCampaignEvent.
     */
    inner class NotificationViewHolder(
        private val binding: NotificationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills one row and sets its tap handler. createdTime must be non-null: the !! sits
         * outside the click's try, so a null value throws during binding.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(item: NotificationList) {

            // The title goes into timeText, while the formatted creation time goes into titleText
            // below.
            binding.timeText.text = item.title
            binding.messageText.text = item.body

            // Glide ties the request to the activity's lifecycle and shows default_article until
            // the thumbnail has loaded.
            Glide.with(activity)
                .load(item.thumbNail)
                .placeholder(R.drawable.default_article)
                .into(binding.iconImage)

            binding.titleText.text = activity.formatMonthDay(item.createdTime!!)

            // Codes are checked top to bottom and the first match wins. A code that matches none
            // of them does nothing.
            binding.root.setOnClickListener {
                // A cast to HomeActivity throws when the host is some other BaseActivity, and
                // toInt throws on a non-numeric id. Both end in the catch below, which logs and
                // leaves the screen unchanged. A null notifType fails every == test before the
                // "23" check, where its !! throws and is caught the same way.
                try {
                    // These codes only switch tabs on the host. For 61 and 73 the extra is put on
                    // the host's own intent before selectHomeTab, so it is already there when the
                    // tab is selected.
                    if(item.notifType == "21" || item.notifType == "22"){
                        (activity as HomeActivity).selectHomeTab()
                    }
                    else if(item.notifType == "61"){
                        (activity as HomeActivity).intent.putExtra("notificationLanding", "my_campaigns")
                        (activity as HomeActivity).selectHomeTab()
                    }
                    else if(item.notifType == "73"){
                        (activity as HomeActivity).intent.putExtra("notificationLanding", "all_campaigns")
                        (activity as HomeActivity).selectHomeTab()
                    }
                    else if (item.notifType!! == "23") {
                        // The event goes out only for a non-null campaignId, yet the !! below
                        // still needs one, so a null id sends no event and then ends in the catch.
                        item.campaignId?.let {campaignId ->  logCampaignEvent(campaignId, "CTA_NF_Notification")}

                        // For most codes the bundle's "type" repeats the notification code itself.
                        val bundle = Bundle()
                        bundle.putString("type", "23")
                        // A missing or non-numeric campaignId throws here, before navigation
                        // starts.
                        bundle.putInt("campaignId", item.campaignId!!.toInt())
                        activity.navigateToWithBundle(
                            activity,
                            CampaignDetailActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "25" ||
                        item.notifType == "26") {
                        // Codes 25 and 26 open the same screen with the same type value, "25".
                        val bundle = Bundle()
                        bundle.putString("type", "25")
                        activity.navigateToWithBundle(
                            activity,
                            PaymentDetailActivity::class.java,
                            bundle,
                            false,
                        )
                    }

                    else if (item.notifType == "39") {
                        // Codes 39, 59, 47, 52, 53, 54, 55, 56 and 75 all open
                        // ProfileDetailActivity. Only the "type" string copied from the code
                        // differs between them.
                        val bundle = Bundle()
                        bundle.putString("type", "39")
                        activity.navigateToWithBundle(
                            activity,
                            ProfileDetailActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "59") {
                        val bundle = Bundle()
                        bundle.putString("type", "59")
                        activity.navigateToWithBundle(
                            activity,
                            ProfileDetailActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "47") {
                        val bundle = Bundle()
                        bundle.putString("type", "47")
                        activity.navigateToWithBundle(
                            activity,
                            ProfileDetailActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "48") {
                        // A blank or whitespace-only taskId opens nothing. Otherwise both
                        // campaignId and taskId must be non-null and parse as Int, or the tap ends
                        // in the catch.
                        if (item.taskId!!.trim().isNotEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("type", "48")
                            bundle.putInt("campaignId", item.campaignId!!.toInt())
                            bundle.putInt("taskId", item.taskId!!.toInt())
                            activity.navigateToWithBundle(
                                activity,
                                TaskActivity::class.java,
                                bundle,
                                false,
                            )
                        }
                    }
                    else if (item.notifType == "49") {
                        // Same rule as for tasks: a blank stepId opens nothing, and a null or
                        // non-numeric one throws into the catch.
                        if (item.stepId!!.trim().isNotEmpty()) {
                            val bundle = Bundle()
                            bundle.putInt("stepId", item.stepId!!.toInt())
                            bundle.putString("type", "49")
                            activity.navigateToWithBundle(
                                activity,
                                StepDetailActivity::class.java,
                                bundle,
                                false,
                            )
                        }
                    }
                    else if (item.notifType == "50") {
                        if (item.stepId!!.trim().isNotEmpty()) {
                            val bundle = Bundle()
                            bundle.putInt("stepId", item.stepId!!.toInt())
                            bundle.putString("type", "49")
                            activity.navigateToWithBundle(
                                activity,
                                StepDetailActivity::class.java,
                                bundle,
                                false,
                            )
                        }
                    }
                    else if (item.notifType == "41") {
                        // The earnings dashboard gets an empty bundle, so it receives no extras
                        // from here.
                        val bundle = Bundle()
                         activity.navigateToWithBundle(
                            activity,
                            EarningDashboardActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "45") {
                         // Uses navigateTo, which takes no bundle.
                         activity.navigateTo(
                            activity,
                            FlyyRewardsActivity::class.java,
                            false,
                        )
                    }
                    else if (item.notifType == "52") {
                        val bundle = Bundle()
                        bundle.putString("type", "52")
                        activity.navigateToWithBundle(
                            activity,
                            ProfileDetailActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "53") {
                        val bundle = Bundle()
                        bundle.putString("type", "53")
                        activity.navigateToWithBundle(
                            activity,
                            ProfileDetailActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "54") {
                        val bundle = Bundle()
                        bundle.putString("type", "54")
                        activity.navigateToWithBundle(
                            activity,
                            ProfileDetailActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "55") {
                        val bundle = Bundle()
                        bundle.putString("type", "55")
                        activity.navigateToWithBundle(
                            activity,
                            ProfileDetailActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "56") {
                        val bundle = Bundle()
                        bundle.putString("type", "56")
                        activity.navigateToWithBundle(
                            activity,
                            ProfileDetailActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "56") {
                        val bundle = Bundle()
                        bundle.putString("type", "56")
                        activity.navigateToWithBundle(
                            activity,
                            ProfileDetailActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "11") {
                        (activity as HomeActivity).selectHelpdeskDiscussionsTab()
                    }
                    else if (item.notifType == "10") {
                        (activity as HomeActivity).selectHelpdeskDiscussionsTab()
                    }
                    else if (item.notifType == "60") {
                        (activity as HomeActivity).selectHelpdeskVideosTab()
                    }
                    else if (item.notifType == "12") {
                        // postId is passed as given, so a null postId is stored as null in the
                        // bundle rather than throwing.
                        val bundle = Bundle()
                        bundle.putString("postId", item.postId)
                        activity.navigateToWithBundle(
                            activity,
                            ActivityPostDetail::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "13") {
                        // Same screen as code 12, but the bundle also carries responseId.
                        val bundle = Bundle()
                        bundle.putString("postId", item.postId)
                        bundle.putString("responseId", item.responseId)
                        activity.navigateToWithBundle(
                            activity,
                            ActivityPostDetail::class.java,
                            bundle,
                            false,
                        )
                    }
                     else if(item.notifType == "58") {
                         // Opened without a bundle, like code 45.
                         activity.navigateTo(
                             activity,
                             ReferMyMoneyActivity::class.java,
                             false,
                         )
                     }
                    else if (item.notifType == "57") {

                        // Codes 57 and 51 both open CampaignStatusActivity and differ only in the
                        // notif_type string. Both need a numeric campaignId.
                        val bundle = Bundle()
                        bundle.putString("notif_type", "campaign_completion_popup")
                        bundle.putInt("campaignId", item.campaignId!!.toInt())
                        activity.navigateToWithBundle(
                            activity,
                            CampaignStatusActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "51") {

                        val bundle = Bundle()
                        bundle.putString("notif_type", "earnings_page_popup")
                        bundle.putInt("campaignId", item.campaignId!!.toInt())
                        activity.navigateToWithBundle(
                            activity,
                            CampaignStatusActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "71") {
                        // collectionId is passed under the key "id".
                        val bundle = Bundle()
                        bundle.putString("id", item.collectionId)
                        activity.navigateToWithBundle(
                            activity,
                            HelpDeskVideosActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "72") {
                        // The video's url and id are passed as given, so either may be null.
                        val bundle = Bundle()
                        bundle.putString("url", item.video_url)
                        bundle.putString("videoId", item.videoId)
                        activity.navigateToWithBundle(
                            activity,
                            VideoPlayerActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                    else if (item.notifType == "75") {
                        val bundle = Bundle()
                        bundle.putString("type", "75")
                        activity.navigateToWithBundle(
                            activity,
                            ProfileDetailActivity::class.java,
                            bundle,
                            false,
                        )
                    }
                } catch (e: Exception) {
                    // A failure from any branch is logged here with the same message.
                    Logger.e(e,"Notification center onClick")
                }
            }

            // Also hands the item to the layout's data-binding variable. executePendingBindings
            // applies it at once, so the row is complete before RecyclerView draws it instead of
            // on a later frame.
            binding.setNotification(item)
            binding.executePendingBindings()
        }
    }

    /**
     * Exposes the hosting activity to code outside the adapter.
     */
    fun getActivity() = activity
}
