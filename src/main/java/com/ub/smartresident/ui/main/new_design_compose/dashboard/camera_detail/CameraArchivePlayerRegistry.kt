/*
 * Holds process-wide references to the archive players of the camera detail screen, so other code
 * can seek, take snapshots or read the position without owning the players. Callers register a
 * Zentarix PlayerComponent, or a CloudPlayerSDK with its host FrameLayout and base offset, through
 * the setters. Every operation then acts on whichever reference is set, and does nothing or
 * returns null when none is. Snapshots prefer Zentarix; cloud frames are tried from a TextureView,
 * then the drawing cache, then a canvas draw. stopAll stops, closes and clears everything on the
 * main thread.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ub.smartresident.ui.main.intercomNew.fragments.PlayerComponent
import com.calvinex.cloudsdk.CloudPlayerSDK

import java.util.Date

object CameraArchivePlayerRegistry {
    private const val TAG = "ArchivePlayerRegistry"

    /** Timestamps earlier than this are unrealistic (year 2000) — treat as invalid cloud position */
    private const val MIN_VALID_TIMESTAMP_MS = 946_684_800_000L

    /**
     * Set by setZentarixPlayer; when non-null it takes precedence over the cloud path in
     * takeSnapshotBitmap.
     */
    private var zentarixPlayer: PlayerComponent? = null

    private var cloudPlayer: CloudPlayerSDK? = null

    /**
     * The container FrameLayout that hosts the cloud SDK's TextureView.
     */
    private var cloudContainer: FrameLayout? = null

    /** Base archive time in ms captured for position tracking */
    private var cloudBaseOffsetMs: Long = 0L

    fun setZentarixPlayer(player: PlayerComponent?) {
        zentarixPlayer = player
    }

    /**
     * Clearing the player also clears the container and base offset, so a later player does not
     * inherit them. Registering a non-null player leaves both as they were.
     */
    fun setCloudPlayer(player: CloudPlayerSDK?) {
        cloudPlayer = player
        if (player == null) {
            cloudBaseOffsetMs = 0L
            cloudContainer = null
        }
    }

    fun setCloudContainer(container: FrameLayout?) {
        cloudContainer = container
    }

    /**
     * Millis added to the player's relative position in getCloudAbsolutePositionMs.
     */
    fun setCloudBaseOffset(offsetMs: Long) {
        cloudBaseOffsetMs = offsetMs
    }

    /**
     * Restarts the archive at the player's current time plus deltaSec, at the given speed. The
     * multiply is done in Long so large deltas do not overflow Int. At 12:00:30, a delta of -10
     * restarts at 12:00:20.
     */
    fun seekZentarixBySeconds(deltaSec: Int, speed: Int) {
        val player = zentarixPlayer ?: return
        val currentTime = player.time.time
        player.stopPlayback()
        player.startArchive(Date(currentTime + deltaSec * 1000L), false, speed)
    }

    /**
     * Works on the player's relative position: the position is truncated to whole seconds before
     * the delta is added, and negative targets are dropped. At 5400 ms, -10 gives -5 and no seek,
     * while +3 gives 8 and a seek to 8000.
     */
    fun seekCloudBySeconds(deltaSec: Int) {
        val player = cloudPlayer ?: return
        val currentPosition = player.getPosition()
        val targetPositionSec = (currentPosition / 1000) + deltaSec
        if (targetPositionSec >= 0) {
            player.setPosition(targetPositionSec * 1000)
        }
    }

    fun seekZentarixToTime(timeMs: Long, speed: Int) {
        val player = zentarixPlayer ?: return
        player.stopPlayback()
        player.startArchive(Date(timeMs), false, speed)
    }

    /**
     * The value goes straight to setPosition with no base offset subtracted, unlike
     * getCloudAbsolutePositionMs, which adds the offset.
     */
    fun seekCloudToTime(timeMs: Long) {
        val player = cloudPlayer ?: return
        player.setPosition(timeMs)
    }

    /**
     * Takes a snapshot from either Zentarix or Cloud VOD player.
     * For cloud VOD: tries TextureView.getBitmap(), then falls back to
     * the View drawing cache or a canvas draw of the registered container.
     */
    fun takeSnapshotBitmap(): Bitmap? {
        // Zentarix wins when both are registered, and its result is returned even if null, with no
        // cloud fallback.
        val zentarix = zentarixPlayer
        if (zentarix != null) {
            val bitmap = zentarix.takeSnapshotBitmap()
            Log.d(TAG, "takeSnapshotBitmap zentarix: ${bitmap != null}")
            return bitmap
        }
        // A cloud player registered without a container yields null here.
        val container = cloudContainer
        if (container != null) {
            val bitmap = captureCloudFrame(container)
            Log.d(TAG, "takeSnapshotBitmap cloud: ${bitmap != null}, container=${container.width}x${container.height}")
            return bitmap
        }
        Log.w(TAG, "takeSnapshotBitmap: no player or container registered")
        return null
    }

    private fun captureCloudFrame(container: FrameLayout): Bitmap? {
        val width = container.width
        val height = container.height
        // A view that is not laid out has zero size, and Bitmap.createBitmap rejects zero
        // dimensions in the canvas fallback.
        if (width <= 0 || height <= 0) return null

        // Strategy 1: TextureView.getBitmap()
        val texView = findTextureView(container)
        // isAvailable is false until the TextureView's surface texture exists; until then
        // getBitmap has nothing to read.
        if (texView != null && texView.isAvailable && texView.width > 0) {
            try {
                val bmp = texView.bitmap
                if (bmp != null) {
                    Log.d(TAG, "captureCloudFrame: TextureView.getBitmap() success ${bmp.width}x${bmp.height}")
                    return bmp
                }
            } catch (e: Exception) {
                Log.w(TAG, "captureCloudFrame: TextureView.getBitmap() failed", e)
            }
        }

        // Strategy 2: View drawing cache
        return tryDrawingCache(container)
    }

    private fun tryDrawingCache(container: FrameLayout): Bitmap? {
        return try {
            // The cache bitmap belongs to the view, so it is copied before the cache is disabled,
            // and only the copy is returned.
            container.isDrawingCacheEnabled = true
            container.buildDrawingCache()
            val bmp = container.drawingCache
            if (bmp != null && !bmp.isRecycled) {
                val copy = Bitmap.createBitmap(bmp)
                container.isDrawingCacheEnabled = false
                Log.d(TAG, "captureCloudFrame: drawingCache success ${copy.width}x${copy.height}")
                return copy
            }
            // A null or recycled cache, like an exception below, falls through to drawing the
            // container onto a fresh canvas.
            container.isDrawingCacheEnabled = false
            tryCanvasDraw(container)
        } catch (e: Exception) {
            Log.w(TAG, "captureCloudFrame: drawingCache failed", e)
            tryCanvasDraw(container)
        }
    }

    private fun tryCanvasDraw(container: FrameLayout): Bitmap? {
        return try {
            // Creates an ARGB_8888 bitmap sized to the container, which captureCloudFrame has
            // already checked is non-zero.
            val bmp = Bitmap.createBitmap(container.width, container.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            container.draw(canvas)
            Log.d(TAG, "captureCloudFrame: canvas draw fallback ${bmp.width}x${bmp.height}")
            bmp
        } catch (e: Exception) {
            Log.w(TAG, "captureCloudFrame: canvas draw also failed", e)
            null
        }
    }

    /**
     * Depth-first search that returns the first TextureView in child order, or null.
     */
    private fun findTextureView(root: View): TextureView? {
        if (root is TextureView) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val found = findTextureView(root.getChildAt(i))
                if (found != null) return found
            }
        }
        return null
    }

    /**
     * Off the main thread the work is posted, so it runs after this call returns, and the
     * references stay set in the meantime.
     */
    fun stopAll() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { stopAllUnsafe() }
        } else {
            stopAllUnsafe()
        }
    }

    /**
     * Must run on the main thread. Players are stopped, or paused and closed, before the
     * references and the offset are cleared.
     */
    private fun stopAllUnsafe() {
        zentarixPlayer?.stopPlayback()
        cloudPlayer?.pause()
        cloudPlayer?.close()
        zentarixPlayer = null
        cloudPlayer = null
        cloudContainer = null
        cloudBaseOffsetMs = 0L
    }

    /**
     * Returns the actual video position in absolute unix timestamp ms.
     * Adds cloudBaseOffsetMs to the relative position.
     * Returns null if not available or if the result is not a valid timestamp.
     */
    fun getCloudAbsolutePositionMs(): Long? {
        // An offset left at 0 makes the result just the relative position, which falls below the
        // threshold and gives null rather than a wrong absolute time. A negative position also
        // gives null.
        val player = cloudPlayer ?: return null
        val positionMs = player.getPosition()
        if (positionMs < 0) return null
        val result = cloudBaseOffsetMs + positionMs
        if (result < MIN_VALID_TIMESTAMP_MS) return null
        return result
    }
}
