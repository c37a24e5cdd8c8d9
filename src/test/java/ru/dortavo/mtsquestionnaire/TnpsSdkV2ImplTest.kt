package ru.dortavo.mtsquestionnaire

import com.google.gson.JsonObject
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.dortavo.mtsquestionnaire.api.event.PollEvent
import ru.dortavo.mtsquestionnaire.api.event.QuestionnaireEvent
import ru.dortavo.mtsquestionnaire.api.listener.PollEventObserver
import ru.dortavo.mtsquestionnaire.api.listener.QuestionnaireEventObserver
import ru.dortavo.mtsquestionnaire.api.model.ActionType
import ru.dortavo.mtsquestionnaire.api.model.AppData
import ru.dortavo.mtsquestionnaire.api.model.Environment
import ru.dortavo.mtsquestionnaire.api.model.QuestionnaireModel
import ru.dortavo.mtsquestionnaire.api.model.TnpsConfig
import ru.dortavo.mtsquestionnaire.api.model.TnpsEvent
import ru.dortavo.mtsquestionnaire.api.model.TnpsTheme
import ru.dortavo.mtsquestionnaire.standin.TnpsServerStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TnpsSdkV2ImplTest {

    private val server = TnpsServerStandIn()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("tnps.baseUrl", server.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty("tnps.baseUrl")
        server.stop()
    }

    @Test
    fun registeredEventFindsItsPollAndShownQuestionnaireIsReported() {
        server.addPoll(JsonObject().apply {
            addProperty("config_id", "poll-1")
            addProperty("url", "https://survey.example/poll-1")
            addProperty("display_delay", 0)
            addProperty("expiration_timeout", 60)
            addProperty("event_id", "app_start")
            addProperty("tmp_token", "token-1")
        })
        val sdk = TnpsSdkV2Impl(RuntimeEnvironment.getApplication(), Environment.Production, null, null)
        val pollEvents = LinkedBlockingQueue<PollEvent>()
        val questionnaireEvents = LinkedBlockingQueue<QuestionnaireEvent>()
        sdk.initialize(
            AppData("app", null, "79990000000", null, "Android", "14", "3.0.3", TnpsTheme.DARK),
            TnpsConfig.Default
        )
        sdk.watchPollEvents(object : PollEventObserver {
            override fun onEvent(event: PollEvent) { pollEvents.add(event) }
        })
        sdk.watchQuestionnaireEvents(object : QuestionnaireEventObserver {
            override fun onEvent(event: QuestionnaireEvent) { questionnaireEvents.add(event) }
        })

        sdk.registerEvent(TnpsEvent("app_start", mapOf("screen" to "root")), force = true)
        val pollEvent = pollEvents.poll(10, TimeUnit.SECONDS)
        assertTrue(pollEvent is PollEvent.Permanent)
        assertEquals("token-1", (pollEvent as PollEvent.Permanent).poll.questionnaireToken)
        assertEquals("app_start", server.events.single().get("id").asString)

        sdk.sendQuestionnaireShow(QuestionnaireModel("token-1", ActionType.PLATE))
        val shown = questionnaireEvents.poll(10, TimeUnit.SECONDS)
        assertTrue(shown is QuestionnaireEvent.Success)
        assertEquals("token-1" to "PLATE", server.answers.single())
    }
}
