/*
 * Declares one operation that refreshes home-screen widgets by provider class.
 */
package com.ub.smartresident.widget.utils.manager

interface WidgetManager {
    fun updateWidgetByClass(clazz: Class<*>)
}
