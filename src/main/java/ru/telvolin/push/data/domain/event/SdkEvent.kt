/*
 * Events the SDK emits: a teardown signal, or an intent to handle next.
 */
package ru.telvolin.push.data.domain.event

import android.content.Intent

sealed class SdkEvent {
    data object Destroy : SdkEvent()

    data class Next(val intent: Intent) : SdkEvent()
}
