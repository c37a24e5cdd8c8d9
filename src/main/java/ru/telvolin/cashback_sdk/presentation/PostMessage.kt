/*
 * Bridges messages that page JavaScript posts into Android actions. The page calls getWebViewEvent
 * with a JSON string. parseWebViewEvent reads only its eventName first, then re-parses the whole
 * string into the model for that name and passes it to a handler, a host lambda or a provider
 * singleton. Link events go to WebViewEventHandler, and story events open dialog fragments that
 * share the same WebView. Storage events read or write WebViewPreferencesHelper and reply to the
 * page by evaluating JavaScript that carries the request id. Malformed JSON and unknown names are
 * dropped without a reply; storage events get an error reply when they cannot be parsed.
 */
package ru.telvolin.cashback_sdk.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import ru.telvolin.cashback_sdk.data.model.webViewEvents.BalanceEvent
import ru.telvolin.cashback_sdk.data.model.webViewEvents.CounterUpdateEvent
import ru.telvolin.cashback_sdk.data.model.webViewEvents.ShareEvent
import ru.telvolin.cashback_sdk.data.model.webViewEvents.StorageEvent
import ru.telvolin.cashback_sdk.data.model.webViewEvents.TnpsConfig
import ru.telvolin.cashback_sdk.data.model.webViewEvents.WebStorageAnswerError
import ru.telvolin.cashback_sdk.data.model.webViewEvents.WebStorageAnswerSuccess
import ru.telvolin.cashback_sdk.data.model.webViewEvents.WebStorageAnswerValue
import ru.telvolin.cashback_sdk.data.model.webViewEvents.WebStorageEvent
import ru.telvolin.cashback_sdk.data.model.webViewEvents.WebViewEvent
import ru.telvolin.cashback_sdk.data.model.webViewEvents.WebViewEventName
import ru.telvolin.cashback_sdk.data.model.webViewEvents.WebViewScrollEvent
import ru.telvolin.cashback_sdk.data.model.webViewEvents.WebViewStoryEvent
import ru.telvolin.cashback_sdk.data.model.webViewEvents.WebViewStoryListEvent
import ru.telvolin.cashback_sdk.extensions.closeBottomDialogs
import ru.telvolin.cashback_sdk.extensions.evaluateWebViewJavaScript
import ru.telvolin.cashback_sdk.extensions.getActivity
import ru.telvolin.cashback_sdk.extensions.hideKeyboard
import ru.telvolin.cashback_sdk.extensions.openInWebView
import ru.telvolin.cashback_sdk.extensions.share
import ru.telvolin.cashback_sdk.presentation.dialogfragments.IntermediateScreenCashbackDialog
import ru.telvolin.cashback_sdk.presentation.dialogfragments.story.BottomStoriesFragment
import ru.telvolin.cashback_sdk.providers.CashbackBadgeViewModelProvider
import ru.telvolin.cashback_sdk.providers.CashbackSDKAnalytics
import ru.telvolin.cashback_sdk.providers.CashbackSdkPermissionsProvider
import ru.telvolin.cashback_sdk.providers.CashbackUserManager
import ru.telvolin.cashback_sdk.webViewStorage.WebViewPreferencesHelper

/**
 * Name of the event that makes the host show the WebView; every other event name is written as a
 * literal in parseWebViewEvent.
 */
private const val WEB_VIEW_LOADED = "webview.loaded"

/**
 * Класс для передачи ивентов из javascript на android
 * @param fragmentManager менеджер фрагментов для показа диалогов
 * @param requestPermissionLauncher лаунчер запроса разрешения
 * @param showPermissionErrorLambda лямбда показа ошибки доступа к контактам
 * @param scrollTopSet лямбда установки скролла
 * @param showWebView установка видимости вебвью
 * @param pageLoaded лямбда, вызываемая после загрузки страницы
 * @param refreshInnerToken лямбда обновления токена
 * @param tnpsTriggers лямбда подключения триггеров tnps
 */
