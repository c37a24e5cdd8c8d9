/*
 * Adapts an IvPlayer to the IVideoPlayer interface: it forwards playback, volume, rotation, crop
 * and snapshot calls to the player and turns the player's events into calls on the registered
 * listeners. On construction it registers its event handler with the player and hands the player
 * to the video layout, and dispose takes the player back from the layout. load must be called
 * first, because play, pause and stop do nothing until load sets the initialized flag, and dispose
 * clears that flag again. Every event reaches the layout before any listener sees it.
 */
package com.zentarix.sdk.player.iv

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.PowerManager
import com.zentarix.sdk.player.IVideoPlayer
import com.zentarix.sdk.player.IVideoPlayer.IAbsoluteTimeListener
import com.zentarix.sdk.player.IVideoPlayer.IArchivePositionListener
import com.zentarix.sdk.player.IVideoPlayer.IBufferingListener
import com.zentarix.sdk.player.IVideoPlayer.IPlayerCompleteListener
import com.zentarix.sdk.player.IVideoPlayer.IPlayerErrorListener
import com.zentarix.sdk.player.iv.core.IvPlayer
import com.zentarix.sdk.player.iv.core.IvPlayer.Event
import com.zentarix.sdk.player.iv.core.IvPlayer.VideoTransform
import com.zentarix.sdk.player.iv.core.Media
import java.io.File
import java.io.FileOutputStream

internal class IvVideoPlayer(context: Context, private val videoLayout: IvVideoLayout): IVideoPlayer {
    private var onPlayerCompleteListener: IPlayerCompleteListener? = null
    private var onBufferingListener: IBufferingListener? = null
    private var onPlayerErrorListener: IPlayerErrorListener? = null
    private var onAbsoluteTimeListener: IAbsoluteTimeListener? = null
    private var onArchivePositionListener: IArchivePositionListener? = null

    private var isInitialized = false

    /**
     * The event handler and wake mode are set before the init block gives the player to the
     * layout.
     */
    private val player = IvPlayer().apply {
        setOnEventListener(::handleEvent)
        setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
    }

    init {
        videoLayout.player = player
    }

    override fun setCompleteListener(listener: IPlayerCompleteListener?) {
        onPlayerCompleteListener = listener
    }

    override fun setBufferingListener(listener: IBufferingListener?) {
        onBufferingListener = listener
    }

    override fun setPlayerErrorListener(listener: IPlayerErrorListener?) {
        onPlayerErrorListener = listener
    }

    override fun setAbsoluteTimeListener(listener: IAbsoluteTimeListener?): Boolean {
        onAbsoluteTimeListener = listener
        return true
    }

    override fun setArchivePositionListener(listener: IArchivePositionListener?): Boolean {
        onArchivePositionListener = listener
        return true
    }

    override fun load(uri: String) {
        // Reset drops any earlier media, so load can be called again to switch streams.
        player.reset()

        val srcUri = Uri.parse(uri)
        // A URI whose path contains "archive" becomes an on-demand stream, and any other URI a
        // live stream; both use a 15 s first-frame timeout and a 5 s inter-frame timeout.
        val media = if (srcUri.path?.contains("archive") == true) {
            Media.OnDemandStream.Builder(srcUri)
                .setFirstFrameTimeoutSeconds(FIRST_FRAME_TIMEOUT_SECONDS)
                .setInterFrameTimeoutSeconds(INTER_FRAME_TIMEOUT_SECONDS)
                .build()
        } else {
            Media.LiveStream.Builder(srcUri)
                .setFirstFrameTimeoutSeconds(FIRST_FRAME_TIMEOUT_SECONDS)
                .setInterFrameTimeoutSeconds(INTER_FRAME_TIMEOUT_SECONDS)
                .build()
        }
        player.setMedia(media)

        // The flag must be set before play(), or play() would return early and nothing would
        // start.
        isInitialized = true
        play()
    }

    override fun hasMedia(): Boolean {
        return isInitialized
    }

