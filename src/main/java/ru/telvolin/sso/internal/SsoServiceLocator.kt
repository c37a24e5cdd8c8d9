/*
 * Builds and holds the SDK's shared objects as one process-wide graph: each val is a Kotlin lazy
 * whose create function reads other lazies, so the first access to one value builds only what it
 * needs, once. The vars near the end hold configuration that callers set, such as the context,
 * account config, logger and TLS provider; factories read them when their lazy first runs, so they
 * must be set before the first access that needs them. applicationContext fails until appContext
 * is set, and any path reaching accountTypeValidator fails until accountConfig is set. The HTTP
 * helpers share two OkHttp clients, one following redirects and one not.
 */
package ru.telvolin.sso.internal

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences

import io.opentelemetry.context.propagation.TextMapPropagator

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.net.SocketFactory

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.SSOAccountConfig
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.logger.LogDelegate
import ru.telvolin.sso.logger.SSOLogger
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.WebViewPlugIn
import ru.telvolin.sso.network.tls.TLSProvider
import ru.telvolin.sso.sms.SMSCodeUseCaseImpl

internal object SsoServiceLocator {
    /**
     * Fixed Android account built from a constant name and account type.
     */
    val ssoAccount = Account("MTC", "ru.telvolin.app")

    /**
     * Every lazy here uses Kotlin's default synchronized mode, so concurrent first accesses build
     * one instance; if a create function throws, nothing is cached and the next access runs it
     * again.
     */
    val globalScope by lazy(::createGlobalScope)
    val threadPool by lazy(::createThreadPool)
    val dependencyHolder by lazy(::createDependencyHolder)
    val json by lazy(::createJson)
    val httpClient by lazy(::createHttpClient)
    val noRedirectClientHolder by lazy(::createNoRedirectClientHolder)
    val ssoHttpClient by lazy(::createSsoHttpClient)
    val fetchStepper by lazy(::createFetchStepper)
    val accountManager by lazy(::createAccountManager)
    val groupDao by lazy(::createGroupDao)
    val accountApi by lazy(::createAccountApi)
    val eventBuilder by lazy(::createEventBuilder)
    val accountRepositoryHolder by lazy(::createAccountRepositoryHolder)
    val avatarCallback by lazy(::createAvatarCallback)
    val sharedPreferences by lazy(::createSharedPreferences)
    /**
     * Reads appContext on every access rather than caching it, so every factory that touches the
     * context, and every lazy that depends on one, throws until appContext has been assigned.
     */
    val applicationContext: Context get() = appContext
        ?: throw IllegalStateException("SDKSSO is not initialized. Call SDKSSOProvider.initialize() first.")

    val localAccountStorage by lazy(::createLocalAccountStorage)
    val databaseHelper by lazy(::createDatabaseHelper)
    val sdkScanner by lazy(::createSdkScanner)
    val lazyTokenStore by lazy(::createLazyTokenStore)
    val profileCache by lazy(::createProfileCache)
    val authStateStore by lazy(::createAuthStateStore)
    val appSettings by lazy(::createAppSettings)
    val unsentEventReader by lazy(::createUnsentEventReader)
    val callPasswordStore by lazy(::createCallPasswordStore)
    val telemetryConfigHolder by lazy(::createTelemetryConfigHolder)
    val providerChain by lazy(::createProviderChain)
    val authenticatorDependencies by lazy(::createAuthenticatorDependencies)
    val logDelegate by lazy(::createLogDelegate)
    val smsCodeUseCase by lazy(::createSmsCodeUseCase)
    val idTokenFetcher by lazy(::createIdTokenFetcher)
    val accountTypeValidator by lazy(::createAccountTypeValidator)
    val accountsRepository by lazy(::createAccountsRepository)
    val networkClientFactory by lazy(::createNetworkClientFactory)
    val apiHttpClient by lazy(::createApiHttpClient)
    val authClient by lazy(::createAuthClient)
    val jsonHttpClient by lazy(::createJsonHttpClient)
    val suspendingHttpClient by lazy(::createSuspendingHttpClient)
    val accountAuthenticator by lazy(::createAccountAuthenticator)
    val accountRegistrar by lazy(::createAccountRegistrar)
    val accountConfigLoader by lazy(::createAccountConfigLoader)
    val eventUploader by lazy(::createEventUploader)
    val eventListener by lazy(::createEventListener)
    val sdkDependencies by lazy(::createSdkDependencies)
    val credentialsStore by lazy(::createCredentialsStore)
    val localAccountSync by lazy(::createLocalAccountSync)
    val configStore by lazy(::createConfigStore)
    val accountSessionClient by lazy(::createAccountSessionClient)

