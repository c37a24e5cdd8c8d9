/*
 * Runs the profile initialization once per view model in viewModelScope and exposes the outcome as
 * a state flow that moves from Idle to Initialized only on success.
 */
package ru.telvolin.vdome.resident.profile.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import ru.telvolin.vdome.resident.profile.interactor.InitProfile

class ProfileViewModel(
    private val initProfile: InitProfile
) : ViewModel() {

    private val _state = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                initProfile.invoke()
                _state.value = State.Initialized
            } catch (e: Throwable) {
                Log.e("DEBUG_PROFILE", "e", e)
                if (e is CancellationException) throw e
            }
        }
    }

    sealed class State {
        object Idle : State()
        object Initialized : State()
    }
}
