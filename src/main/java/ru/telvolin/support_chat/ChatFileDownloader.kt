package ru.telvolin.support_chat

import android.content.Context
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * Downloads chat attachments through [client] into the files of [cacheManager].
 */
internal class ChatFileDownloader(
    val context: Context,
    val cacheManager: ChatFileUtils,
    val debugLogger: ChatLogger?,
    val client: OkHttpClient,
)
