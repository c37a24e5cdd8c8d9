/*
 * Waits for a view's first layout with positive height, then detaches itself and passes the view
 * to postLayout if it is a FlowWidget.
 */
package ru.telvolin.push.player.widgets

import android.view.View

internal class FlowWidgetLayoutChangeListener(
    private val postLayout: (FlowWidget) -> Unit
): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        if (bottom > top) {
            v.removeOnLayoutChangeListener(this)
            (v as? FlowWidget)?.let { postLayout(it) }
        }
    }
}
