/*
 * View model holding LiveData for test output, errors, tokens and messages. testData gives
 * read-only access to a private mutable backing field.
 */
package com.melroza.leyuapp.module.sleephelper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

class SleephelperViewModel : ViewModel() {
    private val gson = Gson()
    private val _testData = MutableLiveData<String>()
    val testData: LiveData<String>
        get() = _testData

    val errorData = MutableLiveData<String>()

            val tokenData = MutableLiveData<String>()

    val messageData = MutableLiveData<String>()

}
