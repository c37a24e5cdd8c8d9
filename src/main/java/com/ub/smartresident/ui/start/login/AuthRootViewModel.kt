/*
 * Tracks what happens after login succeeds. A replaying shared flow starts at Initial and moves to
 * PostAuthInProgress when onLoginComplete is called. It then ends at Complete once the post-auth
 * bootstrap either returns or throws. The Factory returns the single injected instance for
 * whatever class is requested.
 */
package com.ub.smartresident.ui.start.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ub.smartresident.interactor.auth.BootstrapPostAuthSession
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AuthRootViewModel @Inject constructor(
    private val bootstrapPostAuthSession: BootstrapPostAuthSession
) : ViewModel() {

    /**
     * With replay = 1, a collector that subscribes late still receives the latest state.
     */
    private val _state = MutableSharedFlow<State>(replay = 1)
    val state: SharedFlow<State> = _state.asSharedFlow()

    init {
        viewModelScope.launch {
            _state.emit(State.Initial)
        }
    }

    fun onLoginComplete() {
        viewModelScope.launch {
            _state.emit(State.PostAuthInProgress)
            // Completion is reported even if the post-auth bootstrap fails
            try {
                bootstrapPostAuthSession()
                _state.emit(State.Complete())
            } catch (e: Throwable) {
                _state.emit(State.Complete())
            }
        }
    }

    class Factory @Inject constructor(
        private val viewModel: AuthRootViewModel
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
    }
}
