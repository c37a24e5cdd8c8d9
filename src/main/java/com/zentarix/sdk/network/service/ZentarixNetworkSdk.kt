/*
 * Holds the SDK's current access token and builds Retrofit services that share one OkHttp base
 * client and one Gson setup. The token and the services built for it live together in a
 * NetworkServicesHolder kept in an AtomicReference. Every finished token call, and every direct
 * token assignment, is fed to a CallStatusObservable, where selfCallback swaps in a new holder and
 * clears the isUpdating flag. Login, refresh and by-code requests take the isUpdating monitor, set
 * the flag and record their call in lastTokenRequest, so concurrent callers can join one running
 * request. runWithFreshAccessToken and the suspend helpers subscribe listeners to the same
 * observable to learn when that request ends.
 */
package com.zentarix.sdk.network.service

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zentarix.sdk.core.stringmasking.StringMapper
import com.zentarix.sdk.core.stringmasking.mapOrSelf
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.calladapter.NetworkCallAdapterFactory
import com.zentarix.sdk.network.data.common.ApiBaseError
import com.zentarix.sdk.network.data.error.AuthError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v4.GranteePermissions
import com.zentarix.sdk.network.data.v4.NotificationChannels
import com.zentarix.sdk.network.data.v4.SharedEvent
import com.zentarix.sdk.network.data.v4.User
import com.zentarix.sdk.network.data.v5.Api5Error
import com.zentarix.sdk.network.data.v5.ArchiveDateRangeResponseItem
import com.zentarix.sdk.network.data.v5.ArchiveRecordsList
import com.zentarix.sdk.network.data.v5.CloudInfo
import com.zentarix.sdk.network.data.v5.RecordingDayScheduleInterval
import com.zentarix.sdk.network.data.v5.RecordingSchedule
import com.zentarix.sdk.network.data.v5.SdCardState
import com.zentarix.sdk.network.data.v5.TariffsCamerasList
import com.zentarix.sdk.network.data.v5.TariffsList
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.auth.AccessTokenHolder
import com.zentarix.sdk.network.data.v5.user.NotificationState
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.CallStatusObservable
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.serialization.AccessTokenDeserializer
import com.zentarix.sdk.network.serialization.AccessTokenHolderDeserializer
import com.zentarix.sdk.network.serialization.ArchiveDateRangeResponseItemDeserializer
import com.zentarix.sdk.network.serialization.ArchiveRecordListDeserializer
import com.zentarix.sdk.network.serialization.DateDeserializer
import com.zentarix.sdk.network.serialization.DateSerializer
import com.zentarix.sdk.network.serialization.DayRecordingScheduleIntervalSerializer
import com.zentarix.sdk.network.serialization.GranteePermissionsDeserializer
import com.zentarix.sdk.network.serialization.NotificationChannelsDeserializer
import com.zentarix.sdk.network.serialization.NotificationStateSerializer
import com.zentarix.sdk.network.serialization.ObjectedArrayTypeAdapterFactory
import com.zentarix.sdk.network.serialization.RecordingScheduleSerializer
import com.zentarix.sdk.network.serialization.SdCardStateDeserializer
import com.zentarix.sdk.network.serialization.SdkResponseTypeAdapterFactory
import com.zentarix.sdk.network.serialization.SharedEventDeserializer
import com.zentarix.sdk.network.serialization.TariffsCamerasDeserializer
import com.zentarix.sdk.network.serialization.TariffsDeserializer
import com.zentarix.sdk.network.serialization.V4UserDeserializer
import com.zentarix.sdk.network.service.secretkeeper.NetworkSecretStringMapper
import com.zentarix.sdk.network.service.v4.Api4Service
import com.zentarix.sdk.network.service.v5.Api5ErrorFactory
import com.zentarix.sdk.network.service.v5.Api5Service
import com.zentarix.sdk.network.service.v5.Api5ServiceErrorsProvider
import com.zentarix.sdk.network.service.v5.api.Api5AuthorizationInterceptor
import com.zentarix.sdk.network.service.v5.auth.Auth5Service
import com.zentarix.sdk.network.service.v5.idam.IdamService
import com.zentarix.sdk.network.service.v5.publicaccess.PublicAccessApi5Service
import com.zentarix.sdk.network.utils.CallsTimeoutHandler
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The accessToken parameter only seeds the secret keeper and the first services holder; afterwards
 * the token is read from the holder. subscribersToDeriveFrom hands another instance's listeners
 * over to this one, and the cache and log options shape every service built here.
 */