    override fun play() {
        if (!isInitialized) return

        val wasPlaying = player.isPlaying

        player.start()

        // Buffering 0 is reported only when playback was not already running; the Started event
        // later reports 100.
        if (!wasPlaying) {
            onBufferingListener?.onBuffering(this, 0f)
        }
    }

    override fun pause() {
        if (!isInitialized) return

        player.pause()
    }

    override fun stop() {
        if (!isInitialized) return

        player.stop()
    }

    override fun getPosition(): Long {
        return player.currentPosition
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying
    }

    override fun getVolume(): Int {
        // The player's 0..1 volume is scaled to a percentage and truncated, so 0.505 gives 50.
        return (player.volume * 100).toInt()
    }

    override fun setVolume(volume: Int) {
        // The range is inclusive, so 100 maps to 1.0 and 0 to 0.0.
        if (volume !in 0..100) {
            throw IndexOutOfBoundsException("Volume is not in 0..100% range");
        }

        player.volume = volume.toFloat() / 100f
    }

    override fun setRotation(angle: Int) {
        // Only these four exact angles are accepted; values such as -90 or 360 throw.
        val transform = when (angle) {
            0 -> VideoTransform.IDENTITY
            90 -> VideoTransform.ROTATE_90
            180 -> VideoTransform.ROTATE_180
            270 -> VideoTransform.ROTATE_270
            else -> throw IllegalArgumentException("Unknown rotation angle $angle")
        }
        player.videoTransform = transform
    }

    override fun setCrop(left: Int, top: Int, right: Int, bottom: Int) {
        player.setCrop(left, top, right, bottom)
    }

    override fun takeSnapshot(path: String, width: Int, height: Int): Boolean {
        var w = width
        var h = height
        // When one size is 0, it follows the video's aspect ratio: width 640 on a 1920x1080 video
        // gives 640*1080/1920 = 360. The multiplication is done in Long to avoid overflow, and the
        // result is at least 1. When both are 0, the native size is used.
        if (w == 0 || h == 0) {
            val videoWidth = player.videoWidth
            val videoHeight = player.videoHeight
            // No size can be derived before the video dimensions are known, so the snapshot fails.
            if (videoWidth == 0 || videoHeight == 0) {
                return false
            }

            if (w != 0) {
                h = (w.toLong() * videoHeight / videoWidth).toInt().coerceAtLeast(1)
            } else if (h != 0) {
                w = (h.toLong() * videoWidth / videoHeight).toInt().coerceAtLeast(1)
            } else {
                w = videoWidth
                h = videoHeight
            }
        }

        val bitmap = player.takeSnapshot(w, h, Bitmap.Config.ARGB_8888) ?: return false
        // The result is whatever compress returns, and use closes the stream even if compress
        // throws.
        return FileOutputStream(File(path)).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }

    override fun dispose() {
        // After release the cleared flag makes play, pause and stop no-ops, and the layout no
        // longer holds the player.
        player.reset()
        player.release()
        isInitialized = false

        videoLayout.player = null
    }

    private fun handleEvent(event: IvPlayer.Event) {
        videoLayout.handlePlayerEvent(event)

        when (event) {
            Event.Started -> {
                onBufferingListener?.onBuffering(this, 100f)
            }

            Event.EndReached -> {
                onPlayerCompleteListener?.onPlayerComplete(this)
            }

            is Event.Error -> {
                onPlayerErrorListener?.onError(this)
            }

            is Event.AbsoluteTimeChanged -> {
                onAbsoluteTimeListener?.onAbsoluteTime(this, event.absoluteTime)
            }

            is Event.ArchiveTimeChanged -> {
                // Duration and speed are converted to the Long and Float types that the listener
                // interface expects.
                onArchivePositionListener?.onArchivePosition(
                    this,
                    event.fragmentPosition,
                    event.fragmentDuration.toLong(),
                    event.speed.toFloat()
                )
            }

            else -> {}
        }
    }

    companion object {
        private const val FIRST_FRAME_TIMEOUT_SECONDS = 15
        private const val INTER_FRAME_TIMEOUT_SECONDS = 5
    }
}
