/*
 * Inflates a layout using this ViewGroup as its parent and, by default, does not attach it, so the
 * caller adds the returned view.
 */
package ru.telvolin.lib.base.presentation.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(
        id: Int,
        inflater: LayoutInflater = LayoutInflater.from(context),
        attachToRoot: Boolean = false,
) : View {
    return inflater.inflate(id, this, attachToRoot)
}
