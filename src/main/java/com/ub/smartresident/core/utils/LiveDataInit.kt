package com.ub.smartresident.core.utils

import androidx.lifecycle.MutableLiveData

/**
 * Sets the first value of a new LiveData and returns it, for property initialisers.
 */
fun <T> MutableLiveData<T>.init(value: T): MutableLiveData<T> = apply { this.value = value }
