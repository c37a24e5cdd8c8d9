/*
 * Lazily wires the SDK's object graph: each dependency is a Kotlin lazy whose factory reads the
 * lazies it needs, so the first read of a top-level value such as loggerManager or profileStore
 * builds the whole chain beneath it once. The context, token sources and certificates live in
 * mutable fields that initialize fills. Factories that call requireContext fail until appContext
 * is set, and the authenticated HTTP client fails until accessTokenSource is set. The lazies use
 * Kotlin's default synchronized mode, so concurrent first reads still yield one instance.
 * initialize also schedules a unique hourly log-upload job through WorkManager.
 */
package ru.telvolin.profile

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.example.cashback_interface.CashbackSdkInterface
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import ru.telvolin.analytics.sdk2.logger.LogLevel
import ru.telvolin.analytics.sdk2.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk2.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk2.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.profile.core.http.AuthHttpClient
import ru.telvolin.profile.core.http.ConnectionFactory
import ru.telvolin.profile.core.http.HttpClientConfig
import ru.telvolin.profile.core.http.HttpClientImpl
import ru.telvolin.profile.core.logger.AsyncLogger
import ru.telvolin.profile.core.logger.LogMessageFactory
import ru.telvolin.profile.core.logger.data.EventsDbHelper
import ru.telvolin.profile.core.logger.data.LogDataMarker
import ru.telvolin.profile.core.logger.data.SqliteEventsDataSource
import ru.telvolin.profile.core.logger.services.LogDispatcher
import ru.telvolin.profile.core.logger.services.LogUploader
import ru.telvolin.profile.core.logger.worker.UploadLogsWorker
import ru.telvolin.profile.core.logger.writer.DbLogWriter
import ru.telvolin.profile.core.logger.writer.RemoteLogWriter
import ru.telvolin.profile.core.metrica.CachedWidgetUserProvider
import ru.telvolin.profile.core.metrica.ClientIdProvider
import ru.telvolin.profile.core.metrica.DefaultMetricEventDataFiller
import ru.telvolin.profile.core.metrica.DeviceIdProvider
import ru.telvolin.profile.core.metrica.MetricaReporter
import ru.telvolin.profile.core.metrica.MtsAnalyticsEventListener
import ru.telvolin.profile.core.metrica.ProfileEventTrackerImpl
import ru.telvolin.profile.core.metrica.ThemeProvider
import ru.telvolin.profile.core.net.ConnectivityChecker
import ru.telvolin.profile.data.AccessTokenSource
import ru.telvolin.profile.data.IdTokenProvider
import ru.telvolin.profile.data.ProfileFileStorage
import ru.telvolin.profile.data.api.ApiClientHolder
import ru.telvolin.profile.data.api.HttpServiceHolder
import ru.telvolin.profile.data.api.PremiumApiImpl
import ru.telvolin.profile.data.api.ProfileApiImpl
import ru.telvolin.profile.data.api.WidgetApiImpl
import ru.telvolin.profile.data.cache.MemoryCache
import ru.telvolin.profile.data.cache.SharedPrefsCache
import ru.telvolin.profile.data.repository.CachedProfileRepository
import ru.telvolin.profile.data.repository.PremiumRepositoryImpl
import ru.telvolin.profile.data.repository.ProfileApiGateway
import ru.telvolin.profile.data.repository.ProfileRepositoryImpl
import ru.telvolin.profile.data.repository.UserIdPreferences
import ru.telvolin.profile.data.repository.WidgetUserRepositoryImpl
import ru.telvolin.profile.utils.ImageLoader
import ru.telvolin.profile.utils.IntBox
import ru.telvolin.profile.utils.SdkLogger
import ru.telvolin.tls.TLSProviderImpl

object ProfileServiceLocator {

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException,
     * since a lateinit property has no default.
     */
    internal lateinit var config: MtsProfile.Config
    /**
     * Filled by initialize from the package's versionName, falling back to "1.0.0" when that is
     * null.
     */
    private var appVersion: String? = null

    /**
     * Stored exactly as passed to initialize; some factories convert it to applicationContext
     * themselves, the others use it directly.
     */
    var appContext: Context? = null

    var accessTokenSource: AccessTokenSource? = null
    var idTokenProvider: IdTokenProvider? = null
    /**
     * Passed to the TLS provider, where null is replaced by an empty list.
     */
    var x509Certificates: List<Int>? = null
    var cashbackInterface: CashbackSdkInterface? = null

