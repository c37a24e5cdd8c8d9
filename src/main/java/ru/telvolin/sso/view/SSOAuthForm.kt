/*
 * SSOAuthForm is a FrameLayout that holds a centered progress spinner and, when the platform
 * CookieManager can be obtained, a hidden JavaScript-enabled WebView used for login. Callers pass
 * a repository, a listener and settings through initialize before starting authorize or openUrl,
 * and isInit reports any of these that is missing through the listener. Login work runs as
 * coroutines in the form's own main-thread scope, and each routine object receives the form
 * itself, reading and updating its fields. clear drops these references, destroys the WebView and
 * cancels the scope, so any job launched afterwards is cancelled at once.
 */
package ru.telvolin.sso.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat

import io.opentelemetry.context.Context as OtelContext
import io.opentelemetry.extension.kotlin.asContextElement

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telvolin.sso.R
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.data.AnalyticsId
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOCookiePolicy
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.SSOWebViewNotFoundException
import ru.telvolin.sso.data.UUIDAnalyticsId
import ru.telvolin.sso.internal.AccountLoginServiceImpl
import ru.telvolin.sso.internal.AddAccountRoutine2
import ru.telvolin.sso.internal.AuthFormProxyListener
import ru.telvolin.sso.internal.AuthRequest
import ru.telvolin.sso.internal.AuthorizeRoutine
import ru.telvolin.sso.internal.ConfigSource
import ru.telvolin.sso.internal.CoroutineDispatchers
import ru.telvolin.sso.internal.EmptyHolder
import ru.telvolin.sso.internal.LoginTracer
import ru.telvolin.sso.internal.LoginWebViewLoader
import ru.telvolin.sso.internal.NetworkMonitor
import ru.telvolin.sso.internal.NetworkObserver
import ru.telvolin.sso.internal.NetworkTypeProvider
import ru.telvolin.sso.internal.WebAuthViewClient
import ru.telvolin.sso.internal.WebViewLoginAction
import ru.telvolin.sso.internal.CookieUtils.defaultCookies
import ru.telvolin.sso.internal.CookieUtils.setSessionCookie
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.WebViewPlugIn
import ru.telvolin.sso.sms.AuthFormSmsListener
import ru.telvolin.sso.sms.SMSCodeUseCase

/**
 * WebView wrapper for authorization
 * @property settings параметры конфигурации вебвью
 * @property repository хранилище токенов и прочей информации
 * @property listener слушатель необходим для получения результатов авторизации
 */
