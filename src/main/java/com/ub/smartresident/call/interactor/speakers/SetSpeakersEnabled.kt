/*
 * Declares an action that turns the speakerphone on or off.
 */
package com.ub.smartresident.call.interactor.speakers

interface SetSpeakersEnabled {

    suspend operator fun invoke(enabled: Boolean): Boolean
}
