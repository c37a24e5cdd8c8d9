package ru.telvolin.push

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.util.Base64
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.telvolin.push.data.model.AppTheme
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.sdk.PushSdkLogger
import ru.telvolin.push.sdk.PushUrlHandler
import ru.telvolin.push.standin.PushSdkServerStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushSdkTest {

    private val server = PushSdkServerStandIn()
    private lateinit var sdk: PushSdk

    @Before
    fun setUp() {
        server.start()
        System.setProperty("push.baseUrl", server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        // The app asks for this at its start (S1).
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // ResidentApp hands WorkManager its configuration; the test application does the same, naming its process.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build())
        }
        sdk = PushSdk.create(client(app))
    }

    @After
    fun tearDown() {
        System.clearProperty("push.baseUrl")
        server.stop()
    }

    @Test
    fun firebaseTokenOfALoggedInUserIsSavedWithTheBackend() {
        val idToken = idToken()

        sdk.onUserLogin(idToken)
        sdk.onNewFirebaseToken("fcm-token-1")

        awaitOnline { server.tokens[idToken]?.get("FCM") != null }
        assertEquals("fcm-token-1", server.tokens[idToken]?.get("FCM"))
    }

    private fun client(app: Application) = object : PushSdkClient {
        override val appName = "resident"
        override val context: Context = app
        override val iconId: Int? = null
        override val iconColor: Int? = null
        override val handlers: List<PushUrlHandler>? = null
        override val logger: PushSdkLogger? = null
        override fun provideVideoPlayerIntent(): Intent? = null
        override fun provideRoamingStatus(onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) = onSuccess(false)
        override fun refreshFcmToken(onSuccess: (fcmToken: String) -> Unit, onError: (String) -> Unit) = onError("none")
        override fun provideAppTheme() = AppTheme.System
        override fun provideAccessToken(onSuccess: (String) -> Unit, onError: (String) -> Unit) = onError("none")
        override fun provideIdToken(onSuccess: (String) -> Unit, onError: (String) -> Unit) = onError("none")
        override fun handleLogout() = Unit
    }

    /** An SSO id token (JWT) that expires in an hour. */
    private fun idToken(): String {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val exp = System.currentTimeMillis() / 1000 + 3600
        return part("""{"alg":"none"}""") + "." + part("""{"sub":"9990000000","exp":$exp}""") + ".sig"
    }

    /** Brings the network up for WorkManager's network constraint and waits up to ten seconds for [done]. */
    private fun awaitOnline(done: () -> Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            listOf(
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
                NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
                NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED, NetworkCapabilities.NET_CAPABILITY_FOREGROUND
            ).forEach { capability -> shadowOf(it).addCapability(capability) }
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        repeat(200) {
            shadowOf(connectivity).networkCallbacks.forEach {
                it.onAvailable(network)
                it.onCapabilitiesChanged(network, capabilities)
            }
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
