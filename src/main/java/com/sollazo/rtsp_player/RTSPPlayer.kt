/*
 * Ties an RTSP playback thread to the lifecycle of a SurfaceHolder. It registers itself as the
 * holder's callback, records the surface size in surfaceChanged, and starts an RtspThread only
 * once both a nonzero size and a URI are known. play() and surfaceChanged both go through
 * startPlaying, so whichever of them comes last starts playback. surfaceDestroyed clears the size
 * and stops the thread. When the thread reports the video size, the surface is resized to keep the
 * video's aspect ratio.
 */
package com.sollazo.rtsp_player

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder

import java.util.ArrayList

private const val TAG = "RTSPPlayer"

class RTSPPlayer(
    private val surfaceHolder: SurfaceHolder,
    private val listener: Listener
) : SurfaceHolder.Callback {

    interface Listener{
        fun onStarted()
        fun onConnected(sdpInfo: ArrayList<android.util.Pair<String, String>>)
        fun onPlaying(timestamp: Long)
        fun onError(error: String)
        fun onStopped()
    }
    companion object {
        internal var DEBUG = false
    }

    var rtspThread: RtspThread? = null
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    private var originalVideoSize: Pair<Int, Int> = Pair(0, 0)
    private var uri: String? = null
    /**
     * Only stop() clears rtspThread here, so this stays true while a thread object is held,
     * whether or not that thread is still running.
     */
    val isPlaying: Boolean
        get() {
            return uri != null && rtspThread != null
        }

    private val rtspThreadListener: RtspThread.Listener = object : RtspThread.Listener {

        // Stores the stream's dimensions and reapplies the aspect-ratio fit; updateSurfaceSize
        // posts the holder change to the main looper, so this callback need not run on the main
        // thread.
        override fun onVideoSizeReceived(width: Int, height: Int) {
            originalVideoSize = Pair(width, height)
            updateSurfaceSize()
            if (DEBUG) Log.d(TAG, "onVideoSizeReceived - $originalVideoSize")
        }
    }

    fun setUri(uri: String) {
        this.uri = uri
    }

    fun play() {
        startPlaying()
    }

    /**
     * Interrupting and dropping the reference lets a later play() or surfaceChanged build a fresh
     * RtspThread.
     */
    fun stop() {
        rtspThread?.interrupt()
        rtspThread = null
    }

    fun setDebug(debug: Boolean) {
        DEBUG = debug
    }

    init {
        surfaceHolder.addCallback(this)
    }
    private fun startPlaying() {
        // Calling play() before surfaceChanged has reported a size does nothing; the later
        // surfaceChanged call starts the thread instead.
        if (surfaceWidth > 0 && surfaceHeight > 0) {
            // surfaceChanged can fire repeatedly, and the null check keeps it from starting a
            // second thread on each resize.
            if (rtspThread == null && uri != null) {
                val surface: Surface = surfaceHolder.surface
                val viewSize = Pair(surfaceWidth, surfaceHeight)
                val rtspConfig = RtspConfig(Uri.parse(uri))
                val rtspThread = RtspThread(surface, viewSize, rtspConfig, listener, rtspThreadListener)
                this.rtspThread = rtspThread
                rtspThread.start()
            }
        }
    }

    private fun updateSurfaceSize() {
        val (videoWidth, videoHeight) = originalVideoSize

        if (surfaceWidth != 0 && surfaceHeight != 0) {
            if (videoWidth > 0 && videoHeight > 0) {
                var newWidth = surfaceWidth
                var newHeight = surfaceHeight

                // For a 1080x1920 surface, a 1280x720 video keeps width 1080 and gets height
                // 1080*720/1280 = 607.5, truncated to 607; a 720x1280 video keeps height 1920 and
                // gets width 1920*720/1280 = 1080.
                if (videoWidth > videoHeight) {
                    newHeight = (surfaceWidth * (videoHeight.toFloat() / videoWidth)).toInt()
                } else {
                    newWidth = (surfaceHeight * (videoWidth.toFloat() / videoHeight)).toInt()
                }

                Handler(Looper.getMainLooper()).post {
                    surfaceHolder.setFixedSize(newWidth, newHeight)
                }
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (DEBUG) Log.d(TAG, "surfaceCreated")
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Handle changes to the surface size
        if (DEBUG) Log.d(TAG, "surfaceChanged: [$width, $height]")
        surfaceWidth = width
        surfaceHeight = height
        startPlaying()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (DEBUG) Log.d(TAG, "surfaceDestroyed")
        // A zero size makes startPlaying a no-op until the next surfaceChanged.
        surfaceWidth = 0
        surfaceHeight = 0
        stop()
    }

}
