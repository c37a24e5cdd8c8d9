/*
 * Carries out NetworkService with OkHttp. A Request's URL, headers, method and Gson-serialized
 * body become an OkHttp request, which is enqueued rather than executed on the caller's thread.
 * The TnpsCallback receives the outcome. It treats only status 200 or 204 as success, and it hands
 * the body to ResponseParser. The returned TnplCall lets the caller cancel the underlying OkHttp
 * call.
 */
package ru.dortavo.mtsquestionnaire.data.remote.service

import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import ru.dortavo.mtsquestionnaire.api.common.Cancellable
import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger
import ru.dortavo.mtsquestionnaire.data.remote.Request
import ru.dortavo.mtsquestionnaire.data.remote.RequestType
import ru.dortavo.mtsquestionnaire.domain.repository.RequestObserver

@Suppress("RedundantVisibilityModifier")
public class OkHttpService(
    private val okHttpClient: OkHttpClient,
    private val responseParser: ResponseParser,
    private val gson: Gson,
    private val logger: TnpsLogger
) : NetworkService {

    companion object {

        /**
         * Content type shared by the POST and PUT bodies.
         */
        private val JSON: MediaType = "application/json; charset=utf-8".toMediaType()

    }

    /**
     * Returns right after enqueueing. The observer is called later from OkHttp's callback thread,
     * not the thread that called this method.
     */
    override fun <REQ, RESP> async(
        request: Request<REQ>,
        clazz: Class<RESP>,
        observer: RequestObserver<RESP>
    ): Cancellable {

        val url = request.buildUrl()

        val builder = okhttp3.Request.Builder()
            .url(url)

        // "stub" is only used if the map yields null for one of its own keys.
        request.headers.keys.forEach { key ->
            builder.addHeader(key, request.headers[key] ?: "stub")
        }

        when (request.type) {

            // Only POST logs its serialized body.
            RequestType.POST -> {
                val js: String = gson.toJson(request.body)
                builder.post(RequestBody.create(JSON, js))
                logger.info("${this::class.simpleName} request body = $js")
            }

            RequestType.GET -> builder.get()

            // The body is serialized even when null. Gson writes a null body as the text "null",
            // so SendQuestionnaireShow sends that literal.
            RequestType.PUT -> {
                val js: String = gson.toJson(request.body)
                builder.put(RequestBody.create(JSON, js))
            }

            else -> Unit
        }

        val httpRequest = builder.build()

        val call = okHttpClient.newCall(httpRequest)

        logger.info("${this::class.simpleName} send request url=$url")
        call.enqueue(
            TnpsCallback(
                clazz,
                observer,
                logger,
                responseParser
            )
        )
        return TnplCall(call)
    }

    /**
     * Turns OkHttp's callback into observer calls. Each enqueued call gets its own instance.
     */
    private class TnpsCallback<RESP>(
        private val clazz: Class<RESP>,
        private val observer: RequestObserver<RESP>,
        private val logger: TnpsLogger,
        private val responseParser: ResponseParser
    ) : Callback {
        /**
         * Transport errors such as connection or timeout reach the observer as the original
         * IOException.
         */
        override fun onFailure(call: Call, e: IOException) {
            logger.error(Exception("Failed request ${call.request().url}: ${e.message}"))
            observer.onFailed(e)
        }

        override fun onResponse(call: Call, response: Response) {
            logger.info("Success request ${call.request().url}; code=${response.code}")
            // Any other code fails, including 201 and other 2xx codes.
            when (response.code) {

                200, 204 -> {
                    // A body that cannot be parsed still arrives as onSuccess(null), not onFailed.
                    // For example, a 204 with an empty body yields null.
                    observer.onSuccess(responseParser.parseResponse(response, clazz))
                }
                else -> {
                    // The unread response is closed so its connection is released.
                    response.close()
                    observer.onFailed(IllegalStateException("${call.request().url}; code=${response.code}"))
                }
            }

        }
    }

    /**
     * Exposes only cancellation of the OkHttp call to callers.
     */
    private class TnplCall(private val okHttpCall: Call) : Cancellable {
        override fun cancel() {
            okHttpCall.cancel()
        }

    }
}
