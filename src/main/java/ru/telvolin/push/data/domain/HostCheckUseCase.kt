/*
 * Probes whether an http or https URL answers a plain GET. check picks checkHttp or checkHttps by
 * scheme. Both open a connection with 3-second connect and read timeouts, no caching and no
 * redirect following, then read the status code and turn it into a boolean. Any exception is
 * mapped to HTTP_UNAVAILABLE, which yields false. For https, the connection also uses an SSL
 * context built from the injected trust manager and the lazily built hostname verifier. Only a
 * hash of the address is written to the logs.
 */
package ru.telvolin.push.data.domain

import android.webkit.URLUtil
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.hex
import ru.telvolin.push.utils.extensions.hash

class HostCheckUseCase(
    private val sslTrustManager: X509TrustManager
) {

    companion object {
        private const val TAG = "HostCheckUseCase"

        private const val METHOD_GET = "GET"

        private const val USER_AGENT = "Mozilla/5.0"

        // время соединения
        private const val CONNECT_TIMEOUT = 3000

        // время чтения
        private const val READ_TIMEOUT = 3000
    }

    // загружаем верификатор только когда он требуется
    private val sslHostnameVerifier by lazy {
        // Accepts a host only if it is "telvolin.ru" or one of its subdomains, case ignored,
        // and the server certificate matches the host name.
        HostnameVerifier { hostname, session ->
            val host = hostname!!
            (host.equals("telvolin.ru", true) || host.endsWith(".telvolin.ru", true)) &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)
        }
    }

    private suspend fun checkHttp(address: String): Boolean {
        // The address is logged only as the hex form of its hash, so the raw URL never appears in
        // these log lines.
        val md5Address = address.hash().hex
        Logging.d("$TAG.checkHttp $md5Address")
        var con: HttpURLConnection? = null
        val responseCode = try {
            con = (URL(address).openConnection() as HttpURLConnection).apply {
                setRequestProperty("User-Agent", USER_AGENT)
                // Redirects are not followed, so a 3xx reply is itself the result that gets
                // judged.
                instanceFollowRedirects = false
                useCaches = false
                readTimeout = READ_TIMEOUT
                requestMethod = METHOD_GET
                connectTimeout = CONNECT_TIMEOUT
            }
            con.connect()
            val responseCode = con.responseCode
            con.disconnect()
            responseCode
        } catch (e: Throwable) {
            // ошибки обработки и получения кода ответа
            try {
                Logging.e("$TAG.checkHttp $md5Address failed. Error ${e.message}")
                // con is still null if parsing the URL or opening the connection threw. Whatever
                // happens, the finally block disconnects even if logging or closing the error
                // stream throws.
                con?.errorStream?.close()
            } finally {
                con?.disconnect()
            }
            HttpURLConnection.HTTP_UNAVAILABLE
        }
        Logging.d("$TAG.checkHttp $md5Address finished with code $responseCode")
        // Codes 200 through 399 count as reachable. For example, 204 or 302 gives true, 404 gives
        // false, and the 503 substituted after an exception gives false.
        return responseCode in HttpURLConnection.HTTP_OK until HttpURLConnection.HTTP_BAD_REQUEST
    }

    private suspend fun checkHttps(address: String): Boolean {
        val md5Address = address.hash().hex
        Logging.d("$TAG.checkHttps $md5Address")
        var con: HttpsURLConnection? = null
        val responseCode = try {
            // A fresh TLS context is built on each call, so server certificates are judged by the
            // injected sslTrustManager.
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, arrayOf(sslTrustManager), SecureRandom())
            con = (URL(address).openConnection() as HttpsURLConnection).apply {
                setRequestProperty("User-Agent", USER_AGENT)
                sslSocketFactory = sc.socketFactory
                // A host outside the domain allowed by the verifier fails the handshake even with
                // a valid certificate, which ends in the catch block and returns false.
                hostnameVerifier = sslHostnameVerifier
                instanceFollowRedirects = false
                useCaches = false
                readTimeout = READ_TIMEOUT
                requestMethod = METHOD_GET
                connectTimeout = CONNECT_TIMEOUT
            }
            con.connect()
            val responseCode = con.responseCode
            con.disconnect()
            responseCode
        } catch (e: Throwable) {
            // ошибки обработки и получения кода ответа
            try {
                Logging.e("$TAG.checkHttps $md5Address failed. Error ${e.message}")
                con?.errorStream?.close()
            } finally {
                con?.disconnect()
            }
            HttpURLConnection.HTTP_UNAVAILABLE
        }
        Logging.d("$TAG.checkHttps $md5Address finished with code $responseCode")
        return responseCode in HttpURLConnection.HTTP_OK until HttpURLConnection.HTTP_BAD_REQUEST
    }

    /**
     * A scheme other than http or https returns false without any network access.
     */
    suspend fun check(url: String): Boolean {
        return when {
            URLUtil.isHttpsUrl(url) -> checkHttps(url)
            URLUtil.isHttpUrl(url) -> checkHttp(url)
            else -> false
        }
    }
}
