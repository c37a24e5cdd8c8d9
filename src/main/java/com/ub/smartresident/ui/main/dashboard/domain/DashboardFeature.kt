/*
 * Drives the resident dashboard: it turns UI events into navigation actions or state updates, and
 * keeps cameras, intercoms, elevators, basket and blocked status in memory for rendering. On
 * construction it starts auth and push setup, the onboarding check and the app-update check
 * concurrently. A reload first renders whatever the local caches hold. When online, it then
 * refreshes marketplace, intercom lists, Invideon and Zentarix token setup and basket in parallel,
 * and re-renders once if any loader set hasDataChanges. Repository caches are preferred over the
 * backend, and clearCache wipes memory, local storage and repository caches so the next reload
 * starts from scratch.
 */
package com.ub.smartresident.ui.main.dashboard.domain

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.zentarix.sdk.network.data.v5.Camera
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.api.EventsApi
import com.ub.smartresident.backend.models.answer.ResidentFlatStatusType
import com.ub.smartresident.backend.models.domofon.billing.BillingListResponse
import com.ub.smartresident.backend.models.domofon.intercom.CameraNetModel
import com.ub.smartresident.backend.models.domofon.intercom.IntercomNetModel
import com.ub.smartresident.interactor.onboarding.SetOnboardingShown
import com.ub.smartresident.interactor.onboarding.ShouldShowOnboarding
import com.ub.smartresident.interactor.version.GetLocalAppVersionImpl
import com.ub.smartresident.interactor.version.GetRemoteAppVersionImpl
import com.ub.smartresident.interactor.version.IsAppUpdateRequiredImpl
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.repositories.intercom.DoorOpenResult
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.ui.chains.bid.create.BidCreateData
import com.ub.smartresident.ui.chains.billNew.BillDashboardData
import com.ub.smartresident.ui.chains.chat.ChatData
import com.ub.smartresident.ui.chains.company.CompanyData
import com.ub.smartresident.ui.chains.news.newsInfo.NewsInfoData
import com.ub.smartresident.ui.chains.news.newsList.NewsListData
import com.ub.smartresident.ui.chains.search.flat.SearchFlatData
import com.ub.smartresident.ui.main.allcameras.CamerasList
import com.ub.smartresident.ui.main.allcameras.IntercomList
import com.ub.smartresident.ui.main.dashboard.adapter.DoorOpenProgressController
import com.ub.smartresident.ui.main.dashboard.data.DashboardCamerasData
import com.ub.smartresident.ui.main.dashboard.data.DashboardData
import com.ub.smartresident.ui.main.dashboard.data.DashboardDoorsData
import com.ub.smartresident.ui.main.dashboard.data.DashboardElevatorsData
import com.ub.smartresident.ui.main.intercomNew.IntercomArgumentData
import com.ub.smartresident.ui.main.intercomNew.IntercomData
import com.ub.smartresident.ui.main.root.Invideon
import com.ub.smartresident.utils.isNetworkConnected
import com.ub.smartresident.utils.Metrica
import com.ub.smartresident.utils.Utils
import com.ub.smartresident.utils.notifications.NotificationType
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.vdome.core.backend.models.CameraSort
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket
import ru.telvolin.vdome.resident.marketplace.di.MarketplaceProvider
import ru.telvolin.vdome.resident.marketplace.model.Basket
import ru.telvolin.vdome.resident.profile.interactor.GetProfile
import ru.telvolin.vdome.resident.profile.model.Profile
import timber.log.Timber
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class DashboardFeature @Inject constructor(
    private val dashboardMapper: DashboardMapper,
    private val localRepository: LocalDataRepository,
    internal val intercomRepository: IntercomRepository,
    private val metrica: Metrica,
    private val shouldShowOnboarding: ShouldShowOnboarding,
    private val setOnboardingShown: SetOnboardingShown,
    private val remoteDataRepository: RemoteDataRepository,
    private val getProfile: GetProfile,
    private val apiService: EventsApi
) : Feature<UiEvent, UiState, SingleAction>(UiState.Idle), CoroutineScope {

    /**
     * This is a plain Job, not a SupervisorJob, so an uncaught failure in any child cancels it and
     * every coroutine of the feature; that is why the loaders catch their own errors. Every
     * coroutine here runs on Dispatchers.IO under this Job. cleanup cancels it, and after that
     * launch and async in this scope no longer run.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job

    var context: Context? = null

    /**
     * Start time of the last reload that passed the cooldown. Zero lets the first call through,
     * because currentTimeMillis is far larger.
     */
    private var lastReloadTime = 0L
    private val RELOAD_COOLDOWN_MS = 1000L // 1 second cooldown

    /**
     * Fetched once from MarketplaceProvider by initializeMarketplace and set back to null by
     * clearCache. While it is null, the basket loaders start nothing.
     */
    private var getBasket: GetBasket? = null
    /**
     * The single basket load in flight; each new load cancels the previous one first.
     */
    private var basketJob: Job? = null

    /**
     * Remembered result of intercomRepository.getUserId, cleared by clearCache.
     */
    private var userId: String? = null
    private var cameraInvideon = listOf<Camera>()
    /**
     * Null until the first blocked-status check, so the first comparison in
     * requestInvideonCamerasWithCache always counts as a change.
     */
    internal var hasAnyBlocked: Boolean? = null
    /**
     * Read from local storage on first access and then reused; clearCache swaps in a fresh lazy so
     * the next access reads again.
     */
    private var cachedSelectedFlat = lazy { localRepository.getSelectedFlat() }
    private var cachedSettingsList = lazy { localRepository.getSettingsList() }
    private var cachedServices: BillingListResponse? = null
    private var cachedProfile: Profile? = null

    /**
     * Lists rendered by updateUiState; loaders replace them wholesale rather than mutating them.
     */
    private var currentCameras: List<CameraNetModel> = emptyList()
    private var currentIntercoms: List<IntercomNetModel> = emptyList()
    private var currentElevators: List<IntercomNetModel> = emptyList()
    internal var currentBasket: Basket = Basket(emptyMap())
    private var currentBlockedStatus: Boolean = false
    /**
     * Set by any loader that replaced a list, saved a cache or changed the blocked state; reload
     * renders once and clears it only after all loaders finish.
     */
    private var hasDataChanges = false

    /**
     * True only for a selected flat with a non-null status that is neither PENDING nor REJECTED.
     * It reads storage on each access and does not use the cached flat.
     */
    internal val hasApprovedFlat: Boolean
        get() = with(localRepository.getSelectedFlat()) {
            this != null && (status != null && status != ResidentFlatStatusType.PENDING && status != ResidentFlatStatusType.REJECTED)
        }

    init {
        initializeFeature()
    }

    private fun initializeFeature() {
        // Parallelize critical initialization tasks
        val initJobs = listOf(
            async { initializeAuthAndPush() },
            async { checkOnboarding() },
            async { checkAppUpdate() }
        )
        launch {
            initializeMarketplace()  // Load marketplace before waiting for other tasks
            initJobs.awaitAll()
        }
    }

    private suspend fun initializeAuthAndPush() {
        try {
            // Push registration needs an id token; with a null token nothing is registered.
            // Throwable is caught so a failure here cannot cancel the shared job.
            val token = remoteDataRepository.getIdToken().idToken
            if (token != null) {
                fetchFcmToken()
                ResidentApp.pushSdkClient.onUserLogin(token)
            }
        } catch (e: Throwable) {
            Timber.e(e, "Failed to initialize auth and push")
        }
    }

    private suspend fun checkAppUpdate() {
        try {
            // The interactor compares the local app version with the one from the backend.
            // Invoking it yields true when an update is required, which becomes a one-shot
            // ShowUpdateApp action.
            val isUpdateRequired = IsAppUpdateRequiredImpl(
                GetLocalAppVersionImpl(),
                GetRemoteAppVersionImpl(remoteDataRepository)
            )()

            if (isUpdateRequired) {
                sendSingleAction(DashboardAction.ShowUpdateApp)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to check app update")
        }
    }

    private suspend fun checkOnboarding() {
        // Onboarding is marked shown only after the action is sent. Unlike the other init tasks,
        // this one catches nothing.
        if (!shouldShowOnboarding()) return

        sendSingleAction(DashboardAction.ShowOnboarding())
        setOnboardingShown()
    }

    private fun fetchFcmToken() {
        // The listener runs asynchronously once the token task completes; only a successful,
        // non-null token reaches the push client.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                ResidentApp.pushSdkClient.onNewFirebaseToken(task.result ?: "")
            }
        }
    }

    internal fun checkMtsEvent() {
        // The login date is used as epoch millis. Example: 30 days is 2,592,000,000 ms, so a login
        // at 1,000,000,000,000 logs the event once currentTimeMillis passes 1,002,592,000,000. If
        // either string lookup gives null, no event is logged.
        val loginInDahses = localRepository.getLoginDate()
        if (loginInDahses != null && (loginInDahses.toLong() + (30L * 24 * 60 * 60 * 1000)) < System.currentTimeMillis()) {
            val event_name =
                Utils.getString(com.ub.smartresident.R.string.mts_que_event)
            event_name?.let {
                val final_event_name = Utils.getString(
                    com.ub.smartresident.R.string.mts_event_metrica,
                    event_name
                )
                final_event_name?.let { metrica.logEvent(final_event_name) }
            }
        }
    }

    internal fun onPushDataReceived(
        data: DashboardData?
    ) {
        // The copy is taken before pushData is cleared below, so the opened screen still receives
        // the push data.
        val pushData = data?.pushData?.copy()

        // Only NEWS, CHAT, INVOICE and METER open a screen; any other type, or null data, is
        // ignored.
        when (data?.pushData?.type) {
            NotificationType.NEWS -> sendSingleAction(
                DashboardAction.ShowNewsScreen(
                    NewsInfoData(
                        news = null,
                        pushData = pushData
                    )
                )
            )

            NotificationType.CHAT -> sendSingleAction(
                DashboardAction.ShowChatScreen(
                    ChatData(
                        companyInfo = cachedSelectedFlat.value?.company,
                        pushData = pushData
                    )
                )
            )

            NotificationType.INVOICE -> sendSingleAction(
                DashboardAction.ShowBillScreen(
                    billDashboardData = BillDashboardData(pushData = pushData),
                    showMeters        = cachedSelectedFlat.value?.showInvoices ?: false
                )
            )

            NotificationType.METER -> sendSingleAction(DashboardAction.ShowCountersScreen(cachedSelectedFlat.value?.name ?: ""))

            else       -> { }
        }
        // Clearing pushData makes a second call with the same DashboardData a no-op, so one push
        // opens its screen only once.
        data?.pushData = null
    }

    private suspend fun updateBasket() {
        // Cancelling first keeps a single basket load in flight when UpdateBasket events arrive
        // quickly.
        basketJob?.cancel()
        val basket = getBasket
        if (basket != null) {
            // The load runs in its own child coroutine, so the caller returns at once; its result
            // is not read here.
            basketJob = launch {
                try {
                    basket()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "Failed to update basket")
                }
            }
        }
    }

    override suspend fun reload() {
        val currentTime = System.currentTimeMillis()
        // Example: a reload at 10,500 after one at 10,000 differs by 500 ms, which is under the
        // 1,000 ms cooldown, so it returns without work.
        if (currentTime - lastReloadTime < RELOAD_COOLDOWN_MS) {
            return
        }
        lastReloadTime = currentTime

        ResidentApp.getFullComponent().subscribeToPushNotifications()

        // Offline, the screen shows only what the local caches hold, and nothing else is tried.
        if (!ResidentApp.getFullComponent().context.isNetworkConnected()) {
            showCachedData()
            return
        }

        // Cached data is rendered before the network work so the screen fills at once; the loaders
        // below re-render only if something differs.
        showCachedData()

        // The four loaders run concurrently and all write the shared current lists and
        // hasDataChanges; awaitAll waits for every one before the single re-render.
        val deferredTasks = listOf(
            async {
                initializeMarketplace()
            },
            async {
                loadIntercomDataWithCache()
            },
            async {
                loadInvideonDataWithCache()
            },
            async {
                updateBasketData()
            }
        )
        
        deferredTasks.awaitAll()
        
        if (hasDataChanges) {
            updateUiState()
            hasDataChanges = false
        }
    }
    
    private suspend fun showCachedData() {
        // With no saved cache, cameras and intercoms each fall back to two entries built from
        // fixed ids, and elevators to an empty list.
        currentCameras = localRepository.getCamerasCache() ?: listOf(CameraNetModel("sk0"), CameraNetModel("sk1"))
        currentIntercoms = localRepository.getIntercomsCache() ?: listOf(IntercomNetModel("sk2"), IntercomNetModel("sk3"))
        currentElevators = localRepository.getElevatorsCache() ?: emptyList()
        cachedServices = localRepository.getServicesCache()
        // Services and profile are only held for later lookups here; the lists are rendered right
        // away by updateUiState.
        cachedProfile = localRepository.getProfileCache()
        updateUiState()
    }

    private suspend fun loadIntercomDataWithCache() {
        // Cameras and intercoms are compared with the in-memory lists, which may just have come
        // from cache; elevators are compared with the stored cache.
        val oldCameras = currentCameras
        val oldIntercoms = currentIntercoms
        val oldElevators = localRepository.getElevatorsCache() ?: emptyList()
        
        val newCameras = getCamerasWithCache()
        // Only entries with canUnlock == true are kept; false and null both drop out.
        val newIntercoms = getIntercomsWithCache()?.filter { it.canUnlock == true }
        val newElevators = getElevatorsWithCache()?.filter { it.canUnlock == true }
        
        // A null list means the fetch failed, so the old list stays. An unchanged list is neither
        // saved nor flagged.
        if (newCameras != null && !areListsEqual(oldCameras, newCameras)) {
            currentCameras = newCameras
            localRepository.saveCamerasCache(newCameras)
            hasDataChanges = true
        }
        if (newIntercoms != null && !areListsEqual(oldIntercoms, newIntercoms)) {
            currentIntercoms = newIntercoms
            localRepository.saveIntercomsCache(newIntercoms)
            hasDataChanges = true
        }
        if (newElevators != null && !areListsEqual(oldElevators, newElevators)) {
            currentElevators = newElevators
            localRepository.saveElevatorsCache(newElevators)
            hasDataChanges = true
        }
    }
    
    private suspend fun loadInvideonDataWithCache() {
        try {
            // The first camera with a non-empty Zentarix token supplies the access token; without
            // one, the network SDK is still initialised.
            val zentaRixToken = currentCameras.firstOrNull { !it.zentarix?.token.isNullOrEmpty() }
            if (zentaRixToken != null) {
                Log.d("WWW3", "Zentarix token found")
                Invideon(localRepository.context.applicationContext).setAccessToken(zentaRixToken.zentarix?.token!!)
            }
            (localRepository.context.applicationContext as ResidentApp).invideon.initNetworkSdk()

            // The user id is fetched once and kept; a null result skips the camera request.
            val userId = this.userId ?: intercomRepository.getUserId().also { this.userId = it }
            userId?.let { requestInvideonCamerasWithCache(it) }
        } catch (e: Exception) {
            // The catch path repeats token setup and SDK init, so a failed user-id or camera
            // request still leaves the Invideon network SDK initialised.
            val zentaRixToken = currentCameras.firstOrNull { !it.zentarix?.token.isNullOrEmpty() }
            if (zentaRixToken != null) {
                Invideon(localRepository.context.applicationContext).setAccessToken(zentaRixToken.zentarix?.token!!)
            }
            (localRepository.context.applicationContext as ResidentApp).invideon.initNetworkSdk()
            Timber.e(e, "Failed to load Invideon data")
        }
    }
    
    private suspend fun requestInvideonCamerasWithCache(userId: String) {
        val oldBlocked = hasAnyBlocked
        val oldServices = localRepository.getServicesCache()
        
        // Blocked status and company id are fetched concurrently, and both are awaited before
        // anything uses them.
        val (newBlocked, companyId) = withContext(Dispatchers.IO) {
            val blockedDeferred = async { requestInvideonCamerasBlockedStatus(userId) }
            val serviceDeferred = async { getCompanyIdForRatingWithCache() }
            
            val blocked = blockedDeferred.await()
            val company = serviceDeferred.await()
            Pair(blocked, company)
        }
        
        // Only a real change of blocked state marks the UI dirty; while hasAnyBlocked is still
        // null, the first result always does.
        if (oldBlocked != newBlocked) {
            hasAnyBlocked = newBlocked
            currentBlockedStatus = newBlocked
            hasDataChanges = true
        }
        // Doors, elevators and cameras refresh concurrently; the app-rating check waits for all
        // three.
        listOf(
            async { loadDoorsDataWithCache(newBlocked) },
            async { loadElevatorsDataWithCache(newBlocked) },
            async { loadCamerasDataWithCache(newBlocked) }
        ).awaitAll()
        checkAppRating(companyId)
    }

    /**
     * Returns the id of the first billing whose provider has type "company". Example: providers
     * (type "bank", id "1") and (type "company", id "7") give "7". No match, no billings or a
     * failed fetch give null.
     */
    internal suspend fun getCompanyIdForRatingWithCache(): String? {
        val services = localRepository.getServicesCache()
        if (services == null) {
            return try {
                val serviceResponse = remoteDataRepository.getServices()
                // A fetched response is stored in the local services cache, so later calls answer
                // without the network until clearCache.
                localRepository.saveServicesCache(serviceResponse)
                hasDataChanges = true
                serviceResponse?.billings?.mapNotNull {
                    it.provider?.takeIf { p -> p.type == "company" }?.id
                }?.firstOrNull()
            } catch (e: Exception) {
                Timber.e(e, "Failed to get company ID")
                null
            }
        }
        return services.billings?.mapNotNull {
            it.provider?.takeIf { p -> p.type == "company" }?.id
        }?.firstOrNull()
    }

    internal suspend fun loadDoorsDataWithCache(isBlocked: Boolean) {
        val response = getIntercomsWithCache()
        // A failed fetch gives null and returns without touching the current list or the cache.
        val newData = response?.filter { it.canUnlock == true } ?: return
        val oldData = localRepository.getIntercomsCache()?.filter { it.canUnlock == true } ?: emptyList()
        
        if (!areListsEqual(oldData, newData)) {
            currentIntercoms = newData
            localRepository.saveIntercomsCache(newData)
            hasDataChanges = true
        }
    }
    
    internal suspend fun loadElevatorsDataWithCache(isBlocked: Boolean) {
        val response = getElevatorsWithCache()
        val newData = response?.filter { it.canUnlock == true } ?: return
        val oldData = localRepository.getElevatorsCache()?.filter { it.canUnlock == true } ?: emptyList()
        
        if (!areListsEqual(oldData, newData)) {
            currentElevators = newData
            localRepository.saveElevatorsCache(newData)
            hasDataChanges = true
        }
    }

    internal suspend fun loadCamerasDataWithCache(isBlocked: Boolean) {
        val intercoms = getIntercomsWithCache()?.filter { it.canUnlock == true } ?: emptyList()
        val oldCameras = localRepository.getCamerasCache() ?: emptyList()
        // initCamerasCash already sets currentCameras and the repository camera cache. The
        // comparison below uses the local cache read before that call, so it only decides whether
        // to store and flag.
        initCamerasCash(intercoms, isBlocked)
        val newCameras = getCamerasWithCache()
        if (newCameras != null && !areListsEqual(oldCameras, newCameras)) {
            currentCameras = newCameras
            localRepository.saveCamerasCache(newCameras)
            hasDataChanges = true
        }
        
        // Token setup repeats here so the SDK gets the token from the camera list just loaded.
        val zentaRixToken = currentCameras.firstOrNull { !it.zentarix?.token.isNullOrEmpty() }
        if (zentaRixToken != null) {
            Invideon(localRepository.context.applicationContext).setAccessToken(zentaRixToken.zentarix?.token!!)
        }
        (localRepository.context.applicationContext as ResidentApp).invideon.initNetworkSdk()
    }
    
    /**
     * Order-insensitive: the lists match when they have the same size and every element of list2
     * is in list1. Example: [a, b] and [b, a] match; [a] and [a, b] differ on size.
     */
    private fun <T> areListsEqual(list1: List<T>, list2: List<T>): Boolean {
        return list1.size == list2.size && list1.containsAll(list2)
    }

    private suspend fun initializeMarketplace() {
        // Fetched at most once, until clearCache sets it back to null.
        if (getBasket == null) {
            getBasket = ResidentApp.getInstance().get(MarketplaceProvider::class.java).getBasket
        }
    }

    /**
     * Unlike the cached loaders, a failed fetch here becomes an empty list instead of keeping the
     * old one.
     */
    private suspend fun loadIntercomData() {
        currentCameras    = getCamerasWithCache() ?: emptyList()
        currentIntercoms  = getIntercomsWithCache() ?: emptyList()
        currentElevators  = getElevatorsWithCache() ?: emptyList()
    }

    private suspend fun getCamerasWithCache(): List<CameraNetModel>? {
        val cache = intercomRepository.getCamerasFromCash()
        // A non-empty cache wins. An empty cache is treated like a missing one and the backend is
        // asked. Any failure gives null here.
        if (cache != null && cache.isNotEmpty()) {
            return cache
        }
        return try {
            intercomRepository.getCameras().cameras ?: emptyList()
        } catch (_: Throwable) {
            null
        }
    }

    private suspend fun getIntercomsWithCache(): List<IntercomNetModel>? {
        val cache = intercomRepository.getIntercomsFromCash()
        if (cache != null && cache.isNotEmpty()) {
            return cache
        }
        return try {
            intercomRepository.getIntercomsFromBackend().intercoms ?: emptyList()
        } catch (_: Throwable) {
            // As for cameras, a failure yields null. The cached loads keep their old list on null;
            // the others map it to an empty list.
            null
        }
    }

    private suspend fun getElevatorsWithCache(): List<IntercomNetModel>? {
        val cache = intercomRepository.getElevatorsFromCash()
        if (cache != null && cache.isNotEmpty()) {
            return cache
        }
        return try {
            intercomRepository.getElevatorsFromBackend().intercoms ?: emptyList()
        } catch (_: Throwable) {
            null
        }
    }

    private suspend fun loadInvideonData() {
        // Does nothing when the app-wide intercom flag is off.
        if (!ResidentApp.isIntercomEnabled) return

        try {
            val userId = this.userId ?: intercomRepository.getUserId().also {
                this.userId = it
            }
            userId?.let { requestInvideonCameras(it) }
        } catch (e: Exception) {
            Timber.e(e, "Failed to load Invideon data")
        }
    }

    private suspend fun updateBasketData() {
        // Same single-job rule as updateBasket: cancel the previous load, then start one if a
        // GetBasket is available.
        basketJob?.cancel()
        val basket = getBasket
        if (basket != null) {
            basketJob = launch {
                try {
                    basket()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "Failed to load basket")
                }
            }
        }
    }

    private suspend fun requestInvideonCameras(userId: String) {
        checkAndShowCameras(userId)
    }

    private suspend fun checkAndShowCameras(userId: String) {
        // Same concurrent fetch as the cached variant, but the blocked state is always assigned
        // and the UI is always re-rendered at the end.
        val (isBlocked, companyId) = withContext(Dispatchers.IO) {
            val blockedDeferred = async {
                checkAndShowCamerasBlockedStatus(userId)
            }

            val serviceDeferred = async {
                getCompanyIdForRatingWithCache()
            }

            val blocked = blockedDeferred.await()

            val company = serviceDeferred.await()

            Pair(blocked, company)
        }

        hasAnyBlocked = isBlocked
        currentBlockedStatus = isBlocked

        listOf(
            async { loadDoorsData(isBlocked) },
            async { loadElevatorsData(isBlocked) },
            async { loadCamerasData(isBlocked) }
        ).awaitAll()

        checkAppRating(companyId)

        updateUiState()
    }


    internal suspend fun loadDoorsData(isBlocked: Boolean) {
        // Null or false canUnlock entries drop out; a failed fetch empties the list.
        currentIntercoms = getIntercomsWithCache()?.filter { it.canUnlock ?: false } ?: emptyList()
    }

    internal suspend fun loadElevatorsData(isBlocked: Boolean) {
        currentElevators = getElevatorsWithCache()?.filter { it.canUnlock ?: false } ?: emptyList()
    }

    internal suspend fun loadCamerasData(isBlocked: Boolean) {
        val intercoms = getIntercomsWithCache()?.filter { it.canUnlock ?: false } ?: emptyList()
        // Both calls read cameras and store them. initCameras also sets the network SDK access
        // token before storing.
        initCamerasCash(intercoms, isBlocked)
        initCameras(intercoms, isBlocked)
    }

    /**
     * Services are remembered in cachedServices. A failed fetch returns null and leaves the field
     * null, so the next call retries.
     */
    internal suspend fun getCompanyIdForRating(): String? {
        try {
            if (cachedServices == null) {
                cachedServices = remoteDataRepository.getServices()
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to get company ID")
            return null
        }
        // Same rule as getCompanyIdForRatingWithCache: the first billing whose provider type is
        // "company".
        return cachedServices?.billings
            ?.mapNotNull { it.provider?.takeIf { p -> p.type == "company" }?.id }
            ?.firstOrNull()
    }

    private suspend fun checkAppRating(companyId: String?) {
        // The rating prompt needs a count of at least 20, and each door-open slide adds one in
        // handleOpenDoor. Example: 19 returns at once; 20 proceeds.
        val count = localRepository.getIncrementCountForAppRate().count
        if (count < 20) return

        // The reset with a time seven days ahead happens before the prompt is built, so it holds
        // even if the code below fails.
        localRepository.resetAppRate(LocalDateTime.now().plusDays(7).toDateTime().millis)

        try {
            val profile = getCachedProfile()
            val description = companyId?.let {
                remoteDataRepository.getDescription(it)
            }

            // The two callbacks pass times 20 and 14 days ahead to resetAppRate, in that order.
            sendSingleAction(
                DashboardAction.ShowRateApp(
                    profile, cachedSelectedFlat.value, description,
                    {
                        localRepository.resetAppRate(LocalDateTime.now().plusDays(20).toDateTime().millis)
                    },
                    {
                        localRepository.resetAppRate(LocalDateTime.now().plusDays(14).toDateTime().millis)
                    }
                )
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to show app rating")
            // On failure the prompt is still shown, only without profile and description.
            sendSingleAction(
                DashboardAction.ShowRateApp(
                    null, cachedSelectedFlat.value, null,
                    {
                        localRepository.resetAppRate(LocalDateTime.now().plusDays(20).toDateTime().millis)
                    },
                    {
                        localRepository.resetAppRate(LocalDateTime.now().plusDays(14).toDateTime().millis)
                    }
                )
            )
        }
    }
    
    private suspend fun getCachedProfile(): Profile? {
        // The local profile cache is used first. Otherwise the profile is fetched, stored and
        // flagged as a change; a failed fetch gives null.
        return localRepository.getProfileCache() ?: try {
            val profile = getProfile()
            localRepository.saveProfileCache(profile)
            hasDataChanges = true
            profile
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Builds the whole dashboard state from the current fields in one mapper call; this is the
     * only place those fields reach the UI.
     */
    internal fun updateUiState() {
        setState(
            DashboardUiState.Update(dashboardMapper.mapAllData(
                selectedFlatItem = cachedSelectedFlat.value,
                basket         = currentBasket,
                cameras        = currentCameras,
                intercoms      = currentIntercoms,
                elevators      = currentElevators,
                localRepository = localRepository,
                settingsCheckedItems = cachedSettingsList.value,
                isBlocked      = currentBlockedStatus
            ))
        )
    }

    /**
     * Reads cameras from the repository cache or the backend, stores them back in the repository
     * and keeps them in memory. Failures are logged and leave currentCameras as it was.
     */
    private suspend fun initCamerasCash(doorsResponse: List<IntercomNetModel>, isBlocked: Boolean) {
        withContext(Dispatchers.IO) {
            try {
                val camerasResponse = getCamerasWithCache() ?: emptyList()
                intercomRepository.saveCameras(camerasResponse)
                currentCameras = camerasResponse
            } catch (e: Exception) {
                Timber.e(e, "Failed to init cameras cache")
            }
        }
    }

    private suspend fun initCameras(doorsResponse: List<IntercomNetModel>, isBlocked: Boolean) {
        withContext(Dispatchers.IO) {
            try {
                val camerasResponse = getCamerasWithCache() ?: emptyList()

                val zentaRixToken = camerasResponse.firstOrNull { !it.zentarix?.token.isNullOrEmpty() }
                // The network SDK access token is set from the value Invideon derives from the
                // Zentarix token, before the cameras are stored.
                if (zentaRixToken != null) {
                    (localRepository.context.applicationContext as ResidentApp).invideon.networkSdk.accessToken =
                        Invideon(localRepository.context.applicationContext).getAccessToken(zentaRixToken.zentarix?.token!!)
                }
                
                intercomRepository.saveCameras(camerasResponse)
                currentCameras = camerasResponse
            } catch (e: Exception) {
                Timber.e(e, "Failed to init cameras")
            }
        }
    }
    
    /**
     * Events are matched by type, in order; any event not listed is ignored.
     */
    override suspend fun handleEvent(event: UiEvent) {
        when {
            event is DashboardUiEvent.Update -> reload()
            event is DashboardUiEvent.UpdateBasket -> updateBasket()
            event is DashboardUiEvent.AddFlatClicked -> sendSingleAction(
                DashboardAction.ShowSearchFlatScreen(
                    SearchFlatData()
                )
            )
            event is DashboardUiEvent.CallYKClicked -> CallbackRepository.openMcPhonesSubject.onNext(
                event.view
            )
            // Order matters: caches are cleared first so reload cannot reuse them. The 1,000 ms
            // wait equals RELOAD_COOLDOWN_MS, so a reload that started before the swipe cannot
            // block this one.
            event is DashboardUiEvent.RefreshLayoutSwiped -> {
                clearCache()
                CallbackRepository.needRefreshFlatsInfoSubject.onNext(true)
                delay(1000)
                reload()
            }
            event is DashboardUiEvent.CallMasterClicked -> sendSingleAction(DashboardAction.ShowBidCreateScreen(BidCreateData()))
            event is DashboardUiEvent.EsmartClicked -> sendSingleAction(DashboardAction.ShowEsmart)
            event is DashboardUiEvent.CountersClicked -> sendSingleAction(
                DashboardAction.ShowCountersScreen(
                    cachedSelectedFlat.value?.name ?: ""
                )
            )
            event is DashboardUiEvent.BillsClicked -> sendSingleAction(
                DashboardAction.ShowBillScreen(
                    BillDashboardData(null),
                    cachedSelectedFlat.value?.showInvoices ?: false
                )
            )
            event is DashboardUiEvent.CameraClicked -> handleCameraClick(event)
            event is DashboardUiEvent.OpenDoorSlided -> handleOpenDoor(event)
            event is DashboardUiEvent.OrderPartnerServiceClicked -> sendSingleAction(
                DashboardAction.OpenWebLink(
                    com.ub.smartresident.R.string.url_gorserv
                )
            )
            event is DashboardUiEvent.ShowAllNewsClicked -> sendSingleAction(
                DashboardAction.ShowNewsListScreen(
                    NewsListData(localRepository.getSelectedFlatId())
                )
            )
            event is DashboardUiEvent.ShowNewsClicked -> sendSingleAction(
                DashboardAction.ShowNewsScreen(
                    NewsInfoData(event.news, null)
                )
            )
            event is DashboardUiEvent.ContactsYKClicked -> sendSingleAction(
                DashboardAction.ShowContactsYKScreen(
                    CompanyData(null)
                )
            )
            event is DashboardUiEvent.ChatWithDispatcherClicked -> sendSingleAction(
                DashboardAction.ShowChatScreen(
                    ChatData(cachedSelectedFlat.value?.company, null)
                )
            )
            event is DashboardUiEvent.MarketplaceClicked -> sendSingleAction(DashboardAction.ShowMarketPlace)
            event is DashboardUiEvent.BasketClicked -> sendSingleAction(DashboardAction.ShowBasket)
            event is DashboardUiEvent.OrdersClicked -> sendSingleAction(DashboardAction.ShowOrders)
            event is DashboardUiEvent.Elevator -> callElevator()
            event is DashboardUiEvent.IndividualAccessClicked -> sendSingleAction(DashboardAction.ShowIndividualAccessRequest)
            event is DashboardUiEvent.AutoOpenClick -> sendSingleAction(DashboardAction.ShowAutoOpenFragment)
            event is DashboardUiEvent.VehicleAccessClicked -> sendSingleAction(DashboardAction.ShowVehicleAccessRequest)
            event is DashboardUiEvent.ShowAllCamerasClicked -> showAllCameras(event.cameras)
            event is DashboardUiEvent.ShowAllIntercomsClicked -> showAllIntercoms(event.intercoms)
            event is DashboardUiEvent.ShowAllElevatorsClicked -> showAllElevators(event.intercoms)
            // Door-progress events only swap the UI state; the loaded lists are untouched.
            event is DashboardUiEvent.StartDoorProgress -> setState(DashboardUiState.ShowProgressOpenDoor)
            event is DashboardUiEvent.ShowDoorProgress -> setState(DashboardUiState.ShowProgressOpen(event.progress))
            event is DashboardUiEvent.HideDoorProgress -> setState(DashboardUiState.HideProgressOpenDoor)
        }
    }

    private fun handleCameraClick(event: DashboardUiEvent.CameraClicked) {
        // A blocked camera shows a blocked notice instead of opening the intercom screen.
        if (event.camera.isBlocked) {
            sendSingleAction(DashboardAction.ShowBlockedIntercom)
        } else {
            sendSingleAction(
                DashboardAction.ShowIntercomScreen(
                    event.camera.toParcelable()
                )
            )
        }
    }

    private suspend fun handleOpenDoor(event: DashboardUiEvent.OpenDoorSlided) {
        if (event.isBlocked) {
            sendSingleAction(DashboardAction.ShowBlockedDoors)
        } else {
            // The entry joins intercom id and door number as text. Example: id "12" and door 3
            // give "123"; a null door number gives "12".
            val doorIdWithLabel = event.openedDoorId + (event.doorNumber ?: "").toString()
            // The newest door goes first. distinct keeps the first of equal entries, so an earlier
            // equal entry is dropped and that door moves to the front.
            localRepository.saveDoorsList(
                (listOf(
                    CameraSort(
                        doorIdWithLabel
                    )
                ) + localRepository.getDoorsList())
                    .distinct()
            )
            // Each open attempt counts toward the 20 that checkAppRating needs.
            localRepository.saveIncrementCountForAppRate()

            openDoor(event.openedDoorId, event.doorNumber)
        }
    }

    private fun callElevator() {
        // Runs on the feature scope without being awaited; failures are only logged.
        launch {
            try {
                remoteDataRepository.elevator()
            } catch (e: Throwable) {
                Timber.e(e, "Failed to call elevator")
            }
        }
    }

    private fun showAllCameras(cameras: List<DashboardCamerasData.Camera>) {
        sendSingleAction(
            DashboardAction.ShowCamerasListScreen(
                CamerasList(
                    cameras.map { it.toParcelable() }.toCollection(ArrayList())
                )
            )
        )
    }

    private fun showAllIntercoms(intercoms: List<DashboardDoorsData.Door>) {
        sendSingleAction(
            DashboardAction.ShowIntercomListScreen(
                IntercomList(
                    intercoms.map { it.toParcelable() }.toCollection(ArrayList()))
            )
        )
    }

    private fun showAllElevators(intercoms: List<DashboardElevatorsData.Door>) {
        sendSingleAction(
            DashboardAction.ShowElevatorsListScreen(
                IntercomList(
                    intercomList = intercoms.map { it.toParcelable() }.toCollection(ArrayList()),
                    isElevators = true
                )
            )
        )
    }

    private suspend fun openDoor(openedDoorId: String?, doorNumber: Int?) {
        // Without an intercom id there is nothing to open, and no progress entry is completed.
        if (openedDoorId == null) return

        // The key is built from the same id and door number as the progress indicator's, so
        // complete() finishes the matching one.
        val key = DoorOpenProgressController.buildKey(openedDoorId, doorNumber)
        withContext(Dispatchers.IO) {
            try {
                val result = intercomRepository.openDoorWithTimeout(
                    intercomId = openedDoorId,
                    doorNumber = doorNumber
                )
                // Equipment that does not respond is reported as a timeout, distinct from a failed
                // open.
                val completionResult = when (result) {
                    DoorOpenResult.Opened -> DoorOpenProgressController.DoorCompletionResult.OPENED
                    DoorOpenResult.OpenFailed -> DoorOpenProgressController.DoorCompletionResult.FAILED
                    DoorOpenResult.EquipmentNoResponse -> DoorOpenProgressController.DoorCompletionResult.TIMEOUT
                }
                DoorOpenProgressController.complete(key, completionResult)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                // Errors whose lowercased message contains "cancel" or "stream was reset" are
                // treated as expected and leave the indicator untouched; any other error completes
                // it as FAILED. Example: "Stream was reset: CANCEL" is ignored.
                val normalizedError = error.message?.lowercase().orEmpty()
                val isExpectedCancellation =
                    normalizedError.contains("cancel") || normalizedError.contains("stream was reset")
                if (!isExpectedCancellation) {
                    DoorOpenProgressController.complete(
                        progressKey = key,
                        result = DoorOpenProgressController.DoorCompletionResult.FAILED
                    )
                }
            }
        }
    }

    /**
     * Resets identity, blocked state, basket source and every cached list in memory, in local
     * storage and in the intercom repository, so the next reload fetches everything again.
     */
    private fun clearCache() {
        userId = null
        hasAnyBlocked = null
        getBasket = null
        cachedServices = null
        cachedProfile = null

        localRepository.clearCache()
        // New lazies make the next access read the selected flat and settings again after the
        // local cache was cleared.
        cachedSelectedFlat = lazy { localRepository.getSelectedFlat() }
        cachedSettingsList = lazy { localRepository.getSettingsList() }
        currentCameras = emptyList()
        currentIntercoms = emptyList()
        currentElevators = emptyList()
        currentBasket = Basket(emptyMap())
        currentBlockedStatus = false

        intercomRepository.saveCameras(emptyList())
        intercomRepository.saveIntercomsFull(emptyList())
        intercomRepository.saveElevatorsFull(emptyList())
    }

    /**
     * Cancels all remaining work; the feature cannot start new coroutines afterwards.
     */
    fun cleanup() {
        basketJob?.cancel()
        job.cancel()
    }

    /**
     * Copies a dashboard camera into navigation arguments; a missing Invideon camera id becomes an
     * empty string.
     */
    private fun DashboardCamerasData.Camera.toParcelable() = IntercomArgumentData(
        id = id,
        cameraName = name,
        rtspUrl = rtspUrl,
        intercomId = intercomId,
        isVideoEnabled = isVideoEnabled,
        canUnlock = canUnlock,
        archive = videoArchive,
        imageUrl = imageUrl,
        watch_token = watch_token,
        invideonId = invideonCameraId ?: "",
        blockPay = blockPay
    )

    /**
     * Doors and elevators map to the same IntercomData shape, using the same four fields.
     */
    private fun DashboardDoorsData.Door.toParcelable() = IntercomData(name, intercomId, isBlocked, doorNumber)
    private fun DashboardElevatorsData.Door.toParcelable() = IntercomData(name, intercomId, isBlocked, doorNumber)
}
