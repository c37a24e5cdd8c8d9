/*
 * Answers an incoming SDP offer with an audio-only WebRTC connection. answer builds a fresh peer
 * connection, attaches a local audio track, applies the offer and stores the text of the created
 * answer. When the ICE connection reports CONNECTED, the collected candidates are appended to that
 * text and passed to Listener.onAnswerReady. A quality monitor bound to each connection forwards
 * notifications to the listener until stop disposes the connection.
 */
package ru.telvolin.callibry.webrtc

import android.content.Context
import android.util.Log

import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription

import ru.telvolin.callibry.Callibry
import ru.telvolin.callibry.logger.AudioCallQualityMonitor

internal class WebRTCClient(
    private val context: Context,
    private val config: Config,
    private val listener: Listener
) {

    /**
     * Reports the finished answer SDP, the text of a failed answer creation, the remote stream
     * once added, and the monitor's notification flag.
     */
    interface Listener {
        fun onAnswerReady(sdpAnswer: String)
        fun onError(error: String)
        fun onGotRemoteMediaStream(stream: MediaStream)
        fun onQualityNotification(show: Boolean)
    }

    /**
     * Each entry becomes one ICE server; by default a single public STUN server is used.
     */
    class Config(val iceServers: List<String> = listOf("stun:stun.l.google.com:19302"))

    class Factory {
        fun create(context: Context, config: Config, listener: Listener): WebRTCClient {
            return WebRTCClient(context, config, listener)
        }
    }

    class DtmfOptions(var duration: Int = 1000, var toneGap: Int = 500)

    private var localPeerConnection: PeerConnection? = null

    /**
     * Assigned only in connectLocalStream, so mute and unmute before the first answer throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var localAudioTrack: AudioTrack

    private var localAudioSource: AudioSource? = null

    private var remoteAudioTracks: List<AudioTrack>? = null

    private val peerConnectionFactory: PeerConnectionFactory by lazy { buildPeerConnectionFactory() }

    private val iceServers: List<PeerConnection.IceServer> by lazy { buildIceServers() }

    /**
     * Cleared at the start of each answer and filled by the observer; its entries become the a=
     * lines of the answer.
     */
    private val iceCandidates: MutableList<IceCandidate> = mutableListOf()

    /**
     * Answer text from the latest successful createAnswer; empty until then, or if the description
     * was null.
     */
    private var sdpAnswer = ""

    private var audioCallQualityMonitor: AudioCallQualityMonitor? = null

    /**
     * PeerConnectionFactory.initialize must run before the lazy factory is first built.
     */
    init {
        initPeerConnectionFactory()
    }

    private fun initPeerConnectionFactory() {
        val options = PeerConnectionFactory.InitializationOptions
            .builder(context)
            .createInitializationOptions()
        PeerConnectionFactory.initialize(options)
    }

    private fun buildPeerConnectionFactory(): PeerConnectionFactory {
        val eglContext = EglBase.create()
        return PeerConnectionFactory.builder()
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(eglContext.eglBaseContext))
            .setVideoEncoderFactory(
                DefaultVideoEncoderFactory(
                    eglContext.eglBaseContext,
                    true,
                    true
                )
            )
            .createPeerConnectionFactory()
    }

    private fun buildIceServers(): List<PeerConnection.IceServer> {
        return config
            .iceServers
            .map {
                PeerConnection.IceServer.builder(it)
                    .createIceServer()
            }
    }

    /**
     * The connection must exist before connectLocalStream adds the stream, and the offer is
     * applied before the answer is created. Failures in setting either description are only
     * logged; only a failed createAnswer reaches listener.onError.
     */
    fun answer(sdpOffer: String) {
        // Keeps candidates from an earlier call out of the new answer.
        iceCandidates.clear()
        createPeerConnection()
        connectLocalStream()

        localPeerConnection?.setRemoteDescription(
            CustomSdpObserver("RemoteSdpObserver"),
            SessionDescription(SessionDescription.Type.OFFER, sdpOffer)
        )

        localPeerConnection?.createAnswer(object : CustomSdpObserver("LocalSdpObserver") {

            override fun onCreateSuccess(sessionDescription: SessionDescription?) {
                super.onCreateSuccess(sessionDescription)
                // Setting the local description starts ICE gathering, whose candidates reach
                // iceCandidates through the observer.
                localPeerConnection?.setLocalDescription(CustomSdpObserver(), sessionDescription)
                sdpAnswer = sessionDescription?.description ?: ""
            }

            override fun onCreateFailure(error: String?) {
                super.onCreateFailure(error)
                // tag is this observer's own tag, so the message reads
                // "LocalSdpObserver::onCreateFailure" followed by the error.
                listener.onError("$tag::onCreateFailure $error")
            }
        }, MediaConstraints())
    }

    fun mute() {
        localAudioTrack.setEnabled(false)
    }

    fun unmute() {
        localAudioTrack.setEnabled(true)
    }

    /**
     * Acts on the tracks captured in getRemoteStream; does nothing before a stream arrives or
     * after stop.
     */
    fun remoteMute() {
        remoteAudioTracks?.forEach {
            it.setEnabled(false)
        }
    }

    fun remoteUnmute() {
        remoteAudioTracks?.forEach {
            it.setEnabled(true)
        }
    }

    /**
     * The monitor is stopped before the connection it was given is disposed. Disposing the
     * connection also disposes the local stream and its track; the audio source goes after them.
     * sdpAnswer is kept.
     */
    fun stop() {
        audioCallQualityMonitor?.stop()
        remoteAudioTracks = null
        localPeerConnection?.dispose()
        localPeerConnection = null
        localAudioSource?.dispose()
        localAudioSource = null
    }

    /**
     * Queues the tones on the DTMF sender of the first sender whose track kind is audio; with no
     * connection the chain is skipped. With the defaults, sendDtmf("12") plays each tone for 1000
     * ms with a 500 ms gap.
     */
    fun sendDtmf(tones: String, options: DtmfOptions = DtmfOptions()) {
        localPeerConnection
            ?.senders
            ?.filter { it.track()?.kind() == "audio" }
            ?.get(0)
            ?.dtmf()
            ?.insertDtmf(tones, options.duration, options.toneGap)
    }

    /**
     * Runs after createPeerConnection so addStream targets the new connection; the source is kept
     * for stop to dispose.
     */
    private fun connectLocalStream() {
        val audioSource = peerConnectionFactory.createAudioSource(MediaConstraints())
        localAudioSource = audioSource
        localAudioTrack = peerConnectionFactory.createAudioTrack("101", audioSource)

        val localStream = peerConnectionFactory.createLocalMediaStream("102")
        localStream.addTrack(localAudioTrack)

        localPeerConnection?.addStream(localStream)
    }

    /**
     * The monitor is bound to this connection and started at once; its quality reports are only
     * logged, while its notification flag goes to the listener.
     */
    private fun createPeerConnection() {
        val rtcConfig = PeerConnection.RTCConfiguration(iceServers)
        val observer = object : PeerConnectionObserver("LocalPeerConnectionObserver") {
            // Does not call super, so the candidate is logged here under this file's TAG.
            override fun onIceCandidate(candidate: IceCandidate) {
                iceCandidates.add(candidate)
                Callibry.logger.v(TAG, "onIceCandidate: $candidate")
            }

            override fun onIceConnectionChange(connectionState: PeerConnection.IceConnectionState?) {
                super.onIceConnectionChange(connectionState)
                // A null state returns at once; only CONNECTED does more than log.
                when (connectionState ?: return) {
                    PeerConnection.IceConnectionState.CONNECTED -> {
                        Callibry.logger.v(TAG, "IceConnectionState is CONNECTED")
                        // Uses the candidates gathered so far; later ones are sent only if
                        // CONNECTED is reported again.
                        onIceCandidatesGathered()
                    }
                    PeerConnection.IceConnectionState.CLOSED -> {
                        Callibry.logger.v(TAG, "IceConnectionState is CLOSED")
                    }
                    PeerConnection.IceConnectionState.FAILED -> {
                        Callibry.logger.v(TAG, "IceConnectionState is FAILED")
                    }
                    else -> {
                    }
                }
            }

            override fun onAddStream(stream: MediaStream) {
                super.onAddStream(stream)
                getRemoteStream(stream)
            }
        }

        localPeerConnection = peerConnectionFactory.createPeerConnection(
            rtcConfig, observer
        )
        localPeerConnection?.let {
            audioCallQualityMonitor = AudioCallQualityMonitor(
                it,
                { quality, stats ->
                    Log.d("CALL_MONITOR", "Quality: $quality   Stats: $stats")
                },
                {
                    listener.onQualityNotification(it)
                },
                false
            )
        }
        audioCallQualityMonitor?.start()
    }

    private fun getRemoteStream(mediaStream: MediaStream) {
        // Tracks are enabled and kept so remoteMute and remoteUnmute can toggle them.
        for (track in mediaStream.audioTracks) {
            track.setEnabled(true)
        }
        remoteAudioTracks = mediaStream.audioTracks
        listener.onGotRemoteMediaStream(mediaStream)
    }

    private fun onIceCandidatesGathered() {
        // Two candidates X and Y give sdpAnswer + "a=X\r\na=Y"; nothing is inserted before the
        // first line, and with no candidates the answer is sdpAnswer unchanged.
        val answer = sdpAnswer + iceCandidates.joinToString(separator = "\r\n") { "a=${it.sdp}" }
        listener.onAnswerReady(answer)
    }

}

/**
 * The TAG that the observer overrides in createPeerConnection log under.
 */
private const val TAG = "WebRTCClient"
