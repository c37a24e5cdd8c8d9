package ru.telvolin.design

import androidx.annotation.ColorInt

/**
 * Lets a subclass follow the text style and colour that its base view applies.
 */
interface StyleSync {

    fun onTextColorChanged(@ColorInt color: Int)

    fun onTextStyleChanged()

    fun onSizeChanged()
}
