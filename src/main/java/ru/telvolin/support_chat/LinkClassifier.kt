package ru.telvolin.support_chat

import android.content.Context
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler

/**
 * Tells the links in chat messages apart: the host's deeplinks go to [deeplinkHandler].
 */
internal class LinkClassifier(
    val context: Context,
    val deeplinkHandler: DeeplinkHandler?,
    val logger: ChatLogger?,
)
