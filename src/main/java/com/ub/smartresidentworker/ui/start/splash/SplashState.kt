/*
 * Holds the splash loading flag and the chosen start screen, if any.
 */
package com.ub.smartresidentworker.ui.start.splash

import com.ub.smartresidentworker.ui.start.StartScreen

data class SplashState(
    val isLoading: Boolean = false,
    val nextScreen: StartScreen? = null
)
