/*
 * Runs the resident dashboard screen as an Orbit MVI container that holds DashboardState and sends
 * DashboardSideEffect to the UI. On construction it launches several intents. One checks the
 * worker role from the stored JWT payload, one loads the flats, one runs app initialization, and
 * one starts debounced network monitoring. Once a flat is selected, startObserving launches one
 * intent per data source for that flat and keeps their Jobs in observeJobs, so loadFlats,
 * onRefresh and selectFlat can cancel them all at once. Most async results are checked against the
 * currently selected flat id before they are reduced, so late answers for an earlier flat are
 * dropped. Paginated lists keep the observed first page in items and append later pages to
 * extraItems through the loadMore methods.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.firebase.messaging.FirebaseMessaging
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.api.IntercomRestApi
import com.ub.smartresident.data.repository.DashboardRepository
import com.ub.smartresident.interactor.onboarding.SetOnboardingShown
import com.ub.smartresident.interactor.onboarding.ShouldShowOnboarding
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.utils.JwtTokenUtils
import com.ub.smartresident.utils.Metrica
import com.ub.smartresident.utils.Utils
import com.ub.smartresident.utils.VpnUtils
import com.ub.smartresident.utils.preferences.Preferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.nio.charset.Charset
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber
import com.ub.smartresident.ui.main.new_design_compose.dashboard.DashboardState.ScreenState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import com.ub.smartresident.data.model.AccessPointItem
import com.ub.smartresident.data.model.CameraItem
import com.ub.smartresident.data.model.NewsItem

/**
 * Hilt-injected ViewModel. The members marked internal (repository, shouldShowOnboarding,
 * setOnboardingShown, lastAppliedBleKeyId) are visible to other code in the same module, not only
 * to this class.
 */
