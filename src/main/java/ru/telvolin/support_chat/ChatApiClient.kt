package ru.telvolin.support_chat

import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class ChatApiClient(
    private val chatUrlResolver: ChatUrlResolver,
    private val client: OkHttpClient,
    private val logger: ChatLogger?,
)
