package ru.telvolin.support_chat

import android.content.Context
import android.net.Uri
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler

/**
 * Tells the links in chat messages apart: the host's deeplinks go to [deeplinkHandler].
 */
internal class LinkClassifier(
    val context: Context,
    val deeplinkHandler: DeeplinkHandler?,
    val logger: ChatLogger?,
) {
    fun isWebLink(url: String): Boolean = Uri.parse(url).scheme.let { it == "http" || it == "https" }

    fun isEmailLink(url: String): Boolean = Uri.parse(url).scheme == "mailto"

    fun isPhoneLink(url: String): Boolean = Uri.parse(url).scheme == "tel"

    /** A link the host app takes as its own deeplink, such as one to its message settings. */
    fun isMessageSettingsLink(url: String): Boolean = deeplinkHandler?.isDeeplinkValidated(url) == true
}
