/*
 * Passes the request down the chain, times it, and then sends GraylogWorker a JSON record of the
 * exchange. The record holds the request headers with X-Auth-Token masked, the method, URL and
 * body, the response body cut to 10000 characters, the elapsed milliseconds, the phone number and
 * fixed source fields. The response is returned unchanged, and any exception while building the
 * record is swallowed.
 */
package com.ub.smartresident.backend.interceptors

import com.ub.smartresident.repositories.LocalDataRepository
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import org.json.JSONObject
import ru.telvolin.vdome.core.utils.GraylogWorker
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

class GrayLogInterceptor(
    private val localDataRepository: LocalDataRepository
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {


        val start = System.nanoTime()
        val response = chain.proceed(chain.request())
        // Timed only until proceed returns. That is before the body is buffered below, so reading
        // the body does not count toward this value.
        val elapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        try {
            val hasRequestBody = chain.request().body != null
            var requestString = ""
            var responseString: String

            val requestBuffer = Buffer()
            if (hasRequestBody) {
                chain.request().body?.writeTo(requestBuffer)
            }
            // Loads the whole response body into the source's buffer. The reads below work on
            // clones of that buffer, so the original bytes stay for the caller.
            response.body?.source()?.request(Long.MAX_VALUE)
            // A gzip body is decompressed from a cloned buffer into a fresh Buffer before it is
            // decoded as UTF-8. Any other body's buffer is cloned and decoded directly.
            responseString = if ("gzip".equals(response.headers.get("Content-Encoding"), ignoreCase = true)) {
                val byteBuffer = response.body
                    ?.source()
                    ?.buffer
                    ?.clone()
                byteBuffer?.let {
                    Buffer().apply { GzipSource(it).use { gzippedResponseBody -> writeAll(gzippedResponseBody) } }
                }
            } else {
                response.body?.source()?.buffer
            }?.clone()
                ?.readString(Charset.forName("UTF-8")) ?: ""
            // Caps the logged body: a 25000-character body is cut to its first 10000 characters.
            responseString = if (responseString.length > 10000){
                responseString.substring(0, 10000)
            }else responseString
            if (hasRequestBody) requestString = requestBuffer.readString(Charset.forName("UTF-8"))

            // The auth token must not reach the log server
            val requestHeaders = chain.request().headers.newBuilder()
                .apply { if (get("X-Auth-Token") != null) set("X-Auth-Token", "***") }
                .build()

            val jsonObject = JSONObject()

            jsonObject.put("type", "api")

            jsonObject.put(
                "message", mapOf(
                    "Headers" to requestHeaders.toString() ,
                    "Request Body" to chain.request().method + " " + chain.request().url + "\n" + requestString,
                    "\n" + "Response Body" to responseString,
                    "\n" + "Response Time" to "(${elapsed}ms)"))

            jsonObject.put("phoneNumber", localDataRepository.getPhoneNumber() ?: "")
            jsonObject.put("source", "mobile app")
            jsonObject.put("sourceApplication", "VDome3.0.3Android")
            jsonObject.put("instance", "prod")

            GraylogWorker.log(jsonObject.toString())

        } catch (e: Throwable) {
        }
        return response
    }
}
