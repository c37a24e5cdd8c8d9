/*
 * Fetches an authorization URL with a single HTTP request and returns the whole response body as
 * text. Any status other than 200 counts as failure.
 */
package ru.telvolin.estate.common.auth.interactor

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject

class AuthorizeByUrlImpl @Inject constructor() : AuthorizeByUrl {

    override suspend fun invoke(authorizationUrl: String): String {
        val url = URL(authorizationUrl)
        var connection: HttpURLConnection? = null
        try {
            connection = url.openConnection() as HttpURLConnection
            connection.connect()
            val responseCode = connection.responseCode
            // A status such as 500 throws here, before the body is opened, so callers only ever
            // get a body from a 200 response.
            if(responseCode != HttpURLConnection.HTTP_OK) {
                throw Exception("Bad code $responseCode")
            }
            val inputStream: InputStream = connection.inputStream
            return inputStream.bufferedReader().use { it.readText() }
        } finally {
            // The finally block runs on both return and throw. The null check covers
            // openConnection throwing before a connection was assigned.
            connection?.disconnect()
        }
    }
}
