package ru.telvolin.support_chat

import android.view.View
import androidx.core.view.ViewCompat

/** Accessibility of a message row. */
internal object MessageAccessibility {

    /**
     * A row is read by a screen reader as one unit; a compact row (a message that continues the
     * one above it) is not a stop of its own.
     */
    fun applyAccessibility(view: View, isCompact: Boolean) {
        ViewCompat.setScreenReaderFocusable(view, !isCompact)
    }
}
