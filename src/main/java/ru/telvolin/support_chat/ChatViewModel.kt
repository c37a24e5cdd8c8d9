package ru.telvolin.support_chat

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.analytics.TransliteratedString
import ru.telvolin.support_chat.data.network.dto.MicroAppButtonInfoDto
import ru.telvolin.support_chat.data.network.dto.CURRENT_MICRO_APP_TYPE
import kotlinx.coroutines.sync.Mutex
import ru.telvolin.support_chat.publicapi.Event
import ru.telvolin.support_chat.publicapi.interfaces.ChatReloginHandler

/**
 * View model of the chat screen (ChatFragment). It holds the screen's state as flows; the jobs,
 * collectors and lambdas beside it (SplitTextSendUseCase, UrlTapHandler, ChatAlertCollector,
 * MessageStatusCollector, ThrottledJobLauncher, ...) run in its scope and read these members.
 */
class ChatViewModel internal constructor(
    val analyticsTracker: AnalyticsTracker,
    internal val supportConfigHolder: SupportConfigHolder,
    internal val linkClassifier: LinkClassifier,
    internal val chatFileUtils: ChatFileUtils,
    internal val preparePhotoUseCase: PreparePhotoUseCase,
    internal val repositoryIoCall: RepositoryIoCall,
    internal val quickReplyDeprecatedCall: RepositoryIoCall,
    internal val messageSender: MessageSender,
    internal val retrySender: RetryMessageUseCase,
    internal val sendingMessageDeleter: ChatDeleteMessageUseCase,
    internal val updatesUseCase: ChatUpdateUseCase,
    internal val urlRouter: ChatSendUseCase,
    internal val networkStateMonitor: NetworkStateMonitor,
    internal val userEventHolder: UserEventHolder?,
    internal val reloginHandler: ChatReloginHandler?,
    internal val clock: ChatTimeProvider,
    internal val appVersion: String?,
    internal val productId: String,
    internal val findQuoteByIdUseCase: FindQuoteByIdUseCase,
    internal val chatMessageSender: ChatMessageSender,
    internal val chatContentUseCase: ChatContentUseCase,
) : ViewModel() {

    // Session: the ids that every metrica event carries.
    val interactionId = MutableStateFlow<String?>(null)
    var chatSessionId: String = ""
    var chatId: String? = null
    var chatUrl: Uri? = null
    var isAppealChat: Boolean = false
    internal val appealExtras = MutableStateFlow<AppealExtras?>(null)
    internal var scenarioData: ScenarioData? = null

    // Network.
    val networkTypes: StateFlow<NetworkType> get() = networkStateMonitor.connectionType
    val networkTypeFlow: StateFlow<NetworkType> get() = networkStateMonitor.connectionType

    // One-off events of the screen.
    val events = MutableSharedFlow<ChatUiEvent>(extraBufferCapacity = 1)
    internal val alertState = MutableStateFlow<ChatEventMarker?>(null)
    val bannerState: StateFlow<ChatEventMarker?> get() = alertState
    val reloginRequests = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val resolvedActionRequested = MutableStateFlow(false)
    val isVisibleFlow = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)
    val availabilityFlow = MutableStateFlow(false)
    /** The full-screen state of the chat (loading, content, errors); it starts loading. */
    val uiState = MutableStateFlow<ChatScreenState>(LoadingState2)
    /** The screen's one-shot input actions (ChatMarker), null until the first. */
    val mutableInputActions = MutableStateFlow<ChatMarker?>(null)
    val inputActions: Flow<ChatMarker> get() = mutableInputActions.filterNotNull()
    /** The same one-shot input actions, as the screen resets them (EmptyUiState once it shows). */
    val chatMarkerFlow: MutableStateFlow<ChatMarker?> get() = mutableInputActions
    /** The phase of the host app's scenario in the chat. */
    val phaseState = MutableStateFlow(ChatEventMarkers.NONE)
    /** The send button shows once the draft holds text. */
    val sendButtonState: Flow<SendButtonState> get() = draftTextFlow.map { if (it.isBlank()) SendButtonState.HIDDEN else SendButtonState.VISIBLE }
    /** The nav bar's status line, null for the default one. */
    val statusTextState = MutableStateFlow<String?>(null)
    val busyState: StateFlow<Boolean> get() = isLoading
    /** Names of the files that could not be sent, for one error toast. */
    val fileErrors = MutableSharedFlow<List<String?>>(extraBufferCapacity = 1)
    val modalFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** The screen may go back (true), e.g. once a back action is done. */
    val backPermission = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /** The result of the camera permission request, as the screen handles it. */
    val permissionResult = MutableSharedFlow<PermissionResult>(extraBufferCapacity = 1)
    /** The host app's user events to send into the chat. */
    val userEvents = MutableSharedFlow<SupportChatListener>(extraBufferCapacity = 1)
    internal val notificationsDisabled = MutableStateFlow(false)

    // Micro app.
    internal val microAppRequestMapper = MicroAppRequestMapper()
    /** The micro app that a bot button opens, and the one shown (kept for a retry). */
    val microApp = MutableStateFlow<MicroAppMessage?>(null)
    val microAppState = MutableStateFlow<MicroAppMessage?>(null)
    internal val microAppButtonInfoState = MutableStateFlow<MicroAppButtonInfoDto?>(null)
    internal val microAppButtonInfo: Flow<MicroAppButtonInfoDto> get() = microAppButtonInfoState.filterNotNull()
    /** A link asked for a micro app (UrlTapHandler). */
    val microAppOpen = MutableStateFlow(false)

    /** Opens the micro app that a link names by its type and name: it becomes the micro app's info. */
    internal fun microAppAction(): (String?, String?) -> Unit = { type, name ->
        if (name != null) microAppButtonInfoState.value = MicroAppButtonInfoDto(type ?: CURRENT_MICRO_APP_TYPE, name, null)
    }
    /** The screen became visible (true) or was hidden (false). */
    val resetVisible: StateFlow<Boolean> get() = isVisibleFlow

    // Messages, quotes and scrolling.
    /** The chat's items, oldest first, and the list state the screen shows from them. */
    val messageList = MutableStateFlow<List<ChatListItem>>(emptyList())

    init {
        launchSafe(this) { chatContentUseCase().collect { messageList.value = it } }
        // The chat connection opens with the screen, so the sent messages reach the chat server;
        // once it is open, the screen leaves loading for its content.
        launchSafe(this) {
            val chatStart = AppModule.registry.get(kotlin.reflect.typeOf<ChatStartUseCase>()) as ChatStartUseCase
            val events = chatStart()
            launch { chatStart.connected.first { it }; uiState.value = ContentState }
            events.collect {}
        }
    }
    val chatEventFlow: StateFlow<ChatFlow> = messageList.map { ChatFlow(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, ChatFlow())
    val sideEffects = MutableSharedFlow<ChatScreenEffect>(extraBufferCapacity = 1)
    internal val quoteHistory: MutableList<String> = mutableListOf()
    val currentQuoteIndex = MutableStateFlow(-1)
    val quotedMessage = MutableStateFlow<QuotedMessage?>(null)
    /** The quote being replied to, shown in the reply panel above the input. */
    val replyPanelFlow: StateFlow<QuotedMessage?> get() = quotedMessage
    /** A quoted message that was looked up (loading older history if needed), to scroll to. */
    val quotedMessageState = MutableStateFlow<QuotedMessage?>(null)
    val loadMoreResultFlow: StateFlow<QuotedMessage?> get() = quotedMessageState
    val quotedMessageId = MutableStateFlow<String?>(null)
    val replyTargetId = MutableStateFlow<String?>(null)
    val unreadCount = MutableStateFlow(0)
    internal val pendingIds: MutableList<String> = mutableListOf()
    val requestedIndexFlow = MutableStateFlow(-1)
    val scrollPosition = MutableStateFlow(0)
    val draftTextFlow = MutableStateFlow("")
    /** The input field's text as the screen shows it. */
    val userInput: Flow<InputUiState> get() = draftTextFlow.map { InputUiState(it) }
    /** The scroll-down button shows once the list is scrolled away from its newest item. */
    val scrollButtonVisible: Flow<Boolean> get() = scrollPosition.map { it > 0 }
    /** The unread counter on the scroll-down button, with the button's visibility. */
    val scrollButtonState: Flow<Pair<Int, Boolean>> get() = combine(unreadCount, scrollButtonVisible) { count, visible -> count to visible }

    // Throttling of read marks (ThrottledJobLauncher).
    internal val lastSentTimes: MutableMap<String, Long> = mutableMapOf()
    internal val activeJobs: MutableMap<String, Job> = mutableMapOf()
    internal val throttleMutex = Mutex()

    /** Sends the screen's presence signals (OnlineStatusPoller). */
    internal val statusSender: ChatRepositorySyncer
        get() = AppModule.registry.get(kotlin.reflect.typeOf<ChatRepositorySyncer>()) as ChatRepositorySyncer

    /** Runs a step of the screen's interaction in the view model's scope. */
    fun runInteraction(block: suspend ChatViewModel.() -> Unit): Job = ViewModelLauncher.launch(this) { block() }

    /** The reply panel was closed: the message is no longer the reply's target. */
    fun onReplyQuoteClose(messageId: String) {
        replyTargetId.compareAndSet(messageId, null)
        quotedMessage.value = null
    }

    /** Asks the network monitor to read the connection again. */
    fun refreshNetworkState() {
        networkStateMonitor.refreshState()
    }

    /** Pause between the parts of a split text message, so they arrive in order. */
    suspend fun delayBetweenChunks() {
        delay(CHUNK_DELAY_MS)
    }

    /** Sends a text typed by the user; long texts go in parts of up to 500 characters. */
    suspend fun sendMessage(text: String, event: Event?) {
        SplitTextSendUseCase(this, text, false, event).send()
    }

    /** Sends the host app's scenario message as a user event. */
    suspend fun sendUserEvent(message: String, event: Event?) {
        sendMessage(message, event)
    }

    /** "Go to settings" on the permission rationale: the screen opens the app's settings. */
    fun emitImageClick() {
        ViewModelLauncher.launch(this) { events.emit(DefaultSwitchCallbackAlt.INSTANCE) }
    }

    /** Remembers when a read mark for the item was last sent. */
    internal fun awaitRecentSend(item: ChatListItem) {
        lastSentTimes[item.title] = Calendar.getInstance().timeInMillis
    }

    /** Runs an action that the screen hands in (settings, history, notification checks). */
    fun accept(action: ChatBaseAction) {
        ViewModelLauncher.launch(this) {
            when (action) {
                is LoadSettingsAction -> action.run()
                is LoadHistoryAction -> action.run()
                is NotificationsCheckAction -> action.run()
            }
        }
    }

    /** The notifications' state as the system gives it when the screen starts. */
    fun updateNotificationState(disabled: Boolean, homeFlag: Boolean) {
        notificationsDisabled.value = disabled
    }

    /** The notifications' state; from a click with them disabled, the app's settings open. */
    fun updateNotifications(disabled: Boolean, fromClick: Boolean) {
        notificationsDisabled.value = disabled
        if (fromClick && disabled) emitImageClick()
    }

    /** The micro app's error is closed: the tap is tracked and the micro app is no longer kept. */
    fun retry() {
        microAppButtonInfoState.value?.let { analyticsTracker.track(ChatMetricaEvent.MicroAppGenericCloseClickEvent(it.name)) }
        microAppState.value = null
    }

    /** The technical works state asks the chat to load again. */
    suspend fun onReloadChat() {
        ReloadChatAction(this).run()
    }

    /** Sends the host app's pending user event, then clears it. */
    suspend fun onSendEvent(listener: SupportChatListener) {
        val message = userEventHolder?.message ?: return
        message.textMessage?.let { sendUserEvent(it, message.event) }
        analyticsTracker.track(ChatMetricaEvent.SendUserMessageFromHost)
        userEventHolder.message = null
    }

    fun onInputTap() {
        analyticsTracker.track(ChatMetricaEvent.TextFieldTap(interactionId.value, chatSessionId))
    }

    fun onReactionClick(messageId: String, reaction: String?) {
        analyticsTracker.track(ChatMetricaEvent.ReactionEmojiClicked(messageId, reaction ?: return, interactionId.value, chatSessionId))
    }

    /**
     * A choice in the chat's survey is tracked; a picked answer or score goes to the chat as the
     * user's reply, and "leave feedback" opens its page in another app.
     */
    fun onItemClickEvent(event: ChatClickEvent) {
        val id = interactionId.value
        when (event) {
            is AnswerSelectedEvent -> {
                analyticsTracker.track(ChatMetricaEvent.PickFcrAnswer(TransliteratedString(event.answer.text), id, chatSessionId))
                runInteraction { sendMessage(event.answer.text, null) }
            }
            is ScoreSelectedEvent -> {
                analyticsTracker.track(ChatMetricaEvent.SetNpsAssessment(event.score, id, chatSessionId))
                runInteraction { sendMessage(event.score, null) }
            }
            is LeaveFeedbackEvent -> analyticsTracker.track(
                if (event.source == MessageSource.FCR) ChatMetricaEvent.CloseFcr(id, chatSessionId) else ChatMetricaEvent.CloseNps(id, chatSessionId)
            )
            is OpenFeedbackUrlEvent -> {
                analyticsTracker.track(ChatMetricaEvent.TapLeaveFeedback(id, chatSessionId))
                events.tryEmit(OpenFileEvent(OpenFileEvent.File(event.url, null)))
            }
            CloseSurveyEvent, FcrFeedbackEvent -> Unit
        }
    }

    fun onCameraRationaleConfirmed() {
        analyticsTracker.track(ChatMetricaEvent.TapAccessSecondaryPermissionCameraDialog(interactionId.value, chatSessionId))
    }

    /** "Go to settings" on a permission rationale. */
    fun onRationaleConfirmed() {
        emitImageClick()
    }

    fun onCameraRationaleDismissed() {
        analyticsTracker.track(ChatMetricaEvent.TapDenySecondaryPermissionCameraDialog(interactionId.value, chatSessionId))
    }

    /** The stored text message [id] as a quote, null when it is not stored. */
    internal suspend fun findQuote(id: String): QuotedMessage? = when (val message = findQuoteByIdUseCase(QuoteRequest(id))) {
        is BotText -> QuotedMessage(id, message.getText(), message.replyId, SenderType.BOT, message.agent?.name.orEmpty(), AttachmentType.TEXT, null, null)
        is ChatMessageModel -> QuotedMessage(id, message.getText(), null, SenderType.CLIENT, "", AttachmentType.TEXT, null, null)
        else -> null
    }

    fun clearState() {
        quoteHistory.clear()
        currentQuoteIndex.value = -1
        quotedMessageId.value = null
        replyTargetId.value = null
        pendingIds.clear()
        requestedIndexFlow.value = -1
    }

    private companion object {
        const val CHUNK_DELAY_MS = 300L
    }
}
