/*
 * Implements ChatConnection in memory, with no network. Replies, upload and download progress and
 * a single operator hand-off message are built locally after fixed delays and pushed into
 * eventChannel, which connect returns as a Flow. connect must run first: until then the channel is
 * closed, and every trySendBlocking fails without throwing. Once started, a coroutine collects
 * demoTestReceiver events, and settings events among them switch the uploadFail and downloadFail
 * flags read by the send, upload and download methods. closeChat and dispose cancel that coroutine
 * and close the channel, and a later connect builds a new scope and a new channel.
 */
package ru.telvolin.support_chat

import java.io.File
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.data.network.dto.AnswerOptionDto
import ru.telvolin.support_chat.data.network.dto.AuthMessageSettingsDto
import ru.telvolin.support_chat.data.network.dto.ClientReactionDto
import ru.telvolin.support_chat.data.network.dto.CommandType
import ru.telvolin.support_chat.data.network.dto.FileMessageDto
import ru.telvolin.support_chat.data.network.dto.HistoryDto
import ru.telvolin.support_chat.data.network.dto.MessageDto
import ru.telvolin.support_chat.data.network.dto.MessageStatusDto
import ru.telvolin.support_chat.data.network.dto.toQuotedMessage
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

/**
 * Every outgoing event goes through the single eventChannel field, so only the collector of the
 * Flow returned by the most recent connect sees it.
 */
