package ru.telvolin.support_chat

import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The events that the host's demo broadcasts send to the TEST product's chat (see
 * ChatEventReceiver); ChatProcessor collects them. An event sent while the buffer is full is lost.
 */
class ChatEventSource {
    @JvmField
    val events: MutableSharedFlow<DemoChatEvent> = MutableSharedFlow(extraBufferCapacity = Channel.BUFFERED)

    /** The receiver that turns the broadcasts into [events]; the chat screen unregisters it. */
    val receiver = ChatEventReceiver(this)

    /** Registers [receiver] on the application context for the actions ChatEventReceiver handles. */
    fun attach(context: Context) {
        val filter = IntentFilter().apply {
            addAction("ru.telvolin.chat_app.file_message_event_action")
            addAction("ru.telvolin.chat_app.settings_event_action")
            addAction("ru.telvolin.chat_app.message_event_action")
            addAction("ru.telvolin.chat_app.close_chat_event_action")
            addAction("ru.telvolin.chat_app.buttons_event_action")
        }
        ContextCompat.registerReceiver(context.applicationContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
