package com.ub.smartresident.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.JsonObject
import com.ub.smartresident.R
import com.ub.smartresident.launch
import com.ub.smartresident.openMain
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import com.ub.smartresident.widget.configuration.views.BaseDoorWidgetConfigurationActivity
import com.ub.smartresident.widget.configuration.views.DoorWidgetMediumConfigurationActivity
import com.ub.smartresident.widget.configuration.views.DoorWidgetSmallConfigurationActivity
import com.ub.smartresident.widget.providers.BaseDoorWidgetProvider
import com.ub.smartresident.widget.providers.DoorWidgetMediumProvider
import com.ub.smartresident.widget.providers.DoorWidgetSmallProvider
import com.ub.smartresident.tap
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The door widget's jobs: placed on a launcher, configured and tapped as the system hands them to the app. */
@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    @Test
    fun configuringASmallWidgetShowsThePickedDoor() {
        val phone = "79005550101"
        addIntercom(phone, "ic-1", "Entrance 1")
        addIntercom(phone, "ic-2", "Entrance 2")
        val widgetId = signInAndPlace(phone, DoorWidgetSmallProvider::class.java)

        val settings = configure(DoorWidgetSmallConfigurationActivity::class.java, widgetId)
        waitUntil { visibleTexts(settings).containsAll(listOf("Entrance 1", "Entrance 2")) }
        val list = settings.findViewById<ViewGroup>(R.id.lv_door_widget_configuration)
        fun switchOf(door: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_widget_configuration_item_name).text.toString() == door }
            .findViewById<SwitchCompat>(R.id.switch_widget_configuration_item)
        tap(switchOf("Entrance 2"))
        waitUntil { switchOf("Entrance 2").isChecked }
        tap(settings.findViewById<View>(R.id.iv_door_widget_configuration_close))

        waitUntil { settings.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        assertEquals(listOf("Entrance 2"), doorRows(widgetId).map { it.findViewById<TextView>(R.id.tv_widget_door_unlock_item_name).text.toString() })
    }

    @Test
    fun tappingADoorOnTheWidgetOpensIt() {
        val phone = "79005550102"
        addIntercom(phone, "ic-7", "Gate")
        val widgetId = signInAndPlace(phone, DoorWidgetMediumProvider::class.java)
        // The system opens the configuration on adding the widget; one door within the limit is picked by itself.
        tap(configure(DoorWidgetMediumConfigurationActivity::class.java, widgetId)
            .findViewById<View>(R.id.iv_door_widget_configuration_close))

        // The launcher shows the widget in its window at its least size (door_widget_medium_info: 250 x 110 dp), the
        // service's rows in its grid; the person taps the door's unlock button.
        val widget = widgets.getViewFor(widgetId)
        val dp = app.resources.displayMetrics.density
        Robolectric.buildActivity(Activity::class.java).setup().get()
            .setContentView(FrameLayout(app).apply { addView(widget, (250 * dp).toInt(), (110 * dp).toInt()) })
        val grid = widget.findViewById<GridView>(R.id.gv_widget_layout_doors)
        val rows = doorRows(widgetId)
        grid.adapter = object : BaseAdapter() {
            override fun getCount() = rows.size
            override fun getItem(position: Int) = rows[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?) = rows[position]
        }
        waitUntil { grid.childCount > 0 }
        tap(grid.getChildAt(0).findViewById<View>(R.id.iv_widget_door_unlock_item_unlock))

        waitUntil { server.openedDoors[phone] != null && ShadowToast.getTextOfLatestToast() != null }
        assertEquals(listOf("ic-7"), server.openedDoors[phone])
        assertEquals(app.getString(R.string.widget_door_opened, "Gate"), ShadowToast.getTextOfLatestToast())
    }

    /** What the launcher does with a tap in a widget: sends the tapped view's PendingIntent with its fill-in. */
    private val launcher = RemoteViews.InteractionHandler { view, pendingIntent, response ->
        pendingIntent.send(app, 0, response.getLaunchOptions(view).first)
        true
    }

    private fun addIntercom(phone: String, id: String, name: String) {
        server.intercoms.getOrPut(phone) { CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("can_unlock", true)
        })
    }

    /** Signs in once (the flats get cached), starts the app again (it keeps the doors) and places the widget: it asks for a pick. */
    private fun signInAndPlace(phone: String, provider: Class<out BaseDoorWidgetProvider>): Int {
        openMain(server, phone)
        launch()
        val doors = app.getSharedPreferences("intercom_app_prefs", 0)
        waitUntil { doors.getString("pref_key_intercoms", "").orEmpty().contains("ic-") }
        val widgetId = widgets.createWidget(provider, R.layout.widget_layout_no_items)
        val pick = app.getString(R.string.widget_empty_list_text)
        waitUntil { widgets.getViewFor(widgetId).findViewById<TextView>(R.id.tv_widget_layout_description)?.text?.toString() == pick }
        return widgetId
    }

    /** Starts the widget's configuration screen as the system does when the widget is added. */
    private fun configure(type: Class<out BaseDoorWidgetConfigurationActivity>, widgetId: Int): BaseDoorWidgetConfigurationActivity {
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, type)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The rows that DoorWidgetViewService gives the widget's grid, through the adapter intent that the widget names. */
    private fun doorRows(widgetId: Int): List<View> {
        val intent = Intent(app, DoorWidgetViewService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        val factory = Robolectric.buildService(DoorWidgetViewService::class.java, intent).create().get().onGetViewFactory(intent)
        factory.onCreate()
        val grid = widgets.getViewFor(widgetId).findViewById<GridView>(R.id.gv_widget_layout_doors)
        assertNotNull("the widget shows a grid of doors", grid)
        return (0 until factory.count).map { position ->
            factory.getViewAt(position)!!.also { it.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD) }.apply(app, grid, launcher)
        }
    }
}
