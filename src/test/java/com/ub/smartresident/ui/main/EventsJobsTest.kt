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
import com.google.gson.JsonParser
import com.ub.smartresident.currentFragment
import com.ub.smartresident.openMain
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.ui.main.events.EventsHolderFragment
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The event journal (E1) and an event's details (E2), from the program's start, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class EventsJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    /** Gives [phone] the flat [partId] in the gateway's form. */
    private fun addFlat(phone: String, partId: String) {
        server.residentFlats.getOrPut(phone) { CopyOnWriteArrayList() }.add(JsonParser.parseString("""
            {"company": {"id": "company-$partId", "name": "Company of $partId"},
             "parts": [{"id": "$partId", "name": "$partId", "displayName": "$partId", "estatePartType": "1", "buildingId": "b-$partId"}],
             "buildings": [{"id": "b-$partId", "address": {"fullAddress": "1 Main St, $partId", "shortAddress": "1 Main St"}}]}
        """).asJsonObject)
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
}
