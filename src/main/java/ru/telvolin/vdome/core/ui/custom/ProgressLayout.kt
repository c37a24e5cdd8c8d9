/*
 * A frame that inflates the progress control layout into itself and starts out GONE, so callers
 * must make it visible to show progress.
 */
package ru.telvolin.vdome.core.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.telvolin.vdome.core.R

class ProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.component_progress_control, this)
        visibility = View.GONE
    }
}
