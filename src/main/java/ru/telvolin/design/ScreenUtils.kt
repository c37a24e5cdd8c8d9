package ru.telvolin.design

import android.app.Activity

/** Height of the activity's window in pixels. */
internal fun getScreenHeight(activity: Activity): Int = activity.window.decorView.height.takeIf { it > 0 }
    ?: activity.resources.displayMetrics.heightPixels
