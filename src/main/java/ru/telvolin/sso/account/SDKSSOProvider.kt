/*
 * Serves as the SDK's process-wide entry point. initialize() fills SsoServiceLocator with the
 * application context, account config, session key and TLS provider. It then starts
 * account-manager setup, background workers and OpenTelemetry setup in the locator's global scope.
 * The other methods read that shared locator state or build repositories and SMS listeners from
 * it. getRepository() and the SMS helpers that rely on the stored context throw
 * IllegalStateException until initialize() has run. Seamless-login actions are launched as
 * coroutines that return a Job, while hasAccount() and isSeamlessLoginEnabled() block the caller
 * until their check finishes.
 */
package ru.telvolin.sso.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import io.opentelemetry.api.OpenTelemetry

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.internal.AccountCheckJob
import ru.telvolin.sso.internal.AccountRepository
import ru.telvolin.sso.internal.AuthRepository
import ru.telvolin.sso.internal.AvatarUpdateInstaller
import ru.telvolin.sso.internal.CoroutineDispatchers
import ru.telvolin.sso.internal.DisableSeamlessLoginAction
import ru.telvolin.sso.internal.EnableSeamlessLoginAction
import ru.telvolin.sso.internal.FinishAuthorizationLogAction
import ru.telvolin.sso.internal.IdTokenRepositoryImpl
import ru.telvolin.sso.internal.InitAccountManagerAction
import ru.telvolin.sso.internal.InitOpenTelemetryAction
import ru.telvolin.sso.internal.IsSeamlessLoginEnabledAction
import ru.telvolin.sso.internal.NullTlsProvider
import ru.telvolin.sso.internal.SaveSessionAction
import ru.telvolin.sso.internal.SeamlessRepository
import ru.telvolin.sso.internal.SsoServiceLocator
import ru.telvolin.sso.internal.SignSyncWorkerInstaller
import ru.telvolin.sso.internal.TlsCertificateProvider
import ru.telvolin.sso.internal.UploadLogsWorkerInstaller
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.logger.SSOLogger
import ru.telvolin.sso.metrica.SSOEventListener
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.sms.IncomingSmsListener
import ru.telvolin.sso.sms.SMSCodeUseCase
import ru.telvolin.sso.ssobox.SDKSSO
import ru.telvolin.sso.ssobox.SdkSsoImpl

/**
 * Главный объект Singleton, представляющий владельца жизненного цикла SDKSSO.
 */
object SDKSSOProvider {
    /**
     * Set once by initialize() and never reset here. It lets repeated initialize() calls return
     * early and lets getRepository() refuse to work before setup.
     */
    private val isInitialized = AtomicBoolean(false)

    /**
     * Shared by getRepository() and requireContext(), so both report the same error when setup has
     * not happened.
     */
    private const val MESSAGE_NOT_INIT = "SDKSSO is not initialized. Call SDKSSOProvider.initialize() first."

    @Synchronized
    fun initialize(
        context: Context,
        certificatesRaw: IntArray,
        config: SSOAccountConfig = SSOAccountConfig(),
        clientId: String,
        openTelemetry: OpenTelemetry? = null
    ) {
        // A second call returns before touching the locator, so a new config, certificate set or
        // clientId passed later is ignored. The log line is written only when a logger has already
        // been set.
        if (isInitialized.get()) {
            SsoServiceLocator.logger?.log(
                SSOLog.Debug(
                    "SDK already initialized, ignoring repeated call",
                    SSOLogCategory.SYSTEM
                )
            )
            return
        }

        // The application context is stored rather than the caller's context, so the locator keeps
        // no Activity alive.
        val application = context.applicationContext
        SsoServiceLocator.appContext = application
        SsoServiceLocator.accountConfig = config
        val packageInfo: PackageInfo? = application.packageManager.getPackageInfo(application.packageName, 0)
        // When the package has no versionName, the key falls back to "1.0.0".
        val appVersion: String = packageInfo?.versionName ?: "1.0.0"
        SsoServiceLocator.sessionKey = appVersion

        // A TLS provider already present in the locator is kept. An empty certificate array
        // selects NullTlsProvider, and any other array goes to TlsCertificateProvider.
        if (SsoServiceLocator.tlsProvider == null) {
            SsoServiceLocator.tlsProvider = if (certificatesRaw.isEmpty()) {
                NullTlsProvider()
            } else {
                TlsCertificateProvider(application.applicationContext, certificatesRaw)
            }
        }

        // The flag is raised before the three background steps start, so getRepository() can
        // succeed while those coroutines are still running.
        isInitialized.set(true)

        // None of these Jobs is awaited, so initialize() returns before account-manager setup,
        // avatar setup and OpenTelemetry setup are done.
        initAccountManager()
        installWorkers(context.applicationContext)
        initOpenTelemetry(openTelemetry, clientId)
    }

