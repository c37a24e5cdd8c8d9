package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Provides the Gson instance with all the required adapters.
 */
internal object WebChatGsonProvider {
    /**
     * Requests for IncomingCommandDto are routed through the custom deserializer, which chooses
     * the concrete class.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(IncomingCommandDto::class.java, WebChatIncomingCommandDeserializer())
        .create()
}
