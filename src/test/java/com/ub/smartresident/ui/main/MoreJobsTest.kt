package com.ub.smartresident.ui.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.clickText
import com.ub.smartresident.currentFragment
import com.ub.smartresident.openHomeMore
import com.ub.smartresident.openMain
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.ui.chains.about.AboutFragment
import com.ub.smartresident.ui.chains.notifications.NotificationsData
import com.ub.smartresident.ui.chains.notifications.NotificationsFragment
import com.ub.smartresident.ui.chains.onboarding.OnboardingFragment
import com.ub.smartresident.ui.chains.profile.ProfileFragment
import com.ub.smartresident.ui.main.new_design_compose.subscription_center.SubscriptionCenterFragment
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import com.ub.smartresident.tap
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.profile.ui.allApps.ProfileAllServicesFragment
import ru.telvolin.profile.ui.allApps.adapters.ServicesSectionAdapter
import ru.telvolin.profile.ui.allApps.adapters.ServicesSheetViewHolder
import ru.telvolin.vdome.resident.profile.ui.MtsProfileFragment

/** The More tab's jobs from the program's start, against the resident server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    /** Opens the home's More tab as a person would. */
    private fun openMore(phone: String): RootContainerActivity = openMain(server, phone).also { main ->
        openHomeMore(main, main.getString(R.string.more_about))
    }

    @Test
    fun theMoreTabShowsTheMenu() {
        val main = openMore("79000005101")
        assertTrue(visibleTexts(main).containsAll(listOf(R.string.more_flats, R.string.more_users, R.string.more_calls,
            R.string.more_support, R.string.more_about, R.string.share_app_link).map(main::getString)))
        // Without a flat whose part offers b2c_direct_contracts the subscription center stays out of the menu.
        assertFalse(main.getString(R.string.more_subscriptions_center) in visibleTexts(main))
    }

    @Test
    fun aboutShowsTheVersionAndOpensThePrivacyPolicyAndTheTour() {
        val main = openMore("79000005201")
        clickText(main, main.getString(R.string.more_about))
        waitUntil { currentFragment(main) is AboutFragment }
        waitUntil { main.getString(R.string.version_format, "3.0.3") in visibleTexts(main) }
        tap(main.findViewById<View>(R.id.about_privacy_policy))
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("https://intercom.example/privacy-policy.html", shadowOf(main).nextStartedActivity.dataString)
        // Under Robolectric the tour's page timers run out at once, so the screens shown are recorded as they resume.
        val shown = mutableListOf<Fragment>()
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { shown += f }
        }, false)
        tap(main.findViewById<View>(R.id.onboarding_feature))
        waitUntil { shown.any { it is OnboardingFragment } }
    }

    @Test
    fun subscriptionCenterOpensThePayPageWithTheIdToken() {
        val phone = "79000005301"
        server.residentFlats.getOrPut(phone) { CopyOnWriteArrayList() }.add(JsonParser.parseString("""
            {"company": {"id": "company-f53", "name": "Company"},
             "parts": [{"id": "f53", "name": "Flat", "displayName": "Flat", "estatePartType": "1", "buildingId": "b-f53"}],
             "buildings": [{"id": "b-f53", "address": {"fullAddress": "1 Main St", "shortAddress": "1 Main St"}}]}
        """).asJsonObject)
        server.flatServices["f53"] = CopyOnWriteArrayList(listOf(JsonObject().apply {
            addProperty("id", "b2c-f53"); addProperty("alias", "b2c_direct_contracts"); addProperty("status", "ACTIVE")
        }))
        val main = openMore(phone)
        waitUntil { main.getString(R.string.more_subscriptions_center) in visibleTexts(main) }
        clickText(main, main.getString(R.string.more_subscriptions_center))
        waitUntil { currentFragment(main) is SubscriptionCenterFragment }
        val web = currentFragment(main)!!.requireView().findViewById<WebView>(R.id.subscription_webview)
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        val local = LocalDataRepository(main)
        assertTrue(local.idToken.isNotEmpty())
        assertEquals("https://subscriptions.example/pay?access_token=${local.authToken!!.token}&id_token=${local.idToken}&theme=dark&flat_id=f53",
            shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun shareSendsTheAppLink() {
        val main = openMore("79000005401")
        clickText(main, main.getString(R.string.share_app_link))
        val chooser = shadowOf(main).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(main.getString(R.string.app_share_text, main.packageName), share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theProfileHeaderOpensTheProfileAndBackReturnsToTheMoreTab() {
        val main = openMore("79000005601")
        tap(main.findViewById<View>(ru.telvolin.profile.R.id.header_layout))
        // The profile screen hosts the profile SDK's screen (MtsProfileFragment) from the app's fragment factory.
        waitUntil { (currentFragment(main) as? ProfileFragment)?.childFragmentManager?.fragments.orEmpty().any { it is MtsProfileFragment && it.isResumed } }
        // The person presses Back; the profile's page cannot go back, so the More tab shows again.
        main.onBackPressed()
        waitUntil { main.getString(R.string.more_about) in visibleTexts(main) }
    }

    @Test
    fun theProfileShowsAgainWhenThePhoneTurns() {
        val main = openMore("79000005801")
        tap(main.findViewById<View>(ru.telvolin.profile.R.id.header_layout))
        // The profile screen shows the profile SDK's screen, and that screen its own page.
        fun profileShown(activity: Activity?) = (activity?.let(::currentFragment) as? ProfileFragment)
            ?.childFragmentManager?.fragments.orEmpty()
            .any { it is MtsProfileFragment && it.isResumed && it.childFragmentManager.fragments.any { page -> page.isResumed } }
        waitUntil { profileShown(main) }
        // The person turns the phone: the activity is made again and restores the screens it showed.
        main.recreate()
        waitUntil { ResidentApp.takeLastActivity().let { it !== main && profileShown(it) } }
    }

    @Test
    fun notificationSettingsFinishLoadingWhenTheServerKeepsNone() {
        // The stand-in keeps no push settings for this user and answers an empty list.
        val main = openMain(server, "79000005901")
        main.navigateToDirect(NotificationsFragment.newInstance(NotificationsData()))
        waitUntil { currentFragment(main) is NotificationsFragment }
        waitUntil { !main.findViewById<View>(R.id.component_progress_control).isShown }
    }

    /** Opens All services from the More tab; the function finds its sheet's fragment once it is there. */
    private fun openAllServices(phone: String): Pair<RootContainerActivity, () -> ProfileAllServicesFragment?> {
        val main = openMore(phone)
        clickText(main, main.getString(R.string.mts_profile_all_services_mts))
        return main to {
            main.supportFragmentManager.fragments
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ProfileAllServicesFragment>().singleOrNull()
        }
    }

    @Test
    fun allServicesShowsTheEcosystemAppsSheet() {
        val (main, all) = openAllServices("79000005701")
        waitUntil { all()?.isResumed == true }
        val tabs = all()!!.requireView().findViewById<TabLayout>(ru.telvolin.profile.R.id.tabs)
        assertEquals(main.getString(R.string.mts_profile_all_services_personal), tabs.getTabAt(0)!!.text)
    }

    @Test
    fun aServicesSectionBoundAgainKeepsOneSpacingAndOneLabelDecoration() {
        val all = openAllServices("79000005702").second
        fun grid() = all()?.view?.findViewById<RecyclerView>(ru.telvolin.profile.R.id.mtsServiceSheetRecyclerView)
        waitUntil { grid()?.isShown == true }
        // The first section's grid of apps sits in the one holder of its section list.
        val grid = grid()!!
        val section = grid.parent.parent as RecyclerView
        // The list binds that holder again, as it does after a data change or when the holder is reused.
        (section.adapter as ServicesSectionAdapter).onBindViewHolder(section.getChildViewHolder(grid.parent as View) as ServicesSheetViewHolder, 0)
        assertEquals(2, grid.itemDecorationCount)
    }
}
