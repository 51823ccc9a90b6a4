/*
 * Feeds a RecyclerView with a mixed list of campaign, referral and poll rows, and picks one of
 * several view holder classes from each item's itemType. Items reach the screen only through
 * updateItems. It diffs the old and new lists and swaps currentItems, the one list that every
 * count, type lookup, bind and click reads. Each holder fills its own layout from a CampaignItem
 * and reports clicks through the shared clickListener with the tapped view, its adapter position
 * and the item at that position. Poll holders also write the user's choices and text back into the
 * item's pollData, and the three earning holders share the amount formatting and the task tag
 * helpers at the bottom of the class.
 */
package com.selvilor.mymoney.campaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.binding.InstagramNotConnectedBinding
import app.binding.InstagramPersonalItemBinding
import app.binding.InstagramProfessionalItemBinding
import app.binding.ItemAllCampaignBinding
import app.binding.ItemPollSingleChoiceBinding
import app.binding.MymoneyItemBinding
import app.binding.PollDateItemBinding
import app.binding.PollMultipleChoiceItemBinding
import app.binding.PollParagraphBinding
import app.binding.PollRedirectionItemBinding
import app.binding.ReferCardBinding
import app.binding.ReferableCampaignItemBinding

import app.polls.PollOptionAdapter

import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.campaign.CampaignItem
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The clickListener receives the view that was clicked. For most holders that is the row root, but
 * for the poll holders it is a specific child view, so callers can tell rows apart by the view as
 * well as by the item.
 */
