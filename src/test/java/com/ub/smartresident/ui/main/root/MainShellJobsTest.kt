package com.ub.smartresident.ui.main.root

import android.view.View
import android.widget.ListView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ub.smartresident.R
import com.ub.smartresident.currentFragment
import com.ub.smartresident.openMain
import com.ub.smartresident.openRootTab
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.tap
import com.ub.smartresident.ui.main.moreNew.MoreFragment
import com.ub.smartresident.ui.main.new_design_compose.dashboard.DashboardScreenFragment
import com.ub.smartresident.ui.main.vote.VoteFragment
import com.ub.smartresident.utils.preferences.PreferencesImpl
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The main shell's jobs: the bottom tabs of RootContainerActivity and its toolbar's flat and phones. */
@RunWith(RobolectricTestRunner::class)
class MainShellJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    private val preferences get() = RuntimeEnvironment.getApplication().let { PreferencesImpl(it, LocalDataRepository(it)) }

    /** Gives [phone] a flat whose services include meters: the home's Services tab then offers the screen that shows the root navigation. */
    private fun flatWithMeters(phone: String, flatId: String) {
        server.residentFlats[phone] = CopyOnWriteArrayList(listOf(JsonParser.parseString("""
            {"company": {"id": "company-$flatId", "name": "Company"},
             "parts": [{"id": "$flatId", "name": "Flat", "displayName": "Flat", "estatePartType": "1", "buildingId": "b-$flatId"}],
             "buildings": [{"id": "b-$flatId", "address": {"fullAddress": "1 Main St", "shortAddress": "1 Main St"}}]}
        """).asJsonObject))
        server.flatServices[flatId] = CopyOnWriteArrayList(listOf(JsonParser.parseString(
            """{"id": "meters-$flatId", "alias": "meters", "status": "ACTIVE"}""").asJsonObject))
    }

    @Test
    fun bottomTabsShowTheTabsScreen() {
        preferences.setOnboardingShown(true)
        flatWithMeters("79000000012", "flat-12")
        val main = openMain(server, "79000000012")
        openRootTab(main, R.id.root_navigation_dashboard)
        waitUntil { currentFragment(main) is DashboardScreenFragment }
        openRootTab(main, R.id.root_navigation_more)
        waitUntil { currentFragment(main) is MoreFragment }
    }

    @Test
    fun votesTabShowsThePendingSplashWhileTheFlatAwaitsApproval() {
        server.addFlat("79000000013", JsonObject().apply {
            addProperty("id", "flat-q1"); addProperty("name", "Lenina 1, kv. 7"); addProperty("status", "PENDING")
            add("company", JsonObject().apply { addProperty("id", "company-q1"); addProperty("name", "Dom-Service") })
        })
        flatWithMeters("79000000013", "flat-q1")
        val main = openMain(server, "79000000013")
        openRootTab(main, R.id.root_navigation_vote)
        waitUntil { currentFragment(main) is VoteFragment && main.findViewById<View>(R.id.vote_pending_splash).isShown }
    }

    @Test
    fun theToolbarShowsTheFirstFlatWhosePhoneMenuDials() {
        val phone = "79000000014"
        server.addFlat(phone, JsonParser.parseString("""
            {"id": "flat-t1", "name": "Lenina 1, kv. 7", "status": "APPROVED", "company": {"id": "company-t1", "name": "Dom-Service"},
             "emergencyServiceList": [{"title": "Диспетчер", "phone": "+74950000001", "type": "DEFAULT_PHONE"},
                                      {"title": "Аварийная служба", "phone": "+74950000002", "type": "PHONE"}]}
        """).asJsonObject)
        server.addFlat(phone, JsonParser.parseString(
            """{"id": "flat-t2", "name": "Mira 2, kv. 9", "status": "APPROVED", "company": {"id": "company-t2", "name": "Uyut"}}""").asJsonObject)
        flatWithMeters(phone, "flat-t1")
        val main = openMain(server, phone)
        // The requests tab shows the root toolbar (the meters tab hides it for its own).
        openRootTab(main, R.id.root_navigation_bid)
        waitUntil { "Lenina 1, kv. 7" in visibleTexts(main) && main.findViewById<View>(R.id.phone_root).isShown }
        tap(main.findViewById(R.id.phone_root))
        lateinit var menu: ListView
        waitUntil {
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView
            popup?.findViewById<ListView>(com.skydoves.powermenu.R.id.power_menu_listView)?.also { menu = it }?.isShown == true
        }
        shadowOf(menu).clickFirstItemContainingText("Аварийная служба")
        assertEquals("tel:+74950000002", shadowOf(main).nextStartedActivity.dataString)
    }
}
