/*
 * Shows payment modes as cards in a RecyclerView and reports taps back to the caller. The adapter
 * inflates one binding per row. Each view holder fills its binding from the entry at its position.
 * It loads an icon with Glide, picks a green or grey border from the default flag, and shows or
 * hides the account and value labels from the entry's fields. Taps on the row or on its detail
 * text go through the holder to itemClickListener, which gets the tapped view, the position and
 * the entry.
 */
package com.selvilor.mymoney.userprofile.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.binding.PaymentModesItemBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.auth.userprofile.PaymentModesModal

/**
 * itemClickListener is a var that the holders read when each click arrives, so a listener assigned
 * after creation takes effect for later taps.
 */
class PaymentModeAdapter(
    private val paymentModeList: List<PaymentModesModal>,
    var itemClickListener: (View, Int, PaymentModesModal) -> Unit
) :
    RecyclerView.Adapter<PaymentModeAdapter.PaymentModeViewHolder>() {
    /**
     * Refers to the same list as paymentModeList. The row count is taken from here while binding
     * and clicks index paymentModeList, so the two must stay the same size.
     */
    private var filteredList = paymentModeList

    override fun onBindViewHolder(holder: PaymentModeViewHolder, position: Int) {
        holder.bind(paymentModeList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentModeViewHolder {
        val paymentModesItemBinding: PaymentModesItemBinding =
            PaymentModesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentModeViewHolder(paymentModesItemBinding)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    inner class PaymentModeViewHolder(private val binding: PaymentModesItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * The whole row and detailText both route to the one onClick, so the listener tells them
         * apart by the view it receives.
         */
        init {
            binding.root.setOnClickListener(this@PaymentModeViewHolder)
            binding.detailText.setOnClickListener(this@PaymentModeViewHolder)

        }

        /**
         * A null entry still goes to Glide, which then shows the default_article drawable. The
         * border and labels are left as the recycled row last set them.
         */
        fun bind(modal: PaymentModesModal?) {
            Glide.with(binding.arrowImage)
                .load(modal?.icon)
                .placeholder(R.drawable.default_article)
                .error(R.drawable.default_article)
                .dontAnimate()
                .into(binding.arrowImage)

            if (modal != null) {
                if (modal.isDefault) {
                    binding.rootLayout.background =
                        AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.rounded_bordered_green_5dp
                        )
                } else {
                    binding.rootLayout.background =
                        AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.rounded_bordered_e5e5e5
                        )
                }
                // Every visibility is set in both branches so that a recycled row never keeps a
                // previous entry's layout. A null, empty or whitespace-only account number hides
                // the label and detail text and shows iconImage instead.
                if (modal.accountNumber != null && !(modal.accountNumber!!.isBlank())) {
                    binding.labelText.visibility = View.VISIBLE
                    binding.labelText.text = modal.accountNumber

                    binding.detailText.visibility = View.VISIBLE

                    binding.iconImage.visibility = View.GONE

                } else {
                    binding.labelText.visibility = View.GONE

                    binding.detailText.visibility = View.GONE

                    binding.iconImage.visibility = View.VISIBLE
                }
                // Only typeId 2 shows valueText; every other id hides it.
                if (modal.typeId == 2) {
                    binding.valueText.visibility = View.VISIBLE
                } else {
                    binding.valueText.visibility = View.GONE
                }
            }

        }

        /**
         * adapterPosition is read at tap time, so a holder reused for another row reports the
         * entry it currently shows.
         */
        override fun onClick(view: View?) {
            if (view != null) {
                itemClickListener(view, adapterPosition, paymentModeList[adapterPosition])
            }
        }

    }

}
