/*
 * Represents text that is turned into a string only once a Context is supplied.
 */
package ru.telvolin.support_chat.publicapi.string

import android.content.Context

fun interface StringDescriptor {
    fun getString(context: Context): String
}
