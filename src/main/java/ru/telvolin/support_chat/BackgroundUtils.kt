package ru.telvolin.support_chat

import android.graphics.drawable.Drawable
import android.view.View

/** Backgrounds of message bubbles that the host app's customizer supplies. */
internal object BackgroundUtils {

    /** Each view gets its own copy of [drawable], so views never share a drawable's state. */
    fun setBackground(view: View, drawable: Drawable) {
        view.background = drawable.constantState?.newDrawable(view.resources)?.mutate() ?: drawable
    }
}
