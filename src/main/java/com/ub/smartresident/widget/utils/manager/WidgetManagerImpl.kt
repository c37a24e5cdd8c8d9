/*
 * Refreshes every placed instance of a widget provider by broadcasting the standard widget update
 * action, with that provider's current widget ids, straight to the provider class.
 */
package com.ub.smartresident.widget.utils.manager

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import javax.inject.Inject

class WidgetManagerImpl @Inject constructor(
    private val context: Context
) : WidgetManager {

    private val appWidgetManager = AppWidgetManager.getInstance(context)

    override fun updateWidgetByClass(clazz: Class<*>) {
        // This is empty when no widget of this provider is placed, and the broadcast is still
        // sent.
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, clazz))
        val intent = Intent(context, clazz).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        }
        context.sendBroadcast(intent)
    }
}
