package ru.telvolin.support_chat

import com.google.gson.Gson
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * The appeal history client of the chat server: requests go through [client] to the host of
 * [baseUrlProvider] with the token of [tokenProvider]; IO errors are mapped by [exceptionWrapper].
 */
internal class AppealNetworkSource(
    val client: OkHttpClient,
    val gson: Gson,
    val debugLogger: ChatLogger?,
    val exceptionWrapper: NetworkErrorMapper,
    val tokenProvider: TokenHolder,
    val baseUrlProvider: ChatUrlResolver,
    val chatType: String,
    val userAgentProvider: VersionProvider,
    val debugScenarioIdProvider: AppealIdWrapper,
)
