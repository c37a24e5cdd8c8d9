/*
 * Wires one set of SDK internals (local poll storage, a repository over settings and poll
 * services, a connectivity observer, and poll, event and config managers) behind the TnpsSdk
 * calls. Most calls are posted to a private HandlerThread, so they run one at a time in posting
 * order. changeTheme, the MSISDN setters, getExpired and hasPoll run on the caller's thread
 * instead. Each config the config manager delivers builds a new EventWorker from that config's
 * timings and hands it to the event manager. Events the worker matches go to the poll manager
 * along with the current launchPoll.
 */
package com.ru.stream.mtsquestionnaire

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import com.ru.stream.mtsquestionnaire.common.TnpsLogger
import com.ru.stream.mtsquestionnaire.common.connections.ConnectionChecker
import com.ru.stream.mtsquestionnaire.common.connections.NetworkObserver
import com.ru.stream.mtsquestionnaire.data.local.PollsLocalStorage
import com.ru.stream.mtsquestionnaire.data.local.PollsLocalStorageImpl
import com.ru.stream.mtsquestionnaire.data.network.https.SslHolder
import com.ru.stream.mtsquestionnaire.data.network.services.PollService
import com.ru.stream.mtsquestionnaire.data.network.services.PollServiceImpl
import com.ru.stream.mtsquestionnaire.data.network.services.SettingsService
import com.ru.stream.mtsquestionnaire.data.network.services.SettingsServiceImpl
import com.ru.stream.mtsquestionnaire.data.repository.RepositoryImpl
import com.ru.stream.mtsquestionnaire.data_models.AppData
import com.ru.stream.mtsquestionnaire.domain.manager.config.ConfigManager
import com.ru.stream.mtsquestionnaire.domain.manager.config.ConfigManagerImpl
import com.ru.stream.mtsquestionnaire.domain.manager.events.EventManager
import com.ru.stream.mtsquestionnaire.domain.manager.events.EventManagerImpl
import com.ru.stream.mtsquestionnaire.domain.manager.events.EventWorkerImpl
import com.ru.stream.mtsquestionnaire.domain.manager.polls.PollManager
import com.ru.stream.mtsquestionnaire.domain.manager.polls.PollManagerImpl
import com.ru.stream.mtsquestionnaire.domain.repository.Repository
import java.net.NetworkInterface
import java.util.UUID
import javax.net.ssl.X509TrustManager

/**
 * The optional logger is shared by the services and managers; a non-null trust manager is handed
 * to SslHolder.
 */
