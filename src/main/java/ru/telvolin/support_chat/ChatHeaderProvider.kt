package ru.telvolin.support_chat

import okhttp3.Request

/**
 * The headers that the chat connection's requests carry besides the auth ones of the client: the
 * product the chat is opened for and the host app's version.
 */
internal class ChatHeaderProvider(private val userAgentProvider: VersionProvider) {

    fun addHeaders(builder: Request.Builder, chatType: String): Request.Builder {
        builder.header("X-Chat-Type", chatType)
        userAgentProvider.versionName?.let { builder.header("X-App-Version", it) }
        return builder
    }
}
