/*
 * Records the class of the most recently closed fragment as LiveData, so observers can react to
 * which screen closed.
 */
package ru.telvolin.cashback_sdk.presentation.viewModels

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

internal class NavigationViewModel @Inject constructor() : ViewModel() {
    private val _lastClosedFragment = MutableLiveData<Class<*>?>()
    val lastClosedFragment: MutableLiveData<Class<*>?>
        get() = _lastClosedFragment

    fun setLastClosedFragment(fragment: Fragment) {
        // postValue lets this be called from any thread; only the last of several quick posts is
        // delivered.
        _lastClosedFragment.postValue(fragment.javaClass)
    }

    internal class NavigationViewModelFactory() : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a new NavigationViewModel whatever class is requested.
            return NavigationViewModel() as T
        }
    }
}
