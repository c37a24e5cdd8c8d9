package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.UserMessage
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.ChatReloginHandler
import ru.telvolin.support_chat.publicapi.settings.ChatUrl

/**
 * Factory of the chat screen's [ChatViewModel]; AppModule.createChatViewModelFactory hands it the
 * chat's use cases and settings from the registry.
 */
internal class ChatViewModelFactory(
    private val appVersion: String?,
    private val productId: String,
    private val chatAnswerSaver: ChatAnswerSaver,
    private val chatHistoryCleaner: ChatHistoryCleaner,
    private val supportChatPreferences: SupportChatPreferences,
    private val appealIdWrapper: AppealIdWrapper,
    private val statusMapper: DateFormatter,
    private val chatFileUtils: ChatFileUtils,
    private val chatPollUseCase: ChatPollUseCase,
    private val repositoryIoCall: RepositoryIoCall,
    private val appealCloser: AppealCloser,
    private val chatSessionCloser: ChatSessionCloser,
    private val networkStateMonitor: NetworkStateMonitor,
    private val chatRequestUseCase: ChatRequestUseCase,
    private val chatLoadUseCase: ChatLoadUseCase,
    private val chatStartUseCase: ChatStartUseCase,
    private val chatJsonParser: ChatJsonParser,
    private val chatMessageDaoDelegate: ChatMessageDaoDelegate,
    private val downloadImageUseCase: DownloadImageUseCase,
    private val messagesRepository: MessagesRepository,
    private val chatImageDaoDelegate: ChatImageDaoDelegate,
    private val chatHistoryUseCase: ChatHistoryUseCase,
    private val findQuoteByIdUseCase: FindQuoteByIdUseCase,
    private val chatDataAccessor: ChatDataAccessor,
    private val chatAvailabilityLoader: ChatAvailabilityLoader,
    private val supportConfigHolder: SupportConfigHolder,
    private val idGenerator: IdGenerator,
    private val downloadRepository: DownloadRepository,
    private val quotedHistoryLoader: QuotedHistoryLoader,
    private val historySyncUseCase: HistorySyncUseCase,
    private val supportConfigLoader: SupportConfigLoader,
    private val chatOpenUseCase: ChatOpenUseCase,
    private val chatSyncUseCase: ChatSyncUseCase,
    private val chatClearUseCase: ChatClearUseCase,
    private val chatRefreshUseCase: ChatRefreshUseCase,
    private val chatBotUseCase: ChatBotUseCase,
    private val chatNotificationUseCase: ChatNotificationUseCase,
    private val chatMessageLoader: ChatMessageLoader,
    private val chatUpdateUseCase: ChatUpdateUseCase,
    private val chatSearchUseCase: ChatSearchUseCase,
    private val jsDataBridge: JsDataBridge,
    private val chatTextParser: ChatTextParser,
    private val chatBodyParser: ChatBodyParser,
    private val preparePhotoUseCase: PreparePhotoUseCase,
    private val chatRetryUseCase: ChatRetryUseCase,
    private val retryMessageUseCase: RetryMessageUseCase,
    private val chatReadUseCase: ChatReadUseCase,
    private val chatDeleteUseCase: ChatDeleteUseCase,
    private val chatContentUseCase: ChatContentUseCase,
    private val chatRepositorySyncer: ChatRepositorySyncer,
    private val chatDeleteMessageUseCase: ChatDeleteMessageUseCase,
    private val chatRatingUseCase: ChatRatingUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val chatDataCleaner: ChatDataCleaner,
    private val chatAttachmentUseCase: ChatAttachmentUseCase,
    private val chatMessageSender: ChatMessageSender,
    private val chatSendFileUseCase: ChatSendFileUseCase,
    private val attachmentProcessor: AttachmentProcessor,
    private val sessionParams: UserEventHolder?,
    private val chatFileCleaner: ChatFileCleaner,
    private val attachmentResolver: AttachmentResolver,
    private val messageSender: MessageSender,
    private val chatFileSaver: ChatFileSaver,
    private val chatTypingUseCase: ChatTypingUseCase,
    private val chatUnreadUseCase: ChatUnreadUseCase,
    private val chatSurveyUseCase: ChatSurveyUseCase,
    private val chatLinkUseCase: ChatLinkUseCase,
    private val chatSendUseCase: ChatSendUseCase,
    private val chatRepositoryHolder2: ChatRepositoryHolder2,
    private val operatorMessageCreator: OperatorMessageCreator,
    private val chatFeedbackUseCase: ChatFeedbackUseCase,
    private val chatDraftUseCase: ChatDraftUseCase,
    private val chatRepositoryHolder: ChatRepositoryHolder,
    private val userMessage: UserMessage?,
    private val logger: ChatLogger?,
    private val reloginHandler: ChatReloginHandler?,
    private val chatUrl: ChatUrl?,
) : ViewModelProvider.Factory {

    override fun <V : ViewModel> create(modelClass: Class<V>): V {
        if (modelClass.isAssignableFrom(ChatViewModel::class.java)) {
            return ChatViewModel(
                analyticsTracker = analyticsTracker,
                supportConfigHolder = supportConfigHolder,
                linkClassifier = AppModule.registry.get(typeOf<LinkClassifier>()) as LinkClassifier,
                chatFileUtils = chatFileUtils,
                preparePhotoUseCase = preparePhotoUseCase,
                repositoryIoCall = repositoryIoCall,
                quickReplyDeprecatedCall = repositoryIoCall,
                messageSender = messageSender,
                retrySender = retryMessageUseCase,
                sendingMessageDeleter = chatDeleteMessageUseCase,
                updatesUseCase = chatUpdateUseCase,
                urlRouter = chatSendUseCase,
                networkStateMonitor = networkStateMonitor,
                userEventHolder = sessionParams,
                reloginHandler = reloginHandler,
                clock = AppModule.registry.get(typeOf<ChatTimeProvider>()) as ChatTimeProvider,
                appVersion = appVersion,
                productId = productId,
                findQuoteByIdUseCase = findQuoteByIdUseCase,
                chatMessageSender = chatMessageSender,
                chatContentUseCase = chatContentUseCase,
            ) as V
        }
        error("Wrong view model class: $modelClass")
    }
}
