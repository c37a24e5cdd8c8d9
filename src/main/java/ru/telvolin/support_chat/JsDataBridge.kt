/*
 * Relays JSON strings sent by WebView JavaScript to Kotlin collectors through events. tryEmit
 * never suspends here, because one buffer slot with DROP_OLDEST discards older strings for slow
 * collectors, and nothing is replayed to later subscribers.
 */
package ru.telvolin.support_chat

import android.webkit.JavascriptInterface
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class JsDataBridge {
    val _events = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<String> = _events.asSharedFlow()

    @JavascriptInterface
    fun receiveData(json: String) {
        _events.tryEmit(json)
    }

}
