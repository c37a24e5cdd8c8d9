package com.ub.smartresident.ui.main

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.clickBeside
import com.ub.smartresident.clickText
import com.ub.smartresident.currentFragment
import com.ub.smartresident.openMain
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.shownDay
import com.ub.smartresident.startStandIn
import com.ub.smartresident.ui.main.events.EventsHolderFragment
import com.ub.smartresident.ui.main.events.fragments.EventFragment
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.DeleteEventDialog
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import com.ub.smartresident.tap
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.telvolin.design.SimpleMTSModalCard

/** The event journal and an event's details, from the program's start, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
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

    private fun event(id: String, alias: String, payload: String, created: String = "2026-12-15T10:15:00") =
        JsonParser.parseString("""{"id": "$id", "alias": "$alias", "created": "$created", "payload": $payload}""").asJsonObject

    /** Gives [phone] the flat [partId] with one door-opening event [id] at [door], and opens that event's details from the home. */
    private fun openDetails(phone: String, partId: String, id: String, door: String): RootContainerActivity {
        addFlat(phone, partId)
        server.events[phone] = CopyOnWriteArrayList(listOf(event(id, "intercom.unlocked", """{"users": [{"name": "$door"}]}""")))
        val main = openMain(server, phone)
        waitUntil { "Company of $partId" in visibleTexts(main) }
        clickBeside(main, "Company of $partId")
        waitUntil { door in visibleTexts(main) }
        clickText(main, door)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_button_delete)?.isShown == true }
        return main
    }

    @Test
    fun theEventJournalFromTheHomeShowsTheUsersEvents() {
        addFlat("79000004501", "flat-e1")
        server.events["79000004501"] = CopyOnWriteArrayList(listOf(
            event("ev-open", "intercom.unlocked", """{"users": [{"name": "Подъезд 1"}]}"""),
            event("ev-note", "house.notice", """{"name": "Собрание жильцов", "message": "В пятницу в 19:00"}"""),
            event("ev-cam", "apartment.device.attached", """{"device": {"name": "Камера у двери"}}"""),
        ))
        val main = openMain(server, "79000004501")
        waitUntil { "Company of flat-e1" in visibleTexts(main) }
        clickBeside(main, "Company of flat-e1")
        waitUntil { currentFragment(main) is EventsHolderFragment }
        waitUntil { visibleTexts(main).containsAll(listOf("Дверь открыта", "Подъезд 1", "Собрание жильцов", "В пятницу в 19:00", "Камера у двери")) }
        // All three happened at 10:15 UTC; the device's row shows the same time as the others.
        assertEquals(1, visibleTexts(main).filter { it.matches(Regex("\\d\\d:\\d\\d")) }.distinct().size)
    }

    @Test
    fun deletingAnEventFromItsDetailsRemovesItOnTheServer() {
        val main = openDetails("79000004601", "flat-e2", "ev-gone", "Подъезд 2")
        val delete = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_button_delete)
        assertEquals(main.getString(R.string.delete), delete.text.toString())
        tap(delete)
        waitUntil { server.events.getValue("79000004601").isEmpty() }
        // The person closes the details with the phone's Back; the journal behind them reloads.
        ShadowDialog.getLatestDialog().onBackPressed()
        waitUntil { main.getString(R.string.event_call_empty_list) in visibleTexts(main) && "Подъезд 2" !in visibleTexts(main) }
    }

    @Test
    fun anEventsDetailsShowAgainWhenThePhoneTurns() {
        val main = openDetails("79000004801", "flat-e4", "ev-turn", "Подъезд 3")
        val before = ShadowDialog.getLatestDialog()
        // The person turns the phone: the activity is made again and shows the details again.
        main.recreate()
        waitUntil { ShadowDialog.getLatestDialog().let { it !== before && it.findViewById<View>(R.id.dialog_button_delete)?.isShown == true } }
    }

    @Test
    fun theJournalsBinDeletesItsEventsAfterThePhoneTurns() {
        addFlat("79000004901", "flat-e5")
        server.events["79000004901"] = CopyOnWriteArrayList(listOf(event("ev-bin", "intercom.unlocked", """{"users": [{"name": "Подъезд 5"}]}""")))
        val main = openMain(server, "79000004901")
        waitUntil { "Company of flat-e5" in visibleTexts(main) }
        clickBeside(main, "Company of flat-e5")
        waitUntil { "Подъезд 5" in visibleTexts(main) }
        // The person turns the phone, then taps the toolbar's bin: the journal asks, and Delete deletes its events.
        main.recreate()
        waitUntil { ResidentApp.takeLastActivity().let { it !== main && it != null && "Подъезд 5" in visibleTexts(it) } }
        val turned = ResidentApp.takeLastActivity()
        tap(turned.findViewById<View>(R.id.toolbar_right_image))
        fun question() = (currentFragment(turned) as? EventsHolderFragment)?.childFragmentManager?.fragments.orEmpty()
            .firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag(EventFragment::class.java.name) as? SimpleMTSModalCard }
        waitUntil { question()?.view != null }
        tap(question()!!.requireView().findViewById<View>(ru.telvolin.design.modalcard.R.id.mtsModalCardPrimaryButton))
        waitUntil { server.events.getValue("79000004901").isEmpty() }
    }

    @Test
    fun aDayOfTheDateLineOrAPeriodPickedInTheCalendarListsOnlyItsEvents() {
        addFlat("79000004701", "flat-e3")
        // The app reads "created" as UTC; at noon it lies on the same day for the person.
        val today = LocalDate.now()
        val lastMonth = today.minusMonths(1)
        val dots = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        server.events["79000004701"] = CopyOnWriteArrayList(listOf(
            event("ev-today", "house.notice", """{"name": "Уборка подъезда"}""", "${today}T12:00:00"),
            event("ev-12", "house.notice", """{"name": "Собрание жильцов"}""", "${lastMonth.withDayOfMonth(12)}T12:00:00"),
            event("ev-18", "house.notice", """{"name": "Замена лифта"}""", "${lastMonth.withDayOfMonth(18)}T12:00:00"),
        ))
        val main = openMain(server, "79000004701")
        waitUntil { "Company of flat-e3" in visibleTexts(main) }
        clickBeside(main, "Company of flat-e3")
        waitUntil { visibleTexts(main).containsAll(listOf("Уборка подъезда", "Собрание жильцов", "Замена лифта")) }
        // Today on the date line lists only today's event.
        clickText(main, today.format(dots))
        waitUntil { visibleTexts(main).let { "Уборка подъезда" in it && "Собрание жильцов" !in it && "Замена лифта" !in it } }
        // The calendar opens on today's month; last month's 10th to its 20th, then submit.
        tap(main.findViewById(R.id.iv_event_calendar))
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.calendarView)?.let { it.isShown && it.height > 0 } == true }
        val calendar = ShadowDialog.getLatestDialog().findViewById<View>(R.id.calendarView)
        tap(calendar.findViewById(R.id.monthLeft))
        tap(shownDay(calendar, 10)!!)
        tap(shownDay(calendar, 20)!!)
        tap(calendar.findViewById(R.id.submitButton))
        val period = "${lastMonth.withDayOfMonth(10).format(dots)} — ${lastMonth.withDayOfMonth(20).format(dots)}"
        waitUntil { visibleTexts(main).let { period in it && "Собрание жильцов" in it && "Замена лифта" in it && "Уборка подъезда" !in it } }
        // Turning the phone with the calendar open shows the calendar again.
        tap(main.findViewById(R.id.iv_event_calendar))
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.calendarView)?.isShown == true }
        val before = ShadowDialog.getLatestDialog()
        main.recreate()
        waitUntil { ShadowDialog.getLatestDialog().let { it !== before && it.findViewById<View>(R.id.calendarView)?.isShown == true } }
    }

    @Test
    fun theIntercomEventsDeleteQuestionClosesWhenThePhoneTurns() {
        val main = openMain(server, "79000004801")
        // The intercom's events tab asks this before deleting; only that tab holds what Yes does.
        DeleteEventDialog("Удалить все события?") {}.show(main.supportFragmentManager, DeleteEventDialog::class.java.name)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_yes)?.isShown == true }
        // The person turns the phone: the activity is made again and the question, whose answer is gone, closes.
        main.recreate()
        waitUntil { ResidentApp.takeLastActivity().let { it !== main && it is FragmentActivity && it.supportFragmentManager.findFragmentByTag(DeleteEventDialog::class.java.name) == null } }
    }
}
