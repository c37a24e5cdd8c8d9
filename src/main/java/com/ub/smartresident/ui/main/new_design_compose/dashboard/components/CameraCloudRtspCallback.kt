package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.os.Handler
import androidx.compose.runtime.State
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent
import com.calvinex.cloudsdk.Interfaces.ICloudObject
import com.calvinex.cloudsdk.Interfaces.ICloudPlayerCallback

/**
 * The live cloud player's status, handed to the screen on the main thread: a start or a new source
 * sets the sound again and reports playing, connecting and errors are reported as they come.
 */
internal class CameraCloudRtspCallback(
    private val handler: Handler,
    private val playerRef: CloudPlayerSDK,
    private val isMuted: State<Boolean>,
    private val onPlaying: () -> Unit,
    private val onConnecting: () -> Unit,
    private val onError: () -> Unit,
) : ICloudPlayerCallback {

    override fun onStatus(event: CloudPlayerEvent?, obj: ICloudObject?) {
        handler.post {
            when (event) {
                CloudPlayerEvent.STARTED,
                CloudPlayerEvent.SOURCE_CHANGED -> {
                    playerRef.mute(isMuted.value)
                    playerRef.setVolume(if (isMuted.value) 0 else 100)
                    onPlaying()
                }
                CloudPlayerEvent.CONNECTING -> onConnecting()
                CloudPlayerEvent.ERROR,
                CloudPlayerEvent.CAMERA_IS_INACTIVE -> onError()
                else -> Unit
            }
        }
    }
}