@Deprecated(
    message = "это старинное решение уже всем порядком надоело",
    replaceWith = ReplaceWith("TnpsSdkV2Impl")
)
class TnpsSdkImpl(
    private val context: Context,
    logger: TnpsLogger? = null,
    x509TrustManager: X509TrustManager? = null,
) : TnpsSdk {
    /**
     * Started at once because sdkHandler on the next line needs its looper.
     */
    private val sdkThread = HandlerThread("TNPS_SDK_THREAD").apply { start() }
    private val sdkHandler = Handler(sdkThread.looper)
    private val cacheManager: PollsLocalStorage = PollsLocalStorageImpl(context)
    private val repository: Repository = RepositoryImpl(
        pollStorage = cacheManager,
        service = SettingsServiceImpl(logger),
        pollService = PollServiceImpl(logger)
    )
    private val connectionChecker: NetworkObserver = ConnectionChecker(context, logger)
    internal val pollManager: PollManager = PollManagerImpl(repository)
    private val eventManager: EventManager = EventManagerImpl(logger)
    /**
     * Volatile because it is written by start on the SDK thread or through the public setter, and
     * read inside collectCb and showPoll.
     */
    @Volatile
    override var launchPoll: ((String) -> Unit)? = null
    private val configManager: ConfigManager = ConfigManagerImpl(
        connectionChecker = connectionChecker,
        configService = repository,
        handler = sdkHandler,
        logger = logger,
        onNewConfigReceived = { config ->
            sdkHandler.post {
                // A fresh worker is made for each config. collectCb reads launchPoll when a match
                // arrives, so a later start or assignment applies. Null match results are ignored.
                val eventWorker = EventWorkerImpl(
                    repository = repository,
                    connectionChecker = connectionChecker,
                    interval = config.requestInterval,
                    registrationTimeout = config.eventRegistrationTimeout,
                    logger = logger,
                    collectCb = { eventMatchResult ->
                        logger?.logInfo("Transfer poll to pollManager -> $eventMatchResult")
                        eventMatchResult?.let { event ->
                            this.pollManager.registeredPoll(event, launchPoll)
                        }
                    },
                )
                logger?.logInfo("Received config -> $config")
                eventManager.initialize(eventWorker)
            }
        }
    )

    /**
     * Runs after all property initializers above; without a trust manager, SslHolder is not
     * touched here.
     */
    init {
        x509TrustManager?.let {
            SslHolder.initialize(it)
        }
    }

    /**
     * The logging flag is ignored and no trust manager is passed.
     */
    @Deprecated("new functional", ReplaceWith("TnpsSdkImpl(context, logger)"))
    constructor(
        context: Context,
        @Suppress("UNUSED_PARAMETER")
        logging: Boolean = false,
        logger: TnpsLogger? = null
    ) : this(context, logger)

    /**
     * Not posted, so it can be read before queued start or event calls have run.
     */
    override fun getExpired(): Long {
        return pollManager.expired
    }

    /**
     * Runs after any calls posted earlier. A null or blank token is replaced by getAndroidId()
     * before the app data is stored, and the config request and expired-poll cleanup follow in
     * that order.
     */
    override fun start(appData: AppData, launchPoll: ((String) -> Unit)?) {
        sdkHandler.post {
            this.launchPoll = launchPoll
            if (appData.token.isNullOrBlank()) {
                appData.token = getAndroidId()
            }

            repository.setAppData(appData = appData)
            configManager.requestConfig()
            pollManager.removeExpiredPolls()
        }
    }

    /**
     * Not posted; when getAppData() returns null, the value is dropped.
     */
    override fun changeTheme(isDarkMode: Boolean) {
        repository.getAppData()?.isDarkMode = isDarkMode
    }

    /**
     * Bytes of the wlan0 hardware address become lowercase hex with no separators; for example,
     * 0x0A, 0xFF gives "aff". A missing interface or address falls back to ANDROID_ID, and any
     * exception gives a random UUID.
     */
    private fun getAndroidId(): String {
        return try {
            val mac = NetworkInterface.getNetworkInterfaces().toList()
                .find { it.name == "wlan0" }
                ?.hardwareAddress?.joinToString("") { it.toUByte().toString(16) }.orEmpty()

            mac.ifBlank {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
        } catch (_: Exception) {
            UUID.randomUUID().toString()
        }
    }

    /**
     * Same as changeTheme: not posted, and dropped when no app data is stored.
     */
    override fun setCurrentMsisdnMain(msisdnMain: String?) {
        repository.getAppData()?.msisdnMain = msisdnMain
    }

    override fun setCurrentMsisdnSlave(msisdnSlave: String?) {
        repository.getAppData()?.msisdnSlave = msisdnSlave
    }

    override fun registerEvent(eventId: String) =
        registerEvent(eventId, emptyMap())

    /**
     * Every event first asks the config manager for config and then goes to the event manager,
     * both on the SDK thread.
     */
    override fun registerEvent(eventId: String, params: Map<String, Any>) {
        sdkHandler.post {
            configManager.requestConfig()
            eventManager.registerEvent(eventId, params)
        }
    }

    /**
     * The explicit callback wins; otherwise the one stored by start is used, read when the posted
     * block runs.
     */
    override fun showPoll(launchPoll: ((String) -> Unit)?) {
        sdkHandler.post { pollManager.showPoll(launchPoll ?: this.launchPoll) }
    }

    override fun hasPoll(): Boolean {
        return pollManager.hasPoll()
    }

    /**
     * Starts connectivity observation; pause queues the matching stop.
     */
    override fun resume() {
        sdkHandler.post { connectionChecker.startObserving() }
    }

    override fun stop() {
        pause()
    }

    override fun pause() {
        sdkHandler.post { connectionChecker.stopObserving() }
    }
}
