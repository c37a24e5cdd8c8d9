package ru.telvolin.support_chat

import java.io.File
import kotlinx.coroutines.delay
import ru.telvolin.support_chat.data.network.dto.MessageDto
import ru.telvolin.support_chat.data.network.dto.MessageEventDto
import ru.telvolin.support_chat.data.network.dto.MessageStatusDto
import ru.telvolin.support_chat.data.network.dto.toQuotedMessageDto

/**
 * The chat's data: the connection, the Room tables of each message kind, the files and the local
 * settings of the current user, in one place for the use cases.
 */
internal class ChatRepository(
    val uploader: ChatConnection,
    val dataSource: ChatLocalSource,
    val formatValue: DateFormatter,
    val dao: AppealDaoDelegate,
    val query: ChatEventSource2,
    val messageStore: DraftStore,
    val clientTextMessageDaoDelegate: ClientTextMessageDaoDelegate,
    val messageUseCase: FileRepository,
    val analytics: Analytics,
    val clientFileMessageDao: ClientFileMessageDaoDelegate,
    val messageRepository: MessageRepository,
    val dataMapper: DataMapper,
    val cellMapper: CellMapper,
    val botTextMessageDaoDelegate: BotTextRepository,
    val attachmentUploader: AttachmentUploader,
    val unsupportedDaoDelegate: UnsupportedDaoDelegate,
    val configRepository: ChatSettings2,
    val commonMessageDaoDelegate: CommonMessageDaoDelegate,
    val messageMapper: MessageMapper,
    val apiConfig: EmptyHolderC,
    val userGuidSource: IdGenerator,
    val chatFileUtils: ChatFileUtils,
    val debugSource: UserLogSource?,
) {
    /** The open chat session that signals and files go through. */
    val sessionStore: SessionStore = SessionStore(uploader)

    /**
     * Closes the chat connection for good; the user has left the chat.
     */
    fun exitChat() {
        uploader.dispose()
    }

    /**
     * Empties every table of chat.db. Room refuses this on the main thread.
     */
    fun clearDatabase() {
        commonMessageDaoDelegate.database.db.clearAllTables()
    }

    /**
     * Sends [signal] over the chat connection through a ChatStartJob.
     */
    suspend fun setupJobAndNotifications(signal: SignalDto) {
        ChatStartJob(this, signal).run()
    }

    /**
     * Drops the common_message row of the message [id] of this user and slave chat.
     */
    suspend fun deleteCommon(id: String) {
        messageRepository.dao.deleteCommonMessageById(messageRepository.userGuid, id, messageRepository.slaveChatId)
    }

    /** Stores the client text [message] as it is now. */
    suspend fun saveMessage(message: ChatMessageModel) {
        clientTextMessageDaoDelegate.saveMessage(message)
    }

    /** The stored client text message [id], or null. */
    suspend fun getMessageById(id: String): ChatMessageModel? = clientTextMessageDaoDelegate.getMessageById(id)

    /**
     * Stores [message] and sends it over the chat connection. A failed send marks it NOT_DELIVERED
     * and returns the error; the delivered status comes later with the chat's update.
     */
    suspend fun sendMessage(message: ChatMessageModel): SendResult {
        saveMessage(message)
        val event = message.messageEvent?.let { MessageEventDto(it.type, it.name, it.data?.mapValues { (_, value) -> value.toString() }) }
        val sendAt = formatValue.formatIsoTimestamp(message.timestamp)
        val dto = message.eventId?.let { MessageDto.ButtonDto(message.id, message.getText(), MessageStatusDto.SENT, it, event, sendAt) }
            ?: MessageDto.TextDto(message.id, message.getText(), MessageStatusDto.SENT, event, sendAt, message.quotedMessage?.toQuotedMessageDto())
        val result = uploader.sendMessage(dto)
        if (result is ErrorResult) clientTextMessageDaoDelegate.updateStatus(message.id, DeliveryStatus.NOT_DELIVERED)
        return result
    }

    /** Hands the survey [event] to the chat connection. */
    fun saveEvent(event: EventChat) {
        uploader.handleEvent(event)
    }

    /** Asks the chat connection to emit its flows again, off the caller's work. */
    suspend fun refreshInBackground() {
        uploader.emitFlows()
    }

    /** Drops the bot's quick-reply buttons of this user and slave chat, which a sent message outdates. */
    suspend fun deleteButtons() {
        commonMessageDaoDelegate.database.db.buttonDao()
            .deleteButtonsSuspending(commonMessageDaoDelegate.userKey, commonMessageDaoDelegate.slaveId)
    }

    /**
     * Stores a client file message as it is now: an image in client_image_message, a document
     * by its common_message row only.
     */
    suspend fun sendState(message: BaseChatState) {
        val imageDao = commonMessageDaoDelegate.database.db.clientImageMessageDao()
        when (message) {
            is ChatMessage -> imageRows(message).let { (image, common) -> imageDao.insertImageAndCommonMessages(image, common) }
            is DocumentChatMessage -> imageDao.insertCommonMessage(
                CommonMessage(clientFileMessageDao.userKey, message.id, clientFileMessageDao.slaveId, CommonMessageTypeDomain.CLIENT_FILE,
                    message.timestamp, message.deliveryStatus == DeliveryStatus.DELIVERED, message.dialogId),
            )
        }
    }

    private fun imageRows(message: ChatMessage): Pair<ClientImageMessageEntity, CommonMessage> {
        val delegate = clientFileMessageDao
        val quote = message.quotedMessage
        return ClientImageMessageEntity(
            delegate.userKey, message.id, delegate.slaveId, message.dialogId, delegate.background.appealId,
            message.attachment.downloadLink, message.attachment.thumbnailLink, message.attachment.originalFilename,
            message.attachment.size, message.timestamp, message.deliveryStatus, message.progress, message.isNew,
            message.reaction?.value, quote?.id, quote?.text, quote?.replyId, quote?.from, quote?.senderName,
            quote?.type, quote?.originalFileName, quote?.thumbnail,
        ) to CommonMessage(delegate.userKey, message.id, delegate.slaveId, CommonMessageTypeDomain.CLIENT_IMAGE, message.timestamp,
            message.deliveryStatus == DeliveryStatus.DELIVERED, message.dialogId)
    }

    /** Uploads [file] of a client image or document [message]; a failed upload stores it NOT_DELIVERED. */
    suspend fun uploadFile(message: BaseChatState, file: File): SendResult {
        val result = when (message) {
            is ChatMessage -> uploader.uploadFile(message, file)
            is DocumentChatMessage -> uploader.uploadDocument(message, file)
            else -> return ErrorResult(AppealError(Exception("message has a wrong type")))
        }
        if (result !is ErrorResult) return result
        if (message is ChatMessage) {
            imageRows(message.copy(deliveryStatus = DeliveryStatus.NOT_DELIVERED)).let { (image, common) ->
                commonMessageDaoDelegate.database.db.clientImageMessageDao().upsertImageAndCommonMessages(image, common)
            }
        }
        return result
    }

    /**
     * Stores and uploads each file in turn; a failed upload gives its ErrorResult without stopping
     * the rest, and each success is followed by a 300 ms pause.
     */
    suspend fun sendFileMessages(requests: List<FileAttachmentRequest>): List<SendResult> = requests.map { (message, file) ->
        sendState(message)
        uploadFile(message, file).also { if (it is SuccessResult) delay(300) }
    }

    /** Stores one history entry in its table; kinds this repository keeps no table for are skipped. */
    suspend fun runOnIo(message: Message) {
        when (message) {
            is BotText -> botTextMessageDaoDelegate.insert(message)
            is ChatMessageModel -> saveMessage(message)
            is BaseChatState -> sendState(message)
        }
    }
}
