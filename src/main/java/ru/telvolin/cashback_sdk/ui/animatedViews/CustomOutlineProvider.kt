/*
 * Gives a view an outline shaped as a rounded rectangle plus a circle near its top-right corner.
 * getOutline rebuilds the path from the view's current width and height on every call. On Android
 * Q and later that path becomes the outline; on older versions only a plain rounded rectangle with
 * cornerRadius is set, so the circle is absent there.
 */
package ru.telvolin.cashback_sdk.ui.animatedViews

import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Custom outline provider for cutting standard view.
 *
 * @param cornerRadius - the radius of the rounded corner
 */
class CustomOutlineProvider(
    private val cornerRadius: Float,
    private val cutRadius: Float,
    private val cutDx: Float,
    private val cutDy: Float,
) : ViewOutlineProvider() {
    override fun getOutline(
        view: View,
        outline: Outline
    ) {
        val path = Path()

        path.apply {
            moveTo(0f, cornerRadius)
            lineTo(0f, view.height - cornerRadius)
            // Each corner is a cubic curve whose control points sit 0.55 × cornerRadius from the
            // edge; with cornerRadius 20 and height 100 this one runs from (0, 80) to (20, 100)
            // via (0, 89) and (11, 100).
            cubicTo(
                0f, view.height - cornerRadius * 0.55f,
                cornerRadius * 0.55f, view.height.toFloat(),
                cornerRadius, view.height.toFloat(),
            )
            lineTo(view.width - cornerRadius, view.height.toFloat())
            cubicTo(
                view.width - cornerRadius * 0.55f, view.height.toFloat(),
                view.width.toFloat(), view.height - cornerRadius * 0.55f,
                view.width.toFloat(), view.height - cornerRadius,
            )
            lineTo(view.width.toFloat(), cornerRadius)
            cubicTo(
                view.width.toFloat(), cornerRadius * 0.55f,
                view.width - cornerRadius * 0.55f, 0f,
                view.width - cornerRadius, 0f,
            )
            lineTo(cornerRadius, 0f)
            cubicTo(
                cornerRadius * 0.55f, 0f,
                0f, cornerRadius * 0.55f,
                0f, cornerRadius,
            )
            // The circle is centred cutDx in from the right edge and cutDy down from the top, e.g.
            // (190, 10) for width 200 with both offsets 10.
            addCircle(
                /* x = */ view.width - cutDx,
                /* y = */ cutDy,
                /* radius = */ cutRadius,
                /* dir = */ Path.Direction.CCW,
            )
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            outline.setConvexPath(path)
        } else {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }
}
