/*
 * Reports a widget's current width and height in dp from its AppWidgetManager options. The current
 * screen orientation decides which option bound is used. In portrait the width is the minimum and
 * the height the maximum; in landscape the width is the maximum and the height the minimum.
 */
package com.ub.smartresident.widget.utils

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration

class WidgetSizeProvider(
    private val context: Context,
) {

    private val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)

    fun getWidgetSize(appWidgetId: Int): IntArray {
        val orientation = context.resources.configuration.orientation
        val isPortraitOrientation = orientation == Configuration.ORIENTATION_PORTRAIT
        return intArrayOf(
            getWidgetWidth(isPortraitOrientation, appWidgetId),
            getWidgetHeight(isPortraitOrientation, appWidgetId)
        )
    }

    private fun getWidgetWidth(isPortrait: Boolean, appWidgetId: Int): Int {
        return if (isPortrait) {
            getWidgetSizeInDp(appWidgetId, AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        } else {
            getWidgetSizeInDp(appWidgetId, AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        }
    }

    private fun getWidgetHeight(isPortrait: Boolean, appWidgetId: Int): Int {
        return if (isPortrait) {
            getWidgetSizeInDp(appWidgetId, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        } else {
            getWidgetSizeInDp(appWidgetId, AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        }
    }

    /**
     * A missing option reads as 0, so a widget whose size is not yet known reports 0 and the
     * renderer treats it as small.
     */
    private fun getWidgetSizeInDp(appWidgetId: Int, key: String): Int {
        return appWidgetManager
            .getAppWidgetOptions(appWidgetId)
            .getInt(key, 0)
    }
}
