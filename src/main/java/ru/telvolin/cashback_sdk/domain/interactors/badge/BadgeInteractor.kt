/*
 * Builds a badge state for the UI from the cashback balance and a premium flag, and publishes it
 * through a LiveData. receiveBadgeState checks for an inner token. If one exists, it loads the
 * balance directly. If not, it registers a callback that exchanges the app's access token for an
 * inner token and then asks the app for that token. Both paths end in receiveBalance followed by
 * setBadgeState, which read and write the mutable fields shared by this singleton.
 */
package ru.telvolin.cashback_sdk.domain.interactors.badge

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.telvolin.cashback_sdk.analytics.EcoCashbackAnalyticsEvent
import ru.telvolin.cashback_sdk.domain.model.graphqlerrors.GraphQlException
import ru.telvolin.cashback_sdk.domain.model.graphqlerrors.HiddenError
import ru.telvolin.cashback_sdk.domain.repositories.balance.BalanceRepository
import ru.telvolin.cashback_sdk.domain.repositories.user.AuthTokenRepository
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository
import ru.telvolin.cashback_sdk.logger.Logger
import ru.telvolin.cashback_sdk.presentation.viewModels.BadgeViewModel
import ru.telvolin.cashback_sdk.providers.CashbackNetworkProvider
import ru.telvolin.cashback_sdk.providers.CashbackSDKAnalytics
import ru.telvolin.cashback_sdk.providers.CashbackUserManager
import ru.telvolin.cashback_sdk.ui.data.BadgeState

@Deprecated("Experimental")
internal object BadgeInteractor {

    private var isPremium: Boolean = false
    private var isBalanceError: Boolean = false
    private var isPremiumError: Boolean = false
    /**
     * Holds the balance as a string, with "0" as the fallback.
     */
    private var balance: String = "0"

    private var authTokenRepository: AuthTokenRepository? = null
    private var innerTokenRepository: InnerTokenRepository? = null
    private var balanceRepository: BalanceRepository? = null

    private val privateBadgeState: MutableLiveData<BadgeState> =
        MutableLiveData()
    /**
     * Exposes the same instance, so observers see every value set through privateBadgeState.
     */
    val badgeState: MutableLiveData<BadgeState> = privateBadgeState

    fun receiveBadgeState() {
        // Each call launches a new coroutine on the main dispatcher and keeps no job, so
        // overlapping calls all run to completion independently.
        CoroutineScope(Dispatchers.Main).launch {
            innerTokenRepository = CashbackNetworkProvider.innerTokenRepository

            if (innerTokenRepository?.getInnerToken() != null) {
                receiveBadgeStateForAuthorized()
            } else {
                receiveBadgeStateForUnauthorized()
            }
        }
    }

    private fun setBadgeState() {
        val state = BadgeState.Data(balance, isPremium)
        // Either error flag overrides the data: a balance of "0" with isBalanceError true
        // publishes Error, not Data("0", isPremium).
        privateBadgeState.value = if (isBalanceError || isPremiumError) {
            BadgeState.Error
        } else {
            state
        }
    }

    private suspend fun receiveBalance() {
        balanceRepository = CashbackNetworkProvider.balanceRepository
        try {
            // The value is converted with toInt before becoming a string; a null anywhere in the
            // chain yields "0".
            balance =
                balanceRepository?.getBalanceState()?.cashbackValue?.toInt()?.toString() ?: "0"
            isBalanceError = false
        } catch (e: Throwable) {
            e.message?.let { Logger.log(it) }
            val error = (e as? GraphQlException)?.error
            // For an UNAUTHORIZED code, the balance is zeroed and flagged as an error, so the
            // badge shows Error.
            if ((error as? HiddenError)?.code == "UNAUTHORIZED") {
                CashbackSDKAnalytics.sendEventBothToWebAndApp(
                    EcoCashbackAnalyticsEvent.BalanceErrorOccurred(
                        (error as? HiddenError)?.code ?: "UNAUTHORIZED_BADGE_INTERACTOR"
                    )
                )
                balance = "0"
                isBalanceError = true
            } else if ((error as? HiddenError)?.code in BadgeViewModel.ERROR_CODES_FOR_LOGOUT) {
                CashbackSDKAnalytics.sendEventBothToWebAndApp(
                    EcoCashbackAnalyticsEvent.BalanceErrorOccurred(
                        (error as? HiddenError)?.code ?: "ERROR_CODES_FOR_LOGOUT_BADGE_INTERACTOR"
                    )
                )
                balance = "0"
                isBalanceError = false
            } else if ((error as? HiddenError)?.code == null) {
                CashbackSDKAnalytics.sendEventBothToWebAndApp(
                    EcoCashbackAnalyticsEvent.BalanceErrorOccurred(
                        e.message ?: "NULL_ERROR_BADGE_INTERACTOR"
                    )
                )
                balance = "0"
                isBalanceError = true
            }
        }
    }

    private fun receiveBadgeStateForUnauthorized() {
        authTokenRepository = CashbackNetworkProvider.ensureAuthTokenRepository()

        // The callback must be assigned before provideAuthTokenApp is invoked, so that the app's
        // reply finds it in place.
        CashbackUserManager.provideAuthTokenSdk = { accessToken ->
            CoroutineScope(Dispatchers.Main).launch {
                val innerToken = authTokenRepository?.getToInnerToken(accessToken)
                // A failed exchange sets both flags, so setBadgeState publishes Error without
                // loading the balance.
                if (innerToken == null) {
                    isBalanceError = true
                    isPremiumError = true
                    setBadgeState()
                } else {
                    receiveBalance()
                    setBadgeState()
                }
            }
            Unit
        }
        CashbackUserManager.provideAuthTokenApp.invoke()
    }

    private suspend fun receiveBadgeStateForAuthorized() {
        receiveBalance()
        setBadgeState()
    }
}