@SuppressLint("SetJavaScriptEnabled")
class SSOAuthForm @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    attrDif: Int = 0
) : FrameLayout(context, attrs, attrDif) {

    /**
     * Assigned only by initSMSListener and released in clear, so a second initSMSListener call
     * replaces the reference without releasing the earlier listener.
     */
    private var smsListener: SMSCodeUseCase.Listener? = null
    var settings: SSOSettings? = null
        private set
    var repository: IdentityTokenRepository? = null
        private set
    /**
     * clear detaches the client from the form and cancels its loadTimer before the reference is
     * dropped.
     */
    internal var client: WebAuthViewClient? = null
    var onAuthProcessing: (() -> Unit)? = null
    var listener: AuthFormListener? = null
        private set
    /**
     * Stays at CLEAR_ONLY_SSO_COOKIES until initialize copies settings.cookiePolicy, and it
     * selects the branch that clearCookies takes.
     */
    private var cookiePolicy = SSOCookiePolicy.CLEAR_ONLY_SSO_COOKIES
    /**
     * Becomes true on the first initialize that finds the WebView, even when no plugin is set, so
     * webViewPlugIn must be assigned before that call for onInit to run; later initialize calls
     * never call onInit again.
     */
    private var isWebViewInit = false
    var timeOut: Duration? = null
    var addAccountUseCase: ConfigSource? = null
    var webViewPlugIn: WebViewPlugIn? = null
    /**
     * The SupervisorJob keeps one failed routine from cancelling the scope or its sibling jobs,
     * and Dispatchers.Main lets routines touch views directly.
     */
    val scope = CoroutineScope(
        SupervisorJob() +
                Dispatchers.Main +
                CoroutineName("SSOAuthForm")
    )
    /**
     * Built lazily on first access and bound to the application context, so the monitor does not
     * hold this view's context.
     */
    val hheParamsResolveUseCase: NetworkObserver by lazy {
        NetworkMonitor(
            context.applicationContext,
            EmptyHolder(),
            NetworkTypeProvider(context),
            CoroutineDispatchers.instance
        )
    }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        val progress = ProgressBar(
            ContextThemeWrapper(context, R.style.SdkSsoProgressFormRedNew),
            null,
            0
        ).apply {
            id = R.id.sdkSsoProgressForm
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }

            // mutate gives this spinner its own drawable state, so the color filter does not tint
            // other ProgressBars that share the same drawable.
            indeterminateDrawable.mutate().setColorFilter(
                ContextCompat.getColor(context, R.color.sso_account_progress),
                PorterDuff.Mode.SRC_IN
            )
        }

        addView(progress)
        // Obtaining CookieManager throws when no WebView implementation is usable, and in that
        // case no WebView is added; getLoginWebView then returns null and isInit reports
        // SSOWebViewNotFoundException.
        val authView = runCatching { CookieManager.getInstance() }

        if (authView.isSuccess) {

            WebView(context).apply {
                id = R.id.sdkSsoWebLoginForm

                this.settings.apply {
                    // include JS support
                    javaScriptEnabled = true
                    // support utf-8 encoding
                    defaultTextEncodingName = "utf-8"
                    domStorageEnabled = true
                    loadsImagesAutomatically = true
                    // support caching
                    cacheMode = WebSettings.LOAD_DEFAULT
                    // File and content URLs are turned off, so the login page cannot read local
                    // files or content providers.
                    allowFileAccess = false
                    allowContentAccess = false
                }

                webChromeClient = WebChromeClient()
                // The WebView starts hidden, and initialize and clearContent hide it again.
                visibility = GONE
                setBackgroundColor(Color.TRANSPARENT)

                layoutParams = FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    MATCH_PARENT
                )

                // The WebView is added after the spinner, so it draws above the spinner whenever
                // it is visible.
                this@SSOAuthForm.addView(this)
            }
        }
    }

    /**
     * Настройка параметров вебвью.
     * Для корректной работы авторизации вызов метода обязателен.
     *
     * @param repository хранилище учетных данных
     * @param listener для получения результатов авторизации. Один и тот же listener можно [initialize] для всех всех клиентских AuthForm-ов.
     * или можно задавать свой делегат
     * @param settings параметры конфигурации вебвью
     */
    fun initialize(
        repository: IdentityTokenRepository,
        listener: AuthFormListener,
        settings: SSOSettings
    ) {
        this.repository = repository
        this.settings = settings
        this.listener = listener
        this.cookiePolicy = settings.cookiePolicy

        // The login service combines the repository with the injector's network config and web
        // state, and it takes settings.state as its source.
        this.addAccountUseCase = AccountLoginServiceImpl(
            tokenRepository = repository,
            loginClient = getInjector().getNetworkConfig(),
            eventSink = getInjector().getWebState(),
            source = settings.state
        )


        getLoginWebView()?.apply {
            this.visibility = GONE

            if (!this@SSOAuthForm.isWebViewInit) {
                this@SSOAuthForm.webViewPlugIn?.onInit(this)
                this@SSOAuthForm.isWebViewInit = true
            }
        }
    }

    /**
     * CLEAR_ALL_COOKIES removes every WebView cookie without a completion callback, while
     * CLEAR_ONLY_SSO_COOKIES passes each entry of defaultCookies to setSessionCookie and then
     * flushes the store to disk.
     */
    private fun clearCookies(){
        CookieManager.getInstance().apply {
            when (cookiePolicy){
                SSOCookiePolicy.CLEAR_ALL_COOKIES -> {removeAllCookies(null)}
                SSOCookiePolicy.CLEAR_ONLY_SSO_COOKIES -> {
                    defaultCookies().forEach { setSessionCookie(this, it.name, it.url, it.path, it.domain) }
                    flush()
                }
            }
        }
    }

    /**
     * Очистка кук вебвью
     */
    fun clearContent() {
        // When the WebView is missing, nothing happens, and cookies are left untouched as well.
        getLoginWebView()?.apply {
            loadUrl("about:blank")
            visibility = GONE
            clearCookies()
        }
    }

    /**
     * вызывается для обработки очистки ошибки авторизации
     */
    fun onError() {
        clearContent()
    }

    /**
     * Call this before the first initialize, because onInit is attempted only during that first
     * call.
     */
    fun setWebViewPlugin(webViewPlugIn: WebViewPlugIn) {
        this.webViewPlugIn = webViewPlugIn
    }

    /**
     * Вход через диплинк. Для первичного входа используется вход webview
     * @param url диплинк, с параметрами
     */
    fun openUrl(
        url: String,
        analyticsId: AnalyticsId = UUIDAnalyticsId.randomId(),
        parentContext: OtelContext? = null
    ): Job {
        // The returned Job lets the caller cancel the deep-link login, and clear cancels it too
        // through the scope.
        return scope.launch {
            WebViewLoginAction(
                parentContext,
                url,
                analyticsId,
                this@SSOAuthForm
            ).execute()
        }
    }

    /**
     * Авторизация. случае успеха срабатывает [AuthFormListener.onAuthSuccess], если нет то [AuthFormListener.onAuthError]
     *
     * @param msisdn - номер телефона для авторизации. Null в случае использования системы без номеров
     * @param analyticsId Идентификатор aalytic (session.id)
     * @param parentContext - родительский контекст OpenTelemetry для организации древовидной структуры span
     */
    fun authorize(
        msisdn: String? = null,
        analyticsId: AnalyticsId = UUIDAnalyticsId.randomId(),
        parentContext: OtelContext? = null
    ): Job {
        // AuthorizeRoutine is passed as the coroutine block itself, so it runs with this scope as
        // its receiver on the main thread.
        return scope.launch(
            block = AuthorizeRoutine(
                parentContext,
                msisdn,
                analyticsId,
                this@SSOAuthForm
            )
        )
    }

    /**
     * Очистка ресурсов
     */
    fun clear() {
        // Clearing the listener first means a routine that is still running cannot report results
        // after clear.
        repository = null
        settings = null
        listener = null

        // Detaching the client and cancelling its timer before the WebView is destroyed keeps a
        // pending timeout from calling back into a released form.
        client?.apply {
            authForm = null
            loadTimer?.cancel()
            loadTimer = null
        }
        client = null

        smsListener?.release()
        smsListener = null

        onAuthProcessing = null
        addAccountUseCase = null

        getLoginWebView()?.destroy()
        removeAllViews()
        // The trace span is ended before the scope is cancelled.
        LoginTracer.endSpan(true)
        // Cancelling the scope stops every job started by openUrl, authorize and addAccount.
        scope.cancel()
    }

    /**
     * Используется после авторизации через логин по паролю
     * сохранение в репозитории токенов для нового аккаунта
     */
    fun addAccount(result: AuthResult, otelContext : OtelContext) {
        // An empty account has nothing to store, so success is reported synchronously on the
        // calling thread and no coroutine starts.
        if (result.account.isEmpty) {
            listener?.onAuthSuccess(result)
            return
        }

        // otelContext is installed as a coroutine context element, so spans opened inside
        // AddAccountRoutine2 become children of the caller's trace.
        scope.launch(otelContext.asContextElement(), block = AddAccountRoutine2(this@SSOAuthForm, result))

    }

    /**
     * Вернуть обработчик окончания авторизации. Используется для разворота авторизации через WebView
     *
     * @param otelContext
     * @return авторизации
     */
    internal fun initAuthFormProxyListener(otelContext : OtelContext): AuthFormProxyListener {
        return AuthFormProxyListener(
            this,
            otelContext
        )
    }

    /**
     * Установка слушателя код который будет инициирован после завершения авторизации
     * @param block код
     */
    internal fun setOnAuthProcessingListener(block: () -> Unit) {
        onAuthProcessing = block
    }

    /**
     * Установка времени ожидания
     * @param timeOut время ожидания
     */
    fun setTimeOut(timeOut: Duration) {
        this.timeOut = timeOut
    }

    /**
     * Запуск загрузки webview страницы с корректным обработчиком нажатия на кнопку назад.
     * Особенность заключается в том, что в SSO сайте несколько различных шагов и при нажатии назад желательно открывать предыдущий шаг
     *
     * @param request параметры формирования URL авторизации
     */
    suspend fun loginWithWebView(request: AuthRequest) {
        // The loader runs on the main dispatcher because it drives the WebView, so this method can
        // be called from any dispatcher.
        withContext(CoroutineDispatchers.main) {
            LoginWebViewLoader(
                authForm = this@SSOAuthForm,
                authRequest = request
            ).invoke()
        }
    }

    companion object {
        private const val UTF_8 = "utf-8"
    }

    fun initSMSListener(): AuthFormSmsListener {
        // The SMS listener hands over JavaScript that runs in the login WebView, and the script's
        // result is only logged at debug level; if the WebView is gone, the script is silently
        // skipped.
        val listener = AuthFormSmsListener { js ->
            getLoginWebView()?.evaluateJavascript(js) { result ->
                getInjector().getLogger()?.log(
                    SSOLog.Debug(
                        "sms inject result - $result",
                        SSOLogCategory.SYSTEM
                    )
                )
            }
        }
        // The listener is kept so that clear can release it.
        smsListener = listener
        return listener
    }

    /**
     * Собрание производимых проверок, связанная с корректностью заполнения обязательных параметров, возвращает true если
     * все проверки пройдены, иначе - false
     */
    fun isInit(): Boolean {
        // The missing-WebView error is posted to the next pass of the message loop, so it reaches
        // the listener after isInit has already returned false; the settings and repository errors
        // are delivered synchronously.
        if (getLoginWebView() == null) {
            post {
                listener?.onAuthError(SSOWebViewNotFoundException)

            }
            return false
        }

        // The checks run in a fixed order and stop at the first failure, so only one error is
        // reported per call.
        if (settings == null) {
            val exception = Exception("settings not initialized")
            getInjector().getLogger()?.log(SSOLog.Error(exception.message ?: "", SSOLogCategory.SYSTEM, exception))
            listener?.onAuthError(exception)
            return false
        }

        if (repository == null) {
            val exception = Exception("repository not initialized")
            getInjector().getLogger()?.log(SSOLog.Error(exception.message ?: "", SSOLogCategory.SYSTEM, exception))
            listener?.onAuthError(exception)
            return false
        }

        return true
    }

    fun getRequest(
        ssoSettings: SSOSettings,
        msisdn: String?,
        analyticsId: String?,
        overrideState: String? = null
    ): AuthRequest {
        // overrideState takes precedence over settings.state, so passing "abc" sends state "abc"
        // whatever the settings hold; domain is always null, and scopes are copied into a list.
        return AuthRequest(
            clientId = ssoSettings.clientId,
            domain = null,
            redirectUrl = ssoSettings.redirectUrl,
            scopes = ssoSettings.scopes.toList(),
            theme = ssoSettings.theme?.parameter,
            state = overrideState ?: ssoSettings.state,
            msisdn = msisdn,
            mode = ssoSettings.mode,
            lang = ssoSettings.language,
            service = ssoSettings.service,
            tid = ssoSettings.tid,
            presetId = ssoSettings.presetId,
            analyticsId = analyticsId,
            isAuthWithOptionalIdt = ssoSettings.isIdtTokenOptional
        )
    }
}