    var updateListener: MtsProfileUpdateListener? = null

    /**
     * Shared by the main HTTP client and the remote log writer, each of which wraps it in its own
     * ConnectionFactory.
     */
    internal val tlsProvider = lazy { createTlsProvider() }
    private val configHttpClient = lazy { createHttpClient() }
    /**
     * All five API wrappers below are built on this one authenticated client, so they share the
     * same access token source and the same underlying HTTP client.
     */
    private val authRetrofit = lazy { createAuthHttpClient() }
    private val cachedExecutor = lazy { createCachedExecutor() }
    private val singleThreadExecutor = lazy { createSingleThreadExecutor() }
    /**
     * Thread pool that creates threads on demand; the same pool backs both LogDispatcher and
     * AsyncLogger.
     */
    internal val executor: ExecutorService get() = cachedExecutor.value
    /**
     * Runs submitted tasks one at a time, in submission order.
     */
    internal val networkExecutor: ExecutorService get() = singleThreadExecutor.value
    /**
     * Reading this builds the full logging chain: AsyncLogger over the event tracker,
     * LogDispatcher and LogMessageFactory, and with them the analytics SDK.
     */
    internal val metricaReporter: MetricaReporter get() = loggerManager.value
    internal val analyticsService = lazy { createAnalyticsService() }
    private val loggerStorage = lazy { createLoggerStorage() }
    internal val loggerManager = lazy { createLoggerManager() }

    private val profileApi = lazy { createProfileApi() }
    private val authApi = lazy { createAuthApi() }
    internal val sessionApi = lazy { createSessionApi() }
    private val dataApi = lazy { createDataApi() }
    private val ssoApi = lazy { createSsoApi() }

    /**
     * One SharedPrefsCache instance is shared by the profile, widget-user and cached widget-user
     * repositories.
     */
    internal val persistedCache = lazy { createPersistedCache() }

    internal val profileStore = lazy { createProfileStore() }
    internal val syncRepository = lazy { createSyncRepository() }
    private val metricaRepository = lazy { createMetricaRepository() }
    internal val profileRepository = lazy { createProfileRepository() }

    private val sharedPrefs = lazy { getSharedPrefs() }
    private val persistedPrefs = lazy { getPersistedPrefs() }

    internal val networkStatus = lazy { createNetworkStatus() }
    private val localStore = lazy { createLocalStore() }


    /**
     * A plain lambda rather than a lazy, so it reads updateListener at each call; a listener set
     * after the profile repository is built is still seen.
     */
    private val updateListenerProvider = { findUpdateListener() }

    private val loggerData = lazy { createLoggerData() }
    private val loggerWriter = lazy { createLogWriter() }
    private val loggerServices = lazy { createLoggerServices() }

    private val dataBundle = lazy { createDataBundle() }
    internal val loggerServiceFacade = lazy { createLoggerServiceFacade() }
    private val analyticsApi = lazy { createAnalyticsApi() }
    private val analyticsStore = lazy { createMetricaTracker() }
    private val loggerDataSource = lazy { createUtilsFactory() }
    internal val fileUtils = lazy { createFileUtils() }
    /**
     * The same Lazy object as fileUtils, exposed to Java as a static field; both names therefore
     * yield one shared IntBox.
     */
    @JvmField
    internal val intBoxLazy = fileUtils

    private val authRepository = lazy { createAuthRepository() }
    private val cashbackRepository = lazy { createCashbackRepository() }


    /**
     * Throws IllegalArgumentException while appContext is still null.
     */
    private fun requireContext() = requireNotNull(appContext)

    private fun createTlsProvider(): TLSProviderImpl {
        // Needs appContext to be set before the first read of tlsProvider.
        return TLSProviderImpl(requireContext(), x509Certificates ?: emptyList(), "login.example")
    }

    private fun createHttpClient(): HttpClientImpl {
        // Uses a default HttpClientConfig, the connectivity checker, and a connection factory over
        // the shared TLS provider.
        return HttpClientImpl(HttpClientConfig(), networkStatus.value, ConnectionFactory(tlsProvider.value))
    }

