package com.ub.smartresident

import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.utils.notifications.CloudMessagingNotificationService
import com.ub.smartresidentworker.ShadowFirebaseMessaging
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers.getField
import ru.telvolin.push.R
import ru.telvolin.push.presentation.alert.AlertActivity
import ru.telvolin.push.unc.presentation.UncActivity
import ru.telvolin.push.unc.presentation.UncViewImpl
import ru.telvolin.push.unc.presentation.ui.UncRootView

/** The push token and the push SDK from the program's start, against the stand-ins and FCM's host stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's messaging service, as FCM's host creates it to hand over a token or a message. */
    private fun messagingService() = Robolectric.buildService(CloudMessagingNotificationService::class.java).create().get()

    @Test
    fun theFcmTokenAndItsRefreshReachTheIntercomAndResidentServers() {
        val phone = "79000000701"
        openMain(server, phone)
        fun registered(token: String) = server.pushTokens[phone] == token &&
            server.fcmDevices[server.intercomUsers.first { it.get("phone").asString == phone }.get("id").asString]
                ?.get("fcm_token")?.asString == token
        waitUntil { registered(ShadowFirebaseMessaging.token) }
        messagingService().onNewToken(ShadowFirebaseMessaging.refresh())
        waitUntil { registered(ShadowFirebaseMessaging.token) }
    }

    @Test
    fun theSdkSavesTheTokenAndItsFeedPushOpensTheFeed() {
        val page = openFeed("79000000702", "m-702")
        assertEquals("https://unc.example/auth?theme=dark&roaming=false&id_token=${LocalDataRepository(app).idToken}",
            shadowOf(page).lastLoadedUrl)
    }


    @Test
    fun aPushWithOnlyAnIconShowsItAsTheIconBesideItsText() {
        openMain(server, "79000000703")
        online {
            val idToken = LocalDataRepository(app).idToken
            idToken.isNotEmpty() && pushServer.tokens[idToken]?.get("FCM") == ShadowFirebaseMessaging.token
        }
        messagingService().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("inform-id", "m-703"); putString("title", "Your feed"); putString("text", "A message with an icon")
            putString("url", "https://pc.operator.example/")
            putString("image-icon-url", "android.resource://${app.packageName}/drawable/ic_mm_close")
        }))
        val notification = { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "A message with an icon" && it.contentIntent != null } }
        waitUntil { notification() != null }
        // The icon stands beside the text; a big picture is only for a push's image.
        assertNotNull(notification()!!.getLargeIcon())
        assertEquals(Notification.BigTextStyle::class.java.name, notification()!!.extras.getString(Notification.EXTRA_TEMPLATE))
    }
    @Test
    fun onAPhoneWithoutAWebViewTheFeedSaysItIsUnavailable() {
        next(Robolectric.buildActivity(UncActivity::class.java).setup().get(), AlertActivity::class.java)
    }

    @Test
    fun theFeedsStartPageAndItsFailureAreLoggedWithoutTheIdToken() {
        val page = openFeed("79000000704", "m-704")
        // The feed's server answers the start page (its address holds the id token) with an error, as the renderer reports.
        shadowOf(page).webViewClient.onReceivedHttpError(page, mainFrame(Uri.parse(shadowOf(page).lastLoadedUrl)),
            WebResourceResponse("text/html", "utf-8", 503, "Service Unavailable", emptyMap(), null))
        val logs = ShadowLog.getLogsForTag("PUSHSDK").map { it.msg }
        assertTrue(logs.any { "onReceivedHttpError 503" in it })
        assertTrue(logs.none { LocalDataRepository(app).idToken in it })
    }

    @Test
    fun theFeedCancelsAStartPageWhoseCertificateIsNotTrusted() {
        val page = openFeed("79000000705", "m-705")
        val start = shadowOf(page).lastLoadedUrl
        val host = Uri.parse(start).host
        var answer = ""
        // The renderer reports the start page's certificate, issued to the feed's own host by no trusted authority.
        @Suppress("DEPRECATION") val certificate = SslCertificate("CN=$host", "CN=$host", Date(), Date())
        shadowOf(page).webViewClient.onReceivedSslError(page, object : SslErrorHandler() {
            override fun proceed() { answer = "proceed" }
            override fun cancel() { answer = "cancel" }
        }, SslError(SslError.SSL_UNTRUSTED, certificate, start))
        assertEquals("cancel", answer)
        assertTrue(ShadowLog.getLogsForTag("PUSHSDK").none { LocalDataRepository(app).idToken in it.msg })
    }

    /**
     * Once the SDK has saved the token, opens the feed from a push, as a person does, and gives its web view once the
     * start page is asked for.
     */
    private fun openFeed(phone: String, informId: String): WebView {
        val main = openMain(server, phone)
        online {
            val idToken = LocalDataRepository(app).idToken
            idToken.isNotEmpty() && pushServer.tokens[idToken]?.get("FCM") == ShadowFirebaseMessaging.token
        }
        messagingService().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("inform-id", informId); putString("title", "Your feed"); putString("text", "Message $informId")
            putString("url", "https://pc.operator.example/")
        }))
        // The message's own notification; its group's summary shows the same text and opens nothing.
        val notification = { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Message $informId" && it.contentIntent != null } }
        waitUntil { notification() != null }
        notification()!!.contentIntent.send()
        val feed = next(main, UncActivity::class.java)
        // The feed is a web page (Robolectric's WebView loads none): its root view shows in the screen. Once the skeleton
        // page has loaded, the SDK asks the feed's web view (shown when the page's script says it is ready) to load the
        // feed's address, made of the person's id token.
        waitUntil { feed.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is UncRootView }
        val page = getField<ViewGroup>(getField<UncViewImpl>(feed.unc, "uncView").uncWebViewController, "container")
            .findViewById<WebView>(R.id.unc_web_view)
        waitUntil { shadowOf(page).lastLoadedUrl != null }
        return page
    }

    /** The renderer's request for [address] in the page's main frame. */
    private fun mainFrame(address: Uri) = object : WebResourceRequest {
        override fun getUrl() = address
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Brings the network up for WorkManager's network constraint (its callbacks come as work is enqueued) until [done]. */
    private fun online(done: () -> Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also { caps ->
            listOf(
                NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
                NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
                NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED, NetworkCapabilities.NET_CAPABILITY_FOREGROUND
            ).forEach { shadowOf(caps).addCapability(it) }
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        waitUntil {
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
            done()
        }
    }
}
