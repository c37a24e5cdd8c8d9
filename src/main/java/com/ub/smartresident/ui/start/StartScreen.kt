package com.ub.smartresident.ui.start

/**
 * The destinations of the start flow that StartContainerActivity switches between.
 */
enum class StartScreen {
    SPLASH, PRELOGIN, SSO_LOGIN, INTERNAL_LOGIN, UPDATE_APP, TERM_OF_USE, MAIN, EVENTS
}
