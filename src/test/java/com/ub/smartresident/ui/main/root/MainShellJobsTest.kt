package com.ub.smartresident.ui.main.root

import android.view.View
import com.google.gson.JsonObject
import com.ub.smartresident.R
import com.ub.smartresident.currentFragment
import com.ub.smartresident.openMain
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.ui.main.moreNew.MoreFragment
import com.ub.smartresident.ui.main.new_design_compose.dashboard.DashboardScreenFragment
import com.ub.smartresident.ui.main.vote.VoteFragment
import com.ub.smartresident.utils.preferences.PreferencesImpl
import com.ub.smartresident.waitUntil
import com.ub.smartresident.tap
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main shell's jobs: the bottom tabs of RootContainerActivity. */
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

    @Test
    fun bottomTabsShowTheTabsScreen() {
        preferences.setOnboardingShown(true)
        val main = openMain(server, "79000000012")
        tap(main.findViewById<View>(R.id.root_navigation_more))
        waitUntil { currentFragment(main) is MoreFragment }
        tap(main.findViewById<View>(R.id.root_navigation_dashboard))
        waitUntil { currentFragment(main) is DashboardScreenFragment }
    }

    @Test
    fun votesTabShowsThePendingSplashWhileTheFlatAwaitsApproval() {
        server.addFlat("79000000013", JsonObject().apply {
            addProperty("id", "flat-q1"); addProperty("name", "Lenina 1, kv. 7"); addProperty("status", "PENDING")
            add("company", JsonObject().apply { addProperty("id", "company-q1"); addProperty("name", "Dom-Service") })
        })
        val main = openMain(server, "79000000013")
        tap(main.findViewById<View>(R.id.root_navigation_vote))
        waitUntil { currentFragment(main) is VoteFragment && main.findViewById<View>(R.id.vote_pending_splash).isShown }
    }
}
