/*
 * Grabs one still frame of a video at a URI as a Bitmap, suspending the caller until it is ready.
 * catchFrame builds a SurfaceTexture and Surface, starts a MediaPlayer rendering into them, and
 * preparation triggers a seek; the first frame, delivered on a dedicated HandlerThread, goes to
 * PixelCopyUtils.catchViewFrame, whose callback tears everything down and resumes with the bitmap.
 * Player errors resume with null, and a failing setDataSource throws out of catchFrame. The player
 * is kept in one object-wide field that is read for the frame size and cleared by
 * releaseMediaPlayer.
 */
package ru.telvolin.push.player.utils

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import ru.telvolin.push.utils.Logging.d

internal object FrameCatcher {
    private const val TAG = "FrameCatcher::"
    private const val TEX_NAME = 10
    private const val DEFAULT_WIDTH = 320
    private const val DEFAULT_HEIGHT = 180
    private const val MIN_DURATION = 5000

    internal fun releaseBuffers(surfaceTexture: SurfaceTexture, surface: Surface) {
        d("${TAG}releaseBuffers, thread ${Thread.currentThread().name}")
        surface.release()
        surfaceTexture.release()
    }

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Stops the shared player if it is playing, detaches the surface, resets and releases it, then
     * nulls the field; any exception is returned as a failure Result instead of thrown, so callers
     * go on with their cleanup.
     */
    private fun releaseMediaPlayer(): Result<Unit> {
        return try {
            d("${TAG}releaseMediaPlayer, thread ${Thread.currentThread().name}")
            mediaPlayer?.run {
                if (isPlaying) {
                    stop()
                }
                setSurface(null)
                reset()
                release()
            }
            mediaPlayer = null
            return Result.success(Unit)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    suspend fun catchFrame(videoUri: String): Bitmap? = suspendCoroutine { cont ->
        d("${TAG} ---> catchFrame, thread ${Thread.currentThread().name}")
        // Frames are delivered to this texture; TEX_NAME is passed as the texture name and false
        // selects non-single-buffer mode.
        val surfaceTexture = SurfaceTexture(TEX_NAME, false)
        val surface = Surface(surfaceTexture)
        // Own looper thread for frame callbacks and the copy; the frame, error and
        // setDataSource-failure paths each quit it.
        val thread = HandlerThread("FrameUpdateThread").apply { start() }
        surfaceTexture.setOnFrameAvailableListener(object : SurfaceTexture.OnFrameAvailableListener {
            override fun onFrameAvailable(updatedSt: SurfaceTexture) {
                d("${TAG} OnFrameAvailableListener, thread ${Thread.currentThread().name}")
                // Width and height fall back to 320x180 when the shared player field is null at
                // this point.
                PixelCopyUtils.catchViewFrame(
                    surface,
                    thread.looper,
                    mediaPlayer?.videoWidth ?: DEFAULT_WIDTH,
                    mediaPlayer?.videoHeight ?: DEFAULT_HEIGHT,
                ) { bitmap ->
                    d("${TAG} PixelCopyUtils.catchViewFrame got ${bitmap?.let { "bitmap" }}, thread ${Thread.currentThread().name}")
                    // The player is released before the buffers it renders into, and only then is
                    // the continuation resumed and the thread quit.
                    releaseMediaPlayer()
                    // If the callback's texture is a different instance, the captured one is
                    // released here, since releaseBuffers below only releases updatedSt.
                    if (surfaceTexture != updatedSt) {
                        surfaceTexture.release()
                    }
                    releaseBuffers(updatedSt, surface)
                    cont.resume(bitmap)
                    thread.quitSafely()
                }
            }
        }, Handler(thread.looper))
        MediaPlayer().apply {
            setSurface(surface)
            setOnBufferingUpdateListener(BufferingUpdateListener(surfaceTexture))
            setOnSeekCompleteListener(SeekCompleteListener(surfaceTexture))
            setOnErrorListener(object : MediaPlayer.OnErrorListener {
                override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                    d("${TAG} OnErrorListener, thread ${Thread.currentThread().name}")
                    releaseMediaPlayer()
                    releaseBuffers(surfaceTexture, surface)
                    cont.resume(null)
                    thread.quitSafely()
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // OnCompletionListener.
                    return true
                }

            })
            setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer?) {
                    d("${TAG} OnCompletionListener, thread ${Thread.currentThread().name}")
                    // resume throws IllegalStateException if the frame or error path already
                    // resumed this continuation, so that case is only logged.
                    try {
                        cont.resume(null)
                    } catch (e: Exception) {
                        d("${TAG} OnCompletionListener error: ${e.message}")
                    }
                }
            })
            setOnPreparedListener(PreparedListener(this))
            try {
                setDataSource(videoUri)
            } catch (e: Exception) {
                // The player is not yet stored in the field, so it is released directly; the
                // rethrown exception leaves catchFrame because the suspendCoroutine block runs
                // synchronously.
                release()
                releaseBuffers(surfaceTexture, surface)
                thread.quitSafely()
                throw e
            }
            // Preparation finishes asynchronously and fires PreparedListener; the field is set
            // right after, so later callbacks can read and release this player.
            prepareAsync()
            mediaPlayer = this
        }
    }

    /** Переходит к кадру превью: к MIN_DURATION, если видео длиннее, иначе к началу. */
    private class PreparedListener(private val mediaPlayer: MediaPlayer) : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer) {
            d("${TAG}OnPreparedListener, duration ${mp.duration}")
            // A video of 8000 ms seeks to 5000; one of exactly 5000 ms or of 3000 ms seeks to 0,
            // because the test is strictly greater.
            mediaPlayer.seekTo(if (mp.duration > MIN_DURATION) MIN_DURATION else 0)
        }
    }

    /**
     * Logs the seek position next to the texture timestamp; no control flow depends on it.
     */
    private class SeekCompleteListener(private val st: SurfaceTexture) : MediaPlayer.OnSeekCompleteListener {
        override fun onSeekComplete(mp: MediaPlayer) {
            d("${TAG}OnSeekCompleteListener at ${mp.currentPosition}, texture ${st.timestamp}")
        }
    }

    private class BufferingUpdateListener(private val st: SurfaceTexture) : MediaPlayer.OnBufferingUpdateListener {
        override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
            d("${TAG}OnBufferingUpdateListener $percent%, texture ${st.timestamp}")
        }
    }
}