    private fun createAuthHttpClient(): AuthHttpClient {
        // Throws IllegalStateException with this message when no source is set. A lazy whose
        // initializer throws stays uninitialized, so setting the source later and reading
        // authRetrofit again succeeds.
        val source = checkNotNull(accessTokenSource) { "You must set access token source before" }

        return AuthHttpClient(
            accessTokenSource = source,
            httpClient = configHttpClient.value
        )
    }

    private fun createCachedExecutor(): ExecutorService = Executors.newCachedThreadPool()

    private fun createSingleThreadExecutor(): ExecutorService = Executors.newSingleThreadExecutor()

    private fun createAnalyticsService(): ProfileEventTrackerImpl {
        // The tracker fills each event through the metric data filler and forwards it to the
        // analytics SDK through MtsAnalyticsEventListener.
        return ProfileEventTrackerImpl(
            eventDataFiller = analyticsStore.value,
            analyticsListener = MtsAnalyticsEventListener(analyticsApi.value)
        )
    }

    private fun createProfileApi() = ProfileApiImpl(authRetrofit.value)

    private fun createAuthApi() = ApiClientHolder(
        httpClient = authRetrofit.value
    )

    private fun createSessionApi() = HttpServiceHolder(
        httpClient = authRetrofit.value
    )

    private fun createDataApi() = PremiumApiImpl(
        httpClient = authRetrofit.value
    )

    private fun createSsoApi(): WidgetApiImpl {
        return WidgetApiImpl(
            httpClient = authRetrofit.value
        )
    }


    private fun createPersistedCache() = SharedPrefsCache(sharedPrefs.value)

    private fun createProfileStore(): ProfileRepositoryImpl {
        // The repository receives the provider lambda rather than the listener itself, so listener
        // changes are picked up later.
        return ProfileRepositoryImpl(
            api = profileApi.value,
            cache = persistedCache.value,
            networkChecker = networkStatus.value,
            updateListenerProvider = updateListenerProvider
        )
    }

    private fun createSyncRepository(): WidgetUserRepositoryImpl {
        // Combines the widget API, the shared prefs cache and UserIdPreferences, which is backed
        // by the persisted preferences file.
        return WidgetUserRepositoryImpl(
            widgetApi = ssoApi.value,
            cache = persistedCache.value,
            networkChecker = networkStatus.value,
            settingsRepository = localStore.value
        )
    }

    private fun createMetricaRepository(): CachedWidgetUserProvider {
        // Wraps the repository built by syncRepository over the same shared prefs cache.
        return CachedWidgetUserProvider(
            userRepository = syncRepository.value,
            cache = persistedCache.value
        )
    }

    private fun createCashbackRepository(): ProfileApiGateway {
        // Built on the ApiClientHolder from authApi, not on ProfileApiImpl.
        return ProfileApiGateway(
            api = authApi.value,
            networkChecker = networkStatus.value
        )
    }

    /**
     * Gets its own MemoryCache. In-memory data is not shared with CachedProfileRepository.
     */
    private fun createProfileRepository(): PremiumRepositoryImpl {
        return PremiumRepositoryImpl(
            premiumApi = dataApi.value,
            cache = MemoryCache(),
            networkChecker = networkStatus.value
        )
    }

    /**
     * Wraps the repository built by profileStore and keeps its own separate MemoryCache.
     */
    private fun createAuthRepository(): CachedProfileRepository {
        return CachedProfileRepository(
            profileRepository = profileStore.value,
            cache = MemoryCache()
        )
    }

    private fun createLoggerServiceFacade(): LogUploader {
        // Pairs the SQLite event source with the RemoteLogWriter held by loggerWriter.
        // LogDispatcher reads the same lazy, so both share one writer instance.
        return LogUploader(loggerData.value, loggerWriter.value)
    }

    private fun createLoggerData(): LogDataMarker {
        // Every read of loggerData returns this one instance, so DbLogWriter and LogUploader work
        // on the same database helper.
        return SqliteEventsDataSource(EventsDbHelper(requireContext()))
    }

    private fun createLogWriter(): RemoteLogWriter {
        return RemoteLogWriter(httpUrlConnectionFactory = ConnectionFactory(tlsProvider.value))
    }

    private fun createLoggerServices(): LogDispatcher {
        // Receives the database writer, the shared remote writer, the connectivity checker and the
        // cached pool from cachedExecutor.
        return LogDispatcher(
            dbLogWriter = DbLogWriter(loggerData.value),
            remoteLogWriter = loggerWriter.value,
            networkChecker = networkStatus.value,
            executor = cachedExecutor.value
        )
    }

