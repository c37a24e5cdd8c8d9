package com.ub.smartresident

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ub.smartresident.databinding.FragmentLoginBinding
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.ui.main.counters.CountersFragment
import com.ub.smartresident.ui.main.dashboard.MarketplaceActivity
import com.ub.smartresident.ui.main.events.EventsHolderFragment
import com.ub.smartresident.ui.main.moreNew.MoreFragment
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.start.login.LoginFragment
import com.ub.smartresident.ui.start.login.intro.LoginIntroFragment
import com.ub.smartresident.ui.start.verifycode.VerifyCodeFragment
import com.ub.smartresident.utils.notifications.CloudMessagingNotificationService
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.dortavo.mtsquestionnaire.standin.TnpsServerStandIn

/** The in-app SDKs' and the push jobs from the program's start, against the resident server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SdkJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn
        val tnps = TnpsServerStandIn().start()

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
            System.setProperty("tnps.baseUrl", tnps.baseUrl)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** A push as FCM hands it to the app's messaging service. */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(CloudMessagingNotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))

    /** The shown notification whose text reads [text]. */
    private fun notification(text: String): Notification? = shadowOf(app.getSystemService(NotificationManager::class.java))
        .allNotifications.lastOrNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == text }

    @Test
    fun tappingAMeterPushOpensTheCountersTab() {
        val main = openMain(server, "79000000602")
        push("type" to "METER", "payload" to """{"flatId": "flat-602"}""", "title" to "Meters", "body" to "Send the readings")
        waitUntil { notification("Send the readings") != null }
        notification("Send the readings")!!.contentIntent.send()
        val opened = next(main, RootContainerActivity::class.java)
        waitUntil { currentFragment(opened) is CountersFragment }
    }

    @Test
    fun aTabChosenAfterAPushStartedTheAppStaysWhenThePhoneTurns() {
        openMain(server, "79000000607")
        // A tap on a push that the system showed while the app was closed starts the launcher with the push's fields.
        val link = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("type", "METER").putExtra("payload", """{"flatId": "flat-607"}""")
        @Suppress("UNCHECKED_CAST")
        val start = Robolectric.buildActivity(Class.forName(link.component!!.className) as Class<FragmentActivity>, link).setup().get()
        waitUntil { shadowOf(start).peekNextStartedActivity()?.component?.className == RootContainerActivity::class.java.name }
        val main = Robolectric.buildActivity(RootContainerActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        waitUntil { currentFragment(main.get()) is CountersFragment && main.get().findViewById<View>(R.id.root_navigation_more).isShown }
        tap(main.get().findViewById(R.id.root_navigation_more))
        waitUntil { currentFragment(main.get()) is MoreFragment }
        main.recreate()
        // The push's page, were it opened again, would come as at the start: at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(currentFragment(main.get()) is MoreFragment)
    }

    @Test
    fun tappingAMissedCallNotificationOpensTheEventsPage() {
        val main = openMain(server, "79000000603")
        push("payload" to """{"callId": "c-603", "eventId": "e-603", "intercomId": "ic-603", "intercomName": "Entrance 603", "isMissed": true}""")
        waitUntil { notification("Entrance 603") != null }
        val link = shadowOf(notification("Entrance 603")!!.contentIntent).savedIntent
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val start = Robolectric.buildActivity(Class.forName(target.name) as Class<FragmentActivity>, link).setup().get()
        val opened = next(start, RootContainerActivity::class.java)
        waitUntil { currentFragment(opened) is EventsHolderFragment }
    }

    @Test
    fun theTnpsPollButtonOpensThePoll() {
        tnps.addPoll(JsonObject().apply {
            addProperty("config_id", "poll-604"); addProperty("url", "https://survey.example/poll-604")
            addProperty("display_delay", 0); addProperty("expiration_timeout", 600)
            addProperty("event_id", "YOUR_TNPS_EVENT_ID"); addProperty("tmp_token", "token-604")
        })
        // The signed-in session keeps the user's phone, which the TNPS SDK is started with.
        LocalDataRepository(app).savePhoneNumber("79000000604")
        val main = openMain(server, "79000000604")
        val button = main.findViewById<View>(R.id.fab_ll)
        waitUntil { tnps.events.any { it.get("id").asString == "YOUR_TNPS_EVENT_ID" } && button.isShown && button.hasOnClickListeners() }
        tap(button)
        assertEquals(Uri.parse("https://survey.example/poll-604"), shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun theCompanysMarketplaceOnTheServicesTabTakesAnOrder() {
        server.residentFlats["79000000605"] = CopyOnWriteArrayList(listOf(JsonParser.parseString("""
            {"company": {"id": "company-605", "name": "Company 605"},
             "parts": [{"id": "flat-605", "name": "Flat 605", "displayName": "Flat 605", "estatePartType": "1", "buildingId": "b-605"}],
             "buildings": [{"id": "b-605", "address": {"fullAddress": "1 Main St", "shortAddress": "1 Main St"}}]}
        """).asJsonObject))
        // The marketplace takes its company from the selected flat of the REST flat list, the checkout its address.
        server.addFlat("79000000605", JsonParser.parseString(
            """{"id": "flat-605", "name": "Flat 605", "status": "APPROVED", "company": {"id": "company-605", "name": "Company 605"}, "house": {"id": "b-605"},
               "address": "1 Main St", "flat": "605"}""").asJsonObject)
        server.flatServices["flat-605"] = CopyOnWriteArrayList(listOf(JsonParser.parseString(
            """{"id": "m-605", "alias": "marketplace", "status": "ACTIVE"}""").asJsonObject))
        server.marketplace["company-605"] = CopyOnWriteArrayList(listOf(
            """{"id": "water", "name": "Water delivery", "available": true}""",
            """{"id": "cleaning", "name": "Flat cleaning", "description": "Two rooms", "pictures": [], "price": {"full": 1500.0}}""",
            """{"id": "bottle", "parent": "water", "name": "Bottle 19 l", "description": "", "pictures": [], "price": {"full": 300.0}}""",
        ).map { JsonParser.parseString(it).asJsonObject })
        val main = openMain(server, "79000000605")
        waitUntil { app.getString(R.string.dashboard_tab_services) in visibleTexts(main) }
        clickText(main, app.getString(R.string.dashboard_tab_services))
        waitUntil { "Каталог" in visibleTexts(main) }
        clickText(main, "Каталог")
        val market = next(main, MarketplaceActivity::class.java)
        waitUntil { visibleTexts(market).containsAll(listOf("Water delivery", "Flat cleaning")) }
        clickText(market, "Water delivery")
        waitUntil { "Bottle 19 l" in visibleTexts(market) }
        addToBasket(market, "Bottle 19 l")
        // The basket icon beside the item's title bar text.
        clickBeside(market, "В каталог")
        waitUntil { app.getString(R.string.checkout) in visibleTexts(market) }
        clickText(market, app.getString(R.string.checkout))
        waitUntil { "1 Main St, кв./оф.605" in visibleTexts(market) }
        clickText(market, app.getString(R.string.send_order))
        // The catalog's "order placed" sheet slides up; its button is tapped once it shows.
        waitUntil { runCatching { clickText(market, "Хорошо") }.isSuccess }
        // The orders icon, second beside the catalog's title.
        clickBeside(market, app.getString(R.string.service_marketplace), 2)
        waitUntil { "Товары (1)" in visibleTexts(market) }
    }

    /** Opens [item] in the catalog and adds it to the basket, which then counts it once. */
    private fun addToBasket(activity: Activity, item: String) {
        clickText(activity, item)
        waitUntil { app.getString(R.string.add_to_basket) in visibleTexts(activity) }
        clickText(activity, app.getString(R.string.add_to_basket))
        waitUntil { app.getString(R.string.in_basket_count, 1) in visibleTexts(activity) }
    }

    /** A flat of company [n] with the marketplace and [entries]: the main screen and the catalog opened from its Services tab. */
    private fun openCatalog(n: Int, vararg entries: String): Pair<RootContainerActivity, MarketplaceActivity> {
        server.residentFlats["79000000$n"] = CopyOnWriteArrayList(listOf(JsonParser.parseString("""
            {"company": {"id": "company-$n", "name": "Company $n"},
             "parts": [{"id": "flat-$n", "name": "Flat $n", "displayName": "Flat $n", "estatePartType": "1", "buildingId": "b-$n"}],
             "buildings": [{"id": "b-$n", "address": {"fullAddress": "8 Main St", "shortAddress": "8 Main St"}}]}
        """).asJsonObject))
        server.addFlat("79000000$n", JsonParser.parseString(
            """{"id": "flat-$n", "name": "Flat $n", "status": "APPROVED", "company": {"id": "company-$n", "name": "Company $n"}, "house": {"id": "b-$n"},
               "address": "8 Main St", "flat": "$n"}""").asJsonObject)
        server.flatServices["flat-$n"] = CopyOnWriteArrayList(listOf(JsonParser.parseString(
            """{"id": "m-$n", "alias": "marketplace", "status": "ACTIVE"}""").asJsonObject))
        server.marketplace["company-$n"] = CopyOnWriteArrayList(entries.map { JsonParser.parseString(it).asJsonObject })
        val main = openMain(server, "79000000$n")
        waitUntil { app.getString(R.string.dashboard_tab_services) in visibleTexts(main) }
        clickText(main, app.getString(R.string.dashboard_tab_services))
        waitUntil { "Каталог" in visibleTexts(main) }
        clickText(main, "Каталог")
        return main to next(main, MarketplaceActivity::class.java)
    }

    @Test
    fun aMarketplaceSectionWithAnAmpersandShowsItsWholeNameOnItsPage() {
        val (_, market) = openCatalog(608,
            """{"id": "drinks", "name": "Water & juice", "available": true}""",
            """{"id": "cleaning", "name": "Flat cleaning", "description": "Two rooms", "pictures": [], "price": {"full": 1500.0}}""",
            """{"id": "apple-juice", "parent": "drinks", "name": "Apple juice 1 l", "description": "", "pictures": [], "price": {"full": 150.0}}""")
        waitUntil { visibleTexts(market).containsAll(listOf("Water & juice", "Flat cleaning")) }
        clickText(market, "Water & juice")
        waitUntil { visibleTexts(market).let { "Apple juice 1 l" in it && "Flat cleaning" !in it } }
        // The page's title bar carries the section's name as the catalog passed it on.
        assertTrue(visibleTexts(market).toString(), "Water & juice" in visibleTexts(market))
    }

    @Test
    fun anItemAddedAfterTheCheckoutLedBackToTheBasketStaysInTheBasket() {
        val (main, catalog) = openCatalog(609,
            """{"id": "cleaning", "name": "Flat cleaning", "description": "Two rooms", "pictures": [], "price": {"full": 1500.0}}""",
            """{"id": "windows", "name": "Window cleaning", "description": "", "pictures": [], "price": {"full": 700.0}}""")
        waitUntil { "Flat cleaning" in visibleTexts(catalog) }
        addToBasket(catalog, "Flat cleaning")
        // Back from the item and the catalog to the home, whose basket card opens the basket; its checkout, back to a
        // basket, and from there on to the catalog.
        catalog.onBackPressedDispatcher.onBackPressed()
        waitUntil { visibleTexts(catalog).let { "Window cleaning" in it && app.getString(R.string.add_to_basket) !in it } }
        catalog.onBackPressedDispatcher.onBackPressed()
        waitUntil { catalog.isFinishing }
        clickText(main, "Корзина")
        val market = next(main, MarketplaceActivity::class.java)
        waitUntil { app.getString(R.string.checkout) in visibleTexts(market) }
        clickText(market, app.getString(R.string.checkout))
        waitUntil { app.getString(R.string.return_to_basket) in visibleTexts(market) }
        clickText(market, app.getString(R.string.return_to_basket))
        waitUntil { app.getString(R.string.pass_to_catalog) in visibleTexts(market) }
        clickText(market, app.getString(R.string.pass_to_catalog))
        waitUntil { "Window cleaning" in visibleTexts(market) }
        addToBasket(market, "Window cleaning")
        // The basket icon beside the item's title bar text.
        clickBeside(market, "В каталог")
        waitUntil { visibleTexts(market).let { app.getString(R.string.checkout) in it && app.getString(R.string.add_to_basket) !in it } }
        waitUntil { visibleTexts(market).containsAll(listOf("Flat cleaning", "Window cleaning")) }
    }

    @Test
    fun anItemGoneFromTheCatalogLeavesTheBasketAndTheOtherItemShows() {
        val (_, market) = openCatalog(610,
            """{"id": "cleaning", "name": "Flat cleaning", "description": "Two rooms", "pictures": [], "price": {"full": 1500.0}}""",
            """{"id": "windows", "name": "Window cleaning", "description": "", "pictures": [], "price": {"full": 700.0}}""")
        waitUntil { "Flat cleaning" in visibleTexts(market) }
        addToBasket(market, "Flat cleaning")
        market.onBackPressedDispatcher.onBackPressed()
        waitUntil { visibleTexts(market).let { "Window cleaning" in it && app.getString(R.string.add_to_basket) !in it } }
        addToBasket(market, "Window cleaning")
        // The window cleaning leaves the company's catalog (its item now answers 404) before the basket opens.
        server.marketplace["company-610"]!!.removeIf { it.get("id").asString == "windows" }
        // The basket icon beside the item's title bar text.
        clickBeside(market, "В каталог")
        waitUntil { visibleTexts(market).let { app.getString(R.string.checkout) in it && "Flat cleaning" in it } }
        assertTrue(visibleTexts(market).toString(), "Window cleaning" !in visibleTexts(market))
    }

    @Test
    fun theSignInCodeSmsFillsTheCodeAndSignsIn() {
        server.setFeature("AUTH_TYPE", "INTERNAL")
        val start = launch()
        waitUntil { currentFragment(start) is LoginIntroFragment }
        tap(start.findViewById<View>(R.id.login_sign_in_button))
        waitUntil { currentFragment(start) is LoginFragment }
        FragmentLoginBinding.bind(currentFragment(start)!!.requireView()).run {
            loginPhoneEditText.setText("79000000606")
            tap(loginSignInButton)
        }
        waitUntil { currentFragment(start) is VerifyCodeFragment && server.sentCodes["79000000606"] != null }
        // Play services' SMS Retriever hands the app the code SMS.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code ${server.sentCodes["79000000606"]}\nDo not share it"))
        next(start, RootContainerActivity::class.java)
    }
}
