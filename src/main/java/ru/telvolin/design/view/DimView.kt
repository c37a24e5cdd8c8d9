package ru.telvolin.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Full-size layer that Activity.showDim lays over the content and Activity.hideDim finds and removes.
 */
class DimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
