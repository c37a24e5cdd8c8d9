/*
 * Callback that receives each published PushSdkEvent; EventPublisher invokes it on the UI thread.
 */
package ru.telvolin.push.metrica

interface PushSdkEventListener {
    fun onPushSdkEvent(event: PushSdkEvent)
}
