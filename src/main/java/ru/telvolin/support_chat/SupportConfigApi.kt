package ru.telvolin.support_chat

import com.google.gson.Gson
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Response
import ru.telvolin.support_chat.data.network.dto.SupportConfigDto
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * What SupportConfigNetworkApi needs to load the support config: the client, the config host,
 * the query values, the logger, and the parsing of the server's answer.
 */
class SupportConfigApi(
    val client: OkHttpClient,
    private val gson: Gson,
    val hostProvider: ChatUrlResolver,
    val userAgentProvider: VersionProvider,
    val productName: String,
    val experimentId: String?,
    val logger: ChatLogger?,
) {
    /** Counts the config requests made through this API. */
    val tracker = RequestTracker()

    /** A non-2xx answer as an ErrorResult that carries the HTTP code. */
    fun parseError(response: Response): SendResult =
        ErrorResult(AppealError(IOException("Config API: HTTP ${response.code} ${response.message}"), errorKind = response.code))

    /** A 2xx answer's body read as the support config. */
    fun parseSuccess(response: Response): SendResult =
        SuccessResult(gson.fromJson(response.body!!.charStream(), SupportConfigDto::class.java))

    class RequestTracker {
        var requestCount: Int = 0
            private set

        fun trackRequest() {
            requestCount++
        }
    }
}
