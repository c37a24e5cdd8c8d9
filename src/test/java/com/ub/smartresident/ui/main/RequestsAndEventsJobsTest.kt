package com.ub.smartresident.ui.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ub.smartresident.R
import com.ub.smartresident.clickText
import com.ub.smartresident.currentFragment
import com.ub.smartresident.openMain
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.ui.main.events.EventsHolderFragment
import com.ub.smartresident.ui.main.new_design_compose.bid.BidListViewModel
import com.ub.smartresident.ui.main.events.fragments.dialogs.EventDetailDialogFragment
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Requests from the Compose home (R5) and the event journal (E1, E2), from the program's start, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RequestsAndEventsJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    /** Gives [phone] the flat [partId] in the gateway's form, with the requests service on. */
    private fun addFlat(phone: String, partId: String) {
        server.residentFlats.getOrPut(phone) { CopyOnWriteArrayList() }.add(JsonParser.parseString("""
            {"company": {"id": "company-$partId", "name": "Company of $partId"},
             "parts": [{"id": "$partId", "name": "$partId", "displayName": "$partId", "estatePartType": "1", "buildingId": "b-$partId"}],
             "buildings": [{"id": "b-$partId", "address": {"fullAddress": "1 Main St, $partId", "shortAddress": "1 Main St"}}]}
        """).asJsonObject)
        server.flatServices.getOrPut(partId) { CopyOnWriteArrayList() }
            .add(JsonObject().apply { addProperty("id", "issue-$partId"); addProperty("alias", "issue"); addProperty("status", "ACTIVE") })
    }

    private fun event(id: String, alias: String, payload: String) =
        JsonParser.parseString("""{"id": "$id", "alias": "$alias", "created": "2026-12-15T10:15:00", "payload": $payload}""").asJsonObject

    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) { nodes += node; node.children.forEach(::collect) }
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is RootForTest) collect(view.semanticsOwner.rootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return nodes
    }

    /** Taps the first button after the clickable element that shows [text] in its row (the icon buttons beside it). */
    private fun clickBeside(activity: Activity, text: String) {
        val label = composeNodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && composeText(node).contains(text)
        }
        val siblings = label.parent!!.children
        siblings.drop(siblings.indexOfFirst { it.id == label.id } + 1)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun composeText(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::composeText)

    /** Types [text] into the shown Compose text field, as a keyboard would. */
    private fun type(activity: Activity, text: String) {
        composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun requestsFromTheServicesTabListCreateAndOpenARequest() {
        addFlat("79000004401", "flat-r5")
        server.bidCategories["flat-r5"] = CopyOnWriteArrayList(listOf(
            JsonObject().apply { addProperty("id", "cat-plumbing"); addProperty("title", "Сантехника") }))
        server.bids["flat-r5"] = CopyOnWriteArrayList(listOf(JsonObject().apply {
            addProperty("id", "bid-old"); addProperty("numId", 7); addProperty("status", "IN_PROGRESS")
            addProperty("title", "Лифт"); addProperty("content", "Лифт стоит"); add("messages", JsonArray())
        }))
        val main = openMain(server, "79000004401")
        clickText(main, RuntimeEnvironment.getApplication().getString(R.string.dashboard_tab_services))
        waitUntil { "Заявки" in visibleTexts(main) }
        clickText(main, "Заявки")
        waitUntil { "Лифт стоит" in visibleTexts(main) }
        val home = currentFragment(main)!!
        ViewModelProvider(home)[BidListViewModel::class.java].onCreateBidClick()
        waitUntil { "Сантехника" in visibleTexts(main) }
        clickText(main, "Сантехника")
        type(main, "Течёт кран на кухне")
        clickText(main, "СОЗДАТЬ")
        waitUntil { "Заявка создана" in visibleTexts(main) }
        val created = server.bids.getValue("flat-r5").single { it.get("content").asString == "Течёт кран на кухне" }
        assertEquals("Сантехника", created.get("categoryTitle").asString)
        clickText(main, "Отлично")
        waitUntil { "Новая заявка" !in visibleTexts(main) && "Течёт кран на кухне" in visibleTexts(main) }
        clickText(main, "Течёт кран на кухне")
        waitUntil { "Сантехника" in visibleTexts(main) }
    }

    @Test
    fun theEventJournalFromTheHomeShowsTheUsersEvents() {
        addFlat("79000004501", "flat-e1")
        server.events["79000004501"] = CopyOnWriteArrayList(listOf(
            event("ev-open", "intercom.unlocked", """{"users": [{"name": "Подъезд 1"}]}"""),
            event("ev-note", "house.notice", """{"name": "Собрание жильцов", "message": "В пятницу в 19:00"}"""),
        ))
        val main = openMain(server, "79000004501")
        waitUntil { "Company of flat-e1" in visibleTexts(main) }
        clickBeside(main, "Company of flat-e1")
        waitUntil { currentFragment(main) is EventsHolderFragment }
        waitUntil { visibleTexts(main).containsAll(listOf("Дверь открыта", "Подъезд 1", "Собрание жильцов", "В пятницу в 19:00")) }
    }

    @Test
    fun anEventsDetailsDeleteTheEvent() {
        addFlat("79000004601", "flat-e2")
        server.events["79000004601"] = CopyOnWriteArrayList(listOf(
            event("ev-gone", "intercom.unlocked", """{"users": [{"name": "Калитка"}]}""")))
        val main = openMain(server, "79000004601")
        waitUntil { "Company of flat-e2" in visibleTexts(main) }
        clickBeside(main, "Company of flat-e2")
        waitUntil { "Калитка" in visibleTexts(main) }
        clickText(main, "Калитка")
        val holder = currentFragment(main) as EventsHolderFragment
        fun detail() = holder.childFragmentManager.findFragmentByTag(EventDetailDialogFragment::class.java.name) as? DialogFragment
        waitUntil { detail()?.view?.findViewById<View>(R.id.dialog_button_delete) != null }
        detail()!!.requireView().findViewById<View>(R.id.dialog_button_delete).performClick()
        waitUntil { server.events.getValue("79000004601").isEmpty() && detail()!!.requireView().findViewById<View>(R.id.dialog_button_delete) == null }
    }
}
