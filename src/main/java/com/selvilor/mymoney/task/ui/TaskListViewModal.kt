/*
 * Fetches one group's task list through the repository on the IO dispatcher and hands each
 * resource the flow emits to observers as an Event.
 */
package com.selvilor.mymoney.task.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Resource
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.task.TaskList
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.TaskRepository

class TaskListViewModal(private val repository: TaskRepository) : ViewModel() {
    private val tag = "TaskListViewModal"
    /**
     * Written from a background coroutine, so values go through postValue; several posts before
     * the main thread runs deliver only the last.
     */
    private val resultLiveData = MutableLiveData<Event<Resource<BaseResponse<TaskList>>>>()

    val taskListResult: LiveData<Event<Resource<BaseResponse<TaskList>>>> =
        resultLiveData

    var taskLists: ArrayList<TaskList>? = null

    fun getTaskList(
        groupId: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.getTaskList(groupId)
                    .collect { resultLiveData.postValue(Event(it)) }
            } catch (e: Exception) {
                // Errors are only printed; observers receive no failure value.
                e.printStackTrace()
            }
        }
    }
}
