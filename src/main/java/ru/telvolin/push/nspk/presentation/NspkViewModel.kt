/*
 * Drives a payment screen that turns a push-provided link into a payment link and exposes the
 * outcome as NspkState through LiveData. fetchNspkUri runs one repository request at a time on the
 * IO dispatcher while a separate 10-second watchdog coroutine can cancel it. Both paths end by
 * posting either a Payment or an Error state, and the request cancels the watchdog when it
 * finishes. The remaining methods pass bank-app lists and the last used app id to and from the
 * repository, and report push taps and opens.
 */
package ru.telvolin.push.nspk.presentation

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.telvolin.push.data.domain.NotificationInteractor
import ru.telvolin.push.metrica.EventPushTap
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.nspk.domain.BankAppInfo
import ru.telvolin.push.nspk.domain.NspkRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.extensions.getPushInfo
import ru.telvolin.push.utils.extensions.defaultExceptionHandler

internal class NspkViewModel(
    private val notificationInteractor: NotificationInteractor,
    private val nspkRepository: NspkRepository,
    private val eventPublisher: PushSdkEventPublisher
) : ViewModel() {

    private val _nspkState = MutableLiveData<NspkState>()
    val nspkState: LiveData<NspkState> = _nspkState

    /**
     * Starts as an already completed Job, so the first isActive check in fetchNspkUri is false and
     * a request can start.
     */
    private var fetchUriJob: Job = Job().apply { complete() }

    private var watchdogJob: Job? = null

    private fun cancelWatchdogTimer(logText: String) {
        Logging.d("$TAG.cancelWatchdogTimer '$logText'")
        watchdogJob.let { oldJob ->
            if (oldJob?.isActive == true) oldJob.cancel(logText)
        }
        watchdogJob = null
    }

    /**
     * Each call builds a fresh scope with its own Job, separate from viewModelScope.
     */
    private fun getWatchdogScope() =
        CoroutineScope(Job() + defaultExceptionHandler)

    private fun startWatchdogTimer() {
        cancelWatchdogTimer("$TAG Restarting Watchdog")

        watchdogJob =
            getWatchdogScope().launch {
                delay(TimeUnit.SECONDS.toMillis(10L))
                ensureActive()
                // Cancelling the request makes it post the generic error through its failure path.
                fetchUriJob.cancel()
                PushSdk.err("$TAG Watchdog has fired up")
            }
    }

    fun fetchNspkUri(umsUri: String, appInfo: BankAppInfo) {
        // A second call while a request runs only re-emits InProgress and starts neither a new
        // request nor a new watchdog.
        if (fetchUriJob.isActive) {
            _nspkState.value = NspkState.InProgress
            return
        }

        startWatchdogTimer()

        fetchUriJob =
            viewModelScope.launch(Dispatchers.IO) {
                // Stays the generic message unless logging is enabled and a non-cancellation
                // failure supplies its own text.
                var errorState = NspkState.Error(ERROR_TIMEOUT)
                runCatching {
                    val nspkUri = nspkRepository.requestSbpUri(umsUri)

                    _nspkState.postValue(
                        if (isActive) {
                            NspkState.Payment(
                                uri = nspkUri,
                                appInfo = appInfo
                            )
                        } else
                            errorState
                    )
                }.onFailure { e ->
                    // A cancellation (e.g. by the watchdog) still reports the generic error
                    if (e !is CancellationException) {
                        PushSdk.err("$TAG.fetchNspkUri failed: ${e.message}")

                        if (PushSdk.isLoggingEnabled) {
                            errorState = NspkState.Error(e.message.toString())
                        }
                    }
                    _nspkState.postValue(errorState)
                }

                // Reached after both success and failure, because runCatching also catches
                // cancellation.
                cancelWatchdogTimer("request has finished")
            }
    }

    /**
     * Order follows the map returned by the repository.
     */
    fun getInstalledApps(): List<BankAppInfo> =
        nspkRepository
            .getInstalledApps()
            .values
            .toList()

    /**
     * paymentUri is ignored, and the order comes from the repository.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getInstalledAppsSorted(paymentUri: String): List<BankAppInfo> =
        nspkRepository
            .getOrderedApps()

    fun onAppStarted(appId: String) = nspkRepository.setLastUsedAppId(appId)

    fun onCreate() {
        _nspkState.value = NspkState.Init
    }

    fun sendAnalyticsPushTap(intent: Intent) {
        val extras = intent.extras ?: return
        // For example, a push whose info has a non-empty imageUri is reported as "banner", and a
        // push with no push info is reported as "text".
        val action =
            if (extras.getPushInfo()?.imageUri?.isNotEmpty() == true) {
                "banner"
            } else {
                "text"
            }
        // A missing description is sent as an empty string.
        val msgId = extras.getPushInfo()?.gtmDesc ?: ""

        PushSdk.log("$TAG.sendAnalyticsPushTap ${extras.getPushInfo()?.gtmDesc}")

        eventPublisher.onPushSdkEvent(EventPushTap(action, msgId, extras))
    }

    fun sendCallbackOpened(intent: Intent) {
        val extras = intent.extras ?: return
        // Missing keys become empty strings, so the callback is still sent.
        val informId = extras.getString("inform-id", "")
        val clientAppName = extras.getString("KEY_CLIENT_APP", "")
        viewModelScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            notificationInteractor.sendCallbackPushOpened(clientAppName, informId)
        }
    }

    companion object {
        private const val TAG = "NspkViewModel"

        private const val ERROR_TIMEOUT = "Что-то пошло не так. Попробуйте позже."
    }
}
