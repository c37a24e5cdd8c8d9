/*
 * Styles a TextView as a toast message. It sets the text, takes the text color from the message
 * type, and tints the view's current background with the type's background color.
 */
package ru.telvolin.vdome.core.utils.kotlin.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ru.telvolin.vdome.core.models.ToastMessageType
import ru.telvolin.vdome.core.utils.Utils

fun TextView.setToast(context: Context, text: String, type: ToastMessageType) {
    this.text = text
    val color = Utils.getColor(context, type.textColor)
    this.setTextColor(color)

    val background = this.background
    // The view needs a non-null background. The wrapped copy is tinted and set back on the view so
    // that the tint shows.
    val wrapDrawable: Drawable = DrawableCompat.wrap(background)
    DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, type.backgroundColor))
    this.background = wrapDrawable
}
