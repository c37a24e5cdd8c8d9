/*
 * Turns a request without an Authorization header into a form POST. client_id and client_secret
 * move from the query into a Basic Authorization header, the rest of the query becomes the body,
 * and the URL loses its query.
 */
package com.zentarix.sdk.network.service.v5.auth

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.ByteString.Companion.toByteString
import java.nio.charset.Charset

internal class Auth5RequestInterceptor : Interceptor {

    @Suppress("MagicNumber")
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        if (original.header("Authorization") != null) {
            return chain.proceed(original)
        }
        val clientId = original.url.queryParameter("client_id")
        val password = original.url.queryParameter("client_secret")
        // client_id app and client_secret s give app:s before Base64 encoding; without a secret
        // only the id is encoded.
        val cred = clientId + if (password != null) ":$password" else ""
        val dataBytes: ByteArray = cred.toByteArray(authCharset)
        val base64str: String = dataBytes.toByteString().base64()

        val url = original.url.newBuilder()
            .removeAllQueryParameters("client_id")
            .removeAllQueryParameters("client_secret")
            .build()

        // The body reuses the already-encoded remaining query, so ?client_id=app&grant_type=x
        // yields grant_type=x.
        val postBody = url.encodedQuery!!.toRequestBody(requestMediaType)
        val newUrl = original.url.newBuilder().query(null).build()

        val request = original.newBuilder()
            .post(postBody)
            .url(newUrl)
            .addHeader("Authorization", "Basic $base64str")
            .build()

        return chain.proceed(request)
    }

    companion object {
        private val requestMediaType = "application/x-www-form-urlencoded".toMediaTypeOrNull()
        private val authCharset = Charset.forName("ISO-8859-1")
    }
}
