/*
 * Sends one HttpRequest over HttpURLConnection and returns the reply as an HttpResponse or throws.
 * execute checks connectivity, opens a plain or TLS connection, sets headers and timeouts, writes
 * the body via writeBody and serializeBody, then reads the reply with readStream. Request, body,
 * response and timing lines are collected per call and logged as one debug entry, and the
 * connection is disconnected on every exit from the request.
 */
package ru.telvolin.profile.core.http

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import ru.telvolin.profile.core.http.exception.HttpFailureException
import ru.telvolin.profile.core.http.exception.HttpRequestException
import ru.telvolin.profile.core.http.exception.HttpStatusException
import ru.telvolin.profile.core.http.request.HttpRequest
import ru.telvolin.profile.core.http.request.RequestList
import ru.telvolin.profile.core.http.serialize.FormSerializer
import ru.telvolin.profile.core.http.serialize.JsonMapSerializer
import ru.telvolin.profile.core.http.serialize.PatchDataSerializer
import ru.telvolin.profile.core.net.ConnectivityChecker
import ru.telvolin.profile.core.net.NetworkChecker
import ru.telvolin.profile.utils.SdkLogger

/**
 * Default implementation of HttpClient
 */
internal class HttpClientImpl(
    config: HttpClientConfig,
    private val networkChecker: NetworkChecker,
    private val connectionFactory: ConnectionFactory
) : HttpClient {

    /*
     * Store all loggings in this list and print them in one log
     */
    override fun execute(request: HttpRequest): HttpResponse {
        // networkChecker must be a ConnectivityChecker for this cast to succeed. When offline, the
        // call throws HttpRequestException before any URL is parsed or connection opened.
        if (!(networkChecker as ConnectivityChecker).isConnected())
            throw HttpRequestException()

        val logs = mutableListOf<String>()
        val url = URL(request.url)
        val connection =
            url
                .run {
                    // Only the exact scheme "http" gets a plain connection; every other scheme is
                    // cast to HttpsURLConnection.
                    if (this.toURI().scheme == "http") this.openConnection() as HttpURLConnection
                    else this.openConnection().let { connection ->
                        connection as HttpsURLConnection
                        // When the provider returns null, the connection keeps its default SSL
                        // socket factory.
                        connectionFactory.tlsProvider
                            .provideSslSocketFactory()
                            ?.let { connection.sslSocketFactory = it }
                        connection
                    }
                }
        with(connection) {
            readTimeout = 10_000
            connectTimeout = 10_000
            request.headers.asIterable().forEach { entry ->
                setRequestProperty(
                    entry.key as String?,
                    entry.value as String?
                )
            }
            requestMethod = request.method.value
            // doOutput must be set before connect so that writeBody can open the output stream;
            // requests without a body leave it off.
            if (request.body != null) doOutput = true
        }
        logs.add("[${request.method.value}] $url")
        // Request properties are read here, before connect, because HttpURLConnection refuses them
        // once connected. Authorization is left out of the log whatever its letter case.
        logs.add("HEADERS: ${connection.requestProperties.filterKeys { !it.equals("Authorization", ignoreCase = true) }}")
        logs.add("Thread: ${Thread.currentThread().name}")
        return try {
            val startTime = System.currentTimeMillis()
            connection.connect()
            if (request.body != null) {
                writeBody(connection, request, logs)
            }
            // A 204 reply returns an empty body at once. The collected logs are not printed on
            // this path, though finally still disconnects.
            if (connection.responseCode == 204) {
                return HttpResponse("",
                    connection.responseCode,
                    connection.responseMessage)
            }
            // Error statuses read from errorStream, which can be null when the server sent no
            // body.
            val inputStream: InputStream? = when {
                connection.responseCode >= 400 -> {
                    connection.errorStream
                }
                else -> {
                    connection.inputStream
                }
            }
            // With no stream, an empty HttpResponse is returned even for a status of 400 or more,
            // so no exception is thrown in that case.
            if (inputStream == null)
                return HttpResponse("",
                    connection.responseCode,
                    connection.responseMessage)
            val response = readStream(inputStream)
            logs.add("RESPONSE: $response (${connection.responseCode}, ${connection.responseMessage})")
            // Elapsed milliseconds divided by a float give seconds, e.g. 2350 ms becomes 2.35.
            val requestTime = (System.currentTimeMillis() - startTime) / 1000.toFloat()
            logs.add("REQUEST TIME: $requestTime sec")
            // The log is printed before the status check, so failing responses are logged with
            // their body.
            SdkLogger.instance.debug(LOG_TAG, logs.joinToString("\n"))

            if (connection.responseCode >= 400) {
                // 401 maps to HttpFailureException and any other code of 400 or more to
                // HttpStatusException; both carry the message, code and body read above.
                when (connection.responseCode) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        throw HttpFailureException(connection.responseMessage,
                            connection.responseCode,
                            response)
                    }
                    else -> {
                        throw HttpStatusException(connection.responseMessage,
                            connection.responseCode,
                            response)
                    }
                }
            }

            HttpResponse(response, connection.responseCode, connection.responseMessage)
        } catch (e: Throwable) {
            // Any failure inside the try, including the status exceptions just thrown, is logged
            // and rethrown unchanged.
            SdkLogger.instance.error(LOG_TAG, "", e)
            throw e
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Write request body. Serializing depends of body type and content-type header.
     * For RequestList body use PatchDataSerializer, for "application/x-www-form-urlencoded"
     * header FormSerializer, other -- JsonMapSerializer
     *
     * @param connection current connection
     * @param request request data
     * @param logs logs for logging
     */
    private fun writeBody(
        connection: HttpURLConnection,
        request: HttpRequest,
        logs: MutableList<String>
    ) = OutputStreamWriter(connection.outputStream, "UTF-8").use {
        // A body that serializes to null is written as an empty string; use closes the writer and
        // with it the connection's output stream.
        val requestBody = (serializeBody(request) ?: "")
        logs.add("BODY: ($requestBody)")
        it.write(requestBody)
        it.flush()
    }

    /**
     * Serialize request body.
     * For RequestList body use PatchDataSerializer, for "application/x-www-form-urlencoded"
     * header FormSerializer, other -- JsonMapSerializer
     *
     * @return serialized string or null if request has no body
     */
    private fun serializeBody(request: HttpRequest): String? {
        return request.body?.let { body ->
            val type = request.headers["Content-Type"]
            val serializer = when {
                // A RequestList body picks PatchDataSerializer before Content-Type is checked. The
                // form type must match exactly, so a value with a charset suffix falls through to
                // JSON.
                request.body is RequestList -> PatchDataSerializer
                type == "application/x-www-form-urlencoded" -> FormSerializer
                else -> JsonMapSerializer
            }
            // Every serializer gets the body's items wrapped under the single key "items".
            serializer.serialize(
                mapOf(
                    "items" to body.items
                )
            )
        }
    }

    /**
     * Read response data from the stream
     *
     * @param stream response stream
     * @return string with response body
     */
    private fun readStream(stream: InputStream): String {
        return BufferedInputStream(stream).use { inputStream ->
            BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                .use { bufferedReader ->
                    var line: String?
                    val response = StringBuilder()
                    try {
                        do {
                            // readLine drops line terminators and lines are appended without a
                            // separator, so "a\nb" is returned as "ab".
                            line = bufferedReader.readLine()
                            line?.let {
                                response.append(it)
                            }
                        } while (line != null)
                    } catch (e: IOException) {
                        // A read failure is logged and rethrown, so partial text is never returned.
                        SdkLogger.instance.error(LOG_TAG, "on read response", e)
                        throw e
                    }
                    response.toString()
                }
        }
    }

    companion object {
        private const val LOG_TAG = "HttpClientImpl"
    }
}
