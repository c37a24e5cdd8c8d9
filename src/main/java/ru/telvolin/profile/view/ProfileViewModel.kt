/*
 * Loads the widget's user and premium data on a background executor and publishes them two ways:
 * as an immutable MtsProfileViewState through stateLiveData, and as one-off events through
 * eventLiveData. loadProfile queues loadProfileTask, which fetches the user, maps failures to an
 * ErrorType and, on success, may call fetchPremium; refresh clears the repository caches first.
 * Every state change goes through updateState under this instance's monitor.
 */
package ru.telvolin.profile.view

import android.net.Uri
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.IOException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.util.concurrent.ExecutorService
import ru.telvolin.profile.MtsProfile
import ru.telvolin.profile.core.http.error.ErrorType
import ru.telvolin.profile.core.http.exception.HttpRequestException
import ru.telvolin.profile.core.http.exception.HttpStatusException
import ru.telvolin.profile.data.api.model.widget.WidgetUser
import ru.telvolin.profile.data.model.PremiumInfo
import ru.telvolin.profile.data.repository.PremiumRepository
import ru.telvolin.profile.data.repository.PremiumRepositoryImpl
import ru.telvolin.profile.data.repository.WidgetUserRepository
import ru.telvolin.profile.data.repository.WidgetUserRepositoryImpl
import ru.telvolin.profile.utils.SdkLogger
import ru.telvolin.profile.utils.SingleLiveEvent

