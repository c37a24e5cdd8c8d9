/*
 * Keeps the cashback badge state as LiveData of BadgeProfile and drives it from the authorization
 * flag and a balance fetch. An authorized request launches one IO job that shows the stub profile,
 * fetches the balance through a shared Deferred, classifies any failure, and posts either a
 * premium badge carrying the balance or the not-authorized profile. receiveBalanceAsync refreshes
 * only the balance on the current profile through the same Deferred, and neither path starts a new
 * fetch while that Deferred is still running. The rendering flags are plain mutable state that the
 * started callbacks clear and resetRenderingState restores.
 */
package ru.telvolin.cashback_sdk.presentation.viewModels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.cashback_sdk.analytics.EcoCashbackAnalyticsEvent
import ru.telvolin.cashback_sdk.domain.interactors.balance.FetchBalanceUseCase
import ru.telvolin.cashback_sdk.domain.model.badge.BadgeVariantsModel
import ru.telvolin.cashback_sdk.domain.model.balance.BalanceState
import ru.telvolin.cashback_sdk.domain.model.balance.SeverityLevel
import ru.telvolin.cashback_sdk.domain.model.graphqlerrors.GraphQlException
import ru.telvolin.cashback_sdk.domain.model.graphqlerrors.HiddenError
import ru.telvolin.cashback_sdk.logger.Logger
import ru.telvolin.cashback_sdk.providers.CashbackSDKAnalytics

