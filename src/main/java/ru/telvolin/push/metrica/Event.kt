/*
 * Holds the eventName strings passed to PushSdkEvent constructors; toBundle writes the chosen one
 * under KEY_EVENT_NAME.
 */
package ru.telvolin.push.metrica

internal object Event {
    const val VNT_PUSH_DELIVERED = "vnt_push_delivered"
    const val VNT_PUSH_RAZVERNUT = "vnt_push_razvernut"
    const val VNT_PUSH_SWIPE = "vnt_push_swipe"
    const val VNT_PUSH_TAP = "vnt_push_tap"
    const val VNT_PUSH_PLAY_TAP = "vnt_push_play_tap"
}
