package ru.telvolin.support_chat

import com.google.gson.Gson
import java.io.File
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.telvolin.support_chat.data.network.dto.ApplicationParamsDto
import ru.telvolin.support_chat.data.network.dto.AuthMessageSettingsDto
import ru.telvolin.support_chat.data.network.dto.AuthenticationMessageDto
import ru.telvolin.support_chat.data.network.dto.ClientReactionDto
import ru.telvolin.support_chat.data.network.dto.FileInfoDto
import ru.telvolin.support_chat.data.network.dto.FileMessageDto
import ru.telvolin.support_chat.data.network.dto.HistoryDto
import ru.telvolin.support_chat.data.network.dto.MessageDto
import ru.telvolin.support_chat.data.network.dto.MessageStatusDto
import ru.telvolin.support_chat.data.network.dto.MessageTypeDto
import ru.telvolin.support_chat.data.network.dto.QuotedMessageDto
import ru.telvolin.support_chat.data.network.dto.isNotRead
import ru.telvolin.support_chat.data.network.dto.toQuotedMessageDto
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * The chat connection to the chat server: a WebSocket on the chat host of [streamProcessor] that
 * opens with the user's authentication message and then carries the client's messages, signals,
 * reactions and survey events as `{"type", "payload"}` frames; files are uploaded over HTTPS
 * first and then sent as file messages.
 */
