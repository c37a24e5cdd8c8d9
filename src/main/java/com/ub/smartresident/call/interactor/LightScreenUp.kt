/*
 * Declares a suspending action with no result that wakes the screen.
 */
package com.ub.smartresident.call.interactor

interface LightScreenUp {
    suspend operator fun invoke()
}
