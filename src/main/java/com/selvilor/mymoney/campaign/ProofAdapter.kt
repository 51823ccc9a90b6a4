/*
 * Shows uploaded proofs as a list of full images, each with an "n/total" caption. bind loads the
 * image, then sets counterText and closeImage from proofStatus, and finally hides closeImage
 * whenever the step status is completed, whatever the proof status. Only closeImage clicks reach
 * clickListener, which receives the view, the position and the proof at that position.
 */
package com.selvilor.mymoney.campaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.binding.ImageViewerItemBinding

/**
 * status is a step status code; when it equals StepStatus.COMPLETED.code, every item hides
 * its close button.
 */
class ProofAdapter(
    private val status: Int,
    private var mediaList: List<UploadedProof.Proof>,
    private val clickListener: (View, Int, UploadedProof.Proof) -> Unit,
) :
    RecyclerView.Adapter<ProofAdapter.ProofViewHolder>() {

    override fun onBindViewHolder(holder: ProofViewHolder, position: Int) {
        holder.bind(mediaList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProofViewHolder {
        val binding =
            ImageViewerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        return ProofViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    inner class ProofViewHolder(
        private val binding: ImageViewerItemBinding,
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.closeImage.setOnClickListener(this)
        }

        /**
         * Turns feedback instructions into one line each, for example ["Crop","Retake"] into
         * "Crop\nRetake". Null or empty input gives an empty string, and any exception while
         * joining also gives an empty string.
         */
        private fun List<String>?.joinLines(): CharSequence {
            return try {
                if (this.isNullOrEmpty()) {
                    ""
                } else {
                    this.joinToString("\n")
                }
            } catch (e: Exception) {
                ""
            }
        }

        fun bind(mediaItem: UploadedProof.Proof) {
            // Positions are zero-based, so the first of three proofs reads "1/3".
            binding.captionText.text = "${adapterPosition + 1}/${mediaList.size}"
            Glide.with(binding.zoomImage)
                .load(mediaItem.url)
                .into(binding.zoomImage)

            // Statuses 0 and 2 show the close button, and 2 also shows the feedback instructions.
            // Statuses 1 and 3 hide both. Any other value leaves both views as the recycled holder
            // last had them.
            when (mediaItem.proofStatus) {
                0 -> {
                    binding.counterText.visibility = View.GONE
                    binding.closeImage.visibility = View.VISIBLE
                }

                1 -> {
                    binding.counterText.visibility = View.GONE
                    binding.closeImage.visibility = View.GONE
                }

                2 -> {
                    binding.counterText.visibility = View.VISIBLE
                    binding.counterText.text =
                        mediaItem.feedback?.instructions.joinLines()
                    binding.closeImage.visibility = View.VISIBLE
                }

                3 -> {
                    binding.counterText.visibility = View.GONE
                    binding.closeImage.visibility = View.GONE
                }
            }

            // Runs after the status branch so it overrides it: a completed step never shows a
            // close button.
            if (status == StepStatus.COMPLETED.code) {
                binding.closeImage.visibility = View.GONE
            }
        }

        override fun onClick(v: View?) {
            // The position is read once and checked against NO_POSITION, so a click while the
            // holder has no position does not index mediaList with -1.
            val position = adapterPosition
            if (v != null && position != RecyclerView.NO_POSITION) {
                clickListener.invoke(v, position, mediaList[position])
            }
        }
    }

}