internal class ProfileViewModel(
    private val executor: ExecutorService,
    private val widgetUserRepository: WidgetUserRepository,
    private val premiumRepository: PremiumRepository,
    private val appId: MtsProfile.CurrentApp
) : ViewModel() {

    // одноразовые события: первая загрузка, ошибка профиля, смена статуса подписки
    val eventLiveData: SingleLiveEvent<ProfileState> = SingleLiveEvent()

    // live data с текущим состоянием виджета
    val stateLiveData = MutableLiveData<MtsProfileViewState>()
    /**
     * Current state, read and replaced only inside updateState's synchronized block.
     */
    private var state = MtsProfileViewState()

    /**
     * Set by a locked get-and-set in loadProfileTask and cleared when a load ends; refresh reads
     * it without locking.
     */
    @Volatile
    private var isLoading = false

    /**
     * Last status reported through TrackWidgetShow. It starts as null, so the first non-null
     * status is always posted.
     */
    private var subscriptionStatus: PremiumInfo.SubscriptionStatus? = null

    private var isInitialized = false

    fun loadProfile(withPremium: Boolean) {
        executor.execute {
            loadProfileTask(withPremium)
        }
    }

    /**
     * Does nothing while a load runs. Otherwise it requires the Impl repository classes, since
     * another type fails the cast. It then drops the cached user and the cached premium response,
     * resets to an empty state with both fetching flags true, and queues a load with premium.
     */
    fun refresh(): Unit =
        when {
            (isLoading) -> {
            }
            else -> {
                (widgetUserRepository as WidgetUserRepositoryImpl).cache.clear()
                (premiumRepository as PremiumRepositoryImpl).cache.storage.remove("PremiumRepositoryImpl::response")
                updateState { emptyState() }
                loadProfile(true)
            }
        }

    @WorkerThread
    fun fetchPremium() {
        // Runs on the calling thread with a synchronous getInfo. loadProfileTask calls it before
        // clearing isLoading, so refresh stays ignored until premium finishes too.
        updateState { showPremiumLoading() }
        val premiumResult = (premiumRepository as PremiumRepositoryImpl).getInfo(appId.key)
        premiumResult.onSuccess { premiumInfo ->
            updateState { showPremium(premiumInfo) }
            // Posts the tracking event only when the status differs from the last one posted, so
            // repeated fetches with an unchanged status stay silent.
            premiumInfo.subscriptionStatus.takeIf { it != subscriptionStatus }?.let {
                subscriptionStatus = it
                eventLiveData.postValue(TrackWidgetShow(status = it))
            }
        }
        premiumResult.onFailure { error ->
            // failed premium widget, show fallback
            SdkLogger.error(TAG, "fail premium fetch", error)
            updateState { showPremiumFallback() }
        }
    }

    @WorkerThread
    private fun loadProfileTask(withPremium: Boolean) {
        // первый запуск постим дефолтное состояние
        if (!isInitialized) {
            isInitialized = true
            eventLiveData.postValue(DefaultProfileState.instance)
        }

        // если загрузка уже идет, заново не грузимся
        if (synchronized(this) { isLoading.also { isLoading = true } }) return

        // The locked get-and-set above lets one task through until isLoading is cleared; later
        // tasks return without touching the state.
        isLoading = true
        // лоадинг стейт
        updateState { showProfileLoading() }

        // грузим
        val profileRequest = (widgetUserRepository as WidgetUserRepositoryImpl).loadWidgetUser()
        profileRequest.onSuccess {
            // success show widget
            updateState { showProfile(it) }
            if (withPremium) {
                // грузим премиум
                fetchPremium()
            }
            isLoading = false
            return
        }
        // fail request
        val error = profileRequest.exceptionOrNull()!!
        // ProtocolException and SocketTimeoutException are IOException subclasses, so they must be
        // matched before the IOException branch or they would map to Network.
        val errorType = when (error) {
            is ProtocolException -> ErrorType.ProtocolException
            is SocketTimeoutException -> ErrorType.Timeout
            is HttpRequestException, is IOException -> ErrorType.Network
            is HttpStatusException -> when (error.statusCode) {
                400 -> ErrorType.BadRequest
                404 -> ErrorType.NotFound
                401 -> ErrorType.Unauthorized
                403 -> ErrorType.AccessDenied
                // 503 is listed ahead of the 500..599 range so it gets ServiceUnavailable; for
                // example, 502 gives ServerError and 418 gives Unknown.
                503 -> ErrorType.ServiceUnavailable
                429 -> ErrorType.TooManyRequests
                in 500..599 -> ErrorType.ServerError
                else -> ErrorType.Unknown
            }

            else -> ErrorType.Unknown
        }
        // show error mask and notify
        eventLiveData.postValue(
            ErrorState(
                errorType = errorType,
                details = error.localizedMessage
            )
        )
        SdkLogger.error(TAG, "fail profile fetch", error)
        updateState { showProfileError(error) }
        isLoading = false
    }

    /**
     * Applies a transform to the current state and posts the result. The lock stops concurrent
     * transforms from losing updates, and postValue lets any thread call it, with LiveData
     * delivering only the latest of rapid posts.
     */
    private fun updateState(function: MtsProfileViewState.() -> MtsProfileViewState) = synchronized(this) {
        state = state.function()
        stateLiveData.postValue(state)
    }

    // widget states

    private fun emptyState() = MtsProfileViewState()

    private fun MtsProfileViewState.showProfileLoading() =
        copy(
            isProfileFetching = true
        )

    private fun MtsProfileViewState.showPremiumLoading() =
        copy(
            isPremiumFetching = true
        )

    /**
     * For Music and Stroki with a non-empty URL, appends utm_source; for example, a URL without a
     * query gains ?utm_source=music_android_app. Default and any other app keep the URL unchanged.
     */
    private fun MtsProfileViewState.showPremium(info: PremiumInfo): MtsProfileViewState {
        val integratedPremiumInfo =
            if (appId != MtsProfile.CurrentApp.Default && info.url.isNullOrEmpty().not()) {
                val source: String = when (appId) {
                    MtsProfile.CurrentApp.Music -> "music_android_app"
                    MtsProfile.CurrentApp.Stroki -> "stroki_android_app"
                    else -> ""
                }
                if (source.isNotBlank()) info.copy(
                    url = Uri.parse(info.url).buildUpon().appendQueryParameter("utm_source", source).build()
                        .toString()
                ) else info
            } else info
        return copy(
            premiumInfo = integratedPremiumInfo,
            isPremiumFetching = false,
        )
    }

    /**
     * Used when the premium fetch fails: the block falls back to PremiumInfo.DEFAULT and its
     * loading indicator stops.
     */
    private fun MtsProfileViewState.showPremiumFallback(): MtsProfileViewState = copy(
        premiumInfo = PremiumInfo.DEFAULT,
        isPremiumFetching = false
    )

    /**
     * Maps the API user for display: email is always empty, a missing description becomes an empty
     * name, and any earlier error is cleared.
     */
    private fun MtsProfileViewState.showProfile(user: WidgetUser) =
        copy(
            user = ProfileUserUi(
                phoneNumber = user.phoneNumber,
                email = "",
                userName = user.description ?: "",
                isPremium = user.isPremium,
                picture = user.avatar
            ),
            error = null,
            isProfileFetching = false,
        )

    /**
     * Builds a fresh state instead of copying, so earlier user and premium data give way to the
     * empty and default placeholders and both loading flags stop.
     */
    private fun MtsProfileViewState.showProfileError(error: Throwable) = MtsProfileViewState(
        user = ProfileUserUi.EMPTY,
        premiumInfo = PremiumInfo.DEFAULT,
        error = error,
        isProfileFetching = false,
        isPremiumFetching = false,
    )

    companion object {
        private const val TAG = "MtsProfileViewModel"
    }
}
