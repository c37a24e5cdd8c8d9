@file:JvmName("ChatItemWidthKt")

package ru.telvolin.support_chat

import android.content.Context

/** The widest a chat item may grow: the screen width less the 40dp end margin of a message. */
internal fun getMaxItemWidth(context: Context): Int =
    context.resources.displayMetrics.let { it.widthPixels - (40 * it.density).toInt() }
