package ru.telvolin.support_chat

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.ub.smartresident.clickText
import com.ub.smartresident.openHomeMore
import com.ub.smartresident.openMain
import com.ub.smartresident.standin.ChatServerStandIn
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import com.ub.smartresident.tap
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru_telvolin.chat_domain.R

/** The support chat SDK from the More tab, against the resident and the chat server stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SupportChatJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn
        lateinit var chat: ChatServerStandIn

        @BeforeClass @JvmStatic
        fun startServers() {
            server = startStandIn()
            chat = ChatServerStandIn().start()
            System.setProperty("chat.baseUrl", chat.baseUrl)
        }
    }

    /** The chat's typing dots animate for ever: frames come only as the clock moves, so an idle looper stays idle. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun theSupportEntryOfTheMoreTabOpensTheSdksHomeWithTheServersServicesAndItsChatSendsATypedText() {
        chat.services += JsonParser.parseString(
            """{"serviceName": "chat", "groupWithFeatures": {"auth": [{"featureName": "sendMessage", "enabled": true}]}}"""
        ).asJsonObject
        val main = openMain(server, "79000005101")
        // The home hides the root navigation: its own More tab holds the More screen.
        val support = main.getString(com.ub.smartresident.R.string.more_support)
        openHomeMore(main, support)
        // The More screen scrolls: a person scrolls to its support entry.
        waitUntil { shown(main.window.decorView, support)?.isLaidOut == true }
        shown(main.window.decorView, support)!!.run { requestRectangleOnScreen(Rect(0, 0, width, height), true) }
        waitUntil { shown(main.window.decorView, support)!!.getGlobalVisibleRect(Rect()) }
        clickText(main, support)
        waitUntil { shown(main.window.decorView, main.getString(R.string.chat_sdk_chat))?.getGlobalVisibleRect(Rect()) == true }
        // The home lists only what the server's config offers.
        assertFalse(main.getString(R.string.chat_sdk_home_appeals) in visibleTexts(main))
        // The chat: a typed text goes to the chat server.
        clickText(main, main.getString(R.string.chat_sdk_chat))
        waitUntil { main.findViewById<EditText>(R.id.input)?.isShown == true && chat.frames.any { it.get("type").asString == "AUTH" } }
        main.findViewById<EditText>(R.id.input).setText("Hello, support")
        waitUntil { main.findViewById<View>(R.id.sendBtn).run { isShown && width > 0 } }
        tap(main.findViewById<View>(R.id.sendBtn))
        waitUntil { chat.messages.any { it.get("text")?.asString == "Hello, support" } }
        // The input empties and the sent text shows on the chat screen, which left its loading state once the connection opened.
        waitUntil { main.findViewById<EditText>(R.id.input).text.isEmpty() && "Hello, support" in visibleTexts(main) }
        assertFalse(main.getString(R.string.chat_sdk_loading_navbar_subtitle) in visibleTexts(main))
    }

    /** The shown text view that reads [text] (frames, and so layout, run only as the clock moves). */
    private fun shown(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }
}
