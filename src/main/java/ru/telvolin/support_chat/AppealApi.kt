package ru.telvolin.support_chat

import com.google.gson.Gson
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * What the appeals repository needs to reach the appeals server: the client, the host, the token
 * and the product.
 */
internal class AppealApi(
    val client: OkHttpClient,
    val gson: Gson,
    val tokenHolder: TokenHolder,
    val baseUrlProvider: ChatUrlResolver,
    val chatType: String,
    val debugLogger: ChatLogger?,
)