class DashboardViewModel @Inject constructor(
    internal val repository: DashboardRepository,
    private val intercomRestApi: IntercomRestApi,
    private val localDataRepository: LocalDataRepository,
    internal val shouldShowOnboarding: ShouldShowOnboarding,
    internal val setOnboardingShown: SetOnboardingShown,
    private val metrica: Metrica,
    private val preferences: Preferences,
    @ApplicationContext private val appContext: Context,
) : ViewModel(), ContainerHost<DashboardState, DashboardSideEffect> {

    companion object {
        /**
         * 30 * 24 * 60 * 60 * 1000 = 2,592,000,000 ms, which is 30 days. The 30L literal makes the
         * product Long, because as an Int it would pass Int.MAX_VALUE (about 2.15 billion) and
         * wrap.
         */
        private const val SUBSCRIPTIONS_BANNER_INTERVAL_MS = 30L * 24 * 60 * 60 * 1000
        private const val FAVORITE_ALIAS = "tempAlias"
        /**
         * Any ConnectivityManager callbacks that arrive within this window collapse into one
         * status check.
         */
        private const val NETWORK_CHECK_DEBOUNCE_MS = 500L
    }

    /**
     * Volatile, so a write made on one thread is seen by readers on other threads. selectFlat sets
     * it back to null on every flat switch.
     */
    @Volatile
    internal var lastAppliedBleKeyId: String? = null

    /**
     * Kotlin runs property initializers and the init block in textual order. This container and
     * the network fields below must therefore stay above init, which already launches intents and
     * registers the callback.
     */
    override val container: Container<DashboardState, DashboardSideEffect> =
        container(DashboardState())

    private var observeJobs: List<Job> = emptyList()

    /**
     * The system service is looked up on first use, which is startNetworkMonitoring during init.
     */
    private val connectivityManager: ConnectivityManager by lazy {
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    /**
     * The last scheduled debounce runnable. It is kept so that the next check or onCleared can
     * remove it before it runs.
     */
    private var networkCheckRunnable: Runnable? = null
    /**
     * Bound to the main looper, so the status check always runs on the main thread, whichever
     * thread delivered the network callback.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each callback only schedules a debounced recheck. The status is re-read through VpnUtils,
     * not taken from the network or caps arguments, so the order in which callbacks arrive does
     * not change the result.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            checkNetworkStatus()
        }

        override fun onLost(network: Network) {
            checkNetworkStatus()
        }

        override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
            checkNetworkStatus()
        }
    }

    /**
     * Each call launches its own intent and none of them is awaited here, so role check, flat
     * loading, app initialization and network checks run concurrently.
     */
    init {
        checkWorkerRole()
        loadFlats()
        initializeApp()
        startNetworkMonitoring()
    }

    /**
     * runCatching turns any exception from the registration into isSuccess == false, and only then
     * is the fallback tried. The fallback is a plain callback on networks that have the INTERNET
     * capability.
     */
    private fun startNetworkMonitoring() {
        val registered = runCatching {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }.isSuccess
        // Запасной вариант, если default-колбэк зарегистрировать не удалось
        if (!registered) {
            runCatching {
                connectivityManager.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                    networkCallback
                )
            }
        }
        // Scheduled whether or not either registration succeeded, so isNoInternet-related state
        // gets a first value even if no callback ever fires.
        checkNetworkStatus()
    }

    /**
     * Debounce: each call removes the pending runnable and posts a new one. For example, callbacks
     * at 0, 200 and 350 ms leave only the runnable from 350 ms, which runs once at about 850 ms.
     */
    private fun checkNetworkStatus() {
        networkCheckRunnable?.let { handler.removeCallbacks(it) }
        networkCheckRunnable = Runnable {
            val hasInternet = VpnUtils.isOnline(appContext)
            val isVpnActive = VpnUtils.isVpnActive(appContext)
            Timber.d("checkNetworkStatus: hasInternet=%b, isVpnActive=%b", hasInternet, isVpnActive)
            // This is not recursion. The enclosing method takes no arguments, so this call with
            // the two named flags resolves to a different checkNetworkStatus inside the intent.
            intent { checkNetworkStatus(isVpnActive = isVpnActive, hasInternet = hasInternet) }
        }
        handler.postDelayed(networkCheckRunnable!!, NETWORK_CHECK_DEBOUNCE_MS)
    }

    /**
     * Entry point for the UI to force a recheck. It still goes through the 500 ms debounce.
     */
    fun refreshNetworkStatus() {
        checkNetworkStatus()
    }

    /**
     * A missing auth token becomes "", decodeToken then returns "", and the user is treated as a
     * non-worker. The match is a case-sensitive substring search anywhere in the decoded payload
     * text, so lowercase "worker" does not count.
     */
    private fun checkWorkerRole() {
        val authToken = localDataRepository.getAuthToken()
        val token = authToken?.token ?: ""
        val decoded = decodeToken(token)
        val isWorker = decoded.contains("WORKER", ignoreCase = false)
        Timber.d(
            "checkWorkerRole: tokenEmpty=%b, decoded=%s, isWorker=%b",
            token.isEmpty(), decoded.take(200), isWorker
        )
        // As with the network check, this call with a Boolean resolves to another checkWorkerRole
        // overload, not back to this method.
        intent { checkWorkerRole(isWorker) }
    }

    /**
     * Returns the second dot-separated section of a JWT decoded from URL-safe Base64 as UTF-8
     * text. For "a.b.c" it decodes "b". The signature section is never looked at.
     */
    private fun decodeToken(jwt: String): String {
        if (jwt.isBlank()) return ""
        val sections = jwt.split(".")
        // A string with no dot splits into one section, so it yields "" instead of an index error.
        if (sections.size < 2) return ""
        return try {
            val sectionDecoded = Base64.decode(sections[1], Base64.URL_SAFE)
            String(sectionDecoded, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            Timber.e(e, "decodeToken failed")
            ""
        }
    }

    /**
     * Основная точка входа инициализации приложения:
     * выполняет этапы запуска в дочернем scope, затем отправляет MTS-событие.
     */
    private fun initializeApp() = intent {
        // coroutineScope suspends until runInitializeApp and every coroutine it launches in the
        // given scope have finished. Only then does checkMtsEvent run, so the event is logged
        // after all startup stages.
        coroutineScope { runInitializeApp(this, this@intent) }
        checkMtsEvent()
    }

    /**
     * Получает idToken (из кеша или через websso/refresh) и регистрирует FCM/push.
     */
    internal suspend fun initializeAuthAndPush() {
        // A cached idToken is reused only if it is non-blank and JwtTokenUtils.isTokenValid
        // accepts it. Otherwise a new one is fetched over the network.
        val cachedIdToken = localDataRepository.getIdToken()
        val token =
            if (!cachedIdToken.isNullOrBlank() && JwtTokenUtils.isTokenValid(
                    cachedIdToken
                )
            ) {
                Log.d("SsoSession", "DashboardVM: cached idToken is valid, skip websso/refresh")
                cachedIdToken
            } else {
                Log.d("SsoSession", "DashboardVM: idToken expired/missing, calling websso/refresh")
                // Exceptions from this request are not caught here and propagate to the caller.
                // Each returned token is saved only when it is non-null.
                val idToken = intercomRestApi.getIdToken()
                idToken.idToken?.let { localDataRepository.saveIdToken(it) }
                idToken.accessToken?.let { localDataRepository.saveSsoToken(it) }
                idToken.idToken
            }
        // When no idToken is available from either source, neither the FCM token is fetched nor
        // onUserLogin called.
        token?.let {
            fetchFcmToken()
            ResidentApp.pushSdkClient.onUserLogin(it)
        }
    }

    private fun fetchFcmToken() {
        // The Firebase Task completes asynchronously, so this method returns at once. A failed or
        // null result is ignored and nothing is forwarded.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                ResidentApp.pushSdkClient.onNewFirebaseToken(task.result ?: "")
            }
        }
    }

    /**
     * Logs the metrica event once per initializeApp run, when the stored login time is more than
     * 30 days old. For example, a login 31 days ago gives loginDate + 30 days < now, so the event
     * fires. A null login date or a missing string resource logs nothing.
     */
    private fun checkMtsEvent() {
        val loginDate = localDataRepository.getLoginDate()
        if (loginDate != null) {
            val thirtyDaysInMillis = 30L * 24 * 60 * 60 * 1000
            if (loginDate + thirtyDaysInMillis < System.currentTimeMillis()) {
                Utils.getString(R.string.mts_que_event)?.let { eventName ->
                    Utils.getString(R.string.mts_event_metrica, eventName)?.let { fullEventName ->
                        metrica.logEvent(fullEventName)
                    }
                }
            }
        }
    }

    /**
     * Full load used at startup and by retryLoad: it resets the repository session, fetches the
     * flats once from the network, then shows either NoFlats, Content or Error.
     */
    private fun loadFlats() = intent {
        repository.resetSession()
        try {
            val flats = repository.getResidentFlatsNetworkOnce()
            // With no flats, no observers are started and the selected flat and flat list are left
            // as they were.
            if (flats.isEmpty()) {
                reduce { state.copy(screenState = ScreenState.NoFlats) }
                return@intent
            }

            val selected = repository.getSelectedFlat()
            val allFlats = repository.getAllFlatsForSelection()
            reduce {
                state.copy(
                    screenState = ScreenState.Content,
                    selectedFlat = selected,
                    allFlats = allFlats,
                )
            }

            // Old collectors are cancelled before the new ones start, so two flats' intents never
            // both write state from this path.
            cancelObservingJobs()
            selected?.let { startObserving(it.part.id) }
        } catch (e: Exception) {
            reduce { state.copy(screenState = ScreenState.Error) }
            postSideEffect(DashboardSideEffect.ShowError(e.message ?: "Ошибка загрузки квартир"))
        }
    }

    /**
     * loadFlats is launched as a separate intent and not awaited, so Loading stays visible until
     * that intent reduces its own result.
     */
    fun retryLoad() = intent {
        reduce { state.copy(screenState = ScreenState.Loading) }
        loadFlats()
    }

    // -------------------------------------------------------------------------
    // Refresh
    // -------------------------------------------------------------------------

    /**
     * User-triggered full refresh:
     * - Ignored while a refresh is already running.
     * - Calls [DashboardRepository.resetSession] and reloads the resident flats.
     * - If the user has no flats, shows [DashboardState.ScreenState.NoFlats].
     * - Otherwise shows the content for the selected flat and restarts the
     *   observing chain when the selected flat has changed, or refreshes the
     *   current flat in place when it is unchanged.
     */
    fun onRefresh(): Job = intent {
        // A second pull-to-refresh while one is running is dropped, not queued.
        if (state.isRefreshing) return@intent
        val previousFlatPartId = state.selectedFlat?.part?.id
        reduce {
            state.copy(isRefreshing = true)
        }

        repository.resetSession()

        // Fetch resident flats, retrying once on failure.
        val flats = try {
            repository.getResidentFlatsNetworkOnce()
        } catch (e: Exception) {
            try {
                repository.getResidentFlatsNetworkOnce()
            } catch (e: Exception) {
                reduce { state.copy(isRefreshing = false) }
                postSideEffect(DashboardSideEffect.ShowError(e.message ?: "Ошибка загрузки квартир"))
                return@intent
            }
        }

        // An empty list means the user has no flats, which shows NoFlats.
        if (flats.isEmpty()) {
            // No flats means nothing to observe, so the current flat's intents are cancelled along
            // with clearing selectedFlat.
            cancelObservingJobs()
            reduce {
                state.copy(
                    screenState = DashboardState.ScreenState.NoFlats,
                    isRefreshing = false,
                    selectedFlat = null,
                )
            }
            return@intent
        }

        // Unlike the flat fetch, failures here do not abort the refresh: they fall back to no
        // selection and an empty selection list.
        val selected = runCatching { repository.getSelectedFlat() }.getOrNull()
        val flatsForSelection = runCatching { repository.getAllFlatsForSelection() }.getOrElse { emptyList() }

        reduce {
            state.copy(
                screenState = DashboardState.ScreenState.Content,
                isRefreshing = false,
                selectedFlat = selected,
                allFlats = flatsForSelection,
            )
        }

        // Without a selected flat the refresh ends after showing Content, and no observer is
        // started.
        val flatId = selected?.part?.id ?: return@intent

        // Only restart the observing chain if the flat changed or was previously absent.
        if (previousFlatPartId != flatId) {
            cancelObservingJobs()
            startObserving(flatId)
        } else {
            // Same flat: refresh its sections in place.
            try {
                // coroutineScope waits for the launched services fetch. updateSubscriptionsBanner
                // starts its own intent in the container, so it is not a child here and is not
                // waited on.
                coroutineScope {
                    launch {
                        val services = repository.getAvailableServices(flatId)
                        reduce { state.copy(availableServices = services) }
                    }
                    updateSubscriptionsBanner(flatId)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Silently re-fetches available services for the current flat and updates
     * the services section without setting the refreshing state, then updates
     * the subscriptions banner.
     */
    fun refreshServices(): Job = intent {
        // Exits when no flat is selected. Exceptions from either call are swallowed, so the
        // current services stay on screen.
        val flatId = state.selectedFlat?.part?.id ?: return@intent
        try {
            val services = repository.getAvailableServices(flatId)
            // Guard against the selected flat having changed while the request was in flight.
            if (state.selectedFlat?.part?.id == flatId) {
                reduce { state.copy(availableServices = services) }
            }
            updateSubscriptionsBanner(flatId)
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the flat's service statuses and shows the banner at most once per 30 days per flat. A
     * failed status fetch gives an empty map, which hides the banner.
     */
    private fun updateSubscriptionsBanner(flatId: String): Job = intent {
        val services = runCatching { repository.getFlatServicesStatuses(flatId) }
            .getOrElse { emptyMap() }
        // A missing key reads as null, which equals neither string, so either service being absent
        // means no banner.
        val contractsActive = services["b2c_direct_contracts"] == "ACTIVE"
        val ultraDisabled = services["ultra_service"] == "DISABLE"
        val needsBanner = contractsActive && ultraDisabled
        // Example: last shown 31 days ago gives an elapsed time of about 2.68 billion ms, which is
        // at least 2.59 billion, so the banner shows and the new time is stored. Shown 10 days
        // ago, it stays hidden.
        val shouldShow = needsBanner &&
            (System.currentTimeMillis() - preferences.subscriptionsBannerLastShown(flatId)) >= SUBSCRIPTIONS_BANNER_INTERVAL_MS
        if (shouldShow) {
            preferences.setSubscriptionsBannerLastShown(flatId, System.currentTimeMillis())
        }
        // Ignore result if user already switched to a different flat
        if (state.selectedFlat?.part?.id != flatId) return@intent
        reduce { state.copy(showSubscriptionsBanner = shouldShow) }
    }

    /**
     * isFavoritesLoaded is set on success and on failure alike, so the loading indicator always
     * ends. The result is not checked against the selected flat.
     */
    fun reloadFavorites(): Job = intent {
        try {
            val favorites = repository.getFavoriteItems("tempAlias")
            reduce { state.copy(favoriteItems = favorites, isFavoritesLoaded = true) }
        } catch (e: Exception) {
            reduce { state.copy(isFavoritesLoaded = true) }
        }
    }

    /**
     * Switches the selected flat. It first turns the BLE side down for the old flat, then resets
     * the flat-specific state and restarts all observers for the new flat.
     */
    fun selectFlat(partId: String): Job = intent {
        val oldFlatId = state.selectedFlat?.part?.id
        val cachedKey = state.bleKey
        // With an enabled cached key, the UI gets InitBle with two empty strings before the
        // switch.
        if (cachedKey != null && cachedKey.enabled) {
            postSideEffect(DashboardSideEffect.InitBle("", ""))
        }
        // A failure to disable the old flat's key is only logged, so the switch still goes ahead.
        if (oldFlatId != null && state.bleKey?.enabled == true) {
            runCatching { repository.setBleKeyEnabled(oldFlatId, false) }
                .onFailure { Timber.w(it, "selectFlat: failed to disable old flat BLE key") }
        }
        lastAppliedBleKeyId = null
        repository.selectFlat(partId)
        val selected = repository.getSelectedFlat()
        // Reset the data that belongs to the previous flat, keep the rest of the state
        reduce {
            state.copy(
                selectedFlat = selected,
                favoriteItems = emptyList(),
                isFavoritesLoaded = false,
                showSubscriptionsBanner = false,
                activeSheet = DashboardState.SheetState.Hidden,
                companyInfo = null,
                isCompanyInfoLoading = false
            )
        }
        // Cancellation comes after the reduce, so collectors for the old flat may still run in
        // between. They skip their updates because selectedFlat already points to the new flat.
        cancelObservingJobs()
        selected?.let { startObserving(it.part.id) }
    }

    /**
     * Tab names are plain strings. The loadMore methods compare against "camera", "accessPoint"
     * and "drivePoint" in availableEquipmentTabs.
     */
    fun selectEquipmentTab(tab: String) = intent { reduce { state.copy(selectedEquipmentTab = tab) } }

    fun showFlatSelectionSheet() = intent { reduce { state.copy(activeSheet = DashboardState.SheetState.FlatSelection) } }

    /**
     * The sheet is shown first. Company info is then loaded by a separate intent, which returns
     * early when no company id is set or a load is already running.
     */
    fun showContactsSheet() = intent {
        reduce { state.copy(activeSheet = DashboardState.SheetState.Contacts) }
        loadCompanyInfoInternal()
    }

    /**
     * Hides any sheet, whichever kind was open.
     */
    fun hideSheet() = intent { reduce { state.copy(activeSheet = DashboardState.SheetState.Hidden) } }

    /**
     * Collects a list flow for one flat and applies onItems as a DashboardState extension inside
     * reduce. Emissions that arrive while another flat is selected are skipped, and the collector
     * runs until its Job is cancelled.
     */
    private fun <T> observeFlow(
        flow: Flow<List<T>>,
        flatId: String,
        onItems: DashboardState.(List<T>) -> DashboardState,
    ): Job = intent {
        flow.collect { items ->
            if (state.selectedFlat?.part?.id != flatId) return@collect
            reduce { state.onItems(items) }
        }
    }

    @Synchronized
    private fun startObserving(flatId: String) {
        // The new Jobs are appended, not swapped in, so callers cancel first when the old ones
        // must stop. This call adds sixteen Jobs: one per add and two per observePaginatedData.
        observeJobs = observeJobs + buildList {
            // News: results are only applied while the same flat is still selected.
            add(intent {
                try {
                    val result = repository.refreshNews(flatId)
                    if (state.selectedFlat?.part?.id != flatId) return@intent // selection changed during I/O
                    if (result != null) {
                        reduce {
                            state.copy(news = state.news.copy(
                                items = result.items,
                                extraItems = emptyList(),
                                hasMore = result.hasMore,
                                isLoaded = true
                            ))
                        }
                    } else {
                        reduce { state.copy(news = state.news.copy(isLoaded = true)) }
                    }
                } catch (e: Exception) {
                    if (state.selectedFlat?.part?.id != flatId) return@intent
                    reduce { state.copy(news = state.news.copy(isLoaded = true)) }
                }
            })
            // Banners from the repository flow are stored as pinnedNews. The refresh intent below
            // only sets isBannersLoaded.
            add(observeFlow(repository.observeBanners(flatId), flatId) { banners -> copy(pinnedNews = banners) })
            // Pinned news: marked as loaded whatever the outcome of the refresh.
            add(intent {
                try {
                    repository.refreshPinnedNews(flatId)
                } catch (e: Exception) {
                } finally {
                    if (state.selectedFlat?.part?.id == flatId) {
                        reduce { state.copy(isBannersLoaded = true) }
                    }
                }
            })
            // Delegates alias collection to observeFavoritesFlow with a null third argument. It
            // runs in its own intent so it is cancelled with the rest.
            add(intent { observeFavoritesFlow(repository.observeDeviceAliases(flatId), flatId, null) })
            // Device aliases: marked as loaded whatever the outcome of the refresh.
            add(intent {
                try {
                    repository.refreshDeviceAliases(flatId)
                } catch (e: Exception) {
                } finally {
                    if (state.selectedFlat?.part?.id == flatId) {
                        reduce { state.copy(isAliasesLoaded = true) }
                    }
                }
            })
            addAll(observePaginatedData(flatId, repository.observeCameras(flatId), { it.cameras }, { s, cameras ->
                s.copy(cameras = cameras)
            }) { repository.refreshCameras(flatId) })
            addAll(observePaginatedData(flatId, repository.observeAccessPoints(flatId, "accessPoint"), { it.accessPoints }, { s, points ->
                s.copy(accessPoints = points)
            }) { repository.refreshAccessPoints(flatId, "accessPoint") })
            addAll(observePaginatedData(flatId, repository.observeAccessPoints(flatId, "drivePoint"), { it.drivePoints }, { s, points ->
                s.copy(drivePoints = points)
            }) { repository.refreshAccessPoints(flatId, "drivePoint") })
            // Services load with a flat check. The banner update is started whether or not the
            // flat is still selected, since updateSubscriptionsBanner checks the flat itself.
            add(intent {
                try {
                    val services = repository.getAvailableServices(flatId)
                    if (state.selectedFlat?.part?.id == flatId) {
                        reduce { state.copy(availableServices = services, isServicesLoaded = true) }
                    }
                    updateSubscriptionsBanner(flatId)
                } catch (e: Exception) {
                    if (state.selectedFlat?.part?.id != flatId) return@intent
                    reduce { state.copy(isServicesLoaded = true) }
                }
            })
            // Favorites are fetched with the literal alias, not with flatId. Only the flat check
            // ties the result to this flat.
            add(intent {
                try {
                    val items = repository.getFavoriteItems("tempAlias")
                    if (state.selectedFlat?.part?.id != flatId) return@intent
                    reduce { state.copy(favoriteItems = items, isFavoritesLoaded = true) }
                } catch (e: Exception) {
                    if (state.selectedFlat?.part?.id != flatId) return@intent
                    reduce { state.copy(isFavoritesLoaded = true) }
                }
            })
            // Basket and order counter each get their own intent, so their Jobs join observeJobs
            // and stop on the next flat switch.
            add(intent { observeBasket(flatId) })
            add(intent { OrderSummaryCounter(flatId)(this) })
            // Any exception from the BLE key flow is swallowed and ends this collector. The last
            // reduced key stays in state.
            add(intent {
                try {
                    repository.observeBleKey(flatId).collect { bleKey ->
                        if (state.selectedFlat?.part?.id != flatId) return@collect
                        reduce { state.copy(bleKey = bleKey) }
                    }
                } catch (e: Exception) {}
            })
        }
    }

    // ==================== Generic Pagination Logic ====================

    /**
     * Универсальное наблюдение за данными с пагинаций
     */
    private fun <T : Any> observePaginatedData(
        flatId: String,
        flow: Flow<List<T>>,
        getState: (DashboardState) -> PaginatedData<T>,
        copyState: (DashboardState, PaginatedData<T>) -> DashboardState,
        refresh: suspend () -> Unit,
    ): List<Job> = listOf(
        // Flow наблюдение
        intent {
            // The first emission for this flat drops pages loaded for an earlier flat.
            var isFirstEmission = true
            // Runs until cancelled and replaces only the first page in items on every emission for
            // the selected flat.
            flow.collect { items ->
                // Данные другой квартиры не применяются
                if (state.selectedFlat?.part?.id != flatId) return@collect
                // The flag flips only on emissions that pass the flat check. Pages loaded earlier,
                // possibly for another flat, are cleared once, while later emissions keep
                // extraItems appended by loadMore.
                val resetExtra = isFirstEmission
                isFirstEmission = false
                reduce {
                    val data = getState(state)
                    copyState(state, data.copy(items = items, extraItems = if (resetExtra) emptyList() else data.extraItems))
                }
            }
        },
        // Refresh
        intent {
            // The flat is checked before the refresh. The finally block sets isLoaded even when
            // refresh throws, so loadMore, which requires isLoaded, becomes possible.
            if (state.selectedFlat?.part?.id != flatId) return@intent
            try {
                refresh()
            } catch (e: Exception) {
            } finally {
                // Runs even if refresh() throws, so loading always ends.
                reduce { copyState(state, getState(state).copy(isLoaded = true)) }
            }
        },
    )

    /**
     * Отменить все наблюдения
     */
    @Synchronized
    private fun cancelObservingJobs() {
        // Cancels every Job in the list, then clears it, so a later startObserving starts from an
        // empty list.
        observeJobs.forEach { it.cancel() }
        observeJobs = emptyList()
    }

    // ==================== News Specific Methods ====================

    fun loadMoreNews() = intent {
        // Both a missing flat and a missing part id end the intent silently.
        val flat = state.selectedFlat ?: return@intent
        val flatId = flat.part?.id ?: return@intent
        val news = state.news

        // Loads only after the first page is loaded, when no load is running and the server
        // reported more pages. Otherwise the call does nothing.
        if (news.isLoaded && !news.isLoadingMore && news.hasMore) {
            // Set loading state
            val currentNewsState = news.copy(
                isLoadingMore = true,
            )
            reduce { state.copy(news = currentNewsState) }

            try {
                // The page number comes from the current pagination state via calculatePage(10).
                val result = repository.loadMoreNews(
                    flatId,
                    news.calculatePage(10)
                )
                // If the user switched flats during the request, the page is dropped and only the
                // loading flag is cleared.
                if (state.selectedFlat?.part?.id != flatId) {
                    reduce { state.copy(news = state.news.copy(isLoadingMore = false)) }
                    return@intent
                }

                if (result != null) {
                    // Built from the snapshot taken before the request. An empty page ends
                    // pagination even if the response claims hasMore, for example 0 items with
                    // hasMore = true gives false.
                    val newNewsState = news.copy(
                        extraItems = news.extraItems + result.items,
                        hasMore = result.items.isNotEmpty() && result.hasMore,
                        isLoadingMore = false,
                    )
                    reduce {
                        state.copy(news = newNewsState)
                    }
                } else {
                    // A null response is treated as the end of the list.
                    val newNewsState = news.copy(
                        isLoadingMore = false,
                        hasMore = false,
                    )
                    reduce {
                        state.copy(news = newNewsState)
                    }
                }
            } catch (e: Exception) {
                // Uses the current state, not the snapshot, so changes made during the request are
                // kept.
                val errorNewsState = state.news.copy(
                    isLoadingMore = false,
                )
                reduce {
                    state.copy(news = errorNewsState)
                }
                postSideEffect(
                    DashboardSideEffect.ShowError(
                        message = e.message ?: "Ошибка загрузки новостей"
                    )
                )
            }
        }
    }

    // ==================== Cameras Specific Methods ====================

    fun loadMoreCameras() = intent {
        // Same flow as loadMoreNews, with an extra requirement that the camera tab is available.
        val flat = state.selectedFlat ?: return@intent
        val flatId = flat.part?.id ?: return@intent
        val cameras = state.cameras

        // Защита от лишних запросов
        if (!cameras.isLoaded || cameras.isLoadingMore || !cameras.hasMore) return@intent
        // Skips loading while the camera tab is not among availableEquipmentTabs.
        if (!state.availableEquipmentTabs.contains("camera")) return@intent

        // Set loading state
        val currentCamerasState = cameras.copy(
            isLoadingMore = true,
        )
        reduce { state.copy(cameras = currentCamerasState) }

        try {
            val result = repository.loadMoreCameras(
                flatId,
                cameras.calculatePage(10)
            )
            if (state.selectedFlat?.part?.id != flatId) {
                reduce { state.copy(cameras = state.cameras.copy(isLoadingMore = false)) }
                return@intent
            }

            // A null result adds no items and sets hasMore to false, so pagination stops.
            val newCamerasState = cameras.copy(
                extraItems = cameras.extraItems + (result?.items ?: emptyList()),
                hasMore = result?.hasMore ?: false,
                isLoadingMore = false,
            )
            reduce {
                state.copy(cameras = newCamerasState)
            }
        } catch (e: Exception) {
            val errorCamerasState = state.cameras.copy(
                isLoadingMore = false,
            )
            reduce {
                state.copy(cameras = errorCamerasState)
            }
            postSideEffect(
                DashboardSideEffect.ShowError(
                    message = e.message ?: "Ошибка загрузки камер"
                )
            )
        }
    }

    // ──────────────────────────────────────────────────────────────
    // Intents — user actions
    // ──────────────────────────────────────────────────────────────

    fun loadMoreAccessPoints(): Job = intent {
        // Each of flat, part and part id must be non-null, or the intent ends without changing
        // state.
        val apartment = state.selectedFlat ?: return@intent
        val part = apartment.part ?: return@intent
        val apartmentId = part.id ?: return@intent

        val pagination = state.accessPoints
        // The same guards as cameras: a loaded first page, no load in progress and more pages
        // available.
        if (!pagination.isLoaded || pagination.isLoadingMore || !pagination.hasMore) return@intent
        if ("accessPoint" !in state.availableEquipmentTabs) return@intent

        reduce {
            state.copy(
                accessPoints = pagination.copy(isLoadingMore = true)
            )
        }

        try {
            val nextPage = pagination.calculatePage(10)
            val response = repository.loadMoreAccessPoints(
                apartmentId,
                "accessPoint",
                nextPage
            )
            if (state.selectedFlat?.part?.id != apartmentId) {
                reduce { state.copy(accessPoints = state.accessPoints.copy(isLoadingMore = false)) }
                return@intent
            }

            // The new page is appended to extraItems of the pre-request snapshot. A null response
            // ends pagination.
            reduce {
                state.copy(
                    accessPoints = pagination.copy(
                        extraItems = pagination.extraItems + (response?.items ?: emptyList()),
                        isLoadingMore = false,
                        hasMore = response?.hasMore ?: false
                    )
                )
            }
        } catch (e: Exception) {
            reduce {
                state.copy(
                    accessPoints = state.accessPoints.copy(isLoadingMore = false)
                )
            }
            postSideEffect(DashboardSideEffect.ShowError(
                e.message ?: "Ошибка загрузки проходов"
            ))
        }
    }

    /**
     * Mirrors loadMoreAccessPoints for the drivePoints list and the "drivePoint" tab.
     */
    fun loadMoreDrivePoints(): Job = intent {
        val apartment = state.selectedFlat ?: return@intent
        val part = apartment.part ?: return@intent
        val apartmentId = part.id ?: return@intent

        val pagination = state.drivePoints
        if (!pagination.isLoaded || pagination.isLoadingMore || !pagination.hasMore) return@intent
        if ("drivePoint" !in state.availableEquipmentTabs) return@intent

        reduce {
            state.copy(
                drivePoints = pagination.copy(isLoadingMore = true)
            )
        }

        try {
            val nextPage = pagination.calculatePage(10)
            // Drive points are fetched through the same repository call, keyed by the tab name
            val response = repository.loadMoreAccessPoints(
                apartmentId,
                "drivePoint",
                nextPage
            )
            if (state.selectedFlat?.part?.id != apartmentId) {
                reduce { state.copy(drivePoints = state.drivePoints.copy(isLoadingMore = false)) }
                return@intent
            }

            reduce {
                state.copy(
                    drivePoints = pagination.copy(
                        extraItems = pagination.extraItems + (response?.items ?: emptyList()),
                        isLoadingMore = false,
                        hasMore = response?.hasMore ?: false
                    )
                )
            }
        } catch (e: Exception) {
            reduce {
                state.copy(
                    drivePoints = state.drivePoints.copy(isLoadingMore = false)
                )
            }
            postSideEffect(DashboardSideEffect.ShowError(
                e.message ?: "Ошибка загрузки проездов"
            ))
        }
    }

    // Loads the company info of the selected flat unless it is already loading.
    private fun loadCompanyInfoInternal(): Job = intent {
        // The isCompanyInfoLoading flag is set before the fetch and cleared on both paths, so
        // repeated calls while loading return early.
        val id = state.selectedFlat?.company?.id ?: return@intent
        if (state.isCompanyInfoLoading) return@intent
        reduce { state.copy(isCompanyInfoLoading = true) }
        try {
            val info = repository.getOrFetchCompanyInfo(id)
            reduce { state.copy(companyInfo = info, isCompanyInfoLoading = false) }
        } catch (e: Exception) {
            reduce { state.copy(isCompanyInfoLoading = false) }
            postSideEffect(DashboardSideEffect.ShowError(e.message ?: "Ошибка загрузки контактов"))
        }
    }

    fun onCameraClick(camera: CameraItem): Job = intent {
        reduce { state.copy(selectedCamera = camera) }
    }

    fun onAccessPointCameraClick(cameraId: String): Job = intent {
        // Looks the camera up by id in cameras.allItems. An unknown id does nothing, and a match
        // is opened through onCameraClick as its own intent.
        val camera = state.cameras.allItems.firstOrNull { it.id == cameraId } ?: return@intent
        onCameraClick(camera)
    }

    fun closeCameraDetail(): Job = intent {
        reduce { state.copy(selectedCamera = null) }
    }

    fun openAllNews(): Job = intent {
        reduce { state.copy(showAllNews = true) }
    }

    fun closeAllNews(): Job = intent {
        reduce { state.copy(showAllNews = false) }
    }

    // Marks the news item as read in every list that shows it and opens its detail.
    fun onNewsClick(news: NewsItem): Job = intent {
        // The local state changes only after markNewsAsRead returns. The same id is marked read in
        // the first page, the extra pages and the pinned news, so each list shows it consistently.
        repository.markNewsAsRead(news.id)
        val items = state.news.items.map { if (it.id == news.id) it.copy(isRead = true) else it }
        val extraItems = state.news.extraItems.map { if (it.id == news.id) it.copy(isRead = true) else it }
        val pinnedNews = state.pinnedNews.map { if (it.id == news.id) it.copy(isRead = true) else it }
        reduce {
            state.copy(
                news = state.news.copy(items = items, extraItems = extraItems),
                pinnedNews = pinnedNews,
                selectedNewsId = news.id,
            )
        }
    }

    fun closeNewsDetail(): Job = intent {
        reduce { state.copy(selectedNewsId = null) }
    }

    fun openBids(): Job = intent {
        reduce { state.copy(showBids = true) }
    }

    /**
     * Keeps the timestamp and token in state for the clip screen. closeDownloadClip clears only
     * the flag, so these values stay until the next open overwrites them.
     */
    fun openDownloadClip(timeStamp: Long, token: String): Job = intent {
        reduce { state.copy(showDownloadClip = true, downloadClipTimeStamp = timeStamp, downloadClipToken = token) }
    }

    fun closeDownloadClip(): Job = intent {
        reduce { state.copy(showDownloadClip = false) }
    }

    fun closeBids(): Job = intent {
        reduce { state.copy(showBids = false) }
    }

    fun openCallSettings(): Job = intent {
        reduce { state.copy(showCallSettings = true) }
    }

    fun closeCallSettings(): Job = intent {
        reduce { state.copy(showCallSettings = false) }
    }

    fun openGuestSettings(isPinServiceEnabled: Boolean): Job = intent {
        reduce { state.copy(showGuestSettings = true, isPinServiceEnabled = isPinServiceEnabled) }
    }

    fun closeGuestSettings(): Job = intent {
        reduce { state.copy(showGuestSettings = false) }
    }

    fun openPassList(): Job = intent {
        reduce { state.copy(showPassList = true) }
    }

    fun closePassList(): Job = intent {
        reduce { state.copy(showPassList = false) }
    }

    fun openAccessPoint(item: AccessPointItem): Job = intent {
        openAccessPoint(item, repository)
    }

    // Re-initializes BLE when the repository reports a refreshed key.
    fun refreshBleKey(flatId: String): Job = intent {
        // InitBle is posted only when the repository reports that the key was actually refreshed.
        val refreshed = repository.refreshBleKey(flatId)
        if (refreshed) {
            postSideEffect(DashboardSideEffect.InitBle("", ""))
        }
    }

    fun openBleSettings(): Job = intent {
        reduce { state.copy(showBleSettings = true) }
    }

    fun closeBleSettings(): Job = intent {
        reduce { state.copy(showBleSettings = false) }
    }

    // The last toggle of the BLE key. Each toggle runs after it, in the order they were made, so a
    // mode pick's restart (off, then on) ends with the key on.
    @Volatile private var bleToggle: Job? = null

    /**
     * Each call captures the previous toggle's Job before replacing it, and the new intent joins
     * that Job first. For example, setBleEnabled(false) then setBleEnabled(true) runs
     * setBleEnabledFlow(false) fully before (true). join also returns if the previous Job was
     * cancelled or failed.
     */
    fun setBleEnabled(enabled: Boolean): Job {
        val previous = bleToggle
        return intent { previous?.join(); setBleEnabledFlow(this, enabled) }.also { bleToggle = it }
    }

    /**
     * Public entry point with the same guards as the internal loader.
     */
    fun loadCompanyInfo(): Job = loadCompanyInfoInternal()

    /**
     * Sets the flag directly, without going through the debounced network check.
     */
    fun setNoInternet(noInternet: Boolean): Job = intent {
        reduce { state.copy(isNoInternet = noInternet) }
    }

    /**
     * Cancels the flat observers, removes any pending debounce runnable and unregisters the
     * network callback. unregisterNetworkCallback throws if the callback was never registered, so
     * runCatching keeps onCleared from failing when both registrations failed.
     */
    override fun onCleared() {
        super.onCleared()
        cancelObservingJobs()
        networkCheckRunnable?.let { handler.removeCallbacks(it) }
        runCatching {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }
}
