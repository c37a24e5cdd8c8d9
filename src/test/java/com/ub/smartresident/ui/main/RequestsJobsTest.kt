package com.ub.smartresident.ui.main

import android.app.Activity
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ub.smartresident.R
import com.ub.smartresident.clickText
import com.ub.smartresident.composeNodes
import com.ub.smartresident.currentFragment
import com.ub.smartresident.openMain
import com.ub.smartresident.openRootTab
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.ui.main.bidNew.BidFragment
import com.ub.smartresident.ui.main.counters.CountersFragment
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import com.ub.smartresident.tap
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The requests tab, a new request and intercom feedback, a request cancelled and added to, from the program's start, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RequestsJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    /** Opens the requests tab once the flat's request shows. */
    private fun openTab(main: RootContainerActivity) {
        openRootTab(main, R.id.root_navigation_bid)
        waitUntil { "Лифт стоит" in visibleTexts(main) }
    }

    /**
     * Taps [view] again, as a person does, while [opened] does not come: the tab's Feature keeps only its newest action,
     * so a tap whose action lands beside the answer of the tab's second load (onResume's) is lost.
     */
    private fun tapUntil(view: View, opened: () -> Boolean) {
        repeat(3) { tap(view); if (runCatching { waitUntil(5_000, opened) }.isSuccess) return }
        error("three taps went unanswered")
    }

    /** Opens the tab's create dialog; it has a window of its own, so its widgets are driven by id from the view this gives. */
    private fun openCreateDialog(main: RootContainerActivity): () -> View? {
        openTab(main)
        val create = { (main.supportFragmentManager.findFragmentByTag("BidCreateFragment") as? DialogFragment)?.view }
        tapUntil((currentFragment(main) as BidFragment).requireView().findViewById<View>(R.id.bottom_button)) { create() != null }
        return create
    }

    @Test
    fun requestsTabListsTheFlatsRequests() {
        val main = openWithRequest(server, "79000004301", "flat-r1")
        openRootTab(main, R.id.root_navigation_bid)
        waitUntil { currentFragment(main) is BidFragment }
        waitUntil { visibleTexts(main).containsAll(listOf("Лифт", "Лифт стоит")) }
    }

    @Test
    fun requestDetailsCancelTheRequest() {
        val main = openWithRequest(server, "79000004302", "flat-r3")
        openTab(main)
        // A screen pushed over the tab and closed again gives the tab a new view; its requests still open from it.
        main.navigateToDirect(CountersFragment())
        waitUntil { currentFragment(main) is CountersFragment }
        main.onBackPressed()
        waitUntil { "Лифт стоит" in visibleTexts(main) }
        tapUntil(main.findViewById<View>(R.id.bid_button)) { main.findViewById<View>(R.id.tv_delete_bid)?.isShown == true }
        tap(main.findViewById<View>(R.id.tv_delete_bid))
        val bids = (currentFragment(main) as BidFragment).childFragmentManager
        // The sheet sets its content on the dialog itself (setupDialog), not as the fragment's view.
        waitUntil { (bids.findFragmentByTag("BidDeleteDialog") as? DialogFragment)?.dialog?.findViewById<View>(R.id.rb_1) != null }
        val dialog = (bids.findFragmentByTag("BidDeleteDialog") as DialogFragment).requireDialog()
        tap(dialog.findViewById<View>(R.id.rb_1))
        tap(dialog.findViewById<View>(R.id.dialog_button_ok))
        waitUntil { server.bids.getValue("flat-r3").single().get("status").asString == "CANCELED" }
    }

    @Test
    fun createARequestFromTheTab() {
        val main = openWithRequest(server, "79000004303", "flat-r2")
        val create = openCreateDialog(main)
        waitUntil { create()?.findViewById<TextView>(R.id.tv_category_title)?.text == "Сантехника" }
        tap(create()!!.findViewById<View>(R.id.ll_category_title))
        waitUntil { create()?.findViewById<View>(R.id.et_bid_message) != null }
        create()!!.findViewById<EditText>(R.id.et_bid_message).setText("Течёт кран в ванной")
        tap(create()!!.findViewById<View>(R.id.bottom_button))
        waitUntil { server.bids.getValue("flat-r2").any { it.get("content").asString == "Течёт кран в ванной" } }
        assertEquals("Сантехника", server.bids.getValue("flat-r2").last().get("categoryTitle").asString)
    }

    @Test
    fun intercomFeedbackFromTheCreateDialog() {
        server.intercoms["79000004305"] = CopyOnWriteArrayList(listOf("Подъезд 1", "Подъезд 2").mapIndexed { i, name ->
            JsonObject().apply { addProperty("id", "ic-fb-${i + 1}"); addProperty("name", name) }
        })
        val main = openWithRequest(server, "79000004305", "flat-fb")
        val create = openCreateDialog(main)
        fun rows() = create()?.findViewById<RecyclerView>(R.id.recycler)?.children.orEmpty().toList()
        // With intercoms, the categories end with the intercom fault, which opens the feedback form.
        fun fault() = rows().firstOrNull { it.findViewById<TextView>(R.id.tv_category_title)?.text == "Неисправность домофона" }
        waitUntil { fault() != null }
        tap(fault()!!)
        waitUntil { create()?.findViewById<View>(R.id.et_bid_intercom) != null }
        val (email, message) = rows().mapNotNull { it.findViewById<EditText>(R.id.et_bid_message) }
        email.setText("resident@example.com")
        message.setText("Не открывается дверь")
        tap(create()!!.findViewById<View>(R.id.et_bid_intercom))
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        list.performItemClick(list, (0 until list.count).first { (list.adapter.getItem(it) as MenuItem).title.toString() == "Подъезд 2" }, 0)
        waitUntil { create()!!.findViewById<View>(R.id.bottom_button).isEnabled }
        tap(create()!!.findViewById<View>(R.id.bottom_button))
        waitUntil { server.feedback["ic-fb-2"] == listOf("Не открывается дверь resident@example.com") }
    }

    @Test
    fun requestAddTextReachesTheRequestsMessages() {
        val main = openWithRequest(server, "79000004304", "flat-r4")
        openTab(main)
        tapUntil(main.findViewById<View>(R.id.bid_button)) { main.findViewById<View>(R.id.tv_edit_bid)?.isShown == true }
        tap(main.findViewById<View>(R.id.tv_edit_bid))
        val bids = (currentFragment(main) as BidFragment).childFragmentManager
        waitUntil { (bids.findFragmentByTag("BidEditFragment") as? DialogFragment)?.view?.findViewById<View>(R.id.et_bid_message) != null }
        val edit = (bids.findFragmentByTag("BidEditFragment") as DialogFragment).requireView()
        edit.findViewById<EditText>(R.id.et_bid_message).setText("Лифт всё ещё стоит")
        tap(edit.findViewById<View>(R.id.bottom_button))
        waitUntil { server.bids.getValue("flat-r4").single().getAsJsonArray("messages").any { it.asJsonObject.get("text").asString == "Лифт всё ещё стоит" } }
    }
}

