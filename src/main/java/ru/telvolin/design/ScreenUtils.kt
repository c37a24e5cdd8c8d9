package ru.telvolin.design

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import android.view.WindowManager

/** Height of the activity's window in pixels. */
internal fun getScreenHeight(activity: Activity): Int = activity.window.decorView.height.takeIf { it > 0 }
    ?: activity.resources.displayMetrics.heightPixels

/** Bounds of the view in its window's coordinates. */
internal fun calculateRectInWindow(view: View): RectF {
    val location = IntArray(2)
    view.getLocationInWindow(location)
    return RectF(
        location[0].toFloat(),
        location[1].toFloat(),
        (location[0] + view.width).toFloat(),
        (location[1] + view.height).toFloat()
    )
}

/** Size of the whole display in pixels, status and navigation bars included. */
internal fun getScreenSizeIncludingTopBottomBar(context: Context): Size {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    windowManager.defaultDisplay.getRealMetrics(metrics)
    return Size(metrics.widthPixels, metrics.heightPixels)
}
