/*
 * Implements every SdpObserver callback as a verbose log line prefixed with the instance tag, so
 * subclasses override only the outcomes they act on and may call super to keep the log.
 */
package ru.telvolin.callibry.webrtc

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

import ru.telvolin.callibry.Callibry

internal open class CustomSdpObserver(val tag: String = "SdpObserver") : SdpObserver {

    override fun onCreateSuccess(sessionDescription: SessionDescription?) {
        Callibry.logger.v(TAG, "$tag:onCreateSuccess")
    }

    override fun onSetSuccess() {
        Callibry.logger.v(TAG, "$tag:onSetSuccess")
    }

    override fun onCreateFailure(error: String?) {
        Callibry.logger.v(TAG, "$tag:onCreateFailure: $error")
    }

    override fun onSetFailure(error: String?) {
        Callibry.logger.v(TAG, "$tag:onSetFailure: $error")
    }

    companion object {
        private const val TAG = "CustomSdpObserver"
    }
}