internal class BadgeViewModel @Inject constructor(
    private val fetchBalanceUseCase: FetchBalanceUseCase,
) : ViewModel() {

    companion object {
        private const val FLAG_MM_BADGE = "mm-badge"
        private const val LOG_SEVERITY: Int = 2

        /**
         * Backend codes that classifyErrorSeverity treats as Warning. The balance is then shown as
         * zero rather than switching to the not-authorized badge, which only the code UNAUTHORIZED
         * triggers.
         */
        val ERROR_CODES_FOR_LOGOUT: Array<String> =
            arrayOf(
                "REG_ACCOUNT_IS_NOT_VALID",
                "REG_ACCOUNT_IS_BLOCKED",
                "REG_UNKNOWN_ERROR",
                "ACCOUNT_IS_NOT_VALID",
                "ACCOUNT_IS_BLOCKED",
                "ACCOUNT_IS_FROZEN",
                "ACCOUNT_IN_CAMPANY",
                "ACCOUNT_IS_CLOSED",
            )
    }

    @Deprecated(message = "Deprecated in SDK")
    var isAnimationBlocked: Boolean = false
    /**
     * Starts true and becomes false once onShineEffectStarted is called. resetRenderingState sets
     * it back to true.
     */
    var isShineEffectNotRendered: Boolean = true
    var isBadgeAnimationNotRendered: Boolean = true

    /**
     * Created already completed, so the first receiveBadgeForAuthorized passes its isActive guard
     * and launches.
     */
    private var fetchProfileJob: Job = Job().apply { complete() }

    private val _badgeProfile = MutableLiveData<BadgeProfile>()

    val badgeProfile: LiveData<BadgeProfile>
        get() = _badgeProfile
    /**
     * Zero balance, used as the fallback whenever a fetch fails without a Fatal severity.
     */
    private val emptyBalanceState: BalanceState by lazy { BalanceState(0, isPremium = false, hadCredit = false, 0) }
    /**
     * Sentinel that marks a Fatal failure. It is compared by value with ==, so callers detect it
     * by its MIN_VALUE fields, not by identity.
     */
    private val invalidBalanceState: BalanceState by lazy {
            BalanceState(
                balance = Integer.MIN_VALUE,
                isPremium = false,
                hadCredit = false,
                newOperationsCount = Integer.MIN_VALUE,
            )
        }

    private val stubProfile: BadgeProfile = BadgeProfile(BadgeVariantsState.StubBadge, emptyBalanceState)
    private val notAuthorizedProfile: BadgeProfile =
            BadgeProfile(
                badge = BadgeVariantsState.NotAuthorizedBadge,
                balanceState = invalidBalanceState,
            )

    /**
     * Starts completed, so the first caller of either fetch path starts a real fetch instead of
     * awaiting.
     */
    private var balanceDeferred: Deferred<BalanceState> = CompletableDeferred(emptyBalanceState)
    private var variantsDeferred: Deferred<List<BadgeVariantsModel>> = CompletableDeferred(emptyList())

    fun onWaitingForAuthToken() {
        // Uses setValue, which LiveData requires on the main thread, so observers see the stub
        // synchronously.
        _badgeProfile.value = stubProfile
        resetRenderingState()
    }

    fun onViewAttached() {
        if (_badgeProfile.value != stubProfile) {
            _badgeProfile.value = stubProfile
        }
    }

    fun onShineEffectStarted() {
        isShineEffectNotRendered = false
    }

    fun onBadgeAnimationStarted() {
        isBadgeAnimationNotRendered = false
    }

    fun repeatLastProfile() {
        // setValue notifies observers even when the new value equals the old, so this re-delivers
        // the current profile. When no profile has been set, it sets null.
        _badgeProfile.value = _badgeProfile.value?.copy()
    }

    fun receiveBadge(isAuthorized: Boolean) {
        when (isAuthorized) {
            true -> {
                receiveBadgeForAuthorized()
            }

            false -> {
                receiveBadgeForUnAuthorized()
            }
        }
    }

    suspend fun receiveBalanceAsync(isAuthorized: Boolean) {
        if (!isAuthorized) {
            postNotAuthorizedState()
            return
        }
        coroutineScope {
            // While a fetch is in flight, this returns without waiting or posting, and the
            // in-flight caller posts the outcome.
            if (!balanceDeferred.isCompleted) return@coroutineScope
            balanceDeferred = async {
                val result = runCatching { fetchBalanceUseCase.fetch() }
                // A Fatal failure maps to the sentinel, and any other failure maps to a zero
                // balance. For example, a HiddenError with code ACCOUNT_IS_BLOCKED is a Warning,
                // so the badge keeps its variant and shows balance 0.
                result.exceptionOrNull()
                    ?.let { exception ->
                        when (classifyErrorSeverity(exception)) {
                            SeverityLevel.Fatal -> invalidBalanceState
                            else -> emptyBalanceState
                        }
                    }
                    ?: result.getOrThrow()
            }
            with(balanceDeferred.await()) {
                when (this) {
                    invalidBalanceState -> {
                        postNotAuthorizedState()
                    }

                    else -> {
                        // Only the balance is replaced on the profile already shown. If no profile
                        // has been set yet, the result is dropped.
                        _badgeProfile.value?.let { profile ->
                            profile.copy(balanceState = this).also { badgeProfile ->
                                _badgeProfile.postValue(badgeProfile)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the current profile with the new balance and keeps its badge variant. It posts
     * asynchronously, and does nothing when no profile exists.
     */
    fun setBalanceOnBadge(balance: Int) {
        _badgeProfile.value?.let { profile ->
            profile.copy(balanceState = profile.balanceState.copy(balance = balance)).also { badgeProfile ->
                _badgeProfile.postValue(badgeProfile)
            }
        }
    }

    /**
     * Also called from postNotAuthorizedState and onWaitingForAuthToken, so each switch to those
     * states restores all three flags to their initial values.
     */
    fun resetRenderingState() {
        isAnimationBlocked = false
        isShineEffectNotRendered = true
        isBadgeAnimationNotRendered = true
    }

    private suspend fun fetchPremiumProfileAsync() {
        var severityLevel: SeverityLevel = SeverityLevel.None
        // The stub is posted first so the view shows it while the balance loads. The comparison is
        // by value.
        if (_badgeProfile.value != stubProfile) {
            _badgeProfile.postValue(stubProfile)
        }

        var balanceState: BalanceState = coroutineScope {
            // A new fetch is started only when the previous one has finished. Otherwise the
            // running fetch started by receiveBalanceAsync is awaited.
            if (balanceDeferred.isCompleted) {
                balanceDeferred = async {
                    val result = runCatching { fetchBalanceUseCase.fetch() }
                    // This is written inside the async block before await returns, so it is set
                    // when read below. When joining a fetch started elsewhere, it stays None unless
                    // the awaited state is the not-authorized sentinel.
                    result.exceptionOrNull()?.let { exception -> severityLevel = classifyErrorSeverity(exception) }
                    result.getOrElse { emptyBalanceState }
                }
            }
            balanceDeferred.await()
        }
        // Catches the sentinel produced by receiveBalanceAsync when this call only joined its
        // fetch and saw no exception itself.
        if (balanceState == invalidBalanceState) severityLevel = SeverityLevel.Fatal
        when (severityLevel) {
            SeverityLevel.Fatal -> {
                postNotAuthorizedState()
                return
            }

            SeverityLevel.None -> {}
            SeverityLevel.Warning -> {
                balanceState = emptyBalanceState
            }
            SeverityLevel.Error -> {
                balanceState = emptyBalanceState
            }
        }
        // The variant is fixed, so a successful or non-Fatal path always ends in PremiumBadge.
        val variant = "versionC"
        postBadgeProfile(balanceState, variant)
    }

    private fun receiveBadgeForAuthorized() {
        // Keeps a second tap or attach from launching a parallel profile load while one is
        // running.
        if (fetchProfileJob.isActive) return
        fetchProfileJob = viewModelScope.launch(Dispatchers.IO) {
            // Exceptions from the load are logged and swallowed, so the LiveData keeps whatever
            // was last posted, typically the stub.
            runCatching { fetchPremiumProfileAsync() }
                .onFailure { e ->
                    Log.e("CB_SDK", e.message.toString())
                }
        }
    }

    private fun receiveBadgeForUnAuthorized() = postNotAuthorizedState()

    private fun postNotAuthorizedState() {
        resetRenderingState()
        // Rendering flags are reset before the post, so they are already restored when observers
        // receive the not-authorized profile.
        _badgeProfile.postValue(notAuthorizedProfile)
    }

    private fun postBadgeProfile(balanceState: BalanceState, badgeVariant: String) {
        // Maps the variant string to a badge state: versionC gives PremiumBadge,
        // versionNotAuthorized gives NotAuthorizedBadge, and any other string gives ErrorBadge.
        badgeVariant.let { variant ->
            val profileState = when (variant) {
                "versionC" -> {
                    BadgeVariantsState.PremiumBadge
                }

                "versionNotAuthorized" -> {
                    BadgeVariantsState.NotAuthorizedBadge
                }

                else -> {
                    BadgeVariantsState.ErrorBadge
                }
            }
            _badgeProfile.postValue(
                BadgeProfile(
                    badge = profileState,
                    balanceState = balanceState,
                ),
            )
        }
    }

    private fun postMockBadgeProfile() {
        // nextInt(3, 6) excludes 6, so one of the entries at index 3, 4 or 5 is chosen.
        val variant: String = BadgeVariants.entries[Random.nextInt(3, 6)].name
        val badgeState = when (variant) {
            "versionC" -> {
                BadgeVariantsState.PremiumBadge
            }

            "versionNotAuthorized" -> {
                BadgeVariantsState.NotAuthorizedBadge
            }

            else -> {
                BadgeVariantsState.ErrorBadge
            }
        }

        val profileState =
            BalanceState(
                balance = Random.nextInt(10, 15100),
                isPremium = Random.nextBoolean(),
                hadCredit = false,
                newOperationsCount = 0,
            )
        // Two postValue calls made before the main thread runs collapse into one, so observers may
        // receive only the second profile.
        _badgeProfile.postValue(
            BadgeProfile(
                badge = BadgeVariantsState.PremiumBadge,
                balanceState = profileState,
            ),
        )

        _badgeProfile.postValue(
            BadgeProfile(
                badge = badgeState,
                balanceState = profileState,
            ),
        )
    }

    /**
     * Returns the value of the first entry named mm-badge. When there is no such entry, it returns
     * versionError, which postBadgeProfile maps to ErrorBadge.
     */
    private fun parseBadgeVariant(badgeVariants: List<BadgeVariantsModel>): String =
        badgeVariants.firstOrNull { it.name == FLAG_MM_BADGE }?.value ?: "versionError"

    private fun classifyErrorSeverity(throwable: Throwable): SeverityLevel {
        // A code exists only when the throwable is a GraphQlException whose error is a
        // HiddenError. Every other exception yields null.
        val code = ((throwable as? GraphQlException)?.error as? HiddenError)?.code
        // Logs the code when present, otherwise the message. When both are null, nothing is
        // logged.
        code?.let { error -> Logger.log(error) } ?: throwable.message?.let { error -> Logger.log(error) }
        // Each branch sends one analytics event before returning. UNAUTHORIZED is Fatal, codes in
        // ERROR_CODES_FOR_LOGOUT and any other non-null code are Warning, and a missing code is
        // Error.
        return when (code) {
            "UNAUTHORIZED" -> {
                val codeIsTooLongTemporarySolution =
                    ((throwable as? GraphQlException)?.error as? HiddenError)?.code ?: "UNAUTHORIZED_BADGE_VIEW_MODEL"
                CashbackSDKAnalytics.sendEventBothToWebAndApp(
                    EcoCashbackAnalyticsEvent.BalanceErrorOccurred(
                        errorText = codeIsTooLongTemporarySolution,
                    ),
                )
                SeverityLevel.Fatal
            }

            in ERROR_CODES_FOR_LOGOUT -> {
                val codeIsTooLongTemporarySolution =
                    ((throwable as? GraphQlException)?.error as? HiddenError)?.code
                        ?: "ERROR_CODES_FOR_LOGOUT_BADGE_VIEW_MODEL"
                CashbackSDKAnalytics.sendEventBothToWebAndApp(
                    EcoCashbackAnalyticsEvent.BalanceErrorOccurred(
                        errorText = codeIsTooLongTemporarySolution,
                    ),
                )
                SeverityLevel.Warning
            }

            else -> {
                // Reached by plain exceptions such as network failures, whose message becomes the
                // analytics text.
                if (code == null) {
                    val codeIsTooLongTemporarySolution = throwable.message ?: "NULL_ERROR_BADGE_VIEW_MODEL"
                    CashbackSDKAnalytics.sendEventBothToWebAndApp(
                        EcoCashbackAnalyticsEvent.BalanceErrorOccurred(
                            errorText = codeIsTooLongTemporarySolution,
                        ),
                    )
                    SeverityLevel.Error
                } else {
                    val codeIsTooLongTemporarySolution = throwable.message ?: "OTHER_ERROR_BADGE_VIEW_MODEL"
                    CashbackSDKAnalytics.sendEventBothToWebAndApp(
                        EcoCashbackAnalyticsEvent.BalanceErrorOccurred(
                            errorText = codeIsTooLongTemporarySolution,
                        ),
                    )
                    SeverityLevel.Warning
                }
            }
        }
    }
}
