package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.content.Context
import android.widget.FrameLayout
import com.ub.smartresident.ui.main.intercomNew.activity.OnSwipeTouchListener
import veg.mediaplayer.sdk.MediaPlayer

/**
 * Gestures on a cloud player's container: pinch zooms and drags pan every MediaPlayer that the
 * SDK put into the container, a single tap goes to onPlayerAreaClick.
 */
internal class CameraCloudRtspTouchListener(
    context: Context,
    private val container: FrameLayout,
    private val onPlayerAreaClick: () -> Unit,
) : OnSwipeTouchListener(context) {
    override fun pinchMove(isGrow: Boolean) {
        // Gestures go to every MediaPlayer child, since the SDK creates the video view
        // inside the container.
        for (i in 0..<container.childCount) {
            val mediaPlayer = container.getChildAt(i) as? MediaPlayer
            mediaPlayer?.handleZoom(isGrow)
        }
    }

    override fun touchDown(x: Int, y: Int, rawx: Int, rawy: Int) {
        for (i in 0..<container.childCount) {
            val mediaPlayer = container.getChildAt(i) as? MediaPlayer
            mediaPlayer?.handleTouchBegin(
                (rawx * 0.4f).toInt(),
                (rawy * 0.4f).toInt()
            )
        }
    }

    override fun touchUp(x: Int, y: Int, rawx: Int, rawy: Int) {
        for (i in 0..<container.childCount) {
            val mediaPlayer = container.getChildAt(i) as? MediaPlayer
            mediaPlayer?.handleTouchEnd(
                (rawx * 0.4f).toInt(),
                (rawy * 0.4f).toInt()
            )
        }
    }

    override fun touchMove(x: Int, y: Int, rawx: Int, rawy: Int) {
        for (i in 0..<container.childCount) {
            val mediaPlayer = container.getChildAt(i) as? MediaPlayer
            mediaPlayer?.handleMoveContinue(
                (rawx * 0.4f).toInt(),
                (rawy * 0.4f).toInt()
            )
        }
    }

    override fun singleTap(x: Int, y: Int) {
        onPlayerAreaClick()
    }
}