/**
 * The Compose requests from the home's Services tab. A class of its own: a second start of the app in one test
 * left the later tests of its class without their home, and each test class runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeRequestsJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    /** Swipes the shown Compose list up by a screen, as a person does to reach its later rows. */
    private fun scrollDown(main: Activity) {
        composeNodes(main).first { SemanticsProperties.VerticalScrollAxisRange in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 470f)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the shown Compose text field, as a keyboard would. */
    private fun type(main: Activity, text: String) {
        composeNodes(main).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun composeRequestsListCreateAndOpenARequest() {
        openWithRequest(server, "79000004401", "flat-r5")
        // The request screens read the flat the home stored; a second start finds it stored, as a later start of the app does.
        val main = openMain(server, "79000004401")
        clickText(main, main.getString(R.string.dashboard_tab_services))
        waitUntil { "Заявки" in visibleTexts(main) }
        clickText(main, "Заявки")
        waitUntil { visibleTexts(main).containsAll(listOf("ЛК-7", "Лифт стоит")) }
        clickText(main, "СОЗДАТЬ ЗАЯВКУ")
        waitUntil { "Сантехника" in visibleTexts(main) }
        clickText(main, "Сантехника")
        waitUntil { "Сообщение..." in visibleTexts(main) }
        type(main, "Течёт кран на кухне")
        clickText(main, "СОЗДАТЬ")
        waitUntil { "Заявка создана" in visibleTexts(main) }
        assertEquals("Сантехника", server.bids.getValue("flat-r5").single { it.get("content").asString == "Течёт кран на кухне" }.get("categoryTitle").asString)
        clickText(main, "Отлично")
        waitUntil { "Новая заявка" !in visibleTexts(main) }
        // The new request is the list's last row: the person swipes the list up to it.
        waitUntil { scrollDown(main); "Течёт кран на кухне" in visibleTexts(main) }
        clickText(main, "Течёт кран на кухне")
        waitUntil { visibleTexts(main).containsAll(listOf("Сантехника", "ДОПОЛНИТЬ", "ОТОЗВАТЬ")) }
    }
}

/** Gives [phone] the flat [partId] with the requests and meters services (the meters screen leads to the root tabs), the category "Сантехника" and a NEW request; opens the home once the flat shows. */
internal fun openWithRequest(server: ResidentServerStandIn, phone: String, partId: String): RootContainerActivity {
    server.residentFlats.getOrPut(phone) { CopyOnWriteArrayList() }.add(JsonParser.parseString("""
        {"company": {"id": "company-$partId", "name": "Company of $partId"},
         "parts": [{"id": "$partId", "name": "$partId", "displayName": "$partId", "estatePartType": "1", "buildingId": "b-$partId"}],
         "buildings": [{"id": "b-$partId", "address": {"fullAddress": "1 Main St, $partId", "shortAddress": "1 Main St"}}]}
    """).asJsonObject)
    server.flatServices[partId] = CopyOnWriteArrayList(listOf("issue", "meters").map { alias ->
        JsonObject().apply { addProperty("id", "$alias-$partId"); addProperty("alias", alias); addProperty("status", "ACTIVE") }
    })
    server.bidCategories[partId] = CopyOnWriteArrayList(listOf(JsonObject().apply {
        addProperty("id", "cat-plumbing"); addProperty("title", "Сантехника")
    }))
    server.bids[partId] = CopyOnWriteArrayList(listOf(JsonObject().apply {
        addProperty("id", "bid-$partId"); addProperty("numId", 7); addProperty("status", "NEW")
        addProperty("title", "Лифт"); addProperty("content", "Лифт стоит"); addProperty("createdAt", "2026-12-15T10:15:00")
        add("messages", JsonArray())
    }))
    return openMain(server, phone).also { main -> waitUntil { "Company of $partId" in visibleTexts(main) } }
}
