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

class DashboardViewModel @Inject constructor(
    private val repository: DashboardRepository,
    private val intercomRestApi: IntercomRestApi,
    private val localDataRepository: LocalDataRepository,
    private val shouldShowOnboarding: ShouldShowOnboarding,
    private val setOnboardingShown: SetOnboardingShown,
    private val metrica: Metrica,
    private val preferences: Preferences,
    @ApplicationContext private val appContext: Context,
) : ViewModel(), ContainerHost<DashboardState, DashboardSideEffect> {

    companion object {
        /**
         * 30 days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000.
         */
        private const val SUBSCRIPTIONS_BANNER_INTERVAL_MS = 30L * 24 * 60 * 60 * 1000
        private const val FAVORITE_ALIAS = "tempAlias"
        private const val NETWORK_CHECK_DEBOUNCE_MS = 500L
    }

    @Volatile
    private var lastAppliedBleKeyId: String? = null

    override val container: Container<DashboardState, DashboardSideEffect> =
        container(DashboardState())

    private var observeJobs: List<Job> = emptyList()

    private val connectivityManager: ConnectivityManager by lazy {
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    private var networkCheckRunnable: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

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

    init {
        checkWorkerRole()
        loadFlats()
        initializeApp()
        startNetworkMonitoring()
    }

    private fun startNetworkMonitoring() {
        // Registration can throw, so runCatching keeps it from breaking ViewModel construction.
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
        // This initial check sets the state even when no network callback fires after
        // registration, for example when there is no network at startup.
        checkNetworkStatus()
    }

    private fun checkNetworkStatus() {
        // Each callback cancels the pending check and reschedules it, so a burst of
        // onAvailable/onCapabilitiesChanged/onLost within 500 ms results in a single status read.
        networkCheckRunnable?.let { handler.removeCallbacks(it) }
        networkCheckRunnable = Runnable {
            val hasInternet = VpnUtils.isOnline(appContext)
            val isVpnActive = VpnUtils.isVpnActive(appContext)
            Timber.d("checkNetworkStatus: hasInternet=%b, isVpnActive=%b", hasInternet, isVpnActive)
            intent { applyNetworkStatus(isVpnActive = isVpnActive, hasInternet = hasInternet) }
        }
        // The runnable is posted to the main looper, so the VPN and internet checks run on the
        // main thread, not on the ConnectivityManager callback thread.
        handler.postDelayed(networkCheckRunnable!!, NETWORK_CHECK_DEBOUNCE_MS)
    }

    /**
     * This goes through the same debounce, so calling it repeatedly still triggers only one check.
     */
    fun refreshNetworkStatus() {
        checkNetworkStatus()
    }

    private fun checkWorkerRole() {
        val authToken = localDataRepository.getAuthToken()
        val token = authToken?.token ?: ""
        val decoded = decodeToken(token)
        // This is a case-sensitive substring match over the whole decoded payload text, not a
        // lookup of one claim.
        val isWorker = decoded.contains("WORKER", ignoreCase = false)
        Timber.d(
            "checkWorkerRole: tokenEmpty=%b, decoded=%s, isWorker=%b",
            token.isEmpty(), decoded.take(200), isWorker
        )
        intent { applyWorkerRole(isWorker) }
    }

    /**
     * The JWT payload is the second dot-separated section, decoded as URL-safe Base64. A blank,
     * malformed or undecodable token yields an empty string, which checkWorkerRole treats as not a
     * worker.
     */
    private fun decodeToken(jwt: String): String {
        if (jwt.isBlank()) return ""
        val sections = jwt.split(".")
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
        // coroutineScope waits for every coroutine started by initializeAppScope, so checkMtsEvent
        // runs only after they all finish.
        coroutineScope { initializeAppScope() }
        checkMtsEvent()
    }

    /**
     * Получает idToken (из кеша или через websso/refresh) и регистрирует FCM/push.
     */
    private suspend fun initializeAuthAndPush() {
        val cachedIdToken = localDataRepository.getIdToken()
        // The cached idToken is used only if it is non-blank and passes
        // JwtTokenUtils.isTokenValid. Otherwise it is fetched again, and the id and access tokens
        // are saved separately.
        val token =
            if (!cachedIdToken.isNullOrBlank() && JwtTokenUtils.isTokenValid(
                    cachedIdToken
                )
            ) {
                Log.d("SsoSession", "DashboardVM: cached idToken is valid, skip websso/refresh")
                cachedIdToken
            } else {
                Log.d("SsoSession", "DashboardVM: idToken expired/missing, calling websso/refresh")
                val idToken = intercomRestApi.getIdToken()
                idToken.idToken?.let { localDataRepository.saveIdToken(it) }
                idToken.accessToken?.let { localDataRepository.saveSsoToken(it) }
                idToken.idToken
            }
        // When no token could be obtained, FCM and push login are skipped entirely.
        token?.let {
            fetchFcmToken()
            ResidentApp.pushSdkClient.onUserLogin(it)
        }
    }

    private fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                ResidentApp.pushSdkClient.onNewFirebaseToken(task.result ?: "")
            }
        }
    }

    private fun checkMtsEvent() {
        val loginDate = localDataRepository.getLoginDate()
        if (loginDate != null) {
            // 30 days = 2,592,000,000 ms. Nothing here records that the event was sent, so it is
            // logged on every start once that time has passed.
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

}
