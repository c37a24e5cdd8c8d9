package com.ub.smartresident.widget.data

/**
 * Holds references to unlock/waiting items for each widget id.
 */
object SelectedWidgetsQueue {
    /**
     * Selected (queued) items for each widget id.
     */
    private val items = mutableSetOf<String>()

    private val mLock = Any()

    fun add(appWidgetId: Int, intercomId: String) {
        synchronized(mLock) {
            items.add("$appWidgetId:$intercomId")
        }
    }

    fun remove(appWidgetId: Int, intercomId: String) {
        synchronized(mLock) {
            items.remove("$appWidgetId:$intercomId")
        }
    }

    fun has(appWidgetId: Int, intercomId: String): Boolean =
        synchronized(mLock) { items.contains("$appWidgetId:$intercomId") }
}
