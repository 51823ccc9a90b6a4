/*
 * Shows proof thumbnails in a RecyclerView. Items whose urlType is 10 become an "add photo" tile;
 * every other item becomes a proof tile. On a proof tile, bind sets the card border colour and
 * iconView from proofStatus, then a completed step status overrides them with a green border and
 * no icon, and only then starts the image load. status may be null, which never equals the
 * completed code, so a null status leaves the per-proof styling in place. Clicks on either tile
 * kind go to clickListener with the view, the adapter position and the whole photoList.
 */
package com.selvilor.mymoney.campaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selvilor.mymoney.R

import app.binding.ItemAddPhotoBinding
import app.binding.PhotoItemBinding

class ProofMediaAdapter(
    private val status: Int?,
    private val photoList: List<UploadedProof.Proof>,
    private val clickListener: (View, Int, List<UploadedProof.Proof>) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return photoList.size
    }

    // url type 10 marks the "add photo" tile
    override fun getItemViewType(position: Int): Int =
        when (photoList[position].urlType) {
            // For example, urlType 10 gives type 0 (add tile) and any other urlType gives type 1
            // (proof tile).
            10 -> 0
            else -> 1
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            // Add tiles are static, so only proof tiles are bound.
            !is AddProofViewHolder -> {
                if (holder is ProofItemViewHolder) {
                    val data = photoList[position]
                    holder.bind(data)
                }
            }

            else -> {}
        }

    }

    /**
     * viewType 0 inflates the add tile layout; any other value inflates a proof tile.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding =
                ItemAddPhotoBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
            AddProofViewHolder(binding)
        } else {
            val binding =
                PhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProofItemViewHolder(binding)
        }
    }

    /**
     * Both the tile and its icon route clicks to the same handler, so the listener sees which view
     * was tapped.
     */
    inner class ProofItemViewHolder(private val binding: PhotoItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
            binding.iconView.setOnClickListener(this)
        }

        fun bind(item: UploadedProof.Proof) {

            // Status 1 gets a transparent border and no icon, 2 a red border with the icon, and 3
            // a green border and no icon. Any other value, such as 0, shows the icon with a
            // transparent border. Every branch sets both properties, so recycled tiles never keep
            // stale styling.
            when (item.proofStatus) {
                1 -> {
                    binding.cardView.strokeColor = ContextCompat.getColor(
                        binding.root.context,
                        R.color.transparent
                    )
                    binding.iconView.visibility = View.GONE
                }

                2 -> {
                    binding.iconView.visibility = View.VISIBLE
                    binding.cardView.strokeColor = ContextCompat.getColor(
                        binding.root.context,
                        R.color.appRed
                    )
                }

                3 -> {
                    binding.cardView.strokeColor = ContextCompat.getColor(
                        binding.root.context,
                        R.color.appGreen
                    )
                    binding.iconView.visibility = View.GONE
                }

                else -> {
                    binding.iconView.visibility = View.VISIBLE
                    binding.cardView.strokeColor = ContextCompat.getColor(
                        binding.root.context,
                        R.color.transparent
                    )
                }
            }

            // Checked after the status branch so a completed step wins, for example turning a red
            // rejected tile green with no icon.
            if (status == StepStatus.COMPLETED.code) {
                binding.iconView.visibility = View.GONE
                binding.cardView.strokeColor = ContextCompat.getColor(
                    binding.root.context,
                    R.color.appGreen
                )
            }

            // The image load is independent of the styling above and runs for every proof tile.
            Glide
                .with(itemView.context)
                .load(item.url)
                .placeholder(R.color.appGray)
                .into(binding.photoView)
        }


        /**
         * Passes the whole list so the listener can look up the proof at the position itself.
         */
        override fun onClick(v: View?) {
            if (v != null) {
                clickListener.invoke(v, adapterPosition, photoList)
            }
        }
    }

    /**
     * The add tile has no data to bind; a tap on its root reports its position and the full list
     * like a proof tile does.
     */
    inner class AddProofViewHolder(
        private val binding: ItemAddPhotoBinding,
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            if (v != null) {
                clickListener.invoke(v, adapterPosition, photoList)
            }
        }
    }
}
