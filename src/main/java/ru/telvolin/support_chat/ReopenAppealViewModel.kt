package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/**
 * The reopen form: sends the appeal number with the reason through the appeal use case and tracks
 * the form's taps.
 */
internal class ReopenAppealViewModel(
    private val appealUseCase: AppealUseCase,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    private val mutableState = MutableStateFlow<ReopenState?>(null)

    /** Null until the first submit. */
    val state: StateFlow<ReopenState?> = mutableState

    /** A submit tap with an empty reason. */
    fun onSubmitClicked() {
        viewModelScope.launch { ReopenAppealTapLambda(this@ReopenAppealViewModel)() }
    }

    fun submitAppeal(appealNumber: String, reason: String) {
        analyticsTracker.track(ChatMetricaEvent.TapReopenAppealModalPageWithText)
        mutableState.value = ReopenState.Loading
        viewModelScope.launch {
            mutableState.value = when (appealUseCase.sendAppeal(ContactInfo(appealNumber, reason))) {
                is SuccessResult -> {
                    analyticsTracker.track(ChatMetricaEvent.ShowReopenAppealSuccessToast)
                    ReopenState.Success
                }
                is ErrorResult -> ReopenState.Error
            }
        }
    }

    fun onCancelClicked() {
        analyticsTracker.track(ChatMetricaEvent.TapCancelAppealModalPage)
    }

    /** The error toast is shown once; the state goes back to none. */
    fun onErrorShown() {
        analyticsTracker.track(ChatMetricaEvent.ShowReopenAppealErrorToast)
        mutableState.value = null
    }
}
