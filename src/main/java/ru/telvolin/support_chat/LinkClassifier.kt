package ru.telvolin.support_chat

import android.content.Context
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler

class LinkClassifier(
    private val context: Context,
    private val deeplinkHandler: DeeplinkHandler?,
    private val logger: ChatLogger?,
)
