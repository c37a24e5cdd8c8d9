package ru.telvolin.profile.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View

/**
 * Clicks closer than intervalMillis to the last accepted one are dropped.
 */
fun View.setDebouncedClickListener(intervalMillis: Long, action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > intervalMillis) {
            lastClickTime = now
            action(it)
        }
    }
}

val Context.screenMetrics: Size
    get() = ContextUtils.getScreenSize(this)

object ThemeUtils {
    fun isDarkTheme(view: View): Boolean =
        view.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

object DrawableTinter {
    fun tint(drawable: Drawable, color: Int) {
        drawable.mutate().colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
