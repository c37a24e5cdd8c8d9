/*
 * Immutable login screen flags and an optional error text, all defaulting to empty.
 */
package com.ub.smartresidentworker.ui.start.login

data class LoginState(
    val isLoading: Boolean = false,
    val emailError: Boolean = false,
    val passwordError: Boolean = false,
    val errorMessage: String? = null
)
