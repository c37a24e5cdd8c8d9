/*
 * Runs the "More" screen. reload loads the profile. If there is none, it logs out and shows a
 * retryable no-connection error. If there is one, it works out whether the subscriptions center is
 * visible and then publishes a fixed list of menu buttons. handleEvent turns UI events into
 * one-shot actions sent with sendSingleAction, and for support chat, contacting developers, users
 * and logout it does extra work first. Screen state flows through setState from Idle to
 * SubscriptionsCenterVisible, LoadComplete and Update.
 */
package com.ub.smartresident.ui.main.moreNew.domain

import android.util.Log
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.query.LogoutQuery
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.main.moreNew.data.MoreButtonData
import com.ub.smartresident.ui.main.moreNew.data.MoreSimpleButtonData
import com.ub.smartresident.data.repository.DashboardRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.support_chat.publicapi.FaqUrl
import ru.telvolin.support_chat.publicapi.Referrer
import ru.telvolin.support_chat.publicapi.SupportSdk
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import ru.telvolin.vdome.core.backend.api.NetError
import ru.telvolin.vdome.resident.profile.interactor.GetProfile

/**
 * Starts in MoreUiState.Idle. The injected repositories supply profile, session, cache, intercom
 * and dashboard data, and the class holds no state of its own outside the Feature base.
 */