class PostMessage(
    private val fragmentManager: FragmentManager,
    private val context: Context,
    private val webView: WebView?,
    private val requestPermissionLauncher: ActivityResultLauncher<String>,
    private val showPermissionErrorLambda: () -> Unit,
    private val scrollTopSet: (Int) -> Unit,
    private val showWebView: () -> Unit,
    private val pageLoaded: () -> Unit,
    private val refreshInnerToken: () -> Unit,
    private val tnpsTriggers: (tag: String, msisdn: String, duration: Int, entry: Int) -> Unit
) {
    private val tag: String by lazy { javaClass.simpleName }

    /**
     * Entry point exposed to page script. A null or malformed string leads to no action, because
     * parseWebViewEvent then finds no event name.
     */
    @JavascriptInterface
    fun getWebViewEvent(data: String?) {
        parseWebViewEvent(data)
    }

    private fun handleWebViewEvent(webViewEvent: WebViewEvent) {
        // The handler gets no PDF prefix, so PDF urls pass through unchanged. Its pre-open action
        // also opens the url through openInWebView, and it runs only in WEB_VIEW mode, before the
        // route is sent to the page.
        WebViewEventHandler {
            openInWebView(webViewEvent.detail.url, fragmentManager)
        }.handleWebViewEvent(
            context = context,
            fragmentManager = fragmentManager,
            webView = webView,
            url = webViewEvent.detail.url,
            linkOpenModeEco = webViewEvent.detail.linkOpenModeEco,
            showRoamingWarning = webViewEvent.detail.showRoamingWarning
        )
    }

    private fun handleStoryEvent(storyEvent: WebViewStoryEvent) {
        // Each story.open shows a new dialog; the detail and the WebView are assigned before show
        // so the dialog already has them when it is displayed.
        val storyDialog = IntermediateScreenCashbackDialog()
        storyDialog.storyDetail = storyEvent.detail
        storyDialog.webView = webView
        storyDialog.show(fragmentManager)
    }

    private fun handleStoryListEvent(storyListEvent: WebViewStoryListEvent) {
        // An empty story list shows nothing and sends no reply to the page.
        if (storyListEvent.detail.items.isNotEmpty()) {
            val bottomStories = BottomStoriesFragment()
            bottomStories.storyList = storyListEvent.detail
            bottomStories.webView = webView
            bottomStories.show(fragmentManager)
        }
    }

    /**
     * Every branch echoes event.id in its reply so the page can match answers to its requests, and
     * each request creates a new WebViewPreferencesHelper.
     */
    private fun handleStoreEvent(event: StorageEvent) {
        when (event) {
            is StorageEvent.GetValue -> {
                // An empty name is refused with READ_ERROR before storage is touched.
                if (event.name.isNotEmpty()) {
                    try {
                        val value = WebViewPreferencesHelper(context).get(event.name)
                        webView.evaluateWebViewJavaScript(
                            WebStorageAnswerValue(
                                WebStorageAnswerValue.Detail(
                                    id = event.id,
                                    key = event.name,
                                    value = value
                                )
                            ).toString()
                        )
                    } catch (e: Exception) {
                        // Any exception while reading becomes READ_ERROR with the exception
                        // message, or an empty message when there is none.
                        webView.evaluateWebViewJavaScript(WebStorageAnswerError(WebStorageAnswerError.Detail(
                            id = event.id,
                            code = WebStorageAnswerError.ErrorCodes.READ_ERROR,
                            message = e.message ?: ""
                        )).toString())
                    }
                } else {
                    webView.evaluateWebViewJavaScript(WebStorageAnswerError(WebStorageAnswerError.Detail(
                        id = event.id,
                        code = WebStorageAnswerError.ErrorCodes.READ_ERROR,
                        message = "NAME MUST BE NOT EMPTY"
                    )).toString())
                }
            }
            is StorageEvent.SetValue -> {
                if (event.name.isNotEmpty()) {
                    try {
                        WebViewPreferencesHelper(context).add(event.name, event.value)
                        webView.evaluateWebViewJavaScript(
                            WebStorageAnswerSuccess(
                                WebStorageAnswerSuccess.Detail(
                                    id = event.id
                                )
                            ).toString()
                        )
                    } catch (e: Exception) {
                        // Every exception while writing is reported as NOT_ENOUGH_SPACE, whatever
                        // its cause; WRITE_ERROR is used only for an empty name.
                        webView.evaluateWebViewJavaScript(WebStorageAnswerError(WebStorageAnswerError.Detail(
                            id = event.id,
                            code = WebStorageAnswerError.ErrorCodes.NOT_ENOUGH_SPACE,
                            message = e.message ?: ""
                        )).toString())
                    }
                } else {
                    webView.evaluateWebViewJavaScript(WebStorageAnswerError(WebStorageAnswerError.Detail(
                        id = event.id,
                        code = WebStorageAnswerError.ErrorCodes.WRITE_ERROR,
                        message = "NAME MUST BE NOT EMPTY"
                    )).toString())
                }
            }
            is StorageEvent.RemoveValue -> {
                if (event.name.isNotEmpty()) {
                    // Unlike get and set, remove runs outside a try block, so an exception here
                    // propagates out of the call instead of becoming an error reply.
                    WebViewPreferencesHelper(context).remove(event.name)
                    webView.evaluateWebViewJavaScript(
                        WebStorageAnswerSuccess(
                            WebStorageAnswerSuccess.Detail(
                                id = event.id
                            )
                        ).toString()
                    )
                } else {
                    webView.evaluateWebViewJavaScript(WebStorageAnswerError(WebStorageAnswerError.Detail(
                        id = event.id,
                        code = WebStorageAnswerError.ErrorCodes.REMOVE_ERROR,
                        message = "NAME MUST BE NOT EMPTY"
                    )).toString())
                }
            }
            is StorageEvent.ClearStorage -> {
                // Clearing needs no name and always answers success with the request id.
                WebViewPreferencesHelper(context).clear()
                webView.evaluateWebViewJavaScript(
                    WebStorageAnswerSuccess(
                        WebStorageAnswerSuccess.Detail(
                            id = event.id
                        )
                    ).toString()
                )
            }
        }
    }

    /**
     * The message is parsed twice: first into WebViewEventName just to read the name, then, inside
     * each case, into that event's full model. runCatching turns a failed second parse into null,
     * and the event is then dropped.
     */
    private fun parseWebViewEvent(jsonString: String?) {
        var eventName: String? = null
        try {
            // Gson yields null for null input, so a null message leaves eventName null and nothing
            // below runs.
            eventName = Gson().fromJson(jsonString, WebViewEventName::class.java)?.eventName
        } catch (e: Throwable) {
            // некорректный JSON: событие игнорируется
        }
        eventName?.let {
            when (it) {
                "browser.open" -> {
                    runCatching { Gson().fromJson(jsonString, WebViewEvent::class.java) }.getOrNull()?.let { event ->
                        handleWebViewEvent(event)
                    }
                }
                "story.open" -> {
                    runCatching { Gson().fromJson(jsonString, WebViewStoryEvent::class.java) }.getOrNull()?.let { event ->
                        handleStoryEvent(event)
                    }
                }
                "contacts.open" -> {
                    // If READ_CONTACTS is not granted and the activity reports that a rationale
                    // should be shown, the host's error lambda runs. The return then exits the
                    // whole method, so no request is made. If the permission is already granted,
                    // the code still falls through to the request below.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        // When no activity can be found, the rationale check is skipped and the
                        // request path below runs.
                        context.getActivity()?.apply {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                                showPermissionErrorLambda()
                                return
                            }
                        }
                    }
                    // When the host app registered permissionsLambdaInApp, the app is asked first
                    // and answers through permissionsLambdaInSdk. That callback is assigned before
                    // the app is invoked, so even an immediate answer finds it. True launches the
                    // system request; false does nothing.
                    if (CashbackSdkPermissionsProvider.permissionsLambdaInApp != null) {
                        CashbackSdkPermissionsProvider.permissionsLambdaInSdk = { answer ->
                            if (answer) {
                                requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                            }
                        }
                        CashbackSdkPermissionsProvider.permissionsLambdaInApp?.invoke(Manifest.permission.READ_CONTACTS)
                    } else {
                        requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                    }
                }
                "baseStory.open" -> {
                    runCatching { Gson().fromJson(jsonString, WebViewStoryListEvent::class.java) }.getOrNull()?.let { event ->
                        handleStoryListEvent(event)
                    }
                }
                WEB_VIEW_LOADED -> {
                    showWebView()
                }
                "webview.close" -> {
                    // The keyboard is hidden before the bottom dialogs close.
                    webView?.hideKeyboard()
                    closeBottomDialogs()
                }
                "webview.scroll" -> {
                    runCatching { Gson().fromJson(jsonString, WebViewScrollEvent::class.java) }.getOrNull()?.let { event ->
                        scrollTopSet(event.detail.scrollTop)
                    }
                }
                "postMessage.loaded" -> {
                    pageLoaded()
                    // After the host is told the page loaded, saved analytics are pushed to the
                    // page; this step is skipped when there is no WebView.
                    if (webView != null) CashbackSDKAnalytics.sendSavedAnalyticsToWeb(webView)
                }
                "counter.update" -> {
                    // событие разбирается, но дальше не обрабатывается
                    runCatching { Gson().fromJson(jsonString, CounterUpdateEvent::class.java) }
                }
                "auth.invalid" -> {
                    // An invalid auth signal only asks the host to refresh its token; the event
                    // body is not read.
                    refreshInnerToken()
                }
                "share.message" -> {
                    runCatching { Gson().fromJson(jsonString, ShareEvent::class.java) }.getOrNull()?.let { event ->
                        with(event) {
                            share(detail.shareMessageText, context)
                        }
                    }
                }
                "balance.update" -> {
                    runCatching { Gson().fromJson(jsonString, BalanceEvent::class.java) }.getOrNull()?.let { event ->
                        CashbackBadgeViewModelProvider.badgeViewModel?.setBalanceOnBadge(event.detail.balance)
                    }
                }
                "profile.refuse" -> {
                    // The user is logged out first, and only then is the app asked for a new auth
                    // token.
                    CashbackUserManager.onUserLogout(false)
                    CashbackUserManager.provideAuthTokenApp()
                }
                "tnps.config" -> {
                    // The nested config is flattened into four arguments: its id is passed as the
                    // tag, followed by msisdn, duration and entry.
                    runCatching { Gson().fromJson(jsonString, TnpsConfig::class.java) }.getOrNull()?.let { config ->
                        tnpsTriggers(config.detail.config.id, config.detail.config.msisdn, config.detail.config.triggers.duration, config.detail.config.triggers.entry)
                    }
                }
            }
            // This check runs after the when and independently of it, for any name that contains
            // "store" as a case-sensitive substring. None of the names matched above contains it,
            // so an event is never handled by both paths.
            if(it.contains("store")){
                // If parsing fails or innerEvent is null, the reply is SERIALIZATION_ERROR with id
                // NO_ID, because the request id cannot be read.
                runCatching { Gson().fromJson(jsonString, WebStorageEvent::class.java) }.getOrNull()?.innerEvent?.let { innerEvent ->
                    handleStoreEvent(innerEvent)
                } ?: run {
                    webView.evaluateWebViewJavaScript(
                        WebStorageAnswerError(
                            WebStorageAnswerError.Detail(
                                id = "NO_ID",
                                code = WebStorageAnswerError.ErrorCodes.SERIALIZATION_ERROR,
                            )
                        ).toString()
                    )
                }
            }
        }
    }
}
