/*
 * Provides a PeerConnection.Observer whose callbacks only write a verbose log entry under the
 * fixed TAG, with the instance tag naming which observer fired. Subclasses override the events
 * they need; WebRTCClient overrides the ICE candidate, ICE connection state and added stream
 * events, calling super only for the last two.
 */
package ru.telvolin.callibry.webrtc

import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver

import ru.telvolin.callibry.Callibry

/**
 * The tag parameter defaults to the same string as TAG, so an unnamed instance logs that name
 * twice.
 */
internal open class PeerConnectionObserver(private val tag: String = TAG) :
    PeerConnection.Observer {

    override fun onSignalingChange(newState: PeerConnection.SignalingState?) {
        Callibry.logger.v(TAG, "$tag:onSignalingChange")
    }

    override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState?) {
        Callibry.logger.v(TAG, "$tag:onIceConnectionChange")
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        Callibry.logger.v(TAG, "$tag:onIceConnectionReceivingChange")
    }

    override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState?) {
        Callibry.logger.v(TAG, "$tag:onIceGatheringChange")
    }

    /**
     * Unlike the other callbacks here, this one logs its argument, not just the event name.
     */
    override fun onIceCandidate(candidate: IceCandidate) {
        Callibry.logger.v(TAG, "$tag:onIceCandidate: $candidate")
    }

    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {
        Callibry.logger.v(TAG, "$tag:onIceCandidatesRemoved")
    }

    override fun onAddStream(stream: MediaStream) {
        Callibry.logger.v(TAG, "$tag:onAddStream")
    }

    override fun onRemoveStream(stream: MediaStream?) {
        Callibry.logger.v(TAG, "$tag:onRemoveStream")
    }

    override fun onDataChannel(channel: DataChannel?) {
        Callibry.logger.v(TAG, "$tag:onDataChannel")
    }

    override fun onRenegotiationNeeded() {
        Callibry.logger.v(TAG, "$tag:onRenegotiationNeeded")
    }

    override fun onAddTrack(receiver: RtpReceiver?, streams: Array<out MediaStream>?) {
        Callibry.logger.v(TAG, "$tag:onAddTrack")
    }

    companion object {
        private const val TAG = "PeerConnectionObserver"
    }
}
