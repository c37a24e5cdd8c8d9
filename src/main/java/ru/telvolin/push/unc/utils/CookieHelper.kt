/*
 * Reads and expires WebView cookies through the shared Android CookieManager. The SSO check splits
 * a domain's cookie header on "; " and looks for the name with a non-empty value. Removal runs on
 * its own HandlerThread: for each cookie name and each of its domains it finds matching cookies
 * and overwrites each with an empty, already expired value. Each overwrite waits for its setCookie
 * callback before the next starts. Then the caller's callback runs on the main thread and the
 * thread is stopped.
 */
package ru.telvolin.push.unc.utils

import android.os.Handler
import android.os.HandlerThread
import android.webkit.CookieManager
import android.webkit.ValueCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.android.asCoroutineDispatcher
import ru.telvolin.push.utils.Logging

/**
 *
 * Утилита для работы с кукисами
 *
 */
object CookieHelper {

    private const val COOKIE_UNC_K = "k"

    private const val COOKIE_MTS_WEB_SSO = "MTSWebSSO"
    private const val COOKIE_KEY_VALUE_DELIMITER = "="
    private const val COOKIES_DELIMITER = "; "

    private const val DOMAIN_PCTEST = "webtest.portal.example"
    private const val DOMAIN_PC = "web.portal.example"
    private const val DOMAIN_LOGIN = "auth.portal.example"
    private const val DOMAIN_MTS = ".portal.example"

    private const val TAG = "CookieHelper"

    /**
     * @return - true, если кука MTSWebSSO с непустым значением есть в домене .portal.example
     * или auth.portal.example, иначе false.
     */
    fun checkSsoCookieExists(): Boolean {
        // auth.portal.example is queried only when .portal.example has no usable MTSWebSSO.
        return checkCookieExists(DOMAIN_MTS, COOKIE_MTS_WEB_SSO) || checkCookieExists(DOMAIN_LOGIN, COOKIE_MTS_WEB_SSO)
    }

    /**
     * Метод удаляет все кукисы, а при [withSessionCookies] = true также сессионные.
     */
    fun clearAllCookies(withSessionCookies: Boolean = true, callback: ValueCallback<Boolean>? = null) {
        CookieManager.getInstance().apply {
            if (withSessionCookies) {
                removeAllCookies {
                    // Session cookies are removed only after removeAllCookies reports back, so the
                    // callback gets the result of this second removal.
                    removeSessionCookies(callback)
                }
            } else {
                removeAllCookies(callback)
            }
            // Runs right away, without waiting for the removal callbacks above.
            flush()
        }
    }

    /**
     * Метод инвалидирует куку k, привязанную к web.portal.example, webtest.portal.example,
     * и куку MTSWebSSO, привязанную к auth.portal.example, .portal.example.
     * Остальные куки не удаляются.
     */
    fun removeUncCookies(callback: () -> Unit) {
        Logging.d("CookieHelper.removeUncCookies")
        val job = Job()
        // A failure inside the launched block is only logged, and the caller's callback is then
        // never invoked.
        val scope = CoroutineScope(job + CoroutineExceptionHandler { _, exception ->
            Logging.e(exception.message.toString())
        })
        // The thread must be started before its looper backs the dispatcher below;
        // invokeOnCompletion quits it whether the job finishes or fails.
        val thread = HandlerThread("Cookies Cleaner")
        thread.start()
        scope.launch(
            context = Handler(thread.looper).asCoroutineDispatcher()
        ) {
            val pcCookieManager = CookieManager.getInstance()

            // Cookies are handled one after another, because invalidateCookie suspends until
            // setCookie's callback fires.
            mapOf(
                COOKIE_UNC_K to (arrayOf(DOMAIN_PC, DOMAIN_PCTEST)),
                COOKIE_MTS_WEB_SSO to arrayOf(DOMAIN_MTS, DOMAIN_LOGIN)
            ).forEach { (cookieName, domains) ->
                domains.forEach { domain ->
                    pcCookieManager.invalidateCookies(domain, setOf(cookieName))
                }
            }

            withContext(Dispatchers.Main) {
                callback()
            }
        }.invokeOnCompletion { thread.quitSafely() }
    }

    /**
     * Проверяет существование куки [name] в сервисе [url]
     * @return - `true`, если кука существует и имеет значение. иначе `false`.
     */
    private fun checkCookieExists(url: String, name: String) =
        CookieManager.getInstance().getCookie(url)?.split(COOKIES_DELIMITER)?.any {
            // For the header "a=1; MTSWebSSO=", the entry "MTSWebSSO=" matches the prefix but has
            // nothing after "=", so the result is false.
            it.trim().startsWith("$name$COOKIE_KEY_VALUE_DELIMITER")
                    && it.substringAfter(COOKIE_KEY_VALUE_DELIMITER).isNotEmpty()
        } ?: false

    private suspend fun CookieManager.invalidateCookies(domain: String, cookieNames: Set<String>) {
        // A null header does nothing; "k=abc; x=1" maps to the names "k" and "x", and only names
        // in cookieNames are expired.
        getCookie(domain)?.split(COOKIES_DELIMITER)
            ?.asSequence()
            ?.map { it.substringBefore(COOKIE_KEY_VALUE_DELIMITER) }
            ?.filter { cookieNames.contains(it) }
            ?.forEach { cookie ->
                invalidateCookie(this, cookie, domain).also {
                    Logging.d("$TAG Cookie $cookie/$domain is invalidated '$it'")
                }
            }
    }

    /**
     * Resumes with the Boolean that setCookie passes to its callback, after writing an empty value
     * that expired at the 1970 epoch.
     */
    private suspend fun invalidateCookie(pcCookieManager: CookieManager, cookie: String, domain: String) =
        suspendCoroutine<Boolean> { cont ->
            pcCookieManager.setCookie(
                domain,
                "$cookie$COOKIE_KEY_VALUE_DELIMITER; expires=Thu, 01 Jan 1970 00:00:00 GMT"
            ) {
                cont.resume(it)
            }
        }
}
