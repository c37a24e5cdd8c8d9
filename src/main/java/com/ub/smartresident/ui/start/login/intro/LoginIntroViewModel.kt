/*
 * Loads the login type when created and turns sign-in and license clicks into navigation events.
 * State starts as Idle with no type, passes through RetrievingLoginType, and settles on Idle with
 * the retrieved type, or SSO if retrieval throws. Navigation goes out through a shared flow with
 * no replay or buffer. An emit suspends until current collectors receive it, and an emit made
 * while nobody collects is dropped.
 */
package com.ub.smartresident.ui.start.login.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ub.smartresident.core.utils.Dispatchers
import com.ub.smartresident.interactor.auth.GetLoginType
import com.ub.smartresident.models.LoginType
import com.ub.smartresident.ui.start.StartScreen
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoginIntroViewModel @Inject constructor(
    private val getLoginType: GetLoginType,
    private val dispatchers: Dispatchers,
) : ViewModel(), CoroutineScope {

    /**
     * Idle(null) holds until initialize finishes, and onSignInClick ignores it.
     */
    private val _state = MutableStateFlow<State>(State.Idle(null))

    val state: StateFlow<State> = _state.asStateFlow()

    private val _navigationEffects = MutableSharedFlow<StartScreen>()
    val navigationEffects: SharedFlow<StartScreen> = _navigationEffects.asSharedFlow()

    private val job = Job()

    init {
        initialize()
    }

    /**
     * Every launch shares one parent Job, cancelled when the view model is cleared, and runs on
     * the io dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = job + dispatchers.io

    override fun onCleared() {
        // Cancelling the parent job stops any pending login-type lookup or navigation emit
        // launched here.
        job.cancel()
        super.onCleared()
    }

    /**
     * Each call launches a new lookup, so calling it again repeats the fetch and the state
     * sequence.
     */
    fun initialize() {
        launch {
            _state.emit(State.RetrievingLoginType)
            try {
                _state.emit(State.Idle(getLoginType()))
            } catch (e: Throwable) {
                // Fall back to SSO when the login type can't be retrieved
                _state.emit(State.Idle(LoginType.Sso))
            }
        }
    }

    fun onSignInClick() {
        launch {
            // A state other than Idle, or a null loginType, ends the coroutine without
            // navigating.
            val loginType = (state.value as? State.Idle)?.loginType ?: return@launch
            _navigationEffects.emit(
                when (loginType) {
                    LoginType.Internal -> StartScreen.INTERNAL_LOGIN
                    LoginType.Sso -> StartScreen.SSO_LOGIN
                }
            )
        }
    }

    fun onLicenseClick() {
        launch {
            _navigationEffects.emit(StartScreen.TERM_OF_USE)
        }
    }

    /**
     * Returns the same injected instance for every class requested.
     */
    class Factory @Inject constructor(
        private val viewModel: LoginIntroViewModel,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
    }

}
