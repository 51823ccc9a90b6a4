/*
 * Shows each location as a row labelled with its name and state, and passes taps to the caller's
 * listener. The adapter reads the given list in place, so the owner can add to that list and then
 * notify the adapter; each view holder listens on its own root view and looks up the tapped item
 * by its current adapter position.
 */
package com.selvilor.mymoney.location.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvilor.mymoney.network.location.LocationItem
import app.binding.LocationItemBinding

class LocationAdapter(private var citiesList: List<LocationItem>,
                      private val clickListener: (View, Int, LocationItem) -> Unit) :
    RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(citiesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LocationViewHolder(
            LocationItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = citiesList.size

    inner class LocationViewHolder(
        private val binding: LocationItemBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(locationItem: LocationItem) {
            binding.apply {
                // For example, name Austin and stateName Texas give the label "Austin, Texas".
                labelText.text = "${locationItem.name}, ${locationItem.stateName}"
            }
        }

        override fun onClick(v: View?) {
            v?.let {
                clickListener(v, adapterPosition, citiesList[adapterPosition])
            }
        }
    }
}