class MoreFeature @Inject constructor(
    private val getProfile: GetProfile,
    private val remoteDataRepository: RemoteDataRepository,
    private val localDataRepository: LocalDataRepository,
    private val intercomRepository: IntercomRepository,
    private val dashboardRepository: DashboardRepository
) : Feature<MoreUiEvent, MoreUiState, SingleAction>(
    initial = MoreUiState.Idle
) {
    /**
     * Visibility is computed before the main block, so SubscriptionsCenterVisible is set ahead of
     * LoadComplete and the button list.
     */
    override suspend fun reload() {
        val profile = getProfile()
        if (profile == null) {
            // A missing profile is handled as a lost session. logoutApp clears local data and
            // sends Restart, and the error item still carries MoreUiEvent.Update, so a retry
            // reaches handleEvent and calls reload again.
            logoutApp()
            setState(
                MoreUiState.Update(
                    listOf(
                        ErrorData(NetError.NO_CONNECTION, MoreUiEvent.Update)
                    )
                )
            )
        } else {
            updateSubscriptionsCenterVisibility()
            // Both setState calls run inside main { }, the same wrapper
            // updateSubscriptionsCenterVisibility uses for its state.
            main {
                setState(MoreUiState.LoadComplete)
                // Eight entries make up the menu. Only the sixth, About, has showBottomMargin
                // true, which sets the six arrow rows apart from the two simple buttons. The
                // logout button has no icon, and its event only emits MoreAction.LogoutClicked;
                // the logout itself happens on ConfirmLogout.
                val items = listOf(
                    MoreButtonData(
                        faviconRes = R.drawable.ic_location,
                        titleRes = R.string.more_flats,
                        navIconRes = R.drawable.icv_arrow_next_grey,
                        showBottomMargin = false,
                        onClickEvent = MoreUiEvent.ManagedObjectsClicked
                    ),
                    MoreButtonData(
                        faviconRes = R.drawable.ic_users,
                        titleRes = R.string.more_users,
                        navIconRes = R.drawable.icv_arrow_next_grey,
                        showBottomMargin = false,
                        onClickEvent = MoreUiEvent.UsersClicked
                    ),
                    MoreButtonData(
                        faviconRes = R.drawable.ic_call_user,
                        titleRes = R.string.more_calls,
                        navIconRes = R.drawable.icv_arrow_next_grey,
                        showBottomMargin = false,
                        onClickEvent = MoreUiEvent.CallsClicked
                    ),
                    MoreButtonData(
                        faviconRes = R.drawable.ic_home_new,
                        titleRes = R.string.more_main_settings,
                        navIconRes = R.drawable.icv_arrow_next_grey,
                        showBottomMargin = false,
                        onClickEvent = MoreUiEvent.MainSettingsClicked
                    ),
                    MoreButtonData(
                        faviconRes = R.drawable.ic_help_sso,
                        titleRes = R.string.more_support,
                        navIconRes = R.drawable.icv_arrow_next_grey,
                        showBottomMargin = false,
                        onClickEvent = MoreUiEvent.SupportClicked
                    ),
                    MoreButtonData(
                        faviconRes = R.drawable.ic_info,
                        titleRes = R.string.more_about,
                        navIconRes = R.drawable.icv_arrow_next_grey,
                        showBottomMargin = true,
                        onClickEvent = MoreUiEvent.AboutAppClicked
                    ),
                    MoreSimpleButtonData(
                        faviconRes = R.drawable.ic_share_app,
                        titleRes = R.string.share_app_link,
                        shouldShowSeparator = false,
                        onClickEvent = MoreUiEvent.ShareAppClicked
                    ),
                    MoreSimpleButtonData(
                        faviconRes = null,
                        titleRes = R.string.exit2,
                        shouldShowSeparator = false,
                        onClickEvent = MoreUiEvent.LogoutClicked
                    )
                )
                setState(
                    MoreUiState.Update(items)
                )
            }
        }
    }

    /**
     * Visibility is true only when a selected flat exists and its available services include
     * "b2c_direct_contracts". Any Throwable, from either repository call, yields false and hides
     * the entry instead of failing the reload.
     */
    private suspend fun updateSubscriptionsCenterVisibility() {
        val isVisible = try {
            val flat = dashboardRepository.getSelectedFlat()
            // With no selected flat there is nothing to query, so the result is false without a
            // network call.
            if (flat == null) {
                false
            } else {
                // The services lookup is keyed by the id of the flat's part, not of the flat
                // itself.
                dashboardRepository.getAvailableServices(
                    flat.part.id
                ).contains("b2c_direct_contracts")
            }
        } catch (e: Throwable) {
            false
        }
        main {
            setState(
                MoreUiState.SubscriptionsCenterVisible(isVisible)
            )
        }
    }

    /**
     * Logout steps run in a fixed order: optional SSO logout, reading the refresh token, clearing
     * local session data, an optional server logout, and finally Restart on every path.
     */
    private suspend fun logoutApp() {
        val isWebSso = localDataRepository.authType.value == "WEB_SSO"
        // A failed SSO logout is only logged, so local cleanup and Restart still happen.
        if (isWebSso) {
            try {
                SDKSSOProvider.getRepository().logout()
            } catch (e: Throwable) {
                android.util.Log.d("SsoSession", "IdentityTokenRepository.logout() failed", e)
            }
        }
        // The token must be read before clearRefreshToken runs, or it would be lost.
        val refreshToken = localDataRepository.refreshToken?.token
        // Without a refresh token there is no server logout; local data is cleared and the app
        // restarts at once.
        if (refreshToken == null) {
            localDataRepository.run {
                clearCache()
                clearAuthToken()
                clearRefreshToken()
                clearSelectedFlatId()
                clearFlatList()
                clearCloudMessageToken()
            }
            sendSingleAction(
                MoreAction.Restart
            )
            return
        }

        // The query captures the token before the local copy is cleared just below.
        val request = LogoutQuery(refreshToken)
        localDataRepository.run {
            clearCache()
            clearAuthToken()
            clearRefreshToken()
            clearSelectedFlatId()
            clearFlatList()
            clearCloudMessageToken()
        }
        // Whether the server call succeeds or throws an Exception, the result is the same Restart.
        // Throwables that are not Exceptions are not caught here.
        try {
            remoteDataRepository.logout(logoutQuery = request)
            sendSingleAction(
                MoreAction.Restart
            )
        } catch (e: Exception) {
            sendSingleAction(
                MoreAction.Restart
            )
        }
    }

    /**
     * Events with no branch below, and any non-More events, fall through to the empty else.
     */
    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is MoreUiEvent.Update -> {
                reload()
            }
            is MoreUiEvent.AllServicesClicked -> {
                sendSingleAction(MoreAction.OpenAllServices)
            }

            is MoreUiEvent.ProfileClicked -> {
                sendSingleAction(MoreAction.OpenProfile)
            }

            is MoreUiEvent.ManagedObjectsClicked -> {
                sendSingleAction(MoreAction.OpenManagedObjects)
            }

            is MoreUiEvent.ContactDevelopersClicked -> {
                // Because let is applied to the nullable result, this block runs even when
                // getServices returns null, and then sends SupportStart and returns. The
                // cached-intercom fallback below is reached only when an Exception is thrown.
                try {
                    remoteDataRepository.getServices().let {
                        // Billing entries whose provider type is "company" contribute their
                        // provider id. Here the whole list is passed through toString, so ids a
                        // and b become "[a, b]".
                        val referrer: List<String> =
                            it?.billings?.mapNotNull { item ->
                                item.provider?.takeIf { provider -> provider.type == "company" }?.id
                            } ?: listOf()
                        // clearDependencies is called before every Setup in both support branches,
                        // so each click configures the SDK anew.
                        SupportSdk.clearDependencies()
                        SupportSdk.Setup(
                            context = localDataRepository.context,
                            userId = UserId(localDataRepository.getPhoneNumber() ?: ""),
                            idTokenProvider = object : ChatIdTokenProvider {
                                // runCatching makes the provider return a Result, so a failed
                                // id-token request is wrapped rather than thrown into the SDK.
                                override fun refreshToken() = runCatching {
                                    remoteDataRepository.getIdToken().idToken.toString()
                                }
                            },
                            productId = "vdome"
                        )
                            .referrer(Referrer(referrer.toString()))
                            .enableAllProductsStyleAppeals()
                            .faqUrl(FaqUrl("https://support.example/faq"))
                            .init()
                        sendSingleAction(MoreAction.SupportStart)
                        return
                    }
                } catch (e: Exception) {
                }
                // Null caches count as empty. The dialog flag is true when either list has
                // entries; for example 0 intercoms and 2 cameras gives true.
                val intercoms = intercomRepository.getIntercomsFromCash() ?: emptyList()
                val cameras = intercomRepository.getCamerasFromCash() ?: emptyList()
                sendSingleAction(
                    MoreAction.OpenContactDevelopers(
                        profile = event.profile,
                        residentFlatItem = localDataRepository.getSelectedFlat(),
                        showDialog = !(intercoms.isEmpty() && cameras.isEmpty())
                    )
                )
            }

            is MoreUiEvent.NotificationsSettingsClicked -> {
                sendSingleAction(MoreAction.OpenNotificationsSettings)
            }

            is MoreUiEvent.MainSettingsClicked -> {
                sendSingleAction(MoreAction.OpenMainSettings)
            }

            is MoreUiEvent.FavoriteSettingsClicked -> {
                sendSingleAction(MoreAction.OpenFavoriteSettings)
            }

            is MoreUiEvent.AboutAppClicked -> {
                sendSingleAction(MoreAction.OpenAboutApp)
            }

            is MoreUiEvent.ShareAppClicked -> {
                sendSingleAction(MoreAction.OpenShareApp)
            }

            is MoreUiEvent.LogoutClicked -> {
                sendSingleAction(MoreAction.LogoutClicked)
            }

            is MoreUiEvent.ThemeClicked -> {
                sendSingleAction(MoreAction.OpenTheme)
            }

            is MoreUiEvent.CallsClicked -> {
                sendSingleAction(MoreAction.OpenCalls)
            }

            is MoreUiEvent.SubscriptionsCenterClicked -> {
                sendSingleAction(MoreAction.OpenSubscriptionsCenter)
            }

            is MoreUiEvent.RefreshSubscriptionsVisibility -> {
                // This recomputes only the subscriptions visibility state and does not rebuild the
                // button list.
                updateSubscriptionsCenterVisibility()
            }

            is MoreUiEvent.SupportClicked -> {
                try {
                    // Unlike ContactDevelopersClicked, this branch reads billings from the local
                    // services cache, with no network call.
                    val referrer: List<String> =
                        localDataRepository.getServicesCache()?.billings?.mapNotNull { item ->
                            item.provider?.takeIf { provider -> provider.type == "company" }?.id
                        } ?: listOf()
                    SupportSdk.clearDependencies()
                    // The referrer is the lexicographically smallest non-empty company id. For
                    // example ["b", "", "a"] filters to ["b", "a"], sorts to ["a", "b"], and gives
                    // "a"; with no ids it is the empty string.
                    SupportSdk.Setup(
                        context = localDataRepository.context,
                        userId = UserId(localDataRepository.getPhoneNumber() ?: ""),
                        idTokenProvider = object : ChatIdTokenProvider {
                            override fun refreshToken() = runCatching {
                                remoteDataRepository.getIdToken().idToken.toString()
                            }
                        },
                        productId = "vdome"
                    )
                        .referrer(Referrer(referrer.filter { it.isNotEmpty() }.sorted().firstOrNull() ?: ""))
                        .enableAllProductsStyleAppeals()
                        .faqUrl(FaqUrl("https://support.example/faq"))
                        .init()
                    sendSingleAction(MoreAction.SupportStart)
                    Log.d("TestUK",referrer.filter { it.isNotEmpty() }.sorted().firstOrNull() ?: "")
                } catch (e: Exception) {
                    // If anything in the SDK setup throws an Exception, the screen falls back to
                    // MoreAction.Support instead of SupportStart.
                    sendSingleAction(MoreAction.Support)
                }
            }

            is MoreUiEvent.ConfirmLogout -> {
                // This is the only event that actually performs logout; LogoutClicked just emits
                // an action.
                logoutApp()
            }

            is MoreUiEvent.UsersClicked -> {
                // The user lookup and both OpenUsers actions run on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    // runCatching turns a failed request into the else branch instead of
                    // propagating the exception.
                    val userSelf = runCatching { remoteDataRepository.getUserSelf() }
                    if (userSelf.isSuccess) {
                        val usersSelf = userSelf.getOrThrow()
                        val hasNoAdmins = usersSelf.users?.filter { user -> user?.roles?.contains("admin") == true }?.isEmpty()
                        // isHost is true only when the selected flat's relationship is exactly
                        // "HOST", so a null flat gives false. isAdmin turns the role lists into
                        // one string and looks for "admin"; for example [[admin], null] becomes
                        // "[[admin], null]", which gives true.
                        sendSingleAction(
                            MoreAction.OpenUsers(
                                isHost = localDataRepository.getSelectedFlat()?.relationship == "HOST",
                                isAdmin = usersSelf.users?.map { user ->  user?.roles }.toString().contains("admin")
                            )
                        )
                    } else {
                        // If the lookup fails, isAdmin is false, and isHost still comes from the
                        // selected flat being "HOST".
                        sendSingleAction(
                            MoreAction.OpenUsers(
                                isHost = localDataRepository.getSelectedFlat()?.relationship == "HOST",
                                isAdmin = false
                            )
                        )
                    }
                    userSelf
                }
            }

            else -> {
                //do nothing
            }
        }
    }
}
