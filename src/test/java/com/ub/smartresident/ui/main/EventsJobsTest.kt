package com.ub.smartresident.ui.main

import android.widget.TextView
import com.google.gson.JsonParser
import com.ub.smartresident.R
import com.ub.smartresident.clickBeside
import com.ub.smartresident.clickText
import com.ub.smartresident.currentFragment
import com.ub.smartresident.openMain
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.ui.main.events.EventsHolderFragment
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import com.ub.smartresident.tap
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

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
    fun deletingAnEventFromItsDetailsRemovesItOnTheServer() {
        addFlat("79000004601", "flat-e2")
        server.events["79000004601"] = CopyOnWriteArrayList(listOf(
            event("ev-gone", "intercom.unlocked", """{"users": [{"name": "Подъезд 2"}]}"""),
        ))
        val main = openMain(server, "79000004601")
        waitUntil { "Company of flat-e2" in visibleTexts(main) }
        clickBeside(main, "Company of flat-e2")
        waitUntil { "Подъезд 2" in visibleTexts(main) }
        clickText(main, "Подъезд 2")
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_button_delete)?.isShown == true }
        val delete = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_button_delete)
        assertEquals(main.getString(R.string.delete), delete.text.toString())
        tap(delete)
        waitUntil { server.events.getValue("79000004601").isEmpty() }
        // The person closes the details with the phone's Back; the journal behind them reloads.
        ShadowDialog.getLatestDialog().onBackPressed()
        waitUntil { main.getString(R.string.event_call_empty_list) in visibleTexts(main) && "Подъезд 2" !in visibleTexts(main) }
    }
}
