package ru.telvolin.support_chat

/**
 * The chat's data: the connection, the Room tables of each message kind, the files and the local
 * settings of the current user, in one place for the use cases.
 */
internal class ChatRepository(
    val uploader: FileUploader,
    val dataSource: ChatLocalSource,
    val formatValue: DateFormatter2,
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
}
