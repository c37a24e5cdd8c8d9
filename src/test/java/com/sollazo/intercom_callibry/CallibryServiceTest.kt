package com.sollazo.intercom_callibry

import android.app.Application
import android.os.Looper
import com.sollazo.intercom_callibry.standin.CallibrySignallingServerStandIn
import com.ub.smartresident.call.service.BroadcastEventReceiver
import com.ub.smartresident.call.service.PjEvent
import com.ub.smartresident.call.service.PjSipCallInvite
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallibryServiceTest {

    private val server = CallibrySignallingServerStandIn()
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val received = CopyOnWriteArrayList<PjEvent>()

    @Before
    fun setUp() {
        server.start()
        server.addAccount("1001", "secret")
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun registeredAccountRingsWithItsCallAndDeclineReachesTheIntercom() {
        val service = startCallibry()
        val call = server.addCall("1001", "Entrance 1")

        service.onStartCommand(CallibryActions.createRegisterIntent(app(), AccountInfo("1001", "secret", "127.0.0.1")), 0, 2)
        await { received.any { it is PjSipCallInvite } }
        assertEquals(setOf("1001"), server.registeredAccounts)
        assertTrue(received.first() is PjEvent.PjSipAccountRegistration)
        await { call.responses.isNotEmpty() }
        assertEquals(listOf(180), call.responses)

        service.onStartCommand(CallibryActions.createDeclineIntent(app()), 0, 3)
        await { call.ended }
        assertEquals(listOf(180, 600), call.responses)
    }

    @Test
    fun ignoredCallIsAnsweredBusy() {
        val service = startCallibry()
        val call = server.addCall("1001", "Entrance 2")
        service.onStartCommand(CallibryActions.createRegisterIntent(app(), AccountInfo("1001", "secret", "127.0.0.1")), 0, 2)
        await { received.any { it is PjSipCallInvite } }

        service.onStartCommand(CallibryActions.createIgnoreIntent(app()), 0, 3)
        await { call.ended }
        assertEquals(listOf(180, 486), call.responses)
    }

    private fun app() = RuntimeEnvironment.getApplication()

    /** Starts the service as SetupIncomingCallConnectionImpl does, with the socket that the call push names. */
    private fun startCallibry(): CallibryService {
        val events = MutableSharedFlow<PjEvent>(extraBufferCapacity = 16)
        scope.launch { events.collect { received += it } }
        BroadcastEventReceiver(events).register(app())
        CallibryWrapper.setContext(app())
        val service = Robolectric.buildService(CallibryService::class.java).create().get()
        service.onStartCommand(CallibryActions.createStartIntent(app(), Settings("127.0.0.1", server.url)), 0, 1)
        return service
    }

    /** Runs the main looper until [done], for up to ten seconds. */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
