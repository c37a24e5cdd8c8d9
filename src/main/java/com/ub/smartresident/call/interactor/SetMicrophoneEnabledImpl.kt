/*
 * Mutes or unmutes the microphone through both the injected mute client and the system audio
 * manager, then returns the requested state.
 */
package com.ub.smartresident.call.interactor

import android.content.Context
import android.media.AudioManager

import javax.inject.Inject

internal class SetMicrophoneEnabledImpl @Inject constructor(
    private val context: Context,
    private val muteClient: MuteClient,
) : SetMicrophoneEnabled {

    override suspend fun invoke(enabled: Boolean): Boolean {
        muteClient(!enabled)
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Audio is switched to communication mode before the mute flag is set.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isMicrophoneMute = !enabled
        return enabled
    }
}
