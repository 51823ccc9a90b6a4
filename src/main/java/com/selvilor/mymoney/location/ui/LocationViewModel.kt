/*
 * Runs location lookups and location updates on the IO dispatcher and publishes each outcome as an
 * Event in LiveData. Both request methods follow one pattern: they set a loading resource
 * synchronously, then launch a coroutine in viewModelScope that posts either the repository's
 * result or an error resource built from the exception's message.
 */
package com.selvilor.mymoney.location.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.location.LocationItem
import com.selvilor.mymoney.network.location.UpdateLocationRequest
import app.data.Resource
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.LocationRepository
import logging.Logger

class LocationViewModel(private val locationRepository: LocationRepository) : ViewModel() {

    private val locationStatusMutable = MutableLiveData<Event<Any>>()
    private val locationStatus: LiveData<Event<Any>> = locationStatusMutable

    private val locationMutable = MutableLiveData<Event<Resource<BaseResponse<LocationItem>>>>()
    val locationLiveData: LiveData<Event<Resource<BaseResponse<LocationItem>>>> = locationMutable

    private val updateMutable = MutableLiveData<Event<Resource<BaseResponse<Any>>>>()
    val updateLiveData: LiveData<Event<Resource<BaseResponse<Any>>>> = updateMutable

    fun fetchLocationAccLatLong(latitude: Double, longitude: Double) {
        // setValue delivers the loading state at once and must run on the main thread; inside the
        // IO coroutine postValue is used instead.
        locationMutable.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                locationMutable.postValue(
                    Event(
                        locationRepository.fetchLocationAccLatLong(
                            latitude, longitude
                        )
                    )
                )
            } catch (ex: Exception) {
                // Concatenating with an empty string turns a null message into the text "null", so
                // the error resource always carries a message.
                locationMutable.postValue(Event(Resource.error("" + ex.message, null)))
                Logger.log(ex)
            }
        }
    }

    fun updateUserLocation(updateLocationRequest: UpdateLocationRequest) {
        updateMutable.value = Event(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                updateMutable.postValue(
                    Event(
                        locationRepository.updateUserLocation(
                            updateLocationRequest
                        )
                    )
                )
            } catch (ex: Exception) {
                // Same handling as the lookup: a failure posts an error resource and is logged,
                // not rethrown.
                updateMutable.postValue(Event(Resource.error("" + ex.message, null)))
                Logger.log(ex)
            }
        }
    }
}
