/*
 * Opens links and sends events for the SDK. URLs go to an internal browser fragment, a bottom
 * web-view dialog, an external browser or the deeplink handler on CashbackDeeplinkManager. Events
 * become JSON posted to window.sdkController in a web view. openInInnerBrowser and
 * openExternalBrowser first check the URL with isCorrectUrl; on failure they log, report
 * OpenBrowserErrorOccurred through CashbackSDKAnalytics and show a toast instead of opening.
 * openInApp hides every dialog in CashbackFragmentsHolder before handing the URL on.
 */
package ru.telvolin.cashback_sdk.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import java.net.URI
import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.analytics.EcoCashbackAnalyticsEvent
import ru.telvolin.cashback_sdk.logger.Logger
import ru.telvolin.cashback_sdk.presentation.base.BottomDialog
import ru.telvolin.cashback_sdk.presentation.dialogfragments.BottomCashbackDialog
import ru.telvolin.cashback_sdk.presentation.dialogfragments.InternalBrowserFragment
import ru.telvolin.cashback_sdk.providers.CashbackDeeplinkManager
import ru.telvolin.cashback_sdk.providers.CashbackFragmentsHolder
import ru.telvolin.cashback_sdk.providers.CashbackSDKAnalytics

private const val ANALYTICS_EVENT_NAME = "\"analytic.proxy\""
private const val BACK_EVENT_NAME = "\"history.back\""
private const val CONTACTS_EVENT_NAME = "\"contacts.select\""
private const val ROAMING_EVENT_ACTION = "\"roaming\""
private const val ROAMING_EVENT_NAME = "\"roaming.change\""
private const val ROUTER_DEEPLINK_EVENT_NAME = "\"router.deeplink\""
private const val ROUTER_EVENT_NAME = "\"router.navigate\""
private const val ROUTING_EVENT_ACTION = "\"route\""
private const val STORY_CLOSE_NAME = "\"stories.close\""
private const val TOKEN_UPDATE_EVENT_ACTION = "\"status\""
private const val TOKEN_UPDATE_EVENT_NAME = "\"token.update\""

/** Открыть внутренний браузер */
internal fun openInInnerBrowser(url: String, fragmentManager: FragmentManager, context: Context) {
    if (isCorrectUrl(url)) {
        InternalBrowserFragment().also {
            it.url = url
            it.show(fragmentManager)
        }
    } else {
        // Nothing is opened here; the analytics event carries isInnerBrowser = true.
        Logger.log(message = "Некорректная ссылка")
        CashbackSDKAnalytics.sendEventBothToWebAndApp(EcoCashbackAnalyticsEvent.OpenBrowserErrorOccurred(errorText = "Некорректная ссылка", isInnerBrowser = true))
        Toast.makeText(context, "Некорректная ссылка", Toast.LENGTH_SHORT).show()
    }
}

/** Открыт во внутреннем вебвью */
internal fun openInWebView(url: String, fragmentManager: FragmentManager) {
    // Unlike openInInnerBrowser, the url is not checked here, so any string reaches the dialog.
    BottomCashbackDialog().also {
        it.url = url
        it.show(fragmentManager)
    }
}

/**
 * Отправляет js-сообщения в Web-View
 *
 * @receiver webview, в который надо отправить сообщение
 */
internal fun WebView?.evaluateWebViewJavaScript(eventType: EventType, link: String) {
    val webView = this
    // For ROUTE and link /main this gives
    // {"eventOrigin":"cashback.sdk","eventName":"router.navigate","detail":{"route":"/main"}};
    // types without a detail key insert the link raw, so an empty link yields "detail":{}.
    val message = "{\"eventOrigin\":\"cashback.sdk\"," + // обозначение происхождения
            "\"eventName\":" + eventType.eventName + "," + // указание типа события
            "\"detail\":{" + // начало детальной информации
            eventType.getDetail(link) + // содержимое детальной информации
            "}" + // конец детальной информации
            "}"
    // post runs the evaluation on the view's UI thread, so callers need not be on it; a null
    // receiver makes the whole call do nothing.
    webView?.post {
        webView.evaluateJavascript(
            "javascript: " + "window.sdkController.postMessage('" + // перенаправление в webview
                    message.escapeForJsString() +
                    "')", // конец сообщения
            null
        )
    }
}

