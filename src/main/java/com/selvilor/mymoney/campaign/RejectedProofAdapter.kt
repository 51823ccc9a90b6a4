/*
 * Shows proofs the user uploaded, each with its image, the reviewer's feedback lines and a red
 * card outline. bindProof loads the image through Glide with a gray placeholder and joins the
 * feedback instructions into newline-separated text for reasonText. It hides proofImage when the
 * statusId given at construction equals StepStatus.COMPLETED.code. Taps on the row, proofImage or
 * reasonText all report the whole photoList together with the tapped position.
 */
package com.selvilor.mymoney.campaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import app.binding.RejectedMediaProofBinding

class RejectedProofAdapter(
  private val statusId: Int?,
  private val photoList: List<UploadedProof.Proof>,
  private val clickListener: (view: View, position: Int, proofs: List<UploadedProof.Proof>) -> Unit?
) :
  RecyclerView.Adapter<RejectedProofAdapter.ProofViewHolder>() {

  inner class ProofViewHolder(private val binding: RejectedMediaProofBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    init {
      binding.apply {
        root.setOnClickListener(this@ProofViewHolder)
        proofImage.setOnClickListener(this@ProofViewHolder)
        reasonText.setOnClickListener(this@ProofViewHolder)
      }
    }

    fun bindProof(item: UploadedProof.Proof) {
      binding.apply {
        // proofImage is made visible again on every bind, so a recycled row never keeps it hidden.
        // It is hidden only when statusId equals StepStatus.COMPLETED.code.
        proofImage.visibility = View.VISIBLE
        proofCard.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.appRed))
        Glide.with(root).load(item.url).placeholder(R.color.appGray).into(mediaImage)
        // e.g. instructions ["Blurry", "Retake"] become "Blurry\nRetake"; a null feedback or null
        // instruction list gives "".
        reasonText.text = item.feedback?.instructions.formatLines().toString()
        reasonText.userBio = item.feedback?.instructions.formatLines().toString()
        if (statusId == StepStatus.COMPLETED.code)
          proofImage.visibility = View.GONE
      }
    }

    override fun onClick(p0: View?) {
      // Passes the full list rather than one proof, so the receiver picks the item by position.
      p0?.let { clickListener(it, adapterPosition, photoList) }
    }
  }

  /**
   * Null and empty lists both yield "", and any exception while joining also falls back to "".
   */
  private fun List<String>?.formatLines(): CharSequence = try {
    if (this.isNullOrEmpty())
      ""
    else
      this.joinToString("\n")
  } catch (e: Exception) {
    ""
  }

  override fun onBindViewHolder(holder: ProofViewHolder, position: Int) =
    holder.bindProof(photoList[position])


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProofViewHolder {
    val itemBinding = RejectedMediaProofBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    return ProofViewHolder(itemBinding)
  }

  override fun getItemCount(): Int = photoList.size

}
