/*
 * Holds the single eventCategory value that PushSdkEvent.toBundle writes for every event.
 */
package ru.telvolin.push.metrica

internal object EventCategory {
    const val CATEGORY_PUSH_NOTIFICATION = "push_notification"
}
