/*
 * Bundles a title, an optional drawable or icon id, and a callback.
 */
package ru.telvolin.design.items

import android.graphics.drawable.Drawable

data class ActionItem(
    val title: String,
    val icon: Drawable?,
    val iconId: Int = -1,
    val action: () -> Unit
)