internal class ChatSender(
    private val messageStore: ChatStateHolder,
    private val tokenProvider: TokenHolder,
    private val slaveId: String?,
    private val gson: Gson,
    private val debugLogger: ChatLogger?,
    private val streamProcessor: StreamCopier,
    private val headerHelper: ChatHeaderProvider,
    private val errorMapper: ChatErrorHandler,
    private val roomNumberFormatter: DateTimeHelperHolder,
    private val userInfoProvider: ChatUserInfoProvider,
    private val deviceIdSource: IdGenerator,
    private val chatType: String,
    private val userAgentProvider: VersionProvider,
    private val referrer: String?,
    private val eventId: String?,
    private val debugScenarioIdProvider: AppealIdWrapper,
    private val appIdProvider: DeviceInfoProvider,
) : ChatConnection {

    override val connectedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private var socket: WebSocket? = null

    /** Starts closed, so events of no open chat are dropped. */
    private var events = Channel<ChatConnectionEvent>().apply { close() }

    private var debug = false

    override fun connect(settings: AuthMessageSettingsDto, items: ArrayList<*>?): Flow<ChatConnectionEvent> {
        closeChat()
        val channel = Channel<ChatConnectionEvent>(Channel.UNLIMITED)
        events = channel
        val request = headerHelper.addHeaders(Request.Builder().url("wss://${streamProcessor.baseUrlProvider.host}/chat-service/ws"), chatType).build()
        socket = streamProcessor.client.newWebSocket(request, Listener(settings, channel))
        return channel.receiveAsFlow()
    }

    override fun closeChat() {
        socket?.close(NORMAL_CLOSURE, null)
        socket = null
        events.close()
        connectedFlow.value = false
    }

    override fun dispose() {
        closeChat()
    }

    override fun turnDebugOn() {
        debug = true
    }

    override fun turnDebugOff() {
        debug = false
    }

    override fun markDisconnected() {
        connectedFlow.value = false
    }

    override fun markConnected() {
        connectedFlow.value = true
    }

    override suspend fun emitFlows() {
        connectedFlow.value = socket != null
    }

    override suspend fun sendMessage(message: MessageDto): SendResult = send("MESSAGE", message)

    override suspend fun sendTyping(text: String) {
        send("TYPING", mapOf("text" to text))
    }

    override suspend fun sendTextMessage(text: String) {
        val sendAt = roomNumberFormatter.dateTimeHelper.formatIsoTimestamp(System.currentTimeMillis())
        sendMessage(MessageDto.TextDto(deviceIdSource.generate(), text, MessageStatusDto.SENT, null, sendAt, null))
    }

    override suspend fun handleFileMessage(dto: FileMessageDto) {
        send("FILE", dto)
    }

    override fun handleReaction(dto: ClientReactionDto) {
        send("REACTION", dto)
    }

    override fun handleSignal(signal: SignalDto) {
        send("SIGNAL", signal)
    }

    override suspend fun uploadFile(message: ChatMessage, file: File): SendResult =
        upload(message.id, message.attachment, message.quotedMessage?.toQuotedMessageDto(), message.timestamp, file)

    override suspend fun uploadDocument(message: DocumentChatMessage, file: File): SendResult =
        upload(message.id, message.attachment, message.quotedMessage?.toQuotedMessageDto(), message.timestamp, file)

    override fun handleEvent(event: EventChat) {
        send("EVENT", event)
    }

    /** Posts [file] to the chat host's file storage, then sends the stored file as message [id]. */
    private fun upload(id: String, attachment: MessageAttachment, quote: QuotedMessageDto?, timestamp: Long, file: File): SendResult {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", attachment.originalFilename, FileRequestBody({ written ->
                if (debug) debugLogger?.d(message = "Upload $id: $written bytes", tag = TAG)
            }, file, streamProcessor, attachment))
            .build()
        val request = headerHelper.addHeaders(Request.Builder().url("https://${streamProcessor.baseUrlProvider.host}/chat-service/api/files"), chatType)
            .post(body)
            .build()
        val fileInfo = try {
            streamProcessor.client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    return ErrorResult(AppealError(IOException("Upload: HTTP ${response.code}"), FileIconUtils.extensionOf(attachment.originalFilename), response.code))
                }
                gson.fromJson(response.body!!.charStream(), FileInfoDto::class.java)
            }
        } catch (e: Exception) {
            errorMapper(e)
            return ErrorResult(AppealError(e, FileIconUtils.extensionOf(attachment.originalFilename)))
        }
        val sendAt = roomNumberFormatter.dateTimeHelper.formatIsoTimestamp(timestamp)
        return send("FILE", FileMessageDto(id, fileInfo, MessageStatusDto.SENT, quote, sendAt))
    }

    private fun send(type: String, payload: Any): SendResult {
        val frame = gson.toJson(mapOf("type" to type, "payload" to payload))
        if (debug) debugLogger?.d(message = frame, tag = TAG)
        return if (socket?.send(frame) == true) {
            SuccessResult(payload)
        } else {
            ErrorResult(AppealError(IOException("The chat is not connected")))
        }
    }

    private inner class Listener(
        private val settings: AuthMessageSettingsDto,
        private val channel: Channel<ChatConnectionEvent>,
    ) : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            val auth = AuthenticationMessageDto(
                deviceIdSource.generate(),
                tokenProvider.getToken(false).orEmpty(),
                chatType,
                referrer,
                eventId,
                debugScenarioIdProvider.appealId,
                null,
                ApplicationParamsDto(userAgentProvider.versionName),
                settings,
                userInfoProvider.deviceParams(appIdProvider),
            )
            webSocket.send(gson.toJson(mapOf("type" to "AUTH", "payload" to auth, "slaveId" to slaveId)))
            connectedFlow.value = true
        }

        /** A frame of the server is one history entry; a system command becomes a [SystemMessageUpdate]. */
        override fun onMessage(webSocket: WebSocket, text: String) {
            if (debug) debugLogger?.d(message = text, tag = TAG)
            val payload = try {
                gson.fromJson(text, HistoryDto::class.java)?.payload
            } catch (e: Exception) {
                errorMapper(e)
                null
            } ?: return
            val command = payload.commandType
            if (payload.type == MessageTypeDto.COMMAND && command != null) {
                val sendAt = roomNumberFormatter.dateTimeHelper.parseTimestamp(payload.sendAt)
                channel.trySend(SystemMessageUpdate(SystemMessage(payload.id, null, sendAt, payload.status?.isNotRead() ?: false, command)))
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (webSocket === socket) connectedFlow.value = false
            channel.close()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            errorMapper(t)
            if (webSocket === socket) connectedFlow.value = false
            channel.close()
        }
    }

    private companion object {
        const val TAG = "ChatSender"
        const val NORMAL_CLOSURE = 1000
    }
}
