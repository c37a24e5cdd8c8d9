/*
 * Toolbar text with an optional image or image URI; both emptiness flags depend only on
 * description.
 */
package ru.telvolin.push.unc.domain

import android.graphics.drawable.Drawable

class UncToolbarData(
    val description: String,
    val image: Drawable?,
    val imageUri: String?
) {
    val isEmpty: Boolean
        get() = description.isEmpty()

    val inNotEmpty: Boolean
        get() = description.isNotEmpty()
}
