package com.ub.smartresident.ui.main.root

import android.view.View
import com.ub.smartresident.R
import com.ub.smartresident.currentFragment
import com.ub.smartresident.launch
import com.ub.smartresident.next
import com.ub.smartresident.openMain
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.ui.chains.onboarding.OnboardingFragment
import com.ub.smartresident.ui.main.moreNew.MoreFragment
import com.ub.smartresident.ui.main.new_design_compose.dashboard.DashboardScreenFragment
import com.ub.smartresident.utils.preferences.PreferencesImpl
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import com.google.gson.JsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.telvolin.vdome.core.backend.models.ext.ExtAccessToken
import ru.telvolin.vdome.core.backend.models.ext.ExtRefreshToken

/** The main shell's jobs: the first start's onboarding tour and the bottom tabs of RootContainerActivity. */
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
    fun firstStartShowsTheOnboardingTourOnceAndReturnsHome() {
        // openMain would wait out the whole tour: the session is stored here and the launcher started directly.
        val (access, refresh) = server.signIn("79000000011")
        LocalDataRepository(RuntimeEnvironment.getApplication()).run {
            saveAuthToken(ExtAccessToken(access, Long.MAX_VALUE, "UTC"))
            saveRefreshToken(ExtRefreshToken(refresh, Long.MAX_VALUE, "UTC"))
        }
        val main = next(launch(), RootContainerActivity::class.java)
        waitUntil { currentFragment(main) is OnboardingFragment }
        assertTrue(main.getString(R.string.onboarding_title_1) in visibleTexts(main))
        // The tour turns its pages by itself and closes after the last one.
        waitUntil { currentFragment(main) is DashboardScreenFragment }
        assertTrue(preferences.onboardingShown())
    }

    @Test
    fun aResidentWithFlatsGetsNoOnboardingTour() {
        server.addFlat("79000000013", JsonObject().apply {
            addProperty("id", "flat-13"); addProperty("name", "Lenina 13"); addProperty("status", "APPROVED")
            add("company", JsonObject().apply { addProperty("id", "company-13") })
            add("house", JsonObject().apply { addProperty("id", "house-13") })
        })
        openMain(server, "79000000013")
        assertFalse(preferences.onboardingShown())
    }

    @Test
    fun bottomTabsShowTheTabsScreen() {
        preferences.setOnboardingShown(true)
        val main = openMain(server, "79000000012")
        main.findViewById<View>(R.id.root_navigation_more).performClick()
        waitUntil { currentFragment(main) is MoreFragment }
        main.findViewById<View>(R.id.root_navigation_dashboard).performClick()
        waitUntil { currentFragment(main) is DashboardScreenFragment }
    }
}
