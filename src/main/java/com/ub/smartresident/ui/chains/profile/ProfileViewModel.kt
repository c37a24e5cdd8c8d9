/*
 * Runs the profile screen's logout flow. handleAction sends each action into a channel, and one
 * collector started in init turns every action into a short flow of states that it writes to the
 * StateFlow the screen observes. RequestLogout and CancelLogout only flip the confirmation flag
 * from the matching Idle state. ConfirmLogout moves through Loading to LoggedOut, or to Error if
 * logout throws.
 */
package com.ub.smartresident.ui.chains.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ub.smartresident.interactor.auth.Logout
import com.ub.smartresident.router.NavigationRouter
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class ProfileViewModel @Inject constructor(
    private val logout: Logout,
    private val navigationRouter: NavigationRouter
) : ViewModel() {
    sealed class State {
        data class Idle(val requestLogoutConfirmation: Boolean) : State()
        object Loading: State()
        object Error: State()
        object LoggedOut: State()
    }
    sealed class Action {
        object RequestLogout: Action()
        object CancelLogout: Action()
        object ConfirmLogout: Action()
    }

    private val actions = Channel<Action>()
    private val _state: MutableStateFlow<State> = MutableStateFlow(State.Idle(requestLogoutConfirmation = false))
    val state: StateFlow<State> = _state.asStateFlow()
    init {
        viewModelScope.launch {
            // Each action's flow runs to completion before the next action is handled, so an action
            // arriving mid-logout waits for that logout's flow to finish.
            actions.consumeAsFlow()
                .flatMapConcat { action ->
                    val currentState = _state.value
                    // Because each earlier flow finishes first, currentState here is the final
                    // state written for the previous action.
                    when (action) {
                        Action.RequestLogout -> {
                            flow {
                                // Idle(false) becomes Idle(true). A second RequestLogout emits
                                // nothing, so the state stays as it is.
                                if (currentState is State.Idle && !currentState.requestLogoutConfirmation) {
                                    emit(currentState.copy(requestLogoutConfirmation = true))
                                }
                            }
                        }
                        Action.CancelLogout -> {
                            flow {
                                if (currentState is State.Idle && currentState.requestLogoutConfirmation) {
                                    emit(currentState.copy(requestLogoutConfirmation = false))
                                }
                            }
                        }
                        // No state check here, so ConfirmLogout also runs from Error or Loading.
                        Action.ConfirmLogout -> {
                            flow {
                                emit(State.Loading)
                                try {
                                    logout.invoke()
                                    emit(State.LoggedOut)
                                    // The emit above suspends until the collector stores
                                    // LoggedOut, so the state is set before navigation starts.
                                    navigationRouter.logout()
                                } catch(error: Throwable) {
                                    emit(State.Error)
                                }
                            }
                        }
                    }
                }.collect {state -> _state.value = state}
        }
    }
    fun handleAction(action: Action) {
        // Sending inside a coroutine keeps the caller from blocking, since the default channel's
        // send waits until the collector takes the action.
        viewModelScope.launch {
            actions.send(action)
        }
    }
    /**
     * Hands back the injected instance for any requested modelClass, without checking the type.
     */
    class Factory @Inject constructor(private val viewModel: ProfileViewModel): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
    }
}
