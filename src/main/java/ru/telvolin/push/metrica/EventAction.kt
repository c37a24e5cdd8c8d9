/*
 * Holds eventAction values; each event subclass writes one of them under KEY_EVENT_ACTION in its
 * toBundle.
 */
package ru.telvolin.push.metrica

internal object EventAction {
    const val ACTION_PUSH_DELIVERED = "push_delivered"
    const val ACTION_BUTTON_TAP = "button_tap"
    const val ACTION_ELEMENT_TAP = "element_tap"
    const val ACTION_SWIPE = "element_swipe"
}
