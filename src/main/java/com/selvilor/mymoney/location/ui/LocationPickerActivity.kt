/*
 * Lets the user pick a location near given coordinates and returns it to the calling screen. On
 * creation it reads latitude and longitude from the intent, asks the view model for matching
 * locations and observes the result. Successful results are appended to a list the adapter shares,
 * and a tap on a row finishes the screen with that item as its result.
 */
package com.selvilor.mymoney.location.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.location.LocationItem
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import app.binding.LocationPickerBinding
import event.Event
import app.navigation2.clearNotTouchable
import app.navigation2.setNotTouchable

@AndroidEntryPoint
class LocationPickerActivity : Hilt_LocationPickerActivity() {
    private var _binding: LocationPickerBinding? = null
    val binding: LocationPickerBinding get() = _binding!!
    private val locations = mutableListOf<LocationItem>()
    private val viewModel by viewModels<LocationViewModel>()
    lateinit var adapter: LocationAdapter

    /**
     * Puts the tapped item under the "locationItem" extra, returns it with RESULT_OK and closes
     * the screen; the trailing Unit makes the lambda match the adapter's listener type.
     */
    private val clickListener = { _: View, _: Int, item: LocationItem ->
        Intent().apply {
            putExtra("locationItem", item)
        }.also {
            setResult(RESULT_OK, it)
            finish()
        }

        Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = LocationPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter gets this same list object, so items added in handleLocationResponse show up
        // once the adapter is notified.
        adapter = LocationAdapter(locations, clickListener)

        binding.recyclerView.adapter = adapter

        binding.backImage.setOnClickListener { goBack(it) }

        // The adapter must exist before observing starts, since handleLocationResponse uses it.
        observeLocations()

        // A missing extra falls back to 0.0 for that coordinate.
        viewModel.fetchLocationAccLatLong(
            intent.getDoubleExtra("latitude", 0.0),
            intent.getDoubleExtra("longitude", 0.0)
        )
    }

    private fun goBack(it: View) {
        onBackPressed()
    }

    private fun observeLocations() {
        viewModel.locationLiveData.observe(this) {
            handleLocationResponse(it)
        }
    }

    private fun handleLocationResponse(event: Event<Resource<BaseResponse<LocationItem>>>) {
        event.content?.let { state ->
            when (state.status) {
                Resource.Status.LOADING -> {
                    // Touches stay blocked while the request runs; the SUCCESS and ERROR branches
                    // lift the block.
                    setNotTouchable()
                }
                Resource.Status.SUCCESS -> {
                    state.data?.data?.result?.let {
                        locations.addAll(it)
                        adapter.notifyDataSetChanged()
                    }

                    clearNotTouchable()
                }
                Resource.Status.ERROR -> {
                    state.message?.let {
                        showToast(it)
                    }
                    clearNotTouchable()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    state.message?.let {
                        showToast(it)
                    }
                    logout()
                    // Unlike the ERROR branch, this one leaves touches blocked after logging out.
                    setNotTouchable()
                }
            }
        }
    }
}
