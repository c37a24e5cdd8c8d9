/*
 * Carries messages both ways between a chat page in a WebView and the app. Outgoing ChatObserver
 * commands are mapped to DTOs, serialized with Gson and evaluated on the main thread as a call to
 * window.receiveMessageFromApp. Incoming JSON reaches receiveData, is parsed into an
 * IncomingCommandDto subtype, turned into a WebEvent and pushed to a shared flow read through
 * eventFlow. Sending and style injection share the webView field, and release clears it.
 */
package ru.telvolin.support_chat

import android.webkit.JavascriptInterface
import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import org.json.JSONObject
import ru.telvolin.support_chat.WebEvent.AuthRequiredEvent
import ru.telvolin.support_chat.WebEvent.ChatReadyEvent
import ru.telvolin.support_chat.WebEvent.ClearHeaderSubtitleEvent
import ru.telvolin.support_chat.WebEvent.CloseChatEvent
import ru.telvolin.support_chat.WebEvent.ErrorEvent
import ru.telvolin.support_chat.WebEvent.SetHeaderSubtitleEvent
import ru.telvolin.support_chat.WebEvent.WebReadyEvent
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.ui.webchat.dto.AuthRequiredCommandDto
import ru.telvolin.support_chat.ui.webchat.dto.ChatReadyCommandDto
import ru.telvolin.support_chat.ui.webchat.dto.ClearHeaderSubtitleCommandDto
import ru.telvolin.support_chat.ui.webchat.dto.CloseChatCommandDto
import ru.telvolin.support_chat.ui.webchat.dto.ErrorIncomingCommandDto
import ru.telvolin.support_chat.ui.webchat.dto.IncomingCommandDto
import ru.telvolin.support_chat.ui.webchat.dto.SetHeaderSubtitleCommandDto
import ru.telvolin.support_chat.ui.webchat.dto.UnknownCommandDto
import ru.telvolin.support_chat.ui.webchat.dto.WebChatGsonProvider
import ru.telvolin.support_chat.ui.webchat.dto.WebChatCommandMapper
import ru.telvolin.support_chat.ui.webchat.dto.WebReadyCommandDto
import ru.telvolin.support_chat.ui.webchat.dto.fromDto

/**
 * JavaScript-мост для двусторонней связи между WebView (веб-приложение чата)
 * и нативным Android-приложением.
 */
internal class WebChatBridge(
    private val mapper: WebChatCommandMapper,
    private val logger: ChatLogger?,
) : JsBridge {
    /**
     * While this is null, sendCommand and injectStylesIfWebViewExists skip evaluation through the
     * safe call.
     */
    var webView: WebView? = null
    private val gson = WebChatGsonProvider.gson
    /**
     * No replay and 20 buffer slots: with no subscriber an event is dropped at once, and once 20
     * events wait on a slow subscriber, tryEmit refuses further ones.
     */
    private val events = MutableSharedFlow<WebEvent>(extraBufferCapacity = 20)
    val eventFlow: SharedFlow<WebEvent> = events.asSharedFlow()

    /**
     * Отправка исходящей команды в WebView через JavaScript.
     *
     * Формат вызываемого метода: window.receiveMessageFromApp(<json-строка команды>)
     */
    suspend fun sendCommand(command: ChatObserver) {
        val dto = mapper.map(command)

        // JSONObject.quote turns the Gson output into an escaped JavaScript string literal, so
        // quotes or newlines in the data cannot break out of the call, and the page receives a
        // string that it parses itself.
        val jsonCommand = "window.receiveMessageFromApp(${JSONObject.quote(gson.toJson(dto))})"

        logger?.d(message = "Sending outgoing command to Web: $jsonCommand", tag = "WebBridge")
        // WebView calls must run on the main thread, hence the switch; webView is read after it,
        // so a release made just before is respected.
        withContext(Dispatchers.Main) {
            webView?.evaluateJavascript(jsonCommand, null)
        }
    }

    /** Called when a web chat screen starts using the bridge. */
    fun initialize() {
        logger?.d(message = "Bridge initialized", tag = "WebBridge")
    }

    /** Drops the screen's web view; commands are then mapped and logged only. */
    fun release() {
        webView = null
    }

    /** Adds [css] as a style element to the page of the held web view, if there is one. */
    fun injectStylesIfWebViewExists(css: String) {
        // There is no dispatcher switch here, so the caller must already be on the main thread;
        // the css is quoted the same way as commands.
        webView?.evaluateJavascript(
            "(function(){var s=document.createElement('style');s.innerHTML=${JSONObject.quote(css)};document.head.appendChild(s);})()",
            null
        )
    }

    /**
     * JavaScript-интерфейс, предоставляемый нативным хостом для использования
     * веб-клиентом.
     */
    @JavascriptInterface
    override fun receiveData(json: String) {
        // JavascriptInterface methods are called on a WebView background thread, and this function
        // does not suspend, so events are handed off with tryEmit.
        logger?.d(message = "Received message from WebView: $json", tag = "WebBridge")

        try {
            val incomingCommandDto = gson.fromJson(json, IncomingCommandDto::class.java)
            // Gson returns null for empty JSON or a literal null, and both that case and
            // UnknownCommandDto are skipped with a warning.
            if (incomingCommandDto == null || incomingCommandDto is UnknownCommandDto) {
                logger?.w(message = "Skipping unknown or unmappable command format: $json", tag = "WebBridge")
                return
            }

            // ErrorIncomingCommandDto converts its reason with fromDto, and
            // SetHeaderSubtitleCommandDto passes on its text and its animation flag.
            val event = when (incomingCommandDto) {
                is WebReadyCommandDto ->
                    WebReadyEvent
                is ChatReadyCommandDto ->
                    ChatReadyEvent
                is ErrorIncomingCommandDto ->
                    ErrorEvent(incomingCommandDto.data.reason.fromDto())
                is AuthRequiredCommandDto ->
                    AuthRequiredEvent
                is CloseChatCommandDto ->
                    CloseChatEvent
                is SetHeaderSubtitleCommandDto ->
                    SetHeaderSubtitleEvent(incomingCommandDto.data.text, incomingCommandDto.data.isAnimated)
                is ClearHeaderSubtitleCommandDto ->
                    ClearHeaderSubtitleEvent
                is UnknownCommandDto ->
                    return
            }
            logger?.d(message = "Successfully processed event: $event", tag = "WebBridge")
            // When the buffer is full, tryEmit returns false and the event is not delivered; the
            // result is not checked.
            events.tryEmit(event)

        } catch (e: Exception) {
            // A parsing or mapping exception is logged with the raw JSON and not rethrown to the
            // WebView's calling thread.
            logger?.e(message = "Failed to parse incoming JavaScript message. Raw JSON: $json", tag = "WebBridge")
        }
    }
}

/** The page's background and text colours for the device theme. */
internal fun buildThemeCss(isDark: Boolean): String =
    if (isDark) "body{background-color:#1D2023;color:#FAFAFA;}" else "body{background-color:#FFFFFF;color:#1D2023;}"

/** For a [WebChatBridge], [WebChatBridge.initialize]; other bridges need none. */
internal fun JsBridge.initialize() {
    (this as? WebChatBridge)?.initialize()
}
