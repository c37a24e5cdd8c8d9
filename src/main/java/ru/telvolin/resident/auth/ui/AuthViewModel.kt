/*
 * Starts the authorization flow as soon as the view model is created and reports the outcome
 * through the completion or cancellation callback.
 */
package ru.telvolin.resident.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import ru.telvolin.estate.common.auth.Cancelled
import ru.telvolin.resident.auth.OnAuthCancelled
import ru.telvolin.resident.auth.OnAuthComplete
import ru.telvolin.resident.auth.interactor.Authorize

class AuthViewModel @Inject constructor(
    private val authorize: Authorize,
    private val onAuthComplete: OnAuthComplete,
    private val onAuthCancelled: OnAuthCancelled,
) : ViewModel() {

    init {
        viewModelScope.launch {
            runCatching {
                authorize()
                onAuthComplete()
            }.onFailure { error ->
                if (error == Cancelled || error !is CancellationException) {
                    onAuthCancelled()
                }
            }
        }
    }
}
