package ru.telvolin.design.extensions

import android.os.SystemClock
import android.view.View

private const val SINGLE_CLICK_INTERVAL_MS = 500L

/**
 * Click listener that ignores the clicks that follow one within [SINGLE_CLICK_INTERVAL_MS].
 */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= SINGLE_CLICK_INTERVAL_MS) {
            lastClickTime = now
            action(view)
        }
    }
}
