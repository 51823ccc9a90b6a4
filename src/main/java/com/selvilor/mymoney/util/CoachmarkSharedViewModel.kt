package com.selvilor.mymoney.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.selvilor.mymoney.UserPreferencesRepository
import kotlinx.coroutines.launch

class CoachmarkSharedViewModel( private val repository: UserPreferencesRepository): ViewModel()
{
    val keyData = MutableLiveData<String>()

    // To observe if the Coachmark should be shown; automation builds always show it
    fun observeFlag(key: String): LiveData<Boolean> {
        return if("live" == "automation"){
            MutableLiveData<Boolean>(true)
        }else{
            repository.observeBooleanPreference(key).asLiveData()
        }
    }

    // To Post the Coachmark key that is to be updated
    fun postKey(key: String){
        keyData.value = key
    }

    // To Update the stored Coachmark flag for the given key
    fun updateCoachmarkFlag(key: String, flag: Boolean)
    {
        viewModelScope.launch{
            repository.updateCoachmarkFlag(key, flag)
        }
    }

}
