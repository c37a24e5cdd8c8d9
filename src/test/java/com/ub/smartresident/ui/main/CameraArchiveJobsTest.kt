package com.ub.smartresident.ui.main

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.ub.smartresident.R
import com.ub.smartresident.clickText
import com.ub.smartresident.composeNodes
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.shownDay
import com.ub.smartresident.startStandIn
import com.ub.smartresident.tap
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The Compose camera archive's job from the program's start (its own JVM: a second camera walk in one class finds no home tabs). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CameraArchiveJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun theArchiveTabLoadsTheTimelinePlaysTodaysAndAPickedDaysRecordAndADayTappedInTheCalendarPlaysItsRecord() {
        val zone = ZoneId.systemDefault()
        val today = LocalDate.now(zone)
        fun utc(day: LocalDate, endOfDay: Boolean = false): String = day.atStartOfDay(zone).toInstant()
            .minusMillis(if (endOfDay) 1 else 0).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"))
        fun record(from: String, to: String, rtsp: String) = JsonObject().apply { addProperty("from", from); addProperty("to", to); addProperty("rtsp", rtsp) }
        server.archives["cam-302"] = CopyOnWriteArrayList(listOf(
            record(utc(today.minusDays(1)), utc(today, endOfDay = true), "rtsp://cameras.test/archive/yesterday"),
            record(utc(today), utc(today.plusDays(1), endOfDay = true), "rtsp://cameras.test/archive/today"),
            record(utc(today.minusDays(3)), utc(today.minusDays(2), endOfDay = true), "rtsp://cameras.test/archive/three-days-ago"),
        ))
        val main = openCamera(server, "79000000302", "302")
        clickText(main, "Архив")
        waitUntil { "rtsp://cameras.test/archive/today" in playerSources(main) }
        // The days' row scrolls to today, beside the calendar cell at its end (visibleTexts lays it out, as a frame does); the cell opens the calendar picker.
        val calendar = { visibleTexts(main); composeNodes(main).firstOrNull { "Календарь" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } } }
        waitUntil { calendar() != null }
        // Yesterday, tapped in the row, plays its record; the timeline (its scales) and the row stay on the screen.
        clickText(main, today.minusDays(1).dayOfMonth.toString())
        waitUntil { "rtsp://cameras.test/archive/yesterday" in playerSources(main) && "60 мин" in visibleTexts(main) && calendar() != null }
        calendar()!!.config[SemanticsActions.OnClick].action!!()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.calendarView)?.let { it.isShown && it.height > 0 } == true }
        // The calendar opens on yesterday's month; three days back, tapped there (a month back first, if it lies in the month before), plays its record.
        val page = ShadowDialog.getLatestDialog().findViewById<View>(R.id.calendarView)
        val day = today.minusDays(3)
        if (day.month != today.minusDays(1).month) {
            tap(page.findViewById(R.id.monthLeft))
            waitUntil { page.findViewById<ViewPager2>(R.id.calendarBody).scrollState == ViewPager2.SCROLL_STATE_IDLE }
        }
        tap(shownDay(page, day.dayOfMonth)!!)
        waitUntil { "rtsp://cameras.test/archive/three-days-ago" in playerSources(main) }
    }
}