class ZentarixNetworkSdk(
    accessToken: AccessToken?,
    val baseApiUrl: String,
    val streamingBaseUrl: String,
    val customerCloudsBaseUrl: String,
    val publicApi5Url: String?,
    private val authClientId: String,
    private val partnerId: String,
    private val clientVersion: String,
    private val clientInfo: ClientInfo,
    private val accessTokenExpirationThreshold: Int,
    val updateAccessTokenBeforeRequest: Boolean,
    val updateAccessTokenOnAuthError: Boolean,
    val maxRetriesAllowed: Int = 3,
    val isRequestSigningEnabled: Boolean = false,
    private val log: Logger,
    subscribersToDeriveFrom: ZentarixNetworkSdk? = null,
    enableSecretKeeper: Boolean = false,
    private val cacheRootDirectory: File? = null,
    private val logLevel: HttpLogLevel = HttpLogLevel.NONE,
) {
    /**
     * Prefixes the message with the URL of the call's request; when the call is null, as for
     * direct assignments, the string template prints "null" in its place.
     */
    private inline fun logCall(call: NetworkCall<*>?, message: String) {
        log.debug("${call?.request()?.url}; $message")
    }

    /**
     * Built from the constructor token only when enableSecretKeeper is true; later tokens reach it
     * through updateNetworkServiceStore.
     */
    internal val _secretKeeper: NetworkSecretStringMapper? =
        if (enableSecretKeeper) { NetworkSecretStringMapper(accessToken) } else { null }

    /**
     * Null when the secret keeper is disabled.
     */
    val secretKeeper: StringMapper?
        get() = _secretKeeper

    /*
    * this object will be used to ensure no more than one request for new token is made simultaneously, others will get same token
    **/
    private val lastTokenRequest: AtomicReference<NetworkCall<AccessToken>> = AtomicReference()
    /**
     * modifiedTimeout(1) scales the 30 second base by 1.1, so timeout is about 33000 ms, a little
     * longer than the connect and read timeouts of baseHttpClient.
     */
    val timeout = modifiedTimeout(pow = 1).inWholeMilliseconds
    internal val callsTimeoutHandler = CallsTimeoutHandler(timeout)

    /**
     * One Cache per service class name, filled lazily by getOrCreateCache.
     */
    private val caches = mutableMapOf<String, Cache>()

    /**
     * Called only from prepare when cacheRootDirectory is not null. For example, a service class
     * named a.B gets the directory "cache.a.B" under that root, capped at CACHE_MAX_SIZE, and
     * later builds of the same class reuse that same Cache object.
     */
    private fun getOrCreateCache(serviceName: String): Cache {
        return caches.getOrPut(serviceName) {
            val directory = File(cacheRootDirectory, "cache.$serviceName")
            log.debug("Service '$serviceName' will be cached to '$directory'")
            Cache(directory, CACHE_MAX_SIZE)
        }
    }

    /*
    * lock for access token updates; the flag tells whether an update is in progress
    */
    private val isUpdating: AtomicBoolean = AtomicBoolean()

    /**
     * Keeps the current token together with the services built for it, so readers such as
     * api5Service or hasAccessToken take both from the same holder. updateNetworkServiceStore
     * replaces the whole holder.
     */
    private val networkServiceStore = AtomicReference(
        NetworkServicesHolder(
            zentarixNetworkSdk = this,
            accessToken = accessToken,
            authClientId = authClientId,
            partnerId = partnerId,
            clientVersion = clientVersion,
            clientInfo = clientInfo,
            log = log,
        )
    )

    /**
     * Called from selfCallback under the isUpdating monitor. A non-null token is handed to the
     * secret keeper first. A null token still rebuilds the holder, so clear() and a null
     * assignment also replace the services built for the old token.
     */
    private fun updateNetworkServiceStore(accessToken: AccessToken?) {
        if (accessToken != null) {
            _secretKeeper?.onNewAccessToken(accessToken) // We NEED to store token in SecretKeeper
        }

        NetworkServicesHolder(
            zentarixNetworkSdk = this,
            accessToken = accessToken,
            authClientId = authClientId,
            partnerId = partnerId,
            clientVersion = clientVersion,
            clientInfo = clientInfo,
            log = log,
        ).also { networkServiceStore.set(it) }
    }

    /**
     * Fed to the observable's innerListener as a SUCCEEDED status with no call. This is the same
     * entry point that enqueued token calls report to, so selfCallback stores the token and
     * releases isUpdating.
     */
    fun assignAccessToken(accessToken: AccessToken) {
        observable.innerListener.onChanged(null, CallStatusListener.CallStatus.SUCCEEDED, accessToken, null)
    }

    /**
     * Declared before observable because Kotlin initializes properties in order; swapping them
     * would subscribe a null listener. It acts only on completed statuses. On success it installs
     * a holder for the value, which may be null; on failure it keeps the old holder. In both cases
     * it clears isUpdating, which lets the next login or refresh start.
     */
    private val selfCallback = object : CallStatusListener<AccessToken> {
        override fun onChanged(
            call: NetworkCall<AccessToken>?,
            status: CallStatusListener.CallStatus,
            value: AccessToken?,
            error: NetworkError?
        ) {
            logCall(call, "accessToken request status changed: $status")
            if (status.isCompleted()) {
                // Takes the same monitor as the request methods, so no request can test and set
                // the flag between the store update and the flag reset.
                synchronized(isUpdating) {
                    if (status == CallStatusListener.CallStatus.SUCCEEDED) {
                        updateNetworkServiceStore(value)
                        logCall(call, "accessToken updated by call: $call; value: $value")
                    } else {
                        logCall(call, "accessToken failed to update by call: $call; error: $error")
                    }
                    isUpdating.set(false)
                    log.debug("refreshAccessToken selfCallback.lock=false, $call")
                }
            }
        }
    }

    /**
     * Single channel for token results: every enqueued token call reports to innerListener, and
     * the public subscribe and unsubscribe methods add or remove listeners here.
     */
    private val observable = CallStatusObservable<AccessToken>(log).apply {
        subscribe(selfCallback)
    }

    internal val globalCallObservable = CallStatusObservable<Any>(log)

    init {
        log.debug(
            "AccessTokenProvider inited, accessToken: ${accessToken?.id}, expiresInMs: ${accessToken?.expiresIn}"
        )
        // Moves every listener except the other instance's own selfCallback onto this instance.
        // toList copies first, so the loop does not walk the collection that unsubscribe alters.
        subscribersToDeriveFrom
            ?.observable
            ?.callbacks
            ?.toList()
            ?.filter { it !== subscribersToDeriveFrom.selfCallback }
            ?.forEach { subscriber ->
                subscribersToDeriveFrom.unsubscribe(subscriber)
                subscribe(subscriber)
            }
    }

    fun subscribe(callback: CallStatusListener<AccessToken>) {
        observable.subscribe(callback)
    }

    fun unsubscribe(callback: CallStatusListener<AccessToken>) {
        observable.unsubscribe(callback)
    }

    /**
     * Setting accessToken to null notifies subscribers with SUCCEEDED and a null value, then the
     * shared token call reference is dropped.
     */
    @Synchronized
    fun clear() {
        // Goes through the accessToken setter, so selfCallback installs a tokenless holder and
        // releases isUpdating before the shared call reference is dropped.
        accessToken = null
        lastTokenRequest.set(null)
    }

    /**
     * Unlike requestAccessToken, this never reuses a running call. It sets the flag
     * unconditionally and replaces lastTokenRequest, so callers who got the shared call earlier
     * keep the older one.
     */
    fun requestAccessTokenByCode(authCode: String, redirectUri: String) = synchronized(isUpdating) {
        isUpdating.set(true)
        log.debug("requestAccessTokenByCode updating.lock=true FORCED for byCode")

        networkServiceStore.get().authService.getAccessTokenByCode(authCode, redirectUri)
            .also { lastTokenRequest.set(it) }
            .enqueue(observable.innerListener)

        log.debug("requestAccessTokenByCode was enqueued")
    }

    /**
     * While any token update is running, the call of that update (login, refresh or by-code) is
     * returned instead of starting a new one. The flag is cleared by selfCallback once the call
     * completes.
     */
    fun requestAccessToken(login: String, password: String): NetworkCall<AccessToken> = synchronized(isUpdating) {
        // compareAndSet both tests and claims the flag, and because it runs under the monitor,
        // selfCallback cannot clear the flag in between.
        if (!isUpdating.compareAndSet(false, true)) {
            log.debug("requestAccessToken had been ignored")
            // Returns whatever call lastTokenRequest holds. That may be a refresh or by-code call
            // rather than a login for these credentials.
            lastTokenRequest.get()
        } else {
            log.debug("requestAccessToken updating.lock=true")
            networkServiceStore.get().authService.getAccessToken(login, password)
                .also {
                    lastTokenRequest.set(it)
                    it.enqueue(observable.innerListener)
                    log.debug("requestAccessToken was enqueued for login: $login")
                }
        }
    }

    /**
     * Subscribes before starting the request, so a result reported at once is not missed. For
     * example, if a refresh is already running, requestAccessToken returns that call and this
     * coroutine resumes with the refreshed token.
     */
    suspend fun requestAccessTokenAsync(login: String, password: String): AccessToken =
        suspendCancellableCoroutine { continuation ->
            val listener = object : CallStatusListener<AccessToken> {
                override fun onChanged(
                    call: NetworkCall<AccessToken>?,
                    status: CallStatusListener.CallStatus,
                    value: AccessToken?,
                    error: NetworkError?
                ) {
                    // The listener is removed once it resumes, and later statuses must not
                    // resume the continuation a second time.
                    if (!continuation.isActive) return
                    when (status) {
                        // A SUCCEEDED with a null value, such as the one clear() publishes, is
                        // ignored and the coroutine keeps waiting.
                        CallStatusListener.CallStatus.SUCCEEDED -> value?.let {
                            unsubscribe(this)
                            continuation.resume(it)
                        }

                        CallStatusListener.CallStatus.FAILED -> {
                            unsubscribe(this)
                            // Falls back to IllegalStateException when the failure carries no
                            // NetworkError.
                            continuation.resumeWithException(
                                error ?: IllegalStateException("auth error")
                            )
                        }

                        else -> {}
                    }
                }
            }
            subscribe(listener)
            val call = requestAccessToken(login, password)
            // Cancelling the coroutine also cancels the returned call, which may be the call that
            // other waiters share.
            continuation.invokeOnCancellation {
                unsubscribe(listener)
                call.cancel()
            }
        }

    /** returns "is call being updated" state */
    fun refreshAccessToken() = synchronized(isUpdating) {
        val accessToken = networkServiceStore.get().accessToken
        // Returns false only when there is no token or it lacks a refresh token. It returns true
        // when a refresh is running or was just started. runWithFreshAccessToken relies on false
        // to give up at once.
        when {
            accessToken?.refreshToken == null -> {
                log.debug("refreshAccessToken had been ignored, at=$accessToken, refreshToken=${accessToken?.refreshToken}")
                false
            }

            !isUpdating.compareAndSet(false, true) -> {
                log.debug("refreshAccessToken had been ignored, it's updating now")
                true
            }

            else -> {
                log.debug("refreshAccessToken updating.lock=true")
                // Passes the stored token itself to the auth service. Because the call is stored
                // in lastTokenRequest, a requestAccessToken made while it runs gets this refresh
                // call back.
                networkServiceStore.get().authService.refreshAccessToken(accessToken)
                    .also {
                        lastTokenRequest.set(it)
                        it.enqueue(observable.innerListener)
                    }
                log.debug("refreshAccessToken was enqueued for user id: ${accessToken.ownerId}")
                true
            }
        }
    }

    /**
     * True only when a stored token exists and its id is not blank; expiry is not checked here.
     */
    fun hasAccessToken(): Boolean = !networkServiceStore.get().accessToken?.id.isNullOrBlank()

    /**
     * Awaits until authentication is completed
     */
    suspend fun awaitUntilAuthIsCompleted() {
        // Returns at once when a token id is present; otherwise it waits for the next completed
        // token status from any source.
        if (!hasAccessToken()) {
            // Not cancellable: the listener stays subscribed until some token call completes or a
            // token is assigned.
            suspendCoroutine<Unit> { cancellableContinuation ->
                subscribe(object : CallStatusListener<AccessToken> {
                    override fun onChanged(
                        call: NetworkCall<AccessToken>?,
                        status: CallStatusListener.CallStatus,
                        value: AccessToken?,
                        error: NetworkError?
                    ) {
                        // Unsubscribes before resuming, so later statuses cannot resume the
                        // continuation a second time.
                        if (status.isCompleted()) unsubscribe(this)
                        when (status) {
                            CallStatusListener.CallStatus.FAILED -> {
                                cancellableContinuation.resumeWithException(
                                    error ?: IllegalStateException("auth error")
                                )
                            }

                            // A null-valued SUCCEEDED, such as the one from clear(), also resumes
                            // here.
                            CallStatusListener.CallStatus.SUCCEEDED -> cancellableContinuation.resume(
                                Unit
                            )

                            else -> {}
                        }
                    }
                })
            }
        }
    }

    val api4Service: Api4Service
        get() = networkServiceStore.get().api4

    val api5Service: Api5Service
        get() = networkServiceStore.get().api5!!

    internal val idamService: IdamService
        get() = networkServiceStore.get().idamService

    internal val api5AuthService: Auth5Service
        get() = networkServiceStore.get().authService

    internal val publicApi5Service: PublicAccessApi5Service?
        get() = networkServiceStore.get().publicApi5Service

    /**
     * Sets or resets current access token
     * @param value if null - the current token is reset
     */
    var accessToken: AccessToken?
        get() = networkServiceStore.get().accessToken
        set(value) {
            log.debug("START: setAccessToken, value=${value}")
            // Publishes a synthetic success instead of writing the store directly, so the store,
            // the isUpdating flag and the subscribers go through one path; null resets the token.
            observable.innerListener.onChanged(null, CallStatusListener.CallStatus.SUCCEEDED, value, null)
            log.debug("DONE: setAccessToken, value=${accessToken}")
        }

    /**
     * Runs block at once with (false, false, true) when the token is still fresh and force is
     * false. Otherwise it subscribes a one-shot listener. Only a caller that finds no update
     * running starts one; later callers just wait for that update's outcome and receive true for
     * wasTriedToUpdate. All setup happens under the isUpdating monitor.
     */
    fun runWithFreshAccessToken(force: Boolean, block: (wasTriedToUpdate: Boolean, isNewlyStarted: Boolean, isSuccess: Boolean) -> Unit) {
        synchronized(isUpdating) {
            val isExpired = isAccessTokenExpired()
            val needUpdate = isExpired || force
            // Example: an expired token while another refresh runs gives needUpdate true and
            // isNewlyStarted false, so this caller only listens.
            val isNewlyStarted = needUpdate && !isUpdating.get()
            val authStateListener = object : CallStatusListener<AccessToken> {
                @Volatile
                var refreshTried: Boolean = false

                @Volatile
                var refreshFailedByAuthError = false

                // Unsubscribes before calling block and before a possible reset, so the SUCCEEDED
                // that accessToken = null publishes does not come back to this listener.
                fun postResult(status: CallStatusListener.CallStatus) {
                    log.debug("postResult, status = $status, refreshFailedByAuthError = $refreshFailedByAuthError")
                    unsubscribe(this)
                    val success = status == CallStatusListener.CallStatus.SUCCEEDED
                    // True when the refresh was rejected with an AuthError. In that case the
                    // stored token is cleared after block has run.
                    val noFate =
                        status == CallStatusListener.CallStatus.FAILED && refreshFailedByAuthError
                    block(true, isNewlyStarted, success)
                    log.debug("noFate = $noFate")
                    if (noFate) {
                        accessToken = null
                    }
                    log.debug("Update token: (4) done, ${if (success) "SUCCESS" else (if (noFate) "NO_FATE" else "FAILED")}")
                }

                // Step one is a refresh. When refreshAccessToken returns false there is no refresh
                // token, so this marks the refresh as tried and recurses once into the else
                // branch. No login retry follows because credentials are not kept, so the second
                // pass posts FAILED.
                fun update() {
                    log.debug("update, refreshTried = $refreshTried, refreshFailedByAuthError = $refreshFailedByAuthError")
                    if (!refreshTried) {
                        log.debug("Update token: refresh (1) starting...")
                        log.debug("refreshAccessToken call() - updateAccessToken()")
                        // True means a refresh started or one is already running; its outcome then
                        // arrives through onChanged.
                        if (!refreshAccessToken()) {
                            log.debug("Update token: refresh (1) skipped, try request")
                            refreshTried = true
                            update()
                        }
                    } else {
                        log.debug("Update token: request (2) ignored (we don't keep credentials anymore)...")
                        postResult(CallStatusListener.CallStatus.FAILED)
                    }
                }

                override fun onChanged(
                    call: NetworkCall<AccessToken>?,
                    status: CallStatusListener.CallStatus,
                    value: AccessToken?,
                    error: NetworkError?,
                ) {
                    log.debug("runWithFreshAccessToken:onChanged, status = $status, refreshTried = $refreshTried")
                    when (status) {
                        CallStatusListener.CallStatus.SUCCEEDED -> {
                            log.debug("Update token succeeded")
                            postResult(status)
                        }

                        // Example: the refresh fails with an AuthError, so
                        // refreshFailedByAuthError and refreshTried become true, update() posts
                        // FAILED, and postResult clears the token. A failure of any other kind
                        // also posts FAILED but keeps the token.
                        CallStatusListener.CallStatus.FAILED -> {
                            when (refreshTried) {
                                false -> {
                                    val isAuthError = error is AuthError
                                    log.debug("Update token: refresh (1) failed, try request, $error, is AUTH error: $isAuthError")
                                    if (isAuthError) {
                                        refreshFailedByAuthError = true
                                    }
                                    refreshTried = true
                                    update()
                                }

                                true -> {
                                    log.debug("Update token: request (2) failed, post FAILED, $error")
                                    postResult(status)
                                }
                            }
                        }

                        else -> Unit
                    }
                }
            }

            when {
                // With a fresh token and no force, no listener is added and block runs
                // synchronously with success true.
                !needUpdate -> block(false, false, true)
                else -> {
                    // Subscribing before update() lets a result that arrives right away still
                    // reach the listener.
                    subscribe(authStateListener)

                    if (isNewlyStarted) {
                        authStateListener.update()
                    }
                }
            }
        }
    }

    /**
     * Returns current access token ID or "unknown-access-token", never null.
     */
    fun getAccessTokenId(): String = this.accessToken?.id ?: "unknown-access-token"

    /**
     * Checks whether the access token is missing or expires within the threshold
     */
    fun isAccessTokenExpired(): Boolean = this.accessToken?.run {
        val now = Date()
        // The threshold is in milliseconds, since it is subtracted from Date.time. Example:
        // expiresAt 12:00:00 and a threshold of 60000 give safeExpiresAt 11:59:00, so at 11:59:30
        // the token already counts as expired.
        val safeExpiresAt = Date(expiresAt.time - accessTokenExpirationThreshold)
        val result = now.after(safeExpiresAt)

        log.debug("EXPRD isAccessTokenExpired: now = $now, expiresAt = $expiresAt, safeExpiresAt=$safeExpiresAt, threshold=$accessTokenExpirationThreshold, result=$result")

        result
    } ?: true

    /**
     * Public builder for services whose error bodies parse into Api5Error; customErrorsProvider is
     * passed on to Api5ErrorFactory.
     */
    fun serviceBuilder(
        baseUrl: String = baseApiUrl,
        customErrorsProvider: Api5ServiceErrorsProvider? = null
    ): ServiceBuilder {
        return createServiceBuilder(
            baseUrl,
            ErrorParser(
                Api5Error::class.java,
                Api5ErrorFactory(customErrorsProvider),
                defaultGson
            )
        )
    }

    /**
     * Inline and reified, so the error class comes from the type argument; meant for services
     * whose error bodies are not Api5Error.
     */
    internal inline fun <reified T : ApiBaseError> serviceBuilder(
        apiErrorFactory: ApiErrorFactory<T>,
        baseUrl: String = baseApiUrl
    ): ServiceBuilder {
        return createServiceBuilder(
            baseUrl,
            ErrorParser(
                T::class.java,
                apiErrorFactory,
                defaultGson
            )
        )
    }

    /**
     * The system property "zentarix.baseUrl", when set, points every service at another server (the stand-in).
     */
    internal fun createServiceBuilder(baseUrl: String, errorParser: ErrorParser<*>): ServiceBuilder {
        // The property is read each time a builder is created, so it only affects services built
        // after it is set.
        return ServiceBuilderImpl(System.getProperty("zentarix.baseUrl") ?: baseUrl, errorParser)
    }

    fun getCustomerClouds(): NetworkCall<List<CloudInfo>> {
        // Uses the customer clouds service of the holder that is current at call time.
        return networkServiceStore.get().customerCloudsService.getCustomerClouds()
    }

    /**
     * Lets a service choose whether requests are signed and which token the authorization
     * interceptor reads.
     */
    data class AuthorizationAttributes(
        val isSigningRequired: Boolean,
        val accessTokenProvider: () -> AccessToken?,
    )

    /**
     * Collects options on one OkHttpClient.Builder derived from baseHttpClient. build or
     * buildBinary then adds logging, cache and authorization and creates the service. Options must
     * be set before building, because prepare reads them at that point.
     */
    private inner class ServiceBuilderImpl(
        baseUrl: String,
        errorParser: ErrorParser<*>,
    ) : ServiceBuilder {
        private val baseUrl: String

        /**
         * Each HTTP log line is passed through mapOrSelf with _secretKeeper before it reaches the
         * logger at info level.
         */
        private val logInterceptor: HttpLoggingInterceptor =
            HttpLoggingInterceptor { message -> log.info(_secretKeeper.mapOrSelf(message)) }
                .apply {
                    level = when (logLevel) {
                        HttpLogLevel.NONE -> HttpLoggingInterceptor.Level.NONE
                        HttpLogLevel.BASIC -> HttpLoggingInterceptor.Level.BASIC
                        HttpLogLevel.HEADERS -> HttpLoggingInterceptor.Level.HEADERS
                        HttpLogLevel.BODY -> HttpLoggingInterceptor.Level.BODY
                    }
                }

        /**
         * Call adapter for every service from this builder, given the SDK instance, the logger and
         * the errorParser chosen in serviceBuilder.
         */
        private val networkCallAdapterFactory: NetworkCallAdapterFactory =
            NetworkCallAdapterFactory.create(this@ZentarixNetworkSdk, log, errorParser = errorParser)

        private val converterFactory: GsonConverterFactory = GsonConverterFactory.create(defaultGson)
        /**
         * newBuilder starts from the shared client's settings, so the connection specs and
         * timeouts carry over, while interceptors go only into this copy.
         */
        private val httpClientBuilder: OkHttpClient.Builder = baseHttpClient.newBuilder()

        /**
         * A lambda rather than a captured value, so each request reads the SDK's token at send
         * time, including tokens refreshed after the build.
         */
        private val defaultAccessTokenProvider: () -> AccessToken? = { accessToken }
        /**
         * Defaults to the SDK's signing flag and current token; withAuthorization may replace
         * both.
         */
        private var authorizationAttributes: AuthorizationAttributes =
            AuthorizationAttributes(isRequestSigningEnabled, defaultAccessTokenProvider)
        private var useAuthorization = false
        private var isCached: Boolean = false

        init {
            this.baseUrl = baseUrl
        }

        /**
         * Passing null keeps the default attributes while still turning authorization on.
         */
        override fun withAuthorization(
            authorizationAttributes: AuthorizationAttributes?,
        ): ServiceBuilder = apply {
            useAuthorization = true
            authorizationAttributes?.let { this.authorizationAttributes = it }
        }

        /**
         * Interceptors added before build run ahead of the logging and authorization interceptors
         * that prepare appends.
         */
        override fun interceptor(interceptor: Interceptor): ServiceBuilder {
            httpClientBuilder.addInterceptor(interceptor)
            return this
        }

        override fun useCache(): ServiceBuilder {
            isCached = true
            return this
        }

        override fun <T : Any> build(serviceClass: Class<T>): T {
            prepare(httpClientBuilder, serviceClass)

            // RawResponseConverterFactory is registered before Gson because Retrofit asks
            // converter factories in order, and the Gson converter accepts any type.
            val retrofit = buildRetrofit {
                addConverterFactory(RawResponseConverterFactory())
                addConverterFactory(converterFactory)
            }

            return retrofit.create(serviceClass)
        }

        override fun <T : Any> buildBinary(serviceClass: Class<T>): T {
            prepare(httpClientBuilder, serviceClass)
            // No converter factories are added, so this service is limited to types Retrofit
            // converts by itself, such as ResponseBody.
            return buildRetrofit().create(serviceClass)
        }

        /**
         * Caching needs cacheRootDirectory; without it the request is logged as a warning and the
         * service runs uncached.
         */
        private fun <T : Any> prepare(
            clientBuilder: OkHttpClient.Builder,
            serviceClass: Class<T>
        ) {
            // Logging is added before authorization, so it records each request as it was before
            // that interceptor ran.
            clientBuilder.addInterceptor(logInterceptor)
            if (isCached) {
                if (cacheRootDirectory != null) {
                    clientBuilder.cache(getOrCreateCache(serviceClass.name))
                } else {
                    log.warn("Cache requested, but cacheRootDirectory is null")
                }
            }
            if (useAuthorization) {
                clientBuilder.addInterceptor(
                    Api5AuthorizationInterceptor(
                        isSigningRequired = authorizationAttributes.isSigningRequired,
                        accessTokenProvider = authorizationAttributes.accessTokenProvider
                    )
                )
            }
        }

        /**
         * Builds the OkHttpClient from the accumulated builder at this moment; the optional block
         * adds converters after the call adapter.
         */
        private inline fun buildRetrofit(builder: Retrofit.Builder.() -> Unit = {}): Retrofit = Retrofit
            .Builder()
            .run {
                client(httpClientBuilder.build())
                baseUrl(baseUrl)
                addCallAdapterFactory(networkCallAdapterFactory)
                apply(builder)
                build()
            }
    }

    companion object {
        /**
         * 4 MiB, the byte limit given to each per-service OkHttp Cache.
         */
        private const val CACHE_MAX_SIZE: Long = 1024 * 1024 * 4

        @JvmStatic
        val loginPlaceholder = "loginPlaceholderFromExtUrl"

        /**
         * Base for both the client timeouts and modifiedTimeout, which multiplies it by 1.1 to the
         * given power; for example, pow 2 gives 36.3 seconds.
         */
        private val TIMEOUT = 30.toDuration(DurationUnit.SECONDS)
        internal fun modifiedTimeout(pow: Int): Duration = TIMEOUT * 1.1.pow(pow)

        /**
         * Shared by every service builder through newBuilder. COMPATIBLE_TLS plus CLEARTEXT allows
         * both https and plain http URLs, and connect and read time out after 30 seconds.
         */
        val baseHttpClient: OkHttpClient = OkHttpClient
            .Builder()
            .connectionSpecs(
                listOf(
                    ConnectionSpec.COMPATIBLE_TLS,
                    ConnectionSpec.CLEARTEXT,
                )
            )
            .connectTimeout(TIMEOUT.inWholeSeconds, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT.inWholeSeconds, TimeUnit.SECONDS)
            .build()

        /**
         * One Gson serves the converters, error parsing and fromJson/toJson, so an adapter
         * registered here applies to all of them. The hierarchy adapters also cover subclasses of
         * RecordingSchedule and NotificationState.
         */
        val defaultGson: Gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeAdapter(Date::class.java, DateSerializer())
            .registerTypeAdapter(NotificationChannels::class.java, NotificationChannelsDeserializer())
            .registerTypeAdapter(SharedEvent::class.java, SharedEventDeserializer())
            .registerTypeAdapter(User::class.java, V4UserDeserializer())
            .registerTypeAdapter(GranteePermissions::class.java, GranteePermissionsDeserializer())
            .registerTypeAdapter(AccessToken::class.java, AccessTokenDeserializer())
            .registerTypeAdapter(AccessTokenHolder::class.java, AccessTokenHolderDeserializer())
            .registerTypeAdapter(ArchiveDateRangeResponseItem::class.java, ArchiveDateRangeResponseItemDeserializer())
            .registerTypeAdapter(ArchiveRecordsList::class.java, ArchiveRecordListDeserializer())
            .registerTypeHierarchyAdapter(RecordingSchedule::class.java, RecordingScheduleSerializer())
            .registerTypeAdapter(RecordingDayScheduleInterval::class.java, DayRecordingScheduleIntervalSerializer())
            .registerTypeAdapter(TariffsCamerasList::class.java, TariffsCamerasDeserializer())
            .registerTypeAdapter(TariffsList::class.java, TariffsDeserializer())
            .registerTypeAdapter(SdCardState::class.java, SdCardStateDeserializer())
            .registerTypeHierarchyAdapter(NotificationState::class.java, NotificationStateSerializer())
            .registerTypeAdapterFactory(ObjectedArrayTypeAdapterFactory())
            .registerTypeAdapterFactory(SdkResponseTypeAdapterFactory())
            .create()

        /**
         * JvmStatic lets Java call these without going through Companion.
         */
        @JvmStatic
        fun <T> fromJson(json: String, classOfT: Class<T>): T = defaultGson.fromJson(json, classOfT)

        @JvmStatic
        fun toJson(value: Any?): String = defaultGson.toJson(value)
    }
}
