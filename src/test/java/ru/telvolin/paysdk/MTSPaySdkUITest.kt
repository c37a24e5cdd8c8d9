package ru.telvolin.paysdk

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController
import ru.telvolin.paysdk.domain.repository.getSharedData
import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdk.presentation.model.MTSPaySessionOptions
import ru.telvolin.paysdk.presentation.pay.PayFragment
import ru.telvolin.paysdkcore.data.rest.MTSPaySdkEnvironment
import ru.telvolin.paysdkcore.standin.PaySdkServerStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MTSPaySdkUITest {

    private val server = PaySdkServerStandIn()
    private val controllers = mutableListOf<ActivityController<MTSPayActivity>>()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("paysdk.baseUrl", server.baseUrl)
    }

    @After
    fun tearDown() {
        // Destroyed, so that no later test's night-mode switch recreates them.
        controllers.forEach { it.pause().stop().destroy() }
        MTSPaySdkUI.release()
        System.clearProperty("paysdk.baseUrl")
        server.stop()
    }

    @Test
    fun paymentSessionOpensThePayScreenWithTheSessionsAmountAndAnUnknownOneDoesNot() {
        val unknown = launch("no-such-session")

        assertTrue(unknown.supportFragmentManager.fragments.none { it is PayFragment })
        assertEquals(null, MTSPaySdkUI.getInstance().shareDateRepository.getSharedData().paymentInfo)

        server.addSession("session-1", JsonObject().apply {
            addProperty("merchantName", "Management company")
            addProperty("amount", "1520.50")
            addProperty("scenarioType", "payment")
            addProperty("conditions", "")
            addProperty("isVerifyPayment", false)
            addProperty("currency", "RUB")
        })
        val activity = launch("session-1")

        assertTrue(activity.supportFragmentManager.fragments.any { it is PayFragment })
        val paymentInfo = MTSPaySdkUI.getInstance().shareDateRepository.getSharedData().paymentInfo!!
        assertEquals(BigDecimal("1520.50"), paymentInfo.amount)
        assertEquals("Management company", paymentInfo.merchantName)
    }

    /** Starts the SDK as the app does and waits up to three seconds for its pay screen. */
    private fun launch(sessionId: String): MTSPayActivity {
        // A launch within a second of the previous one is ignored: let the clock pass that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val launched = mutableListOf<Intent>()
        val launcher = object : ActivityResultLauncher<Intent>() {
            override val contract: ActivityResultContract<Intent, *> = ActivityResultContracts.StartActivityForResult()
            override fun launch(input: Intent, options: ActivityOptionsCompat?) {
                launched += input
            }
            override fun unregister() = Unit
        }
        MTSPaySdkUI.startMTSPaySdkActivity(
            RuntimeEnvironment.getApplication(),
            MTSPayInitOptions(sessionOptions = MTSPaySessionOptions(sessionId)),
            launcher,
            MTSPaySdkEnvironment.Stage()
        )
        val activity = Robolectric.buildActivity(MTSPayActivity::class.java, launched.single()).setup().also { controllers += it }.get()
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.supportFragmentManager.fragments.any { it is PayFragment }) return activity
            Thread.sleep(50)
        }
        return activity
    }
}
