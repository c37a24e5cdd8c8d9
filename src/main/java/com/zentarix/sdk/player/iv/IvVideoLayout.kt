/*
 * Shows an IvPlayer's video on a Compose external surface and sizes that surface from a layout
 * mode. Surface callbacks store the surface, pass it to the attached player, record its size and
 * notify the layout-changed and ready listeners. The player setter also passes on a surface that
 * already exists, so the player may be attached before or after the surface appears. Video size
 * comes from presetSizes or VideoSizeChanged events, and relayoutSurface turns it into an aspect
 * ratio kept in Compose state, which recomposes the surface modifier.
 */
package com.zentarix.sdk.player.iv

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import androidx.compose.foundation.AndroidExternalSurface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.IntSize
import com.zentarix.sdk.player.IVideoLayout
import com.zentarix.sdk.player.iv.core.IvPlayer

class IvVideoLayout : AbstractComposeView, IVideoLayout {

    /**
     * The setter applies the scale type for the current layout mode before storing the new player.
     */
    internal var player: IvPlayer? = null
        set(value) {
            value?.videoScaleType = getScaleType(layoutMode)
            // A surface that already exists is handed to the newly attached player.
            currentSurface?.let { value?.setSurface(it) }
            field = value
        }

    private var surfaceReadyListener: IVideoLayout.ISurfaceReadyListener? = null
    private var surfaceLayoutChangedListener: IVideoLayout.ISurfaceLayoutChangedListener? = null

    private var layoutMode: Int = 0

    /**
     * NaN means the surface fills the whole box; since this is Compose state, each assignment
     * recomposes Content.
     */
    private var aspectRatio: Float by mutableFloatStateOf(Float.NaN)

    private var surfaceSize: IntSize = IntSize.Zero

    private var currentSurface: Surface? = null

    private var videoSize: IntSize = IntSize.Zero

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    /**
     * View ratio depends on width and height, so the aspect ratio is recomputed on every resize.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        relayoutSurface()
    }

    @Composable
    override fun Content() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            var modifier = if (!aspectRatio.isNaN()) {
                Modifier.aspectRatio(aspectRatio, true)
            } else {
                Modifier.fillMaxSize()
            }
            modifier = modifier.clipToBounds()
            AndroidExternalSurface(
                modifier = modifier,
            ) {
                // Runs when a surface is created; the layout-changed listener is called before the
                // ready listener.
                onSurface { surface, width, height ->
                    currentSurface = surface
                    player?.setSurface(surface)
                    surfaceSize = IntSize(width, height)

                    dispatchOnSurfaceLayoutChanged()
                    dispatchOnSurfaceReady()

                    surface.onChanged { newWidth, newHeight ->
                        player?.updateSurface()
                        surfaceSize = IntSize(newWidth, newHeight)
                        dispatchOnSurfaceLayoutChanged()
                    }

                    // Clearing the stored surface stops a player attached later from being given a
                    // destroyed surface.
                    surface.onDestroyed {
                        currentSurface = null
                        player?.setSurface(null)
                    }
                }
            }
        }
    }

    override fun getVideoWidth() = videoSize.width

    override fun getVideoHeight() = videoSize.height

    /**
     * Returns the surface size, which can be smaller than the view when an aspect ratio applies.
     */
    override fun getBounds() = Point(surfaceSize.width, surfaceSize.height)

    override fun reset() {
        // do nothing
    }

    override fun changeRatio(mode: Int) {
        player?.videoScaleType = getScaleType(mode)
        layoutMode = mode
        relayoutSurface()
    }

    override fun relayoutSurface() {
        // Don't compute ratio if layout not finished yet
        if (width == 0 || height == 0) return
        if (videoSize == IntSize.Zero) return // Don't compute ratio if video not loaded yet

        val viewRatio = width.toFloat() / height
        val videoRatio = videoSize.width.toFloat() / videoSize.height
        // Example: view 1000x500 gives 2.0, video 1280x720 gives about 1.78; mode 0 uses 1.78,
        // mode 1 gives NaN (fill), mode 2 keeps 1.78, modes 4 and 5 ignore the video, and mode 3
        // or any other value gives NaN.
        val ratio = when (layoutMode) {
            0 -> videoRatio
            1 -> if (videoRatio > viewRatio) videoRatio else Float.NaN
            2 -> if (videoRatio < viewRatio) videoRatio else Float.NaN
            4 -> 16f / 9f
            5 -> 4f / 3f
            else -> Float.NaN
        }

        aspectRatio = ratio
    }

    override fun setSurfaceReadyListener(listener: IVideoLayout.ISurfaceReadyListener?) {
        surfaceReadyListener = listener
    }

    override fun setSurfaceLayoutChangedListener(listener: IVideoLayout.ISurfaceLayoutChangedListener?) {
        surfaceLayoutChangedListener = listener
    }

    override fun presetSizes(width: Int, height: Int) {
        videoSize = IntSize(width, height)
        relayoutSurface()
    }

    override fun startPlayback() {
        keepScreenOn = true
    }

    override fun stopPlayback() {
        keepScreenOn = false
    }

    internal fun handlePlayerEvent(event: IvPlayer.Event) {
        when (event) {
            is IvPlayer.Event.VideoSizeChanged -> {
                videoSize = IntSize(event.width, event.height)
                relayoutSurface()
            }
            else -> { /* do nothing */ }
        }
    }

    /**
     * Mode 3 is the only one that uses FILL; every other mode uses CROP.
     */
    private fun getScaleType(layoutMode: Int): IvPlayer.VideoScaleType {
        return if (layoutMode == 3) {
            IvPlayer.VideoScaleType.FILL
        } else {
            IvPlayer.VideoScaleType.CROP
        }
    }

    private fun dispatchOnSurfaceReady() {
        surfaceReadyListener?.onSurfaceReady(this)
    }

    private fun dispatchOnSurfaceLayoutChanged() {
        // Nothing is reported until a surface size has been recorded.
        if (surfaceSize == IntSize.Zero) return

        // The surface size is passed for both size pairs of the callback.
        surfaceLayoutChangedListener?.onSurfaceLayoutChanged(
            this,
            surfaceSize.width, surfaceSize.height,
            surfaceSize.width, surfaceSize.height
        )
    }

    /**
     * Returning true sends all child touches to this view's own onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // intercept touches from child views
        return true
    }
}
