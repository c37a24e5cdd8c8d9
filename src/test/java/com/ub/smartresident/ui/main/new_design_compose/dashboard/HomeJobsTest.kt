package com.ub.smartresident.ui.main.new_design_compose.dashboard

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.clickBeside
import com.ub.smartresident.clickText
import com.ub.smartresident.composeNodes
import com.ub.smartresident.openMain
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.ui.main.intercomNew.IntercomArgumentData
import com.ub.smartresident.ui.main.intercomNew.IntercomHolderFragment
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import com.zenravel.libesmartvirtualcard.controller.service.EngineService
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.lib.base.presentation.view.BaseFragment

/** The Compose home's jobs from the program's start, against the resident server stand-in, on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    /**
     * Compose's UI dispatcher is process-wide and posts each batch of work once to the main looper; a batch queued as a
     * test ends would be dropped with the looper's reset, and no later test's screen would recompose. Run it first.
     */
    fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    /**
     * Settles, then ends the virtual-card library's bound engine service: the library holds it in a static, which would
     * outlive the app that bound it (the next test's app would find it bound and never bind its own), so it ends with
     * the test, as with the app's process on a phone.
     */
    @After
    fun endTest() {
        settle()
        EngineService.shutdownService()
    }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Gives [phone] a flat [partId] named [name] in the gateway's form, with the app_call service on. */
    private fun addFlat(phone: String, partId: String, name: String, appCall: Boolean = true) {
        server.residentFlats.getOrPut(phone) { CopyOnWriteArrayList() }.add(JsonParser.parseString("""
            {"company": {"id": "company-$partId", "name": "Company of $name"},
             "parts": [{"id": "$partId", "name": "$name", "displayName": "$name", "estatePartType": "1", "buildingId": "b-$partId"}],
             "buildings": [{"id": "b-$partId", "address": {"fullAddress": "1 Main St, $name", "shortAddress": "1 Main St"}}]}
        """).asJsonObject)
        server.flatServices[partId] = CopyOnWriteArrayList()
        if (appCall) addService(partId, "app_call")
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
    fun openingANewsShowsItsText() {
        addFlat("79000000206", "flat-206", "Flat 206")
        addNews("flat-206", "news-206", "Meeting on Monday")
        val main = openMain(server, "79000000206")
        waitUntil { "Meeting on Monday" in visibleTexts(main) }
        clickText(main, "Meeting on Monday")
        waitUntil { "About Meeting on Monday" in visibleTexts(main) }
    }

    @Test
    fun allNewsListsTheFlatsNewsAndBackFromANewsReturnsToIt() {
        addFlat("79000000211", "flat-211", "Flat 211")
        addNews("flat-211", "news-211a", "Water off on Friday")
        val main = openMain(server, "79000000211")
        waitUntil { "All news" in visibleTexts(main) }
        clickText(main, "All news")
        waitUntil { visibleTexts(main).let { "Новости" in it && "Water off on Friday" in it && "All news" !in it } }
        clickText(main, "Water off on Friday")
        waitUntil { "About Water off on Friday" in visibleTexts(main) }
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { visibleTexts(main).let { "Water off on Friday" in it && "All news" !in it && "About Water off on Friday" !in it } }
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
        waitUntil { "Init OK" in (main.application as ResidentApp).messages.orEmpty() }
        clickText(main, "Приложи как карту (beta)")
        settle()
        assertTrue(cardModePicked(main))
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { visibleTexts(main).let { "Ваш смартфон вместо ключа" in it && "Режим работы" !in it } }
        clickText(main, text(R.string.dashboard_tab_home))
        clickText(main, text(R.string.dashboard_tab_services))
        waitUntil { "Ваш смартфон вместо ключа" in visibleTexts(main) }
        settle()
        assertEquals(ToggleableState.On, composeNodes(main).first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsProperties.ToggleableState])
        clickText(main, "Ваш смартфон вместо ключа")
        waitUntil { "Режим работы" in visibleTexts(main) }
        assertTrue(cardModePicked(main))
    }

    @Test
    fun aUserWithoutFlatsSeesTheNoFlatsState() {
        val main = openMain(server, "79000000210")
        waitUntil { text(R.string.dashboard_no_flats) in visibleTexts(main) }
    }

    @Test
    fun theIntercomPagesOfACameraWithoutArchiveShowNoArchiveTab() {
        val main = openMain(server, "79000000214")
        // The camera's pages as the all-cameras list opens them, for a camera whose archive is off.
        main.navigateToDirect(BaseFragment.newInstance(IntercomHolderFragment(), IntercomArgumentData(cameraName = "Yard camera 214",
            rtspUrl = null, intercomId = null, isVideoEnabled = false, canUnlock = false, id = "yard-214", archive = false,
            imageUrl = null, invideonId = "", blockPay = null)))
        waitUntil { text(R.string.intercom_events_tab) in visibleTexts(main) }
        assertFalse(text(R.string.intercom_archive_tab) in visibleTexts(main))
    }

    @Test
    fun aDoorTheServerRefusesToOpenShowsTheFailure() {
        addFlat("79000000212", "flat-212", "Flat 212")
        addAccessPoint("flat-212", "panel-212", "Front door 212")
        val main = openMain(server, "79000000212")
        waitUntil { text(R.string.dashboard_tab_access_points) in visibleTexts(main) }
        clickText(main, text(R.string.dashboard_tab_access_points))
        waitUntil { "Front door 212" in visibleTexts(main) }
        server.accessPoints.getValue("flat-212").clear()
        clickText(main, text(R.string.dashboard_open_button))
        waitUntil { "Не удалось открыть дверь" in visibleTexts(main) }
    }

    @Test
    fun aCarPassWithoutANumberAsksForItAndCreatesNothing() {
        addFlat("79000000213", "flat-213", "Flat 213")
        addService("flat-213", "pin_service")
        server.guestSettings["flat-213"] = JsonObject().apply { addProperty("waitGuests", "OFF") }
        val main = openMain(server, "79000000213")
        clickText(main, text(R.string.dashboard_tab_services))
        waitUntil { "Пропуск" in visibleTexts(main) }
        clickText(main, "Пропуск")
        waitUntil { text(R.string.dashboard_guest_target_car) in visibleTexts(main) }
        clickText(main, text(R.string.dashboard_guest_target_car))
        clickText(main, text(R.string.dashboard_guest_create_pass))
        waitUntil { "Введите номер автомобиля" in visibleTexts(main) }
        assertTrue(server.passages["flat-213"].isNullOrEmpty())
    }

    @Test
    fun switchingTheFlatShowsTheChosenFlat() {
        addFlat("79000000203", "flat-203a", "Flat 203 A")
        addFlat("79000000203", "flat-203b", "Flat 203 B")
        val main = openMain(server, "79000000203")
        waitUntil { "Company of Flat 203 A" in visibleTexts(main) }
        clickText(main, "Company of Flat 203 A")
        waitUntil { "1 Main St, кв Flat 203 B" in visibleTexts(main) }
        clickText(main, "1 Main St, кв Flat 203 B")
        waitUntil { visibleTexts(main).containsAll(listOf("Company of Flat 203 B", "Flat 203 B")) }
    }

    @Test
    fun aGuestPinPassIsCreatedAndShown() {
        addFlat("79000000205", "flat-205", "Flat 205")
        addService("flat-205", "pin_service")
        server.guestSettings["flat-205"] = JsonObject().apply { addProperty("waitGuests", "OFF") }
        val main = openMain(server, "79000000205")
        clickText(main, text(R.string.dashboard_tab_services))
        waitUntil { "Пропуск" in visibleTexts(main) }
        clickText(main, "Пропуск")
        waitUntil { text(R.string.dashboard_guest_create_pass) in visibleTexts(main) }
        clickText(main, text(R.string.dashboard_guest_create_pass))
        waitUntil { server.passages["flat-205"]?.size == 1 }
        val pin = server.passages.getValue("flat-205").single().get("pin").asString
        waitUntil { pin in visibleTexts(main) }
        clickText(main, text(R.string.dashboard_guest_passes))
        waitUntil { text(R.string.dashboard_pass_list_title) in visibleTexts(main) }
    }

    @Test
    fun aCameraChosenInTheFavouriteSettingsIsSaved() {
        addFlat("79000000211", "flat-211", "Flat 211")
        server.cameras.getOrPut("flat-211") { CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", "yard-211"); addProperty("name", "Yard camera 211"); add("addresses", JsonArray())
        })
        val main = openMain(server, "79000000211")
        waitUntil { text(R.string.dashboard_tab_favorites) in visibleTexts(main) }
        clickText(main, text(R.string.dashboard_tab_favorites))
        waitUntil { text(R.string.select_widgets) in visibleTexts(main) }
        clickText(main, text(R.string.select_widgets))
        waitUntil { text(R.string.add_to_favorites) in visibleTexts(main) }
        clickText(main, text(R.string.add_to_favorites))
        waitUntil { "Yard camera 211" in visibleTexts(main) }
        clickBeside(main, "Yard camera 211", -1)
        waitUntil { server.favorites["tempAlias"]?.any { it.asJsonObject.get("id")?.asString == "yard-211" } == true }
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { visibleTexts(main).containsAll(listOf(text(R.string.favorites_title), "Yard camera 211")) }
    }

    @Test
    fun theCompanyContactsSheetDialsItsPhone() {
        addFlat("79000000207", "flat-207", "Flat 207")
        server.companies["company-flat-207"] = JsonObject().apply {
            addProperty("companyId", "company-flat-207"); addProperty("name", "Company of Flat 207"); addProperty("phone", "+7 495 123-45-67")
        }
        val main = openMain(server, "79000000207")
        waitUntil { "Company of Flat 207" in visibleTexts(main) }
        clickBeside(main, "Company of Flat 207", 2)
        waitUntil { "Контактный телефон" in visibleTexts(main) }
        clickBeside(main, "Контактный телефон")
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+74951234567", dial.action to dial.dataString)
    }

    /** Whether the BLE key settings show the card mode as the picked one. */
    private fun cardModePicked(activity: Activity) = composeNodes(activity)
        .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Приложи как карту (beta)" } }
        .config.getOrNull(SemanticsProperties.Selected) == true

    /** Taps the first Compose switch shown in the activity's window. */
    private fun clickSwitch(activity: Activity) {
        composeNodes(activity).first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
