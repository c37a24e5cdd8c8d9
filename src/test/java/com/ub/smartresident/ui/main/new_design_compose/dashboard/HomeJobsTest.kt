package com.ub.smartresident.ui.main.new_design_compose.dashboard

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ub.smartresident.R
import com.ub.smartresident.clickText
import com.ub.smartresident.openMain
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Compose home's jobs from the program's start, against the resident server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Gives [phone] a flat [partId] named [name] in the gateway's form, with the app_call service on. */
    private fun addFlat(phone: String, partId: String, name: String) {
        server.residentFlats.getOrPut(phone) { CopyOnWriteArrayList() }.add(JsonParser.parseString("""
            {"company": {"id": "company-$partId", "name": "Company of $name"},
             "parts": [{"id": "$partId", "name": "$name", "displayName": "$name", "estatePartType": "1", "buildingId": "b-$partId"}],
             "buildings": [{"id": "b-$partId", "address": {"fullAddress": "1 Main St, $name", "shortAddress": "1 Main St"}}]}
        """).asJsonObject)
        server.flatServices.getOrPut(partId) { CopyOnWriteArrayList() }
            .add(JsonObject().apply { addProperty("id", "s-$partId"); addProperty("alias", "app_call"); addProperty("status", "ACTIVE") })
    }

    private fun addAccessPoint(partId: String, panelId: String, lockName: String) {
        server.accessPoints.getOrPut(partId) { CopyOnWriteArrayList() }.add(JsonParser.parseString("""
            {"id": "$panelId", "name": "Panel $panelId", "camera": "camera-$panelId", "category": "accessPoint",
             "addresses": ["1 Main St"], "locks": [{"number": 2, "name": "$lockName", "isPermanentlyOpen": false}]}
        """).asJsonObject)
    }

    private fun addNews(partId: String, id: String, theme: String, deeplink: String? = null) {
        server.news.getOrPut(partId) { CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", id); addProperty("theme", theme); addProperty("message", "About $theme")
            addProperty("type", "NEWS"); addProperty("isBanner", false); addProperty("createdAt", "2026-12-01T10:00:00Z")
            deeplink?.let { addProperty("deeplink", it); addProperty("deeplinkText", "Set up calls") }
        })
    }

    private fun addService(partId: String, alias: String) {
        server.flatServices.getValue(partId)
            .add(JsonObject().apply { addProperty("id", "$alias-$partId"); addProperty("alias", alias); addProperty("status", "ACTIVE") })
    }

    @Test
    fun theHomeShowsTheFlatItsNewsAccessPointsAndCameras() {
        addFlat("79000000201", "flat-201", "Flat 201")
        addAccessPoint("flat-201", "panel-201", "Front door 201")
        server.cameras.getOrPut("flat-201") { CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", "yard-201"); addProperty("name", "Yard camera 201"); add("addresses", JsonArray())
        })
        addNews("flat-201", "news-201", "Water off on Friday")
        val main = openMain(server, "79000000201")
        waitUntil { visibleTexts(main).containsAll(listOf("Flat 201", "Water off on Friday")) }
        clickText(main, text(R.string.dashboard_tab_access_points))
        waitUntil { "Front door 201" in visibleTexts(main) }
        clickText(main, text(R.string.dashboard_tab_cameras))
        waitUntil { "Yard camera 201" in visibleTexts(main) }
    }

    @Test
    fun openingADoorFromTheHomeSendsTheUnlock() {
        addFlat("79000000202", "flat-202", "Flat 202")
        addAccessPoint("flat-202", "panel-202", "Front door 202")
        val main = openMain(server, "79000000202")
        waitUntil { text(R.string.dashboard_tab_access_points) in visibleTexts(main) }
        clickText(main, text(R.string.dashboard_tab_access_points))
        waitUntil { "Front door 202" in visibleTexts(main) }
        clickText(main, text(R.string.dashboard_open_button))
        waitUntil { "panel-202/2" in server.openedLocks }
        waitUntil { "Дверь открыта" in visibleTexts(main) }
    }

    @Test
    fun choosingAnotherFlatInTheSheetShowsThatFlatsHome() {
        addFlat("79000000203", "flat-203", "Flat 203")
        addFlat("79000000203", "flat-204", "Flat 204")
        addNews("flat-204", "news-204", "Lift repair in 204")
        val main = openMain(server, "79000000203")
        waitUntil { "Flat 203" in visibleTexts(main) }
        clickText(main, "Company of Flat 203")
        waitUntil { "Выбор объекта" in visibleTexts(main) }
        clickText(main, visibleTexts(main).first { it.startsWith("1 Main St") && it.endsWith("Flat 204") })
        waitUntil { visibleTexts(main).containsAll(listOf("Flat 204", "Lift repair in 204")) }
    }

    @Test
    fun allNewsListsEveryNewsOfTheFlat() {
        addFlat("79000000205", "flat-205", "Flat 205")
        addNews("flat-205", "news-205a", "Heating test")
        addNews("flat-205", "news-205b", "Yard cleaning")
        val main = openMain(server, "79000000205")
        waitUntil { text(R.string.news_all) in visibleTexts(main) }
        clickText(main, text(R.string.news_all))
        waitUntil { visibleTexts(main).containsAll(listOf("Новости", "Heating test", "Yard cleaning")) }
    }

    @Test
    fun openingANewsShowsItsText() {
        addFlat("79000000206", "flat-206", "Flat 206")
        addNews("flat-206", "news-206", "Meeting on Monday")
        val main = openMain(server, "79000000206")
        waitUntil { "Meeting on Monday" in visibleTexts(main) }
        clickText(main, "Meeting on Monday")
        waitUntil { "About Meeting on Monday" in visibleTexts(main) }
    }

    @Test
    fun aGuestPassMadeFromTheServicesTabShowsItsPin() {
        addFlat("79000000207", "flat-207", "Flat 207")
        addService("flat-207", "pin_service")
        server.guestSettings["flat-207"] = JsonObject().apply { addProperty("waitGuests", "OFF") }
        val main = openMain(server, "79000000207")
        clickText(main, text(R.string.dashboard_tab_services))
        waitUntil { "Пропуск" in visibleTexts(main) }
        clickText(main, "Пропуск")
        waitUntil { text(R.string.dashboard_guest_create_pass) in visibleTexts(main) }
        clickText(main, text(R.string.dashboard_guest_create_pass))
        waitUntil { server.passages["flat-207"]?.size == 1 }
        val pin = server.passages.getValue("flat-207").single().get("pin").asString
        waitUntil { visibleTexts(main).containsAll(listOf("Пин-код готов", pin)) }
    }

    @Test
    fun callSettingsFromANewsLinkSaveTheChosenType() {
        addFlat("79000000208", "flat-208", "Flat 208")
        addNews("flat-208", "news-208", "Calls in the app", deeplink = "resident://call-settings")
        server.callSettings["79000000208"] = JsonObject().apply { addProperty("type", "gsm") }
        val main = openMain(server, "79000000208")
        waitUntil { "Calls in the app" in visibleTexts(main) }
        clickText(main, "Calls in the app")
        waitUntil { "Set up calls" in visibleTexts(main) }
        clickText(main, "Set up calls")
        waitUntil { text(R.string.dashboard_call_settings_both) in visibleTexts(main) }
        clickText(main, text(R.string.dashboard_call_settings_both))
        waitUntil { server.callSettings["79000000208"]?.get("type")?.asString == "both" }
    }

    @Test
    fun turningOnTheBleKeyEnablesItsModes() {
        addFlat("79000000209", "flat-209", "Flat 209")
        addService("flat-209", "keys_accs")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val main = openMain(server, "79000000209")
        clickText(main, text(R.string.dashboard_tab_services))
        waitUntil { server.bleKeys["flat-209"] != null && "BLE ключ" in visibleTexts(main) }
        clickText(main, "Ваш смартфон вместо ключа")
        waitUntil { "Включите BLE ключ, чтобы выбрать режим работы" in visibleTexts(main) }
        clickSwitch(main)
        waitUntil { "Включите BLE ключ, чтобы выбрать режим работы" !in visibleTexts(main) }
    }

    /** Taps the first Compose switch shown in the activity's window. */
    private fun clickSwitch(activity: Activity) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) node else node.children.firstNotNullOfOrNull(::find)
        fun walk(view: View): SemanticsNode? = when {
            !view.isShown -> null
            view is RootForTest -> find(view.semanticsOwner.rootSemanticsNode)
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { walk(view.getChildAt(it)) }
            else -> null
        }
        walk(activity.window.decorView)!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
