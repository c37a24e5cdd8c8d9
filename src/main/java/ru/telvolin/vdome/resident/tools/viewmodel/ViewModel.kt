/*
 * A base for screen view models. Actions from handleAction go into a channel for a subclass to
 * consume, internal state lives in one flow, and its screen form, built by toUiState, lives in
 * another.
 */
package ru.telvolin.vdome.resident.tools.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal abstract class ViewModel<Action, State, UiState>(
    initialState: State,
) : androidx.lifecycle.ViewModel() {

    protected val _actions = Channel<Action>()

    val _state = MutableStateFlow(initialState)
    val state: StateFlow<State> = _state.asStateFlow()
    val _uiState = MutableStateFlow(toUiState(initialState))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun handleAction(action: Action) {
        viewModelScope.launch {
            // The channel is unbuffered, so each launched send waits until a receiver takes the
            // action.
            _actions.send(action)
        }
    }

    /**
     * Преобразует внутреннее состояние в state пригодный для использования в рамках экрана.
     */
    abstract fun toUiState(state: State): UiState
}