internal class ChatProcessor(
    private val demoTestReceiver: ChatEventSource,
    private val debugSettings: ChatDebugSettings?,
    dispatchers: EmptyHolderC,
    dateTimeHelper: DateFormatter,
    idGenerator: IdGenerator,
    private val chatFileUtils: ChatFileUtils,
    private val logger: ChatLogger?,
) : ChatConnection {

    /**
     * Set only by a SettingsEvent from demoTestReceiver. When true, sendMessage, uploadFile and
     * uploadDocument wait two seconds, emit FailedMessageHolder and return ErrorResult.
     */
    private var uploadFail = false

    /**
     * Set only by a SettingsEvent. When true, the four download methods wait two seconds and
     * return ErrorResult without emitting any progress.
     */
    private var downloadFail = false

    /**
     * Created in connect and cancelled in closeChat or dispose. It is never reset to null, so a
     * second cancel has no further effect.
     */
    private var scope: CoroutineScope? = null

    /**
     * Guards connect so that at most one collector of demoTestReceiver.events runs at a time.
     * closeChat and dispose reset it to false.
     */
    private var started = false

    /**
     * One context per instance, reused by every scope made in connect, each with a new
     * SupervisorJob, so a failing child does not cancel its siblings.
     */
    private val context = SupervisorJob() + Dispatchers.IO + SdkCoroutineContext

    /**
     * Flipped once and never reset, so the operator hand-off message appears at most once per
     * instance, even across closeChat and a new connect.
     */
    private val operatorRequested = AtomicBoolean(false)

    /**
     * Starts closed, so events sent before the first connect are dropped instead of buffered or
     * suspended.
     */
    private var eventChannel = Channel<ChatConnectionEvent>().apply { close() }

    val chatStateFlow: MutableStateFlow<ChatState> = MutableStateFlow(ChatState.CLOSED)

    val debugFlow: MutableStateFlow<DebugLevel> = MutableStateFlow(DebugLevel.OFF)

    /**
     * Starts true and changes only through markConnected and markDisconnected.
     */
    override val connectedFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Has no replay or buffer, so values emitted here reach only collectors that are subscribed at
     * that moment.
     */
    val incomingFlow: MutableSharedFlow<HistoryDto?> = MutableSharedFlow()

    val outgoingFlow: MutableSharedFlow<SignalDto?> = MutableSharedFlow()

    /**
     * Each call returns a new, independent flow that is not linked to any field.
     */
    fun createSharedFlow(): MutableSharedFlow<SignalDto> = MutableSharedFlow()

    /**
     * Every call replaces eventChannel with a new unbounded channel, even when already started, so
     * a collector of an earlier returned Flow stops receiving events. Example: connect, then
     * connect again, and the first Flow is never closed but gets nothing more.
     */
    override fun connect(settings: AuthMessageSettingsDto, items: ArrayList<*>?): Flow<ChatConnectionEvent> {
        eventChannel = Channel(capacity = Channel.UNLIMITED)
        // With isUnknownError set, the state becomes ERROR and no collector starts, yet the
        // returned Flow still carries events from later sends.
        if (debugSettings != null && debugSettings.isUnknownError) {
            chatStateFlow.value = ChatState.ERROR
        } else if (!started) {
            started = true
            // A fresh scope is needed because a cancelled scope cannot launch again after
            // closeChat.
            scope = CoroutineScope(context + SupervisorJob())
            scope?.launch { demoTestReceiver.events.collect { handleEvent(it) } }
            chatStateFlow.value = ChatState.OPENED
        }
        return eventChannel.receiveAsFlow()
    }

    /**
     * closeChat and dispose perform the same teardown and differ only in the final state value.
     */
    override fun closeChat() {
        scope?.cancel()
        eventChannel.close()
        started = false
        chatStateFlow.value = ChatState.CLOSED
    }

    override fun dispose() {
        scope?.cancel()
        eventChannel.close()
        started = false
        chatStateFlow.value = ChatState.DISPOSED
    }

    override fun turnDebugOn() {
        debugFlow.value = DebugLevel.ON
    }

    override fun turnDebugOff() {
        debugFlow.value = DebugLevel.OFF
    }

    override fun markDisconnected() {
        connectedFlow.value = false
    }

    override fun markConnected() {
        connectedFlow.value = true
    }

    /**
     * Emits null to both flows. Because they have no buffer, each emit returns at once when there
     * are no subscribers and otherwise waits for the current subscribers to receive it.
     */
    override suspend fun emitFlows() {
        incomingFlow.emit(null)
        outgoingFlow.emit(null)
    }

    suspend fun sendMessageRead(message: Any) {
        // Only these three types produce a read update. Any other message returns before logging or
        // delaying. Each copy clears the new flag.
        val event = when (message) {
            is BotText -> ChatMessageUpdate(message.copy(isNew = false))
            is Attachment -> OperatorImageUpdateEvent(message.copy(isRead = false))
            is SurveyMessage -> ChatMessageUpdate(message.copy(isNew = false))
            else -> return
        }
        logger?.d(message = "Sent socket messageRead = $message", tag = "FakeSource")
        // The 100 ms delay is taken only by the three handled types, before the update is queued.
        delay(100.milliseconds)
        eventChannel.trySendBlocking(event)
    }

    /**
     * The id is force-unwrapped, so a MessageDto whose id is null throws before anything is
     * emitted, after the delay.
     */
    override suspend fun sendMessage(message: MessageDto): SendResult {
        if (uploadFail) {
            // longDelayMillis is 2000 ms.
            delay(longDelayMillis)
            eventChannel.trySendBlocking(FailedMessageHolder(message.id!!))
            return ErrorResult(AppealError(exception = Exception("error when send message")))
        }
        // A successful send waits shortDelayMillis (1000 ms) and then echoes the message back as
        // DELIVERED, with sendAt set to the current time.
        delay(shortDelayMillis)
        // This when is a statement, so any MessageDto subtype other than TextDto or ButtonDto
        // emits no update but still reaches requestOperator and returns SuccessResult.
        when (message) {
            is MessageDto.TextDto -> eventChannel.trySendBlocking(
                ChatMessageUpdate(
                    ChatMessageModel(
                        message.id!!,
                        null,
                        Calendar.getInstance().timeInMillis,
                        false,
                        message.text.orEmpty(),
                        null,
                        null,
                        DeliveryStatus.DELIVERED,
                        null,
                        message.quotedMessage?.toQuotedMessage()
                    )
                )
            )
            is MessageDto.ButtonDto -> eventChannel.trySendBlocking(
                ChatMessageUpdate(
                    ChatMessageModel(
                        message.id!!,
                        null,
                        Calendar.getInstance().timeInMillis,
                        false,
                        message.text.orEmpty(),
                        message.eventId,
                        null,
                        DeliveryStatus.DELIVERED,
                        null,
                        null
                    )
                )
            )
        }
        // The first successful send adds 500 ms here and queues the hand-off system message after
        // the echo. Later sends return without that delay.
        requestOperator()
        return SuccessResult(Unit)
    }

    /**
     * CLOSE events are dropped. Any scenario whose ordinal is neither 0 nor 1 also emits nothing.
     */
    override fun handleEvent(event: EventChat) {
        if (event.eventType == EventType.CLOSE) return
        // 0: satisfaction survey, 1: plain message
        when (event.scenario.ordinal) {
            0 -> {
                // Builds a new, unread survey message from the event's messageId, which must be
                // non-null. It carries a fixed question and three numbered answers, each converted
                // from AnswerOptionDto to AnswerItem.
                eventChannel.trySendBlocking(
                    ChatMessageUpdate(
                        SurveyMessage(
                            event.messageId!!,
                            Calendar.getInstance().timeInMillis,
                            true,
                            DeliveryStatus.DELIVERED,
                            MessageSource.FCR,
                            "Был ли решен ваш вопрос?",
                            listOf(
                                AnswerOptionDto("1", "Да, при первом обращении"),
                                AnswerOptionDto("2", "Да, после нескольких обращений"),
                                AnswerOptionDto("3", "Не был решён"),
                            ).map { AnswerItem(it.answerNumber, it.description) }
                        )
                    )
                )
            }

            1 -> {
                // Sends a new, unread message with source MESSAGE, an empty text and null answer
                // options.
                eventChannel.trySendBlocking(
                    ChatMessageUpdate(
                        SurveyMessage(
                            event.messageId!!,
                            Calendar.getInstance().timeInMillis,
                            true,
                            DeliveryStatus.DELIVERED,
                            MessageSource.MESSAGE,
                            "",
                            null
                        )
                    )
                )
            }
        }
    }

    /**
     * Does nothing; typing is not reflected in any event.
     */
    override suspend fun sendTyping(text: String) {
        //empty
    }

    override suspend fun sendTextMessage(text: String) {
        //empty
    }

    /**
     * Timeline on success: ten progress steps, one every 200 ms for 2000 ms in total, then DONE
     * after a further 200 ms, and the DELIVERED copy 100 ms later. That is about 2.3 s, plus 500
     * ms for the first operator request.
     */
    override suspend fun uploadFile(message: ChatMessage, file: File): SendResult {
        if (uploadFail) {
            delay(longDelayMillis)
            eventChannel.trySendBlocking(FailedMessageHolder(message.id))
            return ErrorResult(AppealError(exception = Exception("error when send message")))
        }
        // The step values come from AttachmentUtils.progressStep for indices 0 through 9 out of
        // 10. DONE is sent separately after the loop.
        for (progress in 0 until 10) {
            delay(200L)
            eventChannel.trySendBlocking(
                FileUploadProgress(
                    messageId = message.id,
                    progress = AttachmentUtils.progressStep(progress, 10L)
                )
            )
        }
        delay(200L)
        eventChannel.trySendBlocking(FileUploadProgress(messageId = message.id, progress = AttachmentUtils.DONE))
        delay(100L)
        // Rebuilds the message rather than copying it, keeping its id, attachment, reaction and
        // quote while clearing dialogId and isNew and setting progress to DONE.
        eventChannel.trySendBlocking(
            ChatMessageUpdate(
                ChatMessage(
                    id = message.id,
                    dialogId = null,
                    sendAt = Calendar.getInstance().timeInMillis,
                    isNew = false,
                    deliveryStatus = DeliveryStatus.DELIVERED,
                    progress = AttachmentUtils.DONE,
                    attachment = message.attachment,
                    reaction = message.reaction,
                    quotedMessage = message.quotedMessage,
                )
            )
        )
        requestOperator()
        // Every successful upload returns the same fixed FileMessageDto from the companion,
        // whatever the file.
        return SuccessResult(fakeFileMessage)
    }

    /**
     * Follows the same steps and timing as uploadFile, but for DocumentChatMessage, and rebuilds a
     * DocumentChatMessage as the final update.
     */
    override suspend fun uploadDocument(message: DocumentChatMessage, file: File): SendResult {
        if (uploadFail) {
            delay(longDelayMillis)
            eventChannel.trySendBlocking(FailedMessageHolder(message.id))
            return ErrorResult(AppealError(exception = Exception("error when send message")))
        }
        for (progress in 0 until 10) {
            delay(200L)
            eventChannel.trySendBlocking(
                FileUploadProgress(
                    messageId = message.id,
                    progress = AttachmentUtils.progressStep(progress, 10L)
                )
            )
        }
        delay(200L)
        eventChannel.trySendBlocking(FileUploadProgress(messageId = message.id, progress = AttachmentUtils.DONE))
        delay(100L)
        eventChannel.trySendBlocking(
            ChatMessageUpdate(
                DocumentChatMessage(
                    id = message.id,
                    dialogId = null,
                    sendAt = Calendar.getInstance().timeInMillis,
                    isNew = false,
                    deliveryStatus = DeliveryStatus.DELIVERED,
                    progress = AttachmentUtils.DONE,
                    attachment = message.attachment,
                    reaction = message.reaction,
                    quotedMessage = message.quotedMessage,
                )
            )
        )
        requestOperator()
        return SuccessResult(fakeFileMessage)
    }

    override suspend fun handleFileMessage(dto: FileMessageDto) {
        //empty
    }

    override fun handleReaction(dto: ClientReactionDto) {
        //empty
    }

    suspend fun handleUpdate(update: HistoryDto) {
        //empty
    }

    override fun handleSignal(signal: SignalDto) {
        //empty
    }

    /**
     * Unlike the upload methods, the failure path emits no event; callers learn of it only from
     * the ErrorResult.
     */
    suspend fun downloadFile(message: ChatMessage, file: File): SendResult {
        if (downloadFail) {
            delay(longDelayMillis)
            return ErrorResult(AppealError(exception = Exception("demo error when download attachment")))
        }
        // Download progress is reported with FileUploadProgress keyed by message.id, the same
        // event type the uploads use. The full sequence takes about 2.2 s.
        for (progress in 0 until 10) {
            delay(200L)
            eventChannel.trySendBlocking(
                FileUploadProgress(
                    messageId = message.id,
                    progress = AttachmentUtils.progressStep(progress, 10L)
                )
            )
        }
        delay(200L)
        eventChannel.trySendBlocking(FileUploadProgress(messageId = message.id, progress = AttachmentUtils.DONE))
        return SuccessResult(Unit)
    }

    /**
     * Follows the same steps as downloadFile, keyed by the document's id.
     */
    suspend fun downloadDocument(message: DocumentChatMessage, file: File): SendResult {
        if (downloadFail) {
            delay(longDelayMillis)
            return ErrorResult(AppealError(exception = Exception("demo error when download attachment")))
        }
        for (progress in 0 until 10) {
            delay(200L)
            eventChannel.trySendBlocking(
                FileUploadProgress(
                    messageId = message.id,
                    progress = AttachmentUtils.progressStep(progress, 10L)
                )
            )
        }
        delay(200L)
        eventChannel.trySendBlocking(FileUploadProgress(messageId = message.id, progress = AttachmentUtils.DONE))
        return SuccessResult(Unit)
    }

    /**
     * Image and video downloads key their progress by messageId, not id.
     */
    suspend fun downloadImage(message: Attachment, file: File): SendResult {
        if (downloadFail) {
            delay(longDelayMillis)
            return ErrorResult(AppealError(exception = Exception("demo error when download attachment")))
        }
        for (progress in 0 until 10) {
            delay(200L)
            eventChannel.trySendBlocking(
                FileUploadProgress(
                    messageId = message.messageId,
                    progress = AttachmentUtils.progressStep(progress, 10L)
                )
            )
        }
        delay(200L)
        eventChannel.trySendBlocking(FileUploadProgress(messageId = message.messageId, progress = AttachmentUtils.DONE))
        return SuccessResult(Unit)
    }

    /**
     * Identical to downloadImage apart from the error-free naming. Same timing and events.
     */
    suspend fun downloadVideo(message: Attachment, file: File): SendResult {
        if (downloadFail) {
            delay(longDelayMillis)
            return ErrorResult(AppealError(exception = Exception("demo error when download attachment")))
        }
        for (progress in 0 until 10) {
            delay(200L)
            eventChannel.trySendBlocking(
                FileUploadProgress(
                    messageId = message.messageId,
                    progress = AttachmentUtils.progressStep(progress, 10L)
                )
            )
        }
        delay(200L)
        eventChannel.trySendBlocking(FileUploadProgress(messageId = message.messageId, progress = AttachmentUtils.DONE))
        return SuccessResult(Unit)
    }

    /**
     * A demo broadcast of the host (see ChatEventReceiver): a settings event switches the failing
     * sends and downloads, a file from the operator is shown in the chat.
     */
    private suspend fun handleEvent(event: DemoChatEvent) {
        when (event) {
            is SettingsEvent -> {
                uploadFail = event.isErrorMessage
                downloadFail = event.isErrorDownloadAttachment
            }
            is AttachmentRequest -> sendAttachmentMessage(event)
        }
    }

    /**
     * The content is copied under a new random id before the type check, so a file that is neither
     * an image nor a video is still copied but no chat event is emitted.
     */
    suspend fun sendAttachmentMessage(attachment: AttachmentRequest) {
        val messageId = UUID.randomUUID().toString()
        chatFileUtils.copyToMessage(attachment.content, messageId)
        if (ChatFileUtils.isImage(attachment.fileName)) {
            // Shown as a new, already DELIVERED attachment with progress DONE, so no download
            // progress is expected for it.
            eventChannel.trySendBlocking(
                OperatorImage(
                    Attachment(
                        messageId,
                        null,
                        Calendar.getInstance().timeInMillis,
                        true,
                        DeliveryStatus.DELIVERED,
                        null,
                        false,
                        MessageAttachment(attachment.content, null, attachment.fileName, attachment.size),
                        AttachmentUtils.DONE,
                        null,
                        null
                    )
                )
            )
        } else if (ChatFileUtils.isVideo(attachment.fileName)) {
            // Videos produce the same OperatorImage event as images, with identical fields.
            eventChannel.trySendBlocking(
                OperatorImage(
                    Attachment(
                        messageId,
                        null,
                        Calendar.getInstance().timeInMillis,
                        true,
                        DeliveryStatus.DELIVERED,
                        null,
                        false,
                        MessageAttachment(attachment.content, null, attachment.fileName, attachment.size),
                        AttachmentUtils.DONE,
                        null,
                        null
                    )
                )
            )
        }
    }

    private suspend fun requestOperator() {
        // compareAndSet lets only the first caller through, even when sends overlap. Every other
        // caller returns at once, without the 500 ms delay.
        if (!operatorRequested.compareAndSet(false, true)) return
        delay(500L)
        // The system message gets its own random id and is marked new, with the command type that
        // switches the dialog to an operator.
        eventChannel.trySendBlocking(
            SystemMessageUpdate(
                SystemMessage(
                    id = UUID.randomUUID().toString(),
                    dialogId = null,
                    sendAt = Calendar.getInstance().timeInMillis,
                    isNew = true,
                    commandType = CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR
                )
            )
        )
    }

    companion object {

        /**
         * 1000 ms. Used only before echoing a successful sendMessage.
         */
        private val shortDelayMillis = TimeUnit.SECONDS.toMillis(1L)

        /**
         * 2000 ms. Used on every failure path for uploads, sends and downloads.
         */
        private val longDelayMillis = TimeUnit.SECONDS.toMillis(2L)

        /**
         * Returned as the SuccessResult payload of both uploadFile and uploadDocument.
         */
        private val fakeFileMessage = FileMessageDto("FAKE_ID", null, MessageStatusDto.SENT, null, null)
    }
}
