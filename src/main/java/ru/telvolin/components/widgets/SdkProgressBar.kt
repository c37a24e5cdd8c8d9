/*
 * A FrameLayout that inflates R.layout.layout_sdk_progress_bar into itself on construction, so
 * that layout supplies all of its content.
 */
package ru.telvolin.components.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import ru.telvolin.components.R

class SdkProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyles: Int = 0
) : FrameLayout(context, attrs, defStyles) {

    init {
        inflate(context, R.layout.layout_sdk_progress_bar, this)
    }
}