    /**
     * Возвращает экземпляр репозитория SSO.
     */
    fun getRepository(): IdentityTokenRepository {
        // This check uses the flag, not the stored context. Because of that, it fails until
        // initialize() reaches the point where the flag is set.
        if (!isInitialized.get()) {
            throw IllegalStateException(MESSAGE_NOT_INIT)
        }
        return getRepositoryInternal()
    }

    /**
     * Builds a new AccountRepository on every call and stores the latest one in SsoServiceLocator,
     * replacing the one stored before.
     */
    private fun getRepositoryInternal(): IdentityTokenRepository {
        return with(SsoServiceLocator.sdkDependencies) {
            AccountRepository(
                storage = storage,
                api = api,
                fetcher = fetcher,
                tracker = tracker,
                extra = idTokenFetcher,
                config = config,
                eventSender = ssoLogger,
            )
        }.also {
            SsoServiceLocator.identityTokenRepository = it
        }
    }

    /**
     * Возвращает репозиторий id токена.
     */
    @Deprecated("Получение id токена должно быть реализовано на стороне сервиса самостоятельно согласно документации: https://wiki.example/pages/viewpage.action?pageId=983889705 и https://wiki.example/pages/viewpage.action?pageId=983889703. При добавлении скоупа openid вместе с парой access и refresh будет возвращаться id токен.")
    fun getIdTokenRepository(): IdTokenRepository {
        // Each call builds a new instance from the locator's fetcher and account API.
        return IdTokenRepositoryImpl(SsoServiceLocator.idTokenFetcher, SsoServiceLocator.accountApi)
    }

    /**
     * Возвращает экземпляр SDKSSO для переданного контейнера.
     */
    fun getSdk(containerId: Int, repo: IdentityTokenRepository, listener: AuthFormListener, ssoSettings: SSOSettings): SDKSSO =
        SdkSsoImpl(containerId, repo, listener, ssoSettings)

    /**
     * Each of these three calls starts its action in the global scope and returns right away. The
     * returned Job lets the caller wait for the work or cancel it.
     */
    fun disableSeamlessLogin(
        account: SSOAccount,
        clientId: String
    ): Job = SsoServiceLocator.globalScope.launch(block = DisableSeamlessLoginAction(account, clientId))

    fun enableSeamlessLogin(
        account: SSOAccount,
        clientId: String
    ): Job = SsoServiceLocator.globalScope.launch(block = EnableSeamlessLoginAction(account, clientId))

    fun finishAuthorizationLog(
        clientId: String,
        state: String
    ): Job = SsoServiceLocator.globalScope.launch(block = FinishAuthorizationLogAction(clientId, state))

    /**
     * Each call builds a new AuthRepository. The repo passed in becomes the token source of the
     * inner SeamlessRepository, which also gets the locator's event listener and fetch stepper.
     */
    fun getSeamlessLoginRepository(ssoSettings: SSOSettings, repo: IdentityTokenRepository): SeamlessLoginRepository =
        AuthRepository(
            api = SeamlessRepository(
                factory = SsoServiceLocator.noRedirectClientHolder,
                tokenRepository = repo,
                parsedImageListener = SsoServiceLocator.fetchStepper,
                eventListener = SsoServiceLocator.eventListener
            ),
            ssoSettings = ssoSettings,
            sessionManager = SsoServiceLocator.accountApi
        )

    /**
     * runBlocking throws InterruptedException if the waiting thread is interrupted.
     */
    @Throws(InterruptedException::class)
    fun hasAccount(tokenRepo: IdentityTokenRepository, isAuthorized: Boolean): Boolean {
        // A stub counts as having an account only when isAuthorized is true. A stub with
        // isAuthorized false falls through to the next checks.
        return if ((tokenRepo is IdentityTokenRepositoryStub && isAuthorized)) {
            true
        } else if (tokenRepo is AccountRepository) {
            // Blocks the calling thread while AccountCheckJob runs on the io dispatcher, and
            // returns that job's Boolean.
            runBlocking(CoroutineDispatchers.io, AccountCheckJob(tokenRepo, isAuthorized))
        } else {
            false
        }
    }

    /**
     * Проверяет, включён ли бесшовный вход для аккаунта и клиента.
     */
    @Throws(InterruptedException::class)
    fun isSeamlessLoginEnabled(
        account: SSOAccount,
        clientId: String
    ): Boolean = runBlocking(block = IsSeamlessLoginEnabledAction(account, clientId))

    /**
     * Возвращает ожидающий URL звонка-пароля или null, если его нет.
     */
    suspend fun peekPendingCallPasswordUrl(): String? = withContext(
        CoroutineDispatchers.io,
        SaveSessionAction(
            SsoServiceLocator.callPasswordStore
        )
    )?.result

