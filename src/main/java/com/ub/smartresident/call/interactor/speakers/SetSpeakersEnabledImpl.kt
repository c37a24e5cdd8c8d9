/*
 * Sets the speakerphone state through the audio service.
 */
package com.ub.smartresident.call.interactor.speakers

import android.content.Context
import android.media.AudioManager
import javax.inject.Inject

class SetSpeakersEnabledImpl @Inject constructor(
    private val context: Context
) : SetSpeakersEnabled {

    override suspend fun invoke(enabled: Boolean): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Any exception from the setter is swallowed.
        try {
            audioManager.isSpeakerphoneOn = enabled
        } catch (_: Exception) {
        }
        // Returns the requested value even if setting it failed.
        return enabled
    }
}