    private fun createFileUtils() = IntBox()

    /**
     * Uses the application context rather than the stored context.
     */
    private fun createDataBundle() = ProfileFileStorage(requireContext().applicationContext)

    private fun createAnalyticsApi(): MtsAnalyticsApi {
        // Gets the analytics SDK instance through its getInstance, with a config built at verbose
        // log level.
        return MTSAnalytics.getInstance(
            requireContext(),
            MtsAnalyticsConfig.Builder("YOUR_ANALYTICS_APP_ID")
                .setLogLevel(LogLevel.VERBOSE)
                .build()
        )
    }

    private fun createLoggerStorage(): LogMessageFactory {
        return LogMessageFactory(
            context = requireContext(),
            settingsRepository = localStore.value
        )
    }

    private fun createLoggerManager(): AsyncLogger {
        // The analytics tracker, the dispatcher and the message factory are all built here on
        // first use, so the first read of loggerManager or metricaReporter also sets up the
        // analytics SDK.
        return AsyncLogger(
            delegate = analyticsService.value,
            logService = loggerServices.value,
            logMessageFactory = loggerStorage.value,
            executor = cachedExecutor.value
        )
    }

    private fun createMetricaTracker(): DefaultMetricEventDataFiller {
        // The client id comes from the main shared prefs, the theme from the context's resources
        // and the device id from the application context.
        return DefaultMetricEventDataFiller(
            userRepository = metricaRepository.value,
            clientIdProvider = ClientIdProvider(sharedPrefs.value),
            themeProvider = ThemeProvider(requireContext().resources),
            deviceIdProvider = DeviceIdProvider(requireContext().applicationContext)
        )
    }

    private fun createUtilsFactory(): ImageLoader {
        // Backed by the ProfileFileStorage held in dataBundle.
        return ImageLoader(dataBundle.value)
    }

    private fun getSharedPrefs(): SharedPreferences {
        // Main preferences file, read by SharedPrefsCache and ClientIdProvider.
        return requireContext()
            .getSharedPreferences("ru.telvolin.profile.SHARED_PREFS_NAME", Context.MODE_PRIVATE)
    }

    private fun getPersistedPrefs(): SharedPreferences {
        // Second preferences file, read only through UserIdPreferences.
        return requireContext()
            .getSharedPreferences("ru.telvolin.profile.PERSISTED_PREFS_NAME", Context.MODE_PRIVATE)
    }

    private fun createNetworkStatus(): ConnectivityChecker {
        return ConnectivityChecker(requireContext())
    }

    private fun createLocalStore(): UserIdPreferences {
        return UserIdPreferences(persistedPrefs.value)
    }

    private fun findUpdateListener(): MtsProfileUpdateListener? {
        return updateListener
    }

    /**
     * Must run before any lazy above is read, because it stores the config values in the fields
     * the factories read and routes SdkLogger output to config.logger. Lazies that are already
     * built keep the values they were built with, so a second call does not rebuild them.
     */
    fun initialize(context: Context, config: MtsProfile.Config) {
        this@ProfileServiceLocator.appContext = context
        this@ProfileServiceLocator.accessTokenSource = config.accessTokenSource
        this@ProfileServiceLocator.idTokenProvider = config.idTokenProvider
        this@ProfileServiceLocator.x509Certificates = config.x509Certificates
        this@ProfileServiceLocator.config = config

        SdkLogger.delegate = config.logger

        // API 33 and later take the PackageInfoFlags overload; lower levels use the overload with
        // int flags.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            context.packageManager.getPackageInfo(
                context.packageName,
                0
            )
        }

        appVersion = packageInfo.versionName ?: "1.0.0"

        // Hourly log upload, only on a connected network and a non-low battery
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        // Repeat interval of 1 hour, running under the constraints above.
        val workRequest = PeriodicWorkRequest.Builder(
            UploadLogsWorker::class.java,
            1,
            TimeUnit.HOURS
        ).setConstraints(constraints).build()

        // KEEP leaves an already enqueued job with this name untouched, so calling initialize on
        // every start does not reset its schedule.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                /* uniqueWorkName = */ "UPLOAD_SSO_LOGS",
                /* existingPeriodicWorkPolicy = */ ExistingPeriodicWorkPolicy.KEEP,
                /* periodicWork = */ workRequest
            )
    }
}
