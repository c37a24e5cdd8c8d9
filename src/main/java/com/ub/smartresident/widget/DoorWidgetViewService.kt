/*
 * Supplies the rows of a home-screen widget's door list. The service gives each widget's
 * collection a RemoteGridViewAdapter. The adapter loads the widget's door entries from
 * IntercomRepository when it is created and on every data-set change, and turns each entry into a
 * row with a name, an unlock button and a click fill-in intent. The button colour is looked up in
 * SelectedWidgetsQueue each time a row is built.
 */
package com.ub.smartresident.widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.ub.smartresident.R
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.widget.data.DoorWidgetData
import com.ub.smartresident.widget.data.SelectedWidgetsQueue
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DoorWidgetViewService : Hilt_DoorWidgetViewService() {

    @Inject
    lateinit var intercomRepository: IntercomRepository

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory = RemoteGridViewAdapter(
        applicationContext,
        intent,
    )

    inner class RemoteGridViewAdapter(
        private val context: Context,
        intent: Intent?,
    ) : RemoteViewsFactory {

        // Holds only selected, unlockable entries, at most one per intercomId, and stays empty
        // until onCreate runs.
        private var widgetsData: List<DoorWidgetData> = emptyList()

        // Read from the intent extra on first use; a missing intent or a missing extra both give
        // 0.
        private val appWidgetId by lazy {
            intent?.getIntExtra(
                "appWidgetId",
                0,
            ) ?: 0
        }

        override fun onCreate() {
            widgetsData = intercomRepository.getWidgetData(appWidgetId)
                .filter { it.isSelected && it.canUnlock }
                .distinctBy { it.intercomId }
        }

        override fun getCount(): Int = widgetsData.size

        override fun getLoadingView(): RemoteViews =
            RemoteViews(context.packageName, R.layout.widget_item_door_unlock)

        // Returns null for an empty list; otherwise it indexes widgetsData directly, so a position
        // at or past getCount() throws.
        override fun getViewAt(position: Int): RemoteViews? {
            return if (widgetsData.isNotEmpty()) {
                val data = widgetsData[position]
                RemoteViews(context.packageName, R.layout.widget_item_door_unlock).apply {
                    setTextViewText(R.id.tv_widget_door_unlock_item_name, data.doorName)
                    setImageViewResource(
                        R.id.iv_widget_door_unlock_item_unlock,
                        when (SelectedWidgetsQueue.has(appWidgetId, data.intercomId)) {
                            true -> R.drawable.widget_door_unlock_btn_bg_green
                            false -> R.drawable.widget_door_unlock_btn_bg_white
                        },
                    )
                    // These extras are merged into the click template of the host collection view,
                    // so the receiver learns which door and widget were tapped.
                    setOnClickFillInIntent(
                        R.id.iv_widget_door_unlock_item_unlock,
                        Intent().apply {
                            putExtra("intercomId", data.intercomId)
                            putExtra("intercomName", data.doorName)
                            putExtra("appWidgetId", appWidgetId)
                        },
                    )
                }
            } else null
        }

        override fun getViewTypeCount(): Int = 1

        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = false

        // Uses the same load and filters as onCreate, so a data-change notification shows the
        // repository's current selection.
        override fun onDataSetChanged() {
            widgetsData = intercomRepository.getWidgetData(appWidgetId)
                .filter { it.isSelected && it.canUnlock }
                .distinctBy { it.intercomId }
        }

        override fun onDestroy() = Unit
    }
}
