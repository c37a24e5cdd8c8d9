/*
 * Streams a wired headset flag. The flow reads the current audio devices once, registers the
 * headset receiver, and stays suspended until it is cancelled, when it unregisters the receiver.
 * Values from the injected speaker state flow are merged into the same stream.
 */
package com.ub.smartresident.call.interactor.speakers

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.ub.smartresident.core.utils.HeadsetBroadcastReceiver
import com.ub.smartresident.core.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion

class GetWiredHeadsetEnabledImpl @Inject constructor(
    private val context: Context,
    private val headsetBroadcastReceiver: HeadsetBroadcastReceiver,
    @SpeakersEnabled private val speakerState: Flow<Boolean>,
    private val logger: Logger,
) : GetWiredHeadsetEnabled {

    override fun invoke(): Flow<Boolean> = merge(
        flow {
            emit(headsetPlugged())
            context.registerReceiver(
                headsetBroadcastReceiver,
                headsetBroadcastReceiver.filter
            )
            // Suspending here keeps the receiver registered for as long as the flow is collected.
            awaitCancellation()
        }.onCompletion {
            logger.d("INCOMING_CALL", "Unregistering WiredHeadsetBroadcastReceiver")
            // Unregistering a receiver that is not registered throws, so the error is logged
            // instead of breaking completion.
            try {
                context.unregisterReceiver(headsetBroadcastReceiver)
            } catch (e: Exception) {
                logger.d("INCOMING_CALL", e.stackTraceToString())
            }
        },
        speakerState
    )

    private fun headsetPlugged(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL)
        devices.forEach {
            // Either wired headphones or a wired headset counts, and the first match returns true.
            if (it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
            ) return true
        }
        return false
    }
}