    /**
     * Clears the same field that setEventListener() fills, so events stop reaching the caller's
     * listener.
     */
    fun removeEventListener() {
        SsoServiceLocator.eventListener.listener = null
    }

    /**
     * Добавляет слушатель SMS-кодов.
     */
    internal fun addSmsListener(listener: SMSCodeUseCase.Listener) {
        SsoServiceLocator.smsCodeUseCase.addSmsListener(listener)
    }

    /**
     * Returns null when Google Play services are not available on the device. Here the Activity
     * itself is checked, so this works even before initialize().
     */
    fun createIncomingSmsListener(activity: ComponentActivity): IncomingSmsListener? {
        return if (activity.isSMSListenerSupported) {
            SsoServiceLocator.smsCodeUseCase.createIncomingSmsListener(activity)
        } else null
    }

    /**
     * Checks the stored application context, so it throws IllegalStateException if initialize()
     * has not stored it yet.
     */
    fun createIncomingSmsListenerBy(launcher: ActivityResultLauncher<Intent>): IncomingSmsListener? {
        return if (requireContext().isSMSListenerSupported) {
            SsoServiceLocator.smsCodeUseCase.createIncomingSmsListenerBy(launcher)
        } else null
    }

    /**
     * Does nothing when Play services are missing, which matches the create calls that returned
     * null in that case.
     */
    fun removeIncomingSmsListener(fragment: Fragment) {
        if (requireContext().isSMSListenerSupported) {
            SsoServiceLocator.smsCodeUseCase.removeIncomingSmsListener(fragment)
        }
    }

    /**
     * Устанавливает адрес сервера авторизации.
     * @param authority - адрес без схемы.
     * @param path - сегменты пути; если не переданы, прежние остаются в силе.
     */
    fun setCustomAuthUrl(authority: String, vararg path: String) {
        require(!authority.isBlank()) { "authority must not be blank" }
        require(!authority.startsWith("http")) { "authority must not include scheme" }
        SsoServiceLocator.authHost = authority
        // An empty path keeps the previous segments. The copy stops later changes to the caller's
        // array from reaching the stored value.
        if (path.isNotEmpty()) {
            SsoServiceLocator.hostNames = arrayOf(*path)
        }
    }

    /**
     * Задаёт список внутренних хостов.
     */
    fun setInternalHosts(hosts: Set<String>) {
        // The set is stored as given, without a copy, unlike the path array in setCustomAuthUrl().
        SsoServiceLocator.bypassHosts = hosts
    }

    /**
     * Подключить реализацию SSOLogger
     */
    fun setLogger(logger: SSOLogger) {
        SsoServiceLocator.logger = logger
    }

    /**
     * Uses the stored application context rather than the fragment's own context, so it needs
     * initialize() first.
     */
    fun createIncomingSmsListener(fragment: Fragment): IncomingSmsListener? {
        return if (requireContext().isSMSListenerSupported) {
            SsoServiceLocator.smsCodeUseCase.createIncomingSmsListener(fragment)
        } else null
    }

    fun removeIncomingSmsListener(activity: Activity) {
        if (activity.isSMSListenerSupported) {
            SsoServiceLocator.smsCodeUseCase.removeIncomingSmsListener(activity)
        }
    }

    /**
     * When Play services are missing, the activity result is dropped without being passed on.
     */
    fun onHandleSmsActivityResult(activity: Activity, activityResult: ActivityResult) {
        if (activity.isSMSListenerSupported) {
            SsoServiceLocator.smsCodeUseCase.onHandleActivityResult(activity, activityResult)
        }
    }

    fun setEventListener(listener: SSOEventListener) {
        SsoServiceLocator.eventListener.listener = listener
    }

    /**
     * appContext is written only by initialize(), so a missing value means setup has not run.
     */
    private fun requireContext(): Context {
        return SsoServiceLocator.appContext ?: throw IllegalStateException(MESSAGE_NOT_INIT)
    }

    private fun initAccountManager(): Job {
        return SsoServiceLocator.globalScope.launch(block = InitAccountManagerAction())
    }

    /**
     * The two worker installers are scheduled right away, while avatar setup is launched as a
     * coroutine that is not awaited.
     */
    private fun installWorkers(appContext: Context) {
        UploadLogsWorkerInstaller.schedule(appContext)
        SignSyncWorkerInstaller.schedule(appContext)
        SsoServiceLocator.globalScope.launch(block = AvatarUpdateInstaller(appContext))
    }

    private fun initOpenTelemetry(openTelemetry: OpenTelemetry?, clientId: String): Job {
        return SsoServiceLocator.globalScope.launch(block = InitOpenTelemetryAction(openTelemetry, clientId))
    }

    // The SMS Retriever API needs Google Play services.
    private val Context.isSMSListenerSupported: Boolean
        get() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
}