/**
 * Отправляет js-сообщения в Web-View
 *
 * @receiver webview, в который надо отправить сообщение
 */
internal fun WebView?.evaluateWebViewJavaScript(script: String) {
    // Sends a ready message string as is, with the same escaping and UI-thread posting as the
    // EventType overload.
    val webView = this
    webView?.post {
        webView.evaluateJavascript(
            "javascript: " + "window.sdkController.postMessage('" + // перенаправление в webview
                    script.escapeForJsString() + "')", // конец сообщения
            null
        )
    }
}

/** Открыть PDF */
internal fun openPDF(url: String, fragmentManager: FragmentManager) {
    // Same fragment as openInInnerBrowser, but without the URL check or error reporting.
    InternalBrowserFragment().also {
        it.url = url
        it.show(fragmentManager)
    }
}

internal fun openInApp(url: String) {
    // Dialogs are hidden before the handler runs; if deeplinkHandler is null they are still hidden
    // and the url goes nowhere.
    closeBottomDialogs()
    CashbackDeeplinkManager.deeplinkHandler?.invoke(url)
}

internal fun closeBottomDialogs() {
    val listForDelete = arrayListOf<BottomDialog>()
    listForDelete.addAll(CashbackFragmentsHolder.listOfFragments)
    listForDelete.forEach { it.hide() }
}

/**
 * Поделиться
 *
 * @param text текст для отправки
 */
internal fun share(text: String, context: Context) {
    with(Intent()) {
        setAction(Intent.ACTION_SEND)
        putExtra(Intent.EXTRA_TEXT, text)
        type = context.getString(R.string.cashback_sdk_text_type)
        context.startActivity(Intent.createChooser(this, context.getString(R.string.cashback_sdk_share_with)))
    }
}

/** Отрыть внешний браузер */
internal fun openExternalBrowser(url: String, context: Context) {
    if (isCorrectUrl(url)) {
        goToBrowser(url, context)
    } else {
        Logger.log(message = "Некорректная ссылка")
        // Same failure path as openInInnerBrowser, reported with isInnerBrowser = false.
        CashbackSDKAnalytics.sendEventBothToWebAndApp(EcoCashbackAnalyticsEvent.OpenBrowserErrorOccurred(errorText = "Некорректная ссылка", isInnerBrowser = false))
        Toast.makeText(context, "Некорректная ссылка", Toast.LENGTH_SHORT).show()
    }
}

/** Открыть ссылку в браузере */
internal fun goToBrowser(url: String, context: Context): Boolean {
    // On every API level, a missing activity is caught,
    // logged and reported as false.
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        // Above Android 10 the intent only matches browsable activities, and flags is set to
        // FLAG_ACTIVITY_NEW_TASK alone, which a start from a non-Activity context needs.
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.also {
                context.startActivity(it)
            }
            true
        } catch (e: Exception) {
            e.message?.let { Logger.log(it) }
            false
        }
    } else {
        // On Android 10 and below a plain ACTION_VIEW intent is used, with no category or flags.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return try {
            context.startActivity(browserIntent)
            true
        } catch (e: Exception) {
            e.message?.let { Logger.log(it) }
            false
        }
    }
}

/**
 * The message is placed inside a single-quoted JS string literal, so backslashes, single quotes,
 * CR, LF and U+2028/U+2029 are escaped to keep that literal whole; for example it's becomes it\'s,
 * while double quotes are left as they are.
 */
private fun String.escapeForJsString(): String {
    val builder = StringBuilder(length)
    for (c in this) {
        when (c) {
            '\\' -> builder.append("\\\\")
            '\'' -> builder.append("\\'")
            '\n' -> builder.append("\\n")
            '\r' -> builder.append("\\r")
            '\u2028' -> builder.append("\\u2028")
            '\u2029' -> builder.append("\\u2029")
            else -> builder.append(c)
        }
    }
    return builder.toString()
}

private fun isCorrectUrl(url: String): Boolean {
    try {
        val uri = URI(url)
        if (uri.host == null || uri.scheme == null) {
            return false
        }
    } catch (e: Exception) {
        return false
    }

    return true
}