    /**
     * Two separate CipherWrapper instances, one over AES-GCM and one over AES-CBC, each with its
     * own key store manager created here.
     */
    fun createLocalAccountStorage(): LocalAccountStorage {
        return LocalAccountStorage(
            sharedPreferences,
            CipherWrapper(AesGcmCipher(GcmKeyStoreManager())),
            CipherWrapper(AesCbcCipherProvider(CbcKeyStoreManager()))
        )
    }

    /**
     * RedirectResolver takes the raw noRedirectHttpClient, the same lazy instance that
     * noRedirectClientHolder wraps, so both use one client.
     */
    fun createIdTokenFetcher(): IdTokenFetcherImpl {
        return IdTokenFetcherImpl(
            fetchStepper,
            RedirectResolver(noRedirectHttpClient)
        )
    }

    fun createSsoHttpClient(): SsoHttpClient {
        return SsoHttpClient(httpClient, json)
    }

    /**
     * Throws IllegalStateException while accountConfig is null. groupDao, fetchStepper
     * and idTokenFetcher all reach this builder, so they need accountConfig set first.
     */
    fun createAccountTypeValidator(): AccountTypeValidator {
        return AccountTypeValidator(
            accountsRepository,
            accountConfig ?: error("accountConfig is null"),
            profileCache
        )
    }

    fun createEventListener(): EventListener {
        // A fresh EventSourceAdapter is built here each time this runs; only the EventListener
        // itself is cached by its lazy.
        return EventListener(fetchStepper, EventSourceAdapter(eventBuilder, credentialsStore), accountApi)
    }

    /**
     * Forces accountTypeValidator, so accountConfig must already be set; logger is read once at
     * this moment, and if it is null or replaced later, SdkDependencies still holds the value read
     * here.
     */
    fun createSdkDependencies(): SdkDependencies {
        return SdkDependencies(
            accountTypeValidator,
            accountApi,
            groupDao,
            fetchStepper,
            idTokenFetcher,
            eventListener,
            logger
        )
    }

    fun createAccountRepositoryHolder(): AccountRepositoryHolder {
        return AccountRepositoryHolder(lazyTokenStore)
    }

    fun createLocalAccountSync(): LocalAccountSync {
        return LocalAccountSync(
            tokenStorage = profileCache,
            accountsRepository = accountsRepository,
            deviceInfo = avatarCallback,
            httpClient = HttpClientHolder(httpClient)
        )
    }

    fun createAuthStateStore(): AuthStateStoreImpl {
        return AuthStateStoreImpl(lazyTokenStore)
    }

    fun createSuspendingHttpClient(): SuspendingHttpClient {
        return SuspendingHttpClient(httpClient)
    }

