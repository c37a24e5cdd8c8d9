/*
 * Drives the code screen's logic as a view model and talks to the screen only through sendEvent,
 * using the event classes declared at the end. initPresenter must run first: it sets the phone
 * number that both server requests use, hooks the SMS code feed, starts the resend countdown and
 * asks for focus. The verify and resend requests return ResultDataModel results, which become
 * navigation, field or error events.
 */
package com.ub.smartresident.ui.start.verifycode

import androidx.lifecycle.viewModelScope
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.query.AuthorizationQuery
import com.ub.smartresident.backend.models.query.VerifyCodeQuery
import com.ub.smartresident.repositories.AuthDataRepository
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.start.StartScreen
import com.ub.smartresident.utils.notifications.SubscribeToPushNotifications
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.BaseEvent
import ru.telvolin.vdome.core.ui.base.XBasePresenter

/**
 * Code entry of the phone sign-in: checks the code the auth server sent, stores the tokens and
 * opens the main screen; the code can be sent again once the countdown ends.
 */
class VerifyCodePresenter : XBasePresenter<Unit>() {

    @Inject
    lateinit var authRepository: AuthDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var subscribeToPushNotifications: SubscribeToPushNotifications

    /**
     * Set by initPresenter; both server requests read it.
     */
    private var phone: String = ""

    /**
     * Holds the running countdown so that a restart can cancel it; without the cancel, two loops
     * would emit interleaved seconds.
     */
    private var resendTimer: Job? = null

    init {
        // The fields are injected at construction, before any request method can read them.
        ResidentApp.fullComponent.presenterComponent().inject(this)
    }

    override fun initialState() = Unit

    fun initPresenter(verifyCodeData: VerifyCodeData) {
        phone = verifyCodeData.phone
        // A code read from the SMS by SmsBroadcastReceiver fills the field.
        untilDestroy(CallbackRepository.smsCodeReceived, Consumer { sendEvent(FillCode(it)) })
        startResendTimer()
        sendEvent(EnterCodeRequestFocus)
    }

    fun onCodeEntered(code: String) {
        viewModelScope.launch {
            when (val result = authRepository.requestVerifyCode(VerifyCodeQuery(phone, code))) {
                is ResultDataModel.Success -> {
                    // Both tokens are saved before the navigation event is sent.
                    localRepository.saveAuthToken(result.data.accessToken)
                    localRepository.saveRefreshToken(result.data.refreshToken)
                    // A failing push subscription is swallowed, so sign-in still reaches the main
                    // screen.
                    runCatching { subscribeToPushNotifications() }
                    sendEvent(HideKeyboard)
                    sendEvent(NavigateTo(StartScreen.MAIN))
                }
                is ResultDataModel.Error -> {
                    // The field is emptied so the user can retype the code, and then the error is
                    // shown.
                    sendEvent(EnterCodeClear)
                    sendEvent(ShowError(result))
                }
            }
        }
    }

    fun onResendSms() {
        viewModelScope.launch {
            // Asks the server to send the code again. The countdown restarts only on success, so
            // after an error the button stays enabled from the finished count.
            when (val result = authRepository.requestAuthorization(AuthorizationQuery(phone))) {
                is ResultDataModel.Success -> startResendTimer()
                is ResultDataModel.Error -> sendEvent(ShowError(result))
            }
        }
    }

    private fun startResendTimer() {
        resendTimer?.cancel()
        resendTimer = viewModelScope.launch {
            // Counting from 60 down to 0 sends 61 events with 60 one-second delays, so the label
            // reaches 0 after about a minute and the last step does not wait.
            for (secondsLeft in RESEND_SMS_SECONDS downTo 0) {
                sendEvent(ShowResendSmsTime(secondsLeft))
                if (secondsLeft > 0) delay(1000L)
            }
        }
    }

    data class FillCode(val code: String) : BaseEvent
    data class ShowResendSmsTime(val secondsLeft: Int) : BaseEvent
    data class NavigateTo(val nextScreen: StartScreen) : BaseEvent
    data class ShowError(val error: ResultDataModel.Error) : BaseEvent
    object EnterCodeClear : BaseEvent
    object EnterCodeRequestFocus : BaseEvent
    object HideKeyboard : BaseEvent

    companion object {
        private const val RESEND_SMS_SECONDS = 60
    }
}
