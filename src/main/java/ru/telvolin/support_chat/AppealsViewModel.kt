package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/**
 * The appeals screens (the list and one appeal's details): loads the appeals, closes or reopens
 * one and tracks the screens' taps. Shared by both screens through their parent fragment.
 */
internal class AppealsViewModel(
    private val getAppealsUseCase: ChatSessionRepository,
    private val getSupportConfigUseCase: SupportConfigHolder,
    private val getAppealUseCase: ChatMessageCache,
    private val closeAppealUseCase: ChatStatusHolder,
    val analyticsTracker: AnalyticsTracker,
    private val dateFormatter: DateFormatter,
) : ViewModel() {

    /** The appeals of the list; null while loading. */
    val appeals = MutableStateFlow<List<AppealUiModel>?>(null)

    /** True when the last list load failed. */
    val loadError = MutableStateFlow(false)

    private val mutableState = MutableStateFlow<AppealUiModel?>(null)

    /** The appeal of the details screen; null until it loads. */
    val state: StateFlow<AppealUiModel?> = mutableState

    private var appeal: AppealPublic? = null

    val closeAppealMutableState = MutableStateFlow<CloseAppealState?>(null)
    val closeAppealState: StateFlow<CloseAppealState?> = closeAppealMutableState

    val bannerState = MutableStateFlow(BannerState.Hidden)

    private val mutableEvents = MutableSharedFlow<AppealInfoEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<AppealInfoEvent> = mutableEvents

    /** The chat, its unread counter and the ask-in-chat buttons need the CHAT service. */
    val showUnreadCount = MutableStateFlow(false)
    val askInChatVisible = MutableStateFlow(false)

    /** Only an appeal that is not resolved can be recalled. */
    val recallButtonVisible = MutableStateFlow(false)

    fun loadAppeals() {
        analyticsTracker.track(ChatMetricaEvent.ShowLoadingAppeals)
        appeals.value = null
        loadError.value = false
        viewModelScope.launch {
            val result = getAppealsUseCase.getAppeals()
            if (result is SuccessResult) {
                @Suppress("UNCHECKED_CAST")
                val list = (result.value as List<AppealPublic>).map(::toUiModel)
                analyticsTracker.track(if (list.isEmpty()) ChatMetricaEvent.ShowEmptyListAppeals else ChatMetricaEvent.ShowAppeals)
                appeals.value = list
            } else {
                analyticsTracker.track(ChatMetricaEvent.ShowAppealsFailure)
                loadError.value = true
            }
        }
    }

    fun onAppealClick(appeal: AppealUiModel) {
        analyticsTracker.track(ChatMetricaEvent.TapAppeal(appeal.status.name, appeal.number))
    }

    /** Tracks the details screen of appeal [appealId] being shown. */
    fun loadInfo(appealId: String) {
        analyticsTracker.track(ChatMetricaEvent.ShowAppealDetailsScreen)
    }

    /** Loads appeal [appealId]; the details screen shows the list's copy until it arrives. */
    fun loadAppeal(appealId: String) {
        appeals.value?.find { it.id == appealId }?.let { mutableState.value = it }
        viewModelScope.launch {
            val loaded = getAppealUseCase.getAppeal(appealId) ?: return@launch
            appeal = loaded
            mutableState.value = toUiModel(loaded)
            recallButtonVisible.value = loaded.status != AppealStatus.RESOLVED
            bannerState.value = when {
                loaded.status != AppealStatus.RESOLVED -> BannerState.Hidden
                loaded.canBeReturnedToWork -> BannerState.Reopen
                else -> BannerState.Resolved
            }
        }
    }

    /** Reads the support config: the chat buttons and the unread counter need its CHAT service. */
    fun checkCsatState() {
        viewModelScope.launch {
            val config = getSupportConfigUseCase.configRepository()
            val chatOffered = (config as? AppealResult.Success)?.value?.find(ServiceType.CHAT) != null
            showUnreadCount.value = chatOffered
            askInChatVisible.value = chatOffered
        }
    }

    /** After a reopen the banner waits for the reloaded appeal. */
    fun resetReopenSuccess() {
        bannerState.value = BannerState.Hidden
    }

    fun onCopyNumberClick() {
        analyticsTracker.track(ChatMetricaEvent.TapCopyAppealNumber)
    }

    fun onAskInChatShown(unreadCount: String, number: String) {
        analyticsTracker.track(ChatMetricaEvent.ShowAskInChat(unreadCount, number))
    }

    fun onAskInChatClick(unreadCount: String, number: String?) {
        analyticsTracker.track(ChatMetricaEvent.TapAskInChat(unreadCount, number.orEmpty()))
    }

    fun onRecallClick() {
        analyticsTracker.track(ChatMetricaEvent.TapCloseAppeal)
    }

    fun onReopenClick() {
        analyticsTracker.track(ChatMetricaEvent.TapReopenAppealAlert)
        val current = mutableState.value ?: return
        mutableEvents.tryEmit(ShowReopenAppealEvent(current.title, current.number))
    }

    fun onHistoryClick() {
        viewModelScope.launch { TapAppealHistoryLambda(this@AppealsViewModel)() }
    }

    /** The confirm tap of the close card: closes the appeal and reloads it. */
    fun resumeCancelAppeal() {
        analyticsTracker.track(ChatMetricaEvent.TapCloseAppealConfirm)
        val current = mutableState.value ?: return
        viewModelScope.launch {
            if (closeAppealUseCase.closeAppeal(current.number) is SuccessResult) {
                analyticsTracker.track(ChatMetricaEvent.AppealCancelSuccess)
                closeAppealMutableState.value = CloseAppealState.Success
                loadAppeal(current.id)
            } else {
                analyticsTracker.track(ChatMetricaEvent.AppealCancelError)
                closeAppealMutableState.value = CloseAppealState.Error
            }
        }
    }

    /** The cancel tap of the close card. */
    fun cancelAppeal() {
        viewModelScope.launch(block = CloseAppealCancelSuspendLambda(this))
    }

    private fun toUiModel(appeal: AppealPublic) = AppealUiModel(
        id = appeal.id,
        title = appeal.theme,
        number = appeal.number,
        status = appeal.status,
        creationDate = dateFormatter.formatRelativeDate(appeal.createDate),
        unreadCount = appeal.unreadCount,
        terminationReason = appeal.terminationReasonCode,
        closeDate = appeal.closeDate?.let(dateFormatter::formatRelativeDate),
        plannedSolveDate = dateFormatter.formatRelativeDate(appeal.estimationDate),
    )
}
