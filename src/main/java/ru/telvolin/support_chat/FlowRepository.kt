package ru.telvolin.support_chat

import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * The chat's event stream client: the client, the host, the token and the product it is opened
 * with.
 */
internal class FlowRepository(
    val httpClient: OkHttpClient,
    val urlProvider: ChatUrlResolver,
    val tokenProvider: TokenHolder,
    val errorMapper: NetworkErrorMapper,
    val chatType: String,
    val debugLogger: ChatLogger?,
)
