/*
 * Fetches a task's steps from the repository and publishes each emitted result, wrapped in an
 * Event, through stepsResult; the other fields are plain holders that getStepsList does not touch.
 */
package com.selvilor.mymoney.task.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.task.StepsList
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xf.StepsRepository

class StepsListingViewModal(private val repository: StepsRepository) : ViewModel() {


    var taskId: Int? = null
    var type: String? = null
    var description: String? = null
    var title: String? = null
    var status: String? = null
    var steps: ArrayList<StepsList>? = null
    private val mutableStepsResult = MutableLiveData<Event<Resource<BaseResponse<StepsList>>>>()
    val stepsResult: LiveData<Event<Resource<BaseResponse<StepsList>>>> = mutableStepsResult


    fun onItemClick(view: View) {
    }

    fun getStepsList(taskId: Int){
        viewModelScope.launch(Dispatchers.IO){
            try {
                repository.fetchSteps(taskId).collect {
                    // Collection runs on the IO dispatcher, so postValue is needed; setValue works
                    // only on the main thread.
                    mutableStepsResult.postValue(Event(it))
                }
            } catch (e: Exception) {
                // Failures are only printed, so observers get no value for them.
                e.printStackTrace()
            }
        }
    }
}