class CampaignAdapter(
    campaignLists: List<CampaignItem>,
    totalCount: Int?,
    private val clickListener: (View, Int, CampaignItem) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var campaignItems: List<CampaignItem> = campaignLists
    /**
     * Kept only for the count row, and nothing in the adapter reassigns it, so the shown total
     * stays the constructor value for the adapter's whole life.
     */
    private var totalCount : Int? = totalCount

    /**
     * Every count, view type, bind and click reads this list rather than the constructor list, so
     * the adapter shows no rows until updateItems is first called.
     */
    private var currentItems: List<CampaignItem> = emptyList()

    /**
     * Diffs against the list being replaced, so a first call with five items reports five
     * insertions, and later calls report only what CampaignDiffCallback finds changed.
     */
    fun updateItems(newList: List<CampaignItem>) {
        val diffCallback = CampaignDiffCallback(currentItems, newList)
        // calculateDiff runs synchronously on the calling thread, so its cost grows with the size
        // of both lists.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The new list must be in place before dispatching, because RecyclerView reads
        // getItemCount and binds rows while it applies the updates; swapping after dispatch would
        // make it bind from the old list.
        currentItems = newList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = currentItems.size

    /**
     * The value returned here picks the holder class in onCreateViewHolder, and RecyclerView
     * recycles holders only between items with the same itemType.
     */
    override fun getItemViewType(position: Int): Int {
        return currentItems[position].itemType
    }

    /**
     * Values 1 to 14 each pick a layout and holder, with 5 and 6 sharing one, while 0, negatives
     * and anything above 14 fall to the light gray earning row. Types 2, 3 and the fallback
     * inflate the same layout and differ only in how they bind it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> {
                val binding = ReferCardBinding.inflate(layoutInflater, parent, false)
                CountViewHolder(binding)
            }

            2 -> {
                val binding = ItemAllCampaignBinding.inflate(layoutInflater, parent, false)
                MidGrayEarningViewHolder(binding)
            }

            3 -> {
                val binding = ItemAllCampaignBinding.inflate(layoutInflater, parent, false)
                MidGrayEarningCardViewHolder(binding)
            }

            4 -> {
                val binding = InstagramNotConnectedBinding.inflate(layoutInflater, parent, false)
                BannerViewHolder(binding)
            }

            5, 6 -> {
                val binding =
                    InstagramProfessionalItemBinding.inflate(layoutInflater, parent, false)
                CardViewHolder(binding)
            }

            7 -> {
                val binding = InstagramPersonalItemBinding.inflate(layoutInflater, parent, false)
                SpacerViewHolder(binding)
            }

            8 -> {
                val binding = MymoneyItemBinding.inflate(layoutInflater, parent, false)
                WelcomeViewHolder(binding)
            }

            9 -> {
                val binding = PollRedirectionItemBinding.inflate(layoutInflater, parent, false)
                PollViewHolder(binding)
            }

            10 -> {
                val binding = ItemPollSingleChoiceBinding.inflate(layoutInflater, parent, false)
                RadioPollViewHolder(binding)
            }

            11 -> {
                val binding = PollMultipleChoiceItemBinding.inflate(layoutInflater, parent, false)
                TagPollViewHolder(binding)
            }

            12 -> {
                val binding = PollDateItemBinding.inflate(layoutInflater, parent, false)
                InfoViewHolder(binding)
            }

            13 -> {
                val binding = ReferableCampaignItemBinding.inflate(layoutInflater, parent, false)
                ExpiryViewHolder(binding)
            }

            14 -> {
                val binding = PollParagraphBinding.inflate(layoutInflater, parent, false)
                TextInputViewHolder(binding)
            }

            else -> {
                val binding = ItemAllCampaignBinding.inflate(layoutInflater, parent, false)
                LightGrayEarningViewHolder(binding)
            }
        }
    }

    /**
     * Dispatches on the holder class rather than the view type, so the mapping in
     * onCreateViewHolder decides which bind runs. Banner, card and spacer rows bind nothing and
     * show their inflated layout as is, though they still report clicks.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is CountViewHolder)
        holder.bindCount()
        else if (holder is LightGrayEarningViewHolder)
            holder.bind(currentItems[position])
        else if (holder is MidGrayEarningViewHolder)
        holder.bind(currentItems[position])
        else if (holder is MidGrayEarningCardViewHolder)
            holder.bind(currentItems[position])
        else if (holder is BannerViewHolder) {
            // no op
        }  else if (holder is CardViewHolder) {
            // no op
        } else if (holder is WelcomeViewHolder)
            holder.bind(currentItems[position])
        else if (holder is SpacerViewHolder) {
            // no op
        } else if (holder is PollViewHolder) {
                    holder.bind(currentItems[position])
        } else if (holder is RadioPollViewHolder) {
                    holder.bindRadioPoll(currentItems[position])
        } else if (holder is TagPollViewHolder) {
                    holder.bind(currentItems[position])
        }  else if (holder is InfoViewHolder) {
                    holder.bind(currentItems[position])
        } else if (holder is TextInputViewHolder) {
                    holder.bindTextInput(currentItems[position])
        }
        else if (holder is ExpiryViewHolder) {
                    holder.bind(currentItems[position])
        }
    }

    inner class CountViewHolder(private val binding: ReferCardBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bindCount() {
                // Shows the total passed to the constructor, not the size of the current list.
                binding.titleTextView.text = totalCount.toString()
        }

        /**
         * Every holder's onClick follows this shape. The NO_POSITION guard drops taps on a row
         * that has been removed or is waiting for a layout pass, and the item is read from
         * currentItems at the tapped position.
         */
        override fun onClick(view: View?) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION && view != null)
                clickListener(view, bindingAdapterPosition, currentItems[bindingAdapterPosition])
        }
    }

    inner class BannerViewHolder(private val binding: InstagramNotConnectedBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION && view != null)
                clickListener(view, bindingAdapterPosition, currentItems[bindingAdapterPosition])
        }
    }

    inner class CardViewHolder(private val binding: InstagramProfessionalItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION && view != null)
                clickListener(view, bindingAdapterPosition, currentItems[bindingAdapterPosition])
        }
    }

    inner class WelcomeViewHolder(private val binding: MymoneyItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Fills the welcome_user format string with the item's user name.
         */
        fun bind(campaignItem: CampaignItem) {

            binding.actionText.text =
                binding.actionText.context.getString(
                    R.string.welcome_user,
                    campaignItem.userName
                )
        }

        override fun onClick(view: View?) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION && view != null)
                clickListener(view, bindingAdapterPosition, currentItems[bindingAdapterPosition])
        }
    }

    inner class SpacerViewHolder(private val binding: InstagramPersonalItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION && view != null)
                clickListener(view, bindingAdapterPosition, currentItems[bindingAdapterPosition])
        }
    }

    /**
     * Earning row on a mid gray background that hides titleText and shows the secondary and action
     * texts. Its bind sets every visibility, text and image it uses, because a recycled holder
     * keeps whatever the previous item left.
     */
    inner class MidGrayEarningViewHolder(private val binding: ItemAllCampaignBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Loads the status and brand images, then chooses the label and amount text, then lays out
         * the task tags.
         */
        fun bind(campaignItem: CampaignItem) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.midGray)
            )
            binding.titleText.visibility = View.GONE
            binding.secondaryText.visibility = View.VISIBLE
            binding.actionText.visibility = View.VISIBLE

            // Glide's into() replaces any earlier request on the same ImageView, so a recycled row
            // does not later show the previous item's image.
            Glide.with(itemView)
                .load(campaignItem.imageUrl)
                .into(binding.statusIcon)
            binding.subtitleText.text = campaignItem.campaignName
            Glide.with(itemView)
                .load(campaignItem.brandImageUrl)
                .into(binding.campaignImage)
            // The earn upto label is the default, and only the range branch below swaps it for the
            // earning label. Setting it first keeps a recycled row from keeping the range label of
            // an earlier item.
            binding.labelText.text =
                binding.labelText.context.getString(R.string.all_earn_upto)
            // When both bounds are present, the value is a range, and each end is raised by the
            // reimbursement and the amount. Example: min 100, max 1500, reimbursement 50 and no
            // amount give 150-1,550, since the US number format adds grouping commas and drops a
            // zero fraction.
            if (campaignItem.minAmount != null && campaignItem.maxAmount != null) {
                binding.labelText.text =
                    binding.labelText.context.getString(R.string.all_earning)

                // A missing reimbursement or amount is written back onto the item as 0.0, so the
                // item itself changes and later readers of it see zeros instead of null.
                if (campaignItem.reimbursement == null)
                    campaignItem.reimbursement = 0.0
                if (campaignItem.amount == null)
                    campaignItem.amount = 0.0

                binding.valueText.text = NumberFormat.getNumberInstance(Locale.US)
                    .format(campaignItem.minAmount?.plus(campaignItem.reimbursement?:0.0)!!.plus(campaignItem.amount?:0.0))
                    .toString()
                    .plus("-")
                    .plus(NumberFormat.getNumberInstance(Locale.US)
                        .format(campaignItem.maxAmount?.plus(campaignItem.reimbursement?:0.0)!!.plus(campaignItem.amount?:0.0))
                        .toString()
                    )
            } else if (campaignItem.amount != null && campaignItem.reimbursement != null) {

                // With no range, amount and reimbursement are summed when both are present; amount
                // 200.5 with reimbursement 20 shows 220.5.
                binding.valueText.text =
                    NumberFormat.getNumberInstance(Locale.US)
                        .format(campaignItem.amount?.plus(campaignItem.reimbursement?:0.0))
                        .toString()
            } else if (campaignItem.amount != null) {

                // With only one of the two present, that one is shown alone, and amount is checked
                // first.
                binding.valueText.text = NumberFormat.getNumberInstance(Locale.US)
                    .format(campaignItem.amount)
                    .toString()
            } else if (campaignItem.reimbursement != null) {

                binding.valueText.text = NumberFormat.getNumberInstance(Locale.US)
                    .format(campaignItem.reimbursement)
                    .toString()
            } else {
                // Cleared explicitly so a recycled row does not keep the previous item's amount.
                binding.valueText.text = ""
            }
            // When taskTypes is null, an empty list is bound so the tag views are hidden.
            bindTaskTypes(binding, distinctTaskTypes(campaignItem.taskTypes ?: emptyList()))
        }

        override fun onClick(view: View?) {
            // The click is dropped when bindingAdapterPosition equals RecyclerView.NO_POSITION.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION && view != null)
                clickListener(view, bindingAdapterPosition, currentItems[bindingAdapterPosition])
        }
    }

    inner class MidGrayEarningCardViewHolder(private val binding: ItemAllCampaignBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Binds like MidGrayEarningViewHolder, except that actionText keeps the visibility it was
         * inflated with.
         */
        fun bind(campaignItem: CampaignItem) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.midGray)
            )
            binding.titleText.visibility = View.GONE
            binding.secondaryText.visibility = View.VISIBLE

            Glide.with(itemView)
                .load(campaignItem.imageUrl)
                .into(binding.statusIcon)
            binding.subtitleText.text = campaignItem.campaignName
            Glide.with(itemView)
                .load(campaignItem.brandImageUrl)
                .into(binding.campaignImage)

            // The min-max range branch works as in MidGrayEarningViewHolder, with the same
            // default label.
            binding.labelText.text =
                binding.labelText.context.getString(R.string.all_earn_upto)
            if (campaignItem.minAmount != null && campaignItem.maxAmount != null) {
                binding.labelText.text =
                    binding.labelText.context.getString(R.string.all_earning)

                if (campaignItem.reimbursement == null)
                    campaignItem.reimbursement = 0.0
                if (campaignItem.amount == null)
                    campaignItem.amount = 0.0

                // The let on amount at the upper bound gives the same value as the elvis used at
                // the lower bound, so both ends of the range add the same terms.
                binding.valueText.text = NumberFormat.getNumberInstance(Locale.US)
                    .format(campaignItem.minAmount?.plus(campaignItem.reimbursement?:0.0)!!.plus(campaignItem.amount?:0.0))
                    .toString()
                    .plus("-")
                    .plus(NumberFormat.getNumberInstance(Locale.US)
                        .format(campaignItem.maxAmount?.plus(campaignItem.reimbursement?:0.0)!!.plus(campaignItem.amount.let { it?:0.0 }))
                        .toString()
                    )
            } else if (campaignItem.amount != null && campaignItem.reimbursement != null) {

                binding.valueText.text =
                    NumberFormat.getNumberInstance(Locale.US)
                        .format(campaignItem.amount?.plus(campaignItem.reimbursement?:0.0))
                        .toString()
            } else if (campaignItem.amount != null) {

                binding.valueText.text = NumberFormat.getNumberInstance(Locale.US)
                    .format(campaignItem.amount)
                    .toString()
            } else if (campaignItem.reimbursement != null) {

                binding.valueText.text = NumberFormat.getNumberInstance(Locale.US)
                    .format(campaignItem.reimbursement)
                    .toString()
            } else {
                binding.valueText.text = ""
            }

            // Distinct task types become up to three tags; bindTaskTypes resets and fills them.
            bindTaskTypes(binding, distinctTaskTypes(campaignItem.taskTypes ?: emptyList()))
        }

        override fun onClick(view: View?) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION && view != null)
                clickListener(view, bindingAdapterPosition, currentItems[bindingAdapterPosition])
        }

    }

    /**
     * Fallback earning row on a light gray background that shows titleText and hides
     * secondaryText, the reverse of the mid gray rows; its amount logic is the same.
     */
    inner class LightGrayEarningViewHolder(private val binding: ItemAllCampaignBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(campaignItem: CampaignItem) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.lightGray)
            )

            binding.titleText.visibility = View.VISIBLE
            binding.secondaryText.visibility = View.GONE

            Glide.with(itemView)
                .load(campaignItem.imageUrl)
                .into(binding.statusIcon)
            binding.subtitleText.text = campaignItem.campaignName
            Glide.with(itemView)
                .load(campaignItem.brandImageUrl)
                .into(binding.campaignImage)
            binding.labelText.text =
                binding.labelText.context.getString(R.string.all_earn_upto)

            if (campaignItem.minAmount != null && campaignItem.maxAmount != null) {
                binding.labelText.text =
                    binding.labelText.context.getString(R.string.all_earning)

                if (campaignItem.reimbursement == null)
                    campaignItem.reimbursement = 0.0
                if (campaignItem.amount == null)
                    campaignItem.amount = 0.0

                binding.valueText.text = NumberFormat.getNumberInstance(Locale.US)
                    .format(campaignItem.minAmount?.plus(campaignItem.reimbursement?:0.0)!!.plus(campaignItem.amount?:0.0))
                    .toString()
                    .plus("-")
                    .plus(NumberFormat.getNumberInstance(Locale.US)
                        .format(campaignItem.maxAmount?.plus(campaignItem.reimbursement?:0.0)!!.plus(campaignItem.amount?:0.0))
                        .toString()
                    )
            } else if (campaignItem.amount != null && campaignItem.reimbursement != null) {

                binding.valueText.text =
                    NumberFormat.getNumberInstance(Locale.US)
                        .format(campaignItem.amount?.plus(campaignItem.reimbursement?:0.0))
                        .toString()
            } else if (campaignItem.amount != null) {

                binding.valueText.text = NumberFormat.getNumberInstance(Locale.US)
                    .format(campaignItem.amount)
                    .toString()
            } else if (campaignItem.reimbursement != null) {

                binding.valueText.text = NumberFormat.getNumberInstance(Locale.US)
                    .format(campaignItem.reimbursement)
                    .toString()
            } else {
                binding.valueText.text = ""
            }
            bindTaskTypes(binding, distinctTaskTypes(campaignItem.taskTypes ?: emptyList()))
        }

        override fun onClick(view: View?) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION && view != null)
                clickListener(view, bindingAdapterPosition, currentItems[bindingAdapterPosition])
        }
    }
    inner class PollViewHolder(private val binding: PollRedirectionItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * A null pollData leaves both texts empty, because null is passed straight to the
         * TextViews.
         */
        fun bind(campaignItem: CampaignItem) {
            Glide.with(itemView)
                .load(campaignItem.pollData?.mediaUrl)
                .into(binding.iconImageView)
            binding.actionTextView.text = campaignItem.pollData?.title
            binding.titleTextView.text = campaignItem.pollData?.body
            // showPollHeading is nullable, and only true shows the heading; null counts as false,
            // as it does in every poll holder.
            if (campaignItem.showPollHeading == true) {
                binding.descriptionTextView.visibility = View.VISIBLE
            } else {
                binding.descriptionTextView.visibility = View.GONE
            }
        }

        override fun onClick(view: View?) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION && view != null)
                clickListener(view, bindingAdapterPosition, currentItems[bindingAdapterPosition])
        }
    }
    /**
     * Single-choice poll whose options are built at bind time as RadioButtons in a fresh
     * RadioGroup inside optionLayout. Only votesTextView reports clicks.
     */
    inner class RadioPollViewHolder(private val binding: ItemPollSingleChoiceBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Holds the exact item instance this holder last built its group for. It is compared by
         * identity, so an equal but new item object forces a rebuild.
         */
        private var builtItem: CampaignItem? = null

        init {
            binding.votesTextView.setOnClickListener(this)
        }

        /**
         * Rebuilds from each option's isSelected, which the change listener below keeps current,
         * so a choice survives the row being scrolled away and rebound into another holder.
         */
        fun bindRadioPoll(campaignItem: CampaignItem) {
            // options are built only once per holder and poll item
            if (campaignItem.pollData?.isInflated == true && builtItem === campaignItem) return
            binding.questionTextView.text = campaignItem.pollData?.title
            if (campaignItem.showPollHeading == true) {
                binding.percentTextView.visibility = View.VISIBLE
            } else {
                binding.percentTextView.visibility = View.GONE
            }
            // Removes the group from an earlier build so options are not stacked twice.
            binding.optionLayout.removeAllViews()
            val radioGroup = RadioGroup(binding.root.context)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ) //params for radio group
            // These margins are in pixels, so the left inset is 8 px whatever the screen density.
            params.setMargins(8, 0, 0, 0);
            radioGroup.layoutParams = params

            campaignItem.pollData?.responseOptions?.let { options ->
                for (i in options.indices) {
                    val radioButton = RadioButton(binding.root.context)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    radioButton.layoutParams = layoutParams
                    radioButton.text = options[i].key
                    // The button id is the option index, so the first option has id 0; the ids
                    // only need to be unique within this group.
                    radioButton.id = i
                    // Initial checks are applied before the listener is attached below, so
                    // restoring saved choices does not run the listener.
                    radioButton.isChecked = options[i].isSelected
                    radioGroup.addView(radioButton)
                }
            }
            // Maps the checked id back to its button, then marks as selected each option whose key
            // equals that button's text and clears the rest. Example: with keys Yes and No,
            // tapping No sets isSelected false on Yes and true on No.
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                val checkedRadioButton =
                    radioGroup.findViewById<View>(checkedId) as RadioButton
                campaignItem.pollData?.responseOptions?.let { options ->
                    for (i in options.indices) {
                        options[i].isSelected = options[i].key == checkedRadioButton.text
                    }
                }
            }
            binding.optionLayout.addView(radioGroup)
            // The flag on pollData together with builtItem skips a rebuild only when this holder
            // already shows the poll item.
            campaignItem.pollData?.isInflated = true
            builtItem = campaignItem
        }

        override fun onClick(view: View?) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION && view != null)
                clickListener(view, bindingAdapterPosition, currentItems[bindingAdapterPosition])
        }
    }
    /**
     * Multiple-choice poll whose options are laid out by a flow layout manager and shown through
     * PollOptionAdapter; only footerText reports clicks.
     */
    inner class TagPollViewHolder(private val binding: PollMultipleChoiceItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.footerText.setOnClickListener(this)
        }

        fun bind(campaignItem: CampaignItem) {
            // Returns before touching any view when the poll's isInflated flag is already true;
            // this holder reads that flag but never sets it.
            if (campaignItem.pollData?.isInflated == true) return
            binding.titleText.text = campaignItem.pollData?.title
            binding.list.removeAllViews()

            val flowLayoutManager = FlowLayoutManager()
            // Auto-measure lets the nested list size itself to its wrapped content inside the row.
            flowLayoutManager.setAutoMeasureEnabled(true)

            binding.list.layoutManager = flowLayoutManager.maxItemsPerLine(3).removeItemPerLineLimit()
            binding.list.adapter = PollOptionAdapter(campaignItem.pollData?.responseOptions)
            if (campaignItem.showPollHeading == true) {
                binding.subtitleText.visibility = View.VISIBLE
            } else {
                binding.subtitleText.visibility = View.GONE
            }

        }

        override fun onClick(view: View?) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION && view != null)
                clickListener(view, bindingAdapterPosition, currentItems[bindingAdapterPosition])
        }
    }
    /**
     * Date poll row where both the title and the date views forward clicks to the same listener,
     * each passing itself as the clicked view.
     */
    inner class InfoViewHolder(private val binding: PollDateItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.titleText.setOnClickListener(this)
            binding.dateText.setOnClickListener(this)
        }

        /**
         * The poll title goes to subtitleText and its date to titleText, and amountText follows
         * showPollHeading.
         */
        fun bind(campaignItem: CampaignItem) {
            binding.subtitleText.text = campaignItem.pollData?.title
            binding.titleText.text = campaignItem.pollData?.date
            Glide.with(itemView)
                .load(campaignItem.pollData?.mediaUrl)
                .into(binding.imageView)
            if (campaignItem.showPollHeading == true) {
                binding.amountText.visibility = View.VISIBLE
            } else {
                binding.amountText.visibility = View.GONE
            }
        }

        override fun onClick(view: View?) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION && view != null) {
                clickListener(view, bindingAdapterPosition, currentItems[bindingAdapterPosition])
            }
        }
    }

    /**
     * Free-text poll row; the typed answer reaches pollData only when the label is tapped.
     */
    inner class TextInputViewHolder(private val binding: PollParagraphBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.label.setOnClickListener(this)
            // keep the list from taking over touches meant for the input
            binding.editText.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Returning false leaves the touch to the EditText itself, so focus and cursor
                // handling still work, and the listener only stops the parent from intercepting.
                false
            }
        }

        /**
         * Clears the field on every bind, so it starts empty each time; only text already copied
         * into textInput by a label tap outlives the row.
         */
        fun bindTextInput(campaignItem: CampaignItem) {
            binding.title.text = campaignItem.pollData?.title
            binding.editText.text?.clear()
            // The hint changes only when the validation rules carry placeholder text.
            campaignItem.pollData?.validationRules?.placeholderText?.let {
                binding.editText.hint = it
            }
            Glide.with(itemView)
                .load(campaignItem.pollData?.mediaUrl)
                .into(binding.image)
            if (campaignItem.showPollHeading == true) {
                binding.counter.visibility = View.VISIBLE
            } else {
                binding.counter.visibility = View.GONE
            }
        }

        override fun onClick(view: View?) {
            // The answer is copied into the item before the listener runs, so the listener already
            // sees the current text in pollData.textInput.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION && view != null) {
                (currentItems[bindingAdapterPosition]).pollData?.textInput = binding.editText.text.toString()
                clickListener(view, bindingAdapterPosition, currentItems[bindingAdapterPosition])
            }
        }
    }
    /**
     * Referable campaign row on a light gray background with the campaign image, its name and a
     * valid-until line built from endTime.
     */
    inner class ExpiryViewHolder(private val binding: ReferableCampaignItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * endTime is in seconds, so it is multiplied by 1000 for Date's milliseconds: 1,000 s
         * becomes 1,000,000 ms. The pattern uses the default locale and time zone, and a null time
         * gives an empty string that is still passed into valid_upto.
         */
        private fun formatDate(timestamp: Long?): String {

            return if (timestamp != null) {
                val date = Date(timestamp * 1000L)
                val sdf = SimpleDateFormat("dd MMM yyyy")
                sdf.format(date)
            } else {
                ""
            }
        }
        fun bind(campaignItem: CampaignItem) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.lightGray)
            )

            Glide.with(itemView)
                .load(campaignItem.campaignImageUrl)
                .into(binding.logoImage)
            binding.descriptionText.text = campaignItem.campaignName

            binding.textFive.text =
                binding.textFive.context.getString(R.string.valid_upto, formatDate(campaignItem.endTime))

        }

        override fun onClick(view: View?) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION && view != null)
                clickListener(view, bindingAdapterPosition, currentItems[bindingAdapterPosition])
        }
    }

    /**
     * Keeps one task type per name. Entries with a null name are skipped, and for a repeated name
     * the later entry replaces the earlier one. Example: A, B and a second A give two entries, the
     * second A and B. The result follows HashMap order, not input order, so which types land in
     * the first three tag slots depends on hashing.
     */
    private fun distinctTaskTypes(taskTypes : List<PersonalCampaignItem.TaskType>) : List<PersonalCampaignItem.TaskType> {
        val map = HashMap<String, PersonalCampaignItem.TaskType>()
        for (i in taskTypes.indices) {
            map.put(taskTypes[i].name ?: continue, taskTypes[i])
        }
        return ArrayList(map.values)
    }

    /**
     * Hides everything first so a recycled row shows no tags from its last item, then shows one
     * container per task type for up to three and ignores the rest. tagsLayout is INVISIBLE rather
     * than GONE, so the row keeps its height when there are no tags.
     */
    private fun bindTaskTypes(binding: ItemAllCampaignBinding, taskTypes : List<PersonalCampaignItem.TaskType>) {
        binding.tagsLayout.visibility = View.INVISIBLE
        binding.detailsContainer.visibility = View.GONE
        binding.metricsContainer.visibility = View.GONE
        binding.footerContainer.visibility = View.GONE
        if (taskTypes.size > 0) {
            binding.tagsLayout.visibility = View.VISIBLE
            bindTaskType(binding.detailsContainer, binding.shareIcon, binding.amountText, taskTypes[0])
        }
        if (taskTypes.size > 1) {
            bindTaskType(binding.metricsContainer, binding.editIcon, binding.dateText, taskTypes[1])
        }
        if (taskTypes.size > 2) {
            bindTaskType(binding.footerContainer, binding.deleteIcon, binding.countText, taskTypes[2])
        }
    }

    /**
     * Shows one tag: its container, the task image loaded by Glide and the task name.
     */
    private fun bindTaskType(layout : LinearLayout, imageView: AppCompatImageView, textTitle : AppCompatTextView, taskType : PersonalCampaignItem.TaskType) {
        layout.visibility = View.VISIBLE
        Glide.with(imageView)
            .load(taskType.taskImage)
            .into(imageView)
        textTitle.text = taskType.name
    }



}
