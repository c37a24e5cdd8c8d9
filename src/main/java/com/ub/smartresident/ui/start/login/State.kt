/*
 * Lists the login flow states; only Complete can carry an error.
 */
package com.ub.smartresident.ui.start.login

sealed class State {

    object Initial : State()

    object PostAuthInProgress : State()

    data class Complete(val error: Throwable? = null) : State()
}
