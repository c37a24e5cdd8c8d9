package com.ub.smartresident.call

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.karumi.dexter.DexterActivity
import com.sollazo.intercom_callibry.standin.CallibrySignallingServerStandIn
import com.ub.smartresident.R
import com.ub.smartresident.call.di.CallComponent
import com.ub.smartresident.call.di.CallProvider
import com.ub.smartresident.call.service.IncomingCallService
import com.ub.smartresident.call.ui.CallScreenActivity
import com.ub.smartresident.openMain
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.utils.notifications.CloudMessagingNotificationService
import com.ub.smartresident.waitUntil
import com.ub.smartresident.tap
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import ru.telvolin.vdome.core.di.ServiceLocator

/** Incoming intercom calls: the call push, the ringing notification and its buttons, as the system hands them to the app. */
@RunWith(RobolectricTestRunner::class)
class CallJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn
        val signalling = CallibrySignallingServerStandIn().start()

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val services = mutableMapOf<String, Service>()

    /** The app's process ends with the case: the call work that it left running (the 45 s timeout of a call still ringing) ends too, not in the next case. */
    @After
    fun endTheCallWork() = ((app as ServiceLocator).get(CallProvider::class.java) as CallComponent).feature.cancel()

    @Test
    fun aCallPushRingsWithTheCallersNotification() {
        openMain(server, "79005550201")
        signalling.addAccount("2001", "secret-1")
        val call = signalling.addCall("2001", "Entrance 1")

        pushCall("2001", "secret-1", "Entrance 1")
        waitUntil { runStartedServices(); ringing() != null }

        waitUntil { call.responses.isNotEmpty() }
        assertEquals(listOf(180), call.responses)
        val notification = ringing()!!
        assertNotNull(notification.fullScreenIntent)
        val shown = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("Entrance 1", shown.findViewById<TextView>(R.id.call_title).text.toString())
    }

    @Test
    fun decliningFromTheNotificationEndsTheCall() {
        openMain(server, "79005550202")
        signalling.addAccount("2002", "secret-2")
        val call = signalling.addCall("2002", "Entrance 2")
        pushCall("2002", "secret-2", "Entrance 2")
        waitUntil { runStartedServices(); ringing() != null }

        // The shade shows the notification's view in its window; the person taps its decline button.
        val shade = FrameLayout(app)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(shade)
        val shown = ringing()!!.contentView.apply(app, shade, systemUi).also(shade::addView)
        waitUntil { shown.height > 0 }
        tap(shown.findViewById<android.view.View>(R.id.decline_call))

        waitUntil { runStartedServices(); call.ended }
        assertEquals(listOf(180, 600), call.responses)
    }

    @Test
    fun holdingTheDoorButtonOnTheCallScreenAnswersAndOpensTheDoor() {
        val phone = "79005550203"
        openMain(server, phone)
        server.intercoms.getOrPut(phone) { CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", "ic-2003")
            addProperty("name", "Entrance 3")
            addProperty("can_unlock", true)
        })
        signalling.addAccount("2003", "secret-3")
        signalling.addCall("2003", "Entrance 3")
        pushCall("2003", "secret-3", "Entrance 3")
        waitUntil { runStartedServices(); ringing() != null }

        // The full-screen intent opens the call screen, where the person holds the door button.
        val screen = Robolectric.buildActivity(CallScreenActivity::class.java, shadowOf(ringing()!!.fullScreenIntent).savedIntent)
            .setup().get()
        waitUntil { screen.feature.states.value is CallState.IncomingCall && screen.views.swipeBtn.isShown }
        // The finger lands on the window where the door button shows (a hold, not a tap).
        val door = IntArray(2).also(screen.views.swipeBtn::getLocationInWindow)
        val x = door[0] + screen.views.swipeBtn.width / 2f
        val y = door[1] + screen.views.swipeBtn.height / 2f
        screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))

        waitUntil { runStartedServices(); server.openedDoors[phone] != null }
        assertEquals(listOf("ic-2003"), server.openedDoors[phone])
    }

    @Test
    fun autoOpenWhoseUnlockFailsLetsTheCallRing() {
        val phone = "79005550204"
        openMain(server, phone)
        server.intercoms.getOrPut(phone) { CopyOnWriteArrayList() }.add(JsonObject().apply {
            addProperty("id", "ic-2004")
            addProperty("can_unlock", false)
        })
        // The auto-open screen's settings: on, its box checked, no timer (the next call only).
        app.getSharedPreferences("autoOpen", 0).edit().putBoolean("autoOpen", true)
            .putBoolean("autoOpenChecked", true).putLong("autoOpenCheckedTime", 0L).commit()
        signalling.addAccount("2004", "secret-4")
        val call = signalling.addCall("2004", "Entrance 4")
        pushCall("2004", "secret-4", "Entrance 4")
        waitUntil { runStartedServices(); ringing() != null && call.responses.isNotEmpty() }

        // Auto-open declines the call 2 s after the door opened; this door did not open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        runStartedServices()
        assertEquals(listOf(180), call.responses)
    }

    @Test
    fun refusingNotificationsAfterAllowingTheMicrophoneKeepsTheMicrophoneAnswer() {
        openMain(server, "79005550205")
        // The microphone is allowed already; notifications are not, so the system asks for them.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val granted = runBlocking { (app as ServiceLocator).get(CallProvider::class.java).requestMicPermission() }
        assertTrue(granted)

        // The system's permission dialog shows over the library's activity, and the person refuses.
        val asking = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == DexterActivity::class.java.name }
        val dialog = Robolectric.buildActivity(DexterActivity::class.java, asking).setup().get()
        val request = shadowOf(dialog).lastRequestedPermission
        dialog.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(dialog.isFinishing)
    }

    /** What the system's notification shade does with a tap on a notification's button: sends its PendingIntent. */
    private val systemUi = RemoteViews.InteractionHandler { view, pendingIntent, response ->
        pendingIntent.send(app, 0, response.getLaunchOptions(view).first)
        true
    }

    /** The intercom's wake-up push as FCM hands it to the app's messaging service. */
    private fun pushCall(account: String, secret: String, intercom: String) {
        val data = Bundle().apply {
            putString("action", "wake_up")
            putString("caller", """{"id":"ic-$account","number":"$account","name":"$intercom","type":"intercom"}""")
            putString("call", """{"sessionId":"s-$account"}""")
            putString("webRTC", """{"ws":"${signalling.url}"}""")
            putString("sipServer", """{"ip":"127.0.0.1","sip":"$account","secret":"$secret"}""")
        }
        Robolectric.buildService(CloudMessagingNotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage(data))
    }

    /** Runs the services that the app started, one instance of each, as the system would. */
    private fun runStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val service = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().get()
            }
            service.onStartCommand(intent, 0, services.size)
        }
    }

    /** The ongoing notification that IncomingCallService rings with, if it shows one. */
    private fun ringing() = (services[IncomingCallService::class.java.name])
        ?.let { shadowOf(it).lastForegroundNotification }
        ?.takeIf { it.fullScreenIntent != null }
}
