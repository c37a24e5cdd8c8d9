package ru.telvolin.support_chat

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/** View helpers of the chat's message views. */
internal object ViewUtils {

    /** Fades [view] in to VISIBLE, or out and then to [visibility] (GONE or INVISIBLE). */
    fun animateVisibility(view: View, visibility: Int) {
        view.animate().cancel()
        if (visibility == View.VISIBLE) {
            if (view.visibility != View.VISIBLE) view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(FADE_MS).start()
        } else {
            view.animate().alpha(0f).setDuration(FADE_MS).withEndAction {
                view.visibility = visibility
                view.alpha = 1f
            }.start()
        }
    }

    /** Sets the given margins of [view] in dp; a null margin keeps its current value. */
    fun setMargins(view: View, start: Int?, top: Int?, end: Int? = null, bottom: Int? = null) {
        val res = view.resources
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            start?.let { marginStart = res.dpToPx(it) }
            top?.let { topMargin = res.dpToPx(it) }
            end?.let { marginEnd = res.dpToPx(it) }
            bottom?.let { bottomMargin = res.dpToPx(it) }
        }
    }

    /** Stores the adapter [position] of a row on [view] under [tagKey]. */
    fun setPositionTag(view: View, tagKey: Int, position: Int) {
        view.setTag(tagKey, position)
    }

    /** The top of [view] on the screen, in px: where a message's context menu opens. */
    fun getPositionOnScreen(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }

    private const val FADE_MS = 150L
}
