/*
 * Provides an injectable analytics entry point with methods for events, screen transitions, bottom
 * navigation and modal openings. The @Inject constructor takes no arguments, so the DI graph can
 * create it without a module.
 */
package com.ub.smartresident.utils

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every injection within the singleton-scoped component gets the same instance.
 */
@Singleton
class Metrica @Inject constructor() {

    private fun report(json: String) {
        // TODO: Implement
    }

    fun logEvent(event: String) {
        // TODO: Implement
    }

    fun logEvent(event: Int) {
        // TODO: Implement
    }

    fun screenTransition(from: String, to: String) {
    }

    fun bottomNavTransition(screen: String) {
    }

    fun modalOpen(from: String, modal: String) {
    }

    companion object {
        private const val EVENT_KEY = "event"
        private const val BOTTOM_NAV_KEY = "bottom_nav"
        private const val TRANSITION_KEY = "transition"
        private const val MODAL_KEY = "modal"
    }

}
