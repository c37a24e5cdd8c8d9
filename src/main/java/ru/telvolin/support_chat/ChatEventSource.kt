package ru.telvolin.support_chat

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The events that the host's demo broadcasts send to the TEST product's chat (see
 * ChatEventReceiver); ChatProcessor collects them. An event sent while the buffer is full is lost.
 */
class ChatEventSource {
    @JvmField
    val events: MutableSharedFlow<ChatEvent3> = MutableSharedFlow(extraBufferCapacity = Channel.BUFFERED)
}
