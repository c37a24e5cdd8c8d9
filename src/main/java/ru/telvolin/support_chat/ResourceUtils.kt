/*
 * Hands i to the dpToPx extension on the given context's resources.
 */
package ru.telvolin.support_chat

import android.content.Context

internal object ResourceUtils {
    fun dpToPx(context: Context, string: String, i: Int): Int {
        val resources = context.resources
        return resources.dpToPx(i)
    }
}
