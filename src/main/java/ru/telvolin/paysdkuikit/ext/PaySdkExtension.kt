package ru.telvolin.paysdkuikit.ext

import androidx.lifecycle.MutableLiveData

/**
 * Уведомление [MutableLiveData] о текущем значении
 */
fun <T> MutableLiveData<T>.extPaySdkNotifyObserver() {
    // Re-assigning the same value makes observers fire even though nothing changed. setValue must
    // run on the main thread.
    this.value = this.value
}