    /**
     * Uses the fixed PREFS_NAME file in private mode; the same SharedPreferences instance feeds
     * LocalAccountStorage, ProfileCache and both InstallIdProvider objects.
     */
    fun createSharedPreferences(): SharedPreferences {
        return applicationContext.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        )
    }

    fun createConfigStore(): ConfigStore {
        return ConfigStore(lazyTokenStore)
    }

    /**
     * Five fixed threads back the dispatcher of globalScope, so at most five coroutines in that
     * scope run at once.
     */
    fun createThreadPool(): ExecutorService {
        return Executors.newFixedThreadPool(5)
    }

    fun createEventBuilder(): EventBuilder {
        // The same set of header contributors is built again separately inside createLogDelegate,
        // so two EventBuilder instances exist.
        return EventBuilder(
            applicationContext,
            localAccountStorage,
            CompositeHeaderContributor(
                listOf(
                    ConfigInjector(NetworkStateChecker(applicationContext), NetworkTypeProvider(applicationContext)),
                    BuildInfoContributor(),
                    InstallIdProvider(sharedPreferences)
                )
            )
        )
    }

    fun createAppSettings(): AppSettings {
        // pluginRegistry is declared further down, which is harmless because lazy delegates
        // resolve only when first read, after the object has finished initializing.
        return AppSettings(pluginRegistry, accountApi)
    }

    fun createPluginRegistry(): PluginRegistry = PluginRegistry(httpClient)

    fun createProfileCache(): ProfileCache = ProfileCache(accountsRepository, json, sharedPreferences)

    /**
     * Lenient decoding: extra JSON fields are skipped, and a null or unknown enum value for a
     * non-null property falls back to its default. On encoding, null properties are omitted and
     * default values are still written, so a field equal to its default still appears in the
     * output.
     */
    fun createJson(): Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        explicitNulls = false
        encodeDefaults = true
    }

    /**
     * Single helper shared by UnsentEventReader and, through SignsStorage, by the dependency
     * holder.
     */
    fun createDatabaseHelper(): SsoDatabaseHelper =
        SsoDatabaseHelper(applicationContext)

    fun createUnsentEventReader(): UnsentEventReader = UnsentEventReader(databaseHelper, CoroutineDispatchers.instance)

    fun createCredentialsStore(): CredentialsStore = CredentialsStore(EventReaderAdapter(unsentEventReader))

    /**
     * Calls AccountManager.get directly instead of going through the accountManager lazy.
     */
    fun createAccountRegistrar(): AndroidAccountRegistrar =
        AndroidAccountRegistrar(AccountManager.get(applicationContext))

    /**
     * Any Exception from PrefsHolder falls back to NoAvatarCallback, including the
     * IllegalStateException from applicationContext before initialization. Because no exception
     * escapes, the lazy caches that fallback for the life of the process.
     */
    fun createAvatarCallback(): AvatarCallback = try {
        PrefsHolder(applicationContext)
    } catch (e: Exception) {
        NoAvatarCallback
    }

    /**
     * One LazyTokenStore is shared by the account storages, AccountApi, the config and auth state
     * stores and the package account source, so building any of them builds accountAuthenticator
     * too.
     */
    fun createLazyTokenStore(): LazyTokenStore = LazyTokenStore(accountAuthenticator)

    fun createSmsCodeUseCase(): SMSCodeUseCaseImpl {
        // Returns the SMSCodeUseCaseImpl object itself, not a new instance.
        return SMSCodeUseCaseImpl
    }

    fun createAccountApi(): AccountApi {
        return AccountApi(applicationContext, lazyTokenStore)
    }

    fun createNetworkClientFactory(): NetworkClientFactory {
        return NetworkClientFactory(httpClient)
    }

    fun createDependencyHolder(): SsoDependencyHolder {
        return SsoDependencyHolder(apiHttpClient, SignsStorage(databaseHelper))
    }

    fun createProviderChain(): InterceptorChain {
        // The interceptor list order, version selector first and ping second, is the order handed
        // to InterceptorChain.
        val pingInterceptor = PingInterceptor(UriPinger(context = applicationContext))
        return InterceptorChain(interceptors = listOf(LatestVersionSelector(), pingInterceptor))
    }

    fun createAuthenticatorDependencies(): AuthenticatorDependencies {
        return AuthenticatorDependencies(localAccountStorage, sdkScanner, providerChain)
    }

    /**
     * All three tables share lazyTokenStore and json and differ only by their key string.
     */
    fun createAccountsRepository(): AccountTables {
        return AccountTables(
            AccountStorage(
                lazyTokenStore,
                "accounts",
                json
            ),
            AccountStorage(
                lazyTokenStore,
                "accounts_fixed",
                json
            ),
            AccountStorage(
                lazyTokenStore,
                "accounts_email",
                json
            )
        )
    }

    fun createAuthClient(): TokenApi {
        return TokenApi(httpClient)
    }

    fun createTelemetryConfigHolder(): TelemetryConfigHolder {
        return TelemetryConfigHolder(
            OtelConfigLoader(
                OtelRemoteSource(httpClient, json),
                OtelConfigCache(applicationContext, json, CoroutineDispatchers.instance),
                OtelConfigParser(),
                logger
            )
        )
    }

    fun createGroupDao(): GroupDao {
        return GroupDao(accountTypeValidator)
    }

    fun createNoRedirectClientHolder(): NoRedirectClientHolder = NoRedirectClientHolder(noRedirectHttpClient)

    fun createSdkScanner(): InstalledSdkScanner = InstalledSdkScanner(applicationContext, CoroutineDispatchers.instance)

    /**
     * Each SsoAuthService gets its own new ConcurrentStore; because of the lazy, there is only one
     * per process.
     */
    fun createAccountAuthenticator(): SsoAuthService = SsoAuthService(context = applicationContext, am = accountManager, dependencies = authenticatorDependencies, cancel = ConcurrentStore())

    fun createEventUploader(): UnsentEventUploader = UnsentEventUploader(tokenApi = unsentEventReader, authService = ssoHttpClient)

    fun createAccountSessionClient(): AccountSessionClient = AccountSessionClient(accountApi, suspendingHttpClient)

    /**
     * Shared client for all redirect-following calls. Read and connect timeouts are TIMEOUT ms, so
     * 10000 ms gives 10 seconds each. Application interceptors run in the order they are added, so
     * TracingInterceptor runs before the logging interceptor, which logs nothing at level NONE.
     */
    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            .connectTimeout(TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            .addInterceptor(TracingInterceptor())
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            .socketFactory(TaggingSocketFactory(SocketFactory.getDefault()))
            .applyTlsConfig()
            .build()
    }

    private fun createAccountManager(): AccountManager = AccountManager.get(applicationContext)

    private fun createAccountConfigLoader(): ConfigLoader = ConfigLoader(accountManager)

    /**
     * PackageAccountSource receives groupDao, which pulls in accountTypeValidator, so building
     * fetchStepper needs both appContext and accountConfig.
     */
    private fun createFetchStepper(): FetchStepper {
        return FetchStepper(
            accountSource = PackageAccountSource(
                store = lazyTokenStore,
                appName = applicationContext.packageName,
                accountUseCase = groupDao
            ),
            tokenSource = ResourceAccountSource(localAccountStorage),
            configLoader = accountConfigLoader,
        )
    }

    private fun createCallPasswordStore(): CallPasswordStore {
        // Gets its own GCM cipher wrapper and key manager, separate from the one inside
        // LocalAccountStorage.
        return CallPasswordStore(
            applicationContext,
            CipherWrapper(AesGcmCipher(GcmKeyStoreManager()))
        )
    }

    private fun createLogDelegate(): LogDelegate {
        // Builds a second EventBuilder with the same contributors rather than reusing the
        // eventBuilder lazy.
        return LogDelegate(
            LogSink2(
                logSink = EventBuilder(
                    context = applicationContext,
                    accountProvider = localAccountStorage,
                    eventListener = CompositeHeaderContributor(
                        listOf(
                            ConfigInjector(
                                NetworkStateChecker(applicationContext),
                                NetworkTypeProvider(applicationContext)
                            ),
                            BuildInfoContributor(),
                            InstallIdProvider(sharedPreferences)
                        )
                    ),
                ),
                credentialsStore = credentialsStore
            )
        )
    }

    private fun createApiHttpClient(): ApiHttpClient = ApiHttpClient(httpClient, json)

    private fun createJsonHttpClient(): JsonHttpClient = JsonHttpClient(httpClient, json)

    private fun createGlobalScope(): CoroutineScope {
        // CoroutineErrorHandler is attached as the scope's exception handler, which receives
        // failures that reach the scope from its launched children.
        val coroutineExceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key)
        return CoroutineScope(
            SupervisorJob() +
                    threadPool.asCoroutineDispatcher() +
                    CoroutineName("SSO-Global-Scope") +
                    coroutineExceptionHandler
        )
    }

    private fun OkHttpClient.Builder.applyTlsConfig(): OkHttpClient.Builder =
        apply {
            // A custom TLS setup is applied only when both the socket factory and the trust
            // manager are non-null. If tlsProvider is null, or either part is null, the builder
            // keeps OkHttp's default TLS settings.
            val sslFactory = tlsProvider?.getSSLSocketFactory()
            val trustManager = tlsProvider?.trustManager
            if (sslFactory != null && trustManager != null) {
                // The provider's factory is wrapped in TaggingSslSocketFactory, just as plain
                // sockets are wrapped in TaggingSocketFactory.
                sslSocketFactory(TaggingSslSocketFactory(sslFactory), trustManager)
            }
        }

    /**
     * Same settings as createHttpClient except that HTTP and HTTPS redirects are not followed, so
     * 3xx responses reach the caller as they are.
     */
    private fun createNoRedirectClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            .connectTimeout(TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
            .addInterceptor(TracingInterceptor())
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            .socketFactory(TaggingSocketFactory(SocketFactory.getDefault()))
            .applyTlsConfig()
            .build()
    }

    private const val PREFS_NAME = "ru.telvolin.sso"

    /**
     * Must be assigned before the first access to any context-dependent lazy; the getter above is
     * what enforces this.
     */
    var appContext: Context? = null
    /**
     * Read only by createAccountTypeValidator; it must be non-null at the first build of that lazy
     * or of any lazy that reaches it.
     */
    var accountConfig: SSOAccountConfig? = null
    /**
     * One no-redirect client is shared by RedirectResolver and NoRedirectClientHolder.
     */
    val noRedirectHttpClient by lazy(::createNoRedirectClient)
    @Volatile
    var authFormListener: AuthFormListener? = null
    @Volatile
    @JvmField
    var identityTokenRepository: IdentityTokenRepository? = null
    var hostNames: Array<String>? = null
    @JvmField
    var authHost: String = "login.sso.example"
    @Volatile
    var settings: SSOSettings? = null
    @Volatile
    @JvmField
    var logger: ru.telvolin.sso.logger.SSOLogger? = null
    @Volatile
    var webViewPlugIn: WebViewPlugIn? = null
    val pluginRegistry by lazy(::createPluginRegistry)
    @JvmField
    var tracerHolder: TracerHolder? = null
    @JvmField
    var propagator: TextMapPropagator? = null
    var timeout: Duration? = null
    var bypassHosts: Set<String> = emptySet()
    @JvmField
    var tlsProvider: TLSProvider? = null
    var sessionKey: String? = null
    /**
     * Milliseconds, used for the read and connect timeouts of both OkHttp clients.
     */
    const val TIMEOUT = 10000
}
