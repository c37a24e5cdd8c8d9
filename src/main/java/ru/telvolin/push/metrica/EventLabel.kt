/*
 * Holds eventLabel values; most event classes write a fixed label, while EventPushDelivered takes
 * its label from the caller.
 */
package ru.telvolin.push.metrica

internal object EventLabel {
    const val LABEL_PUSH_NOTIFICATION = "push_notification"
    const val LABEL_RAZVERNUT = "razvernut"
    const val LABEL_PROPUSTIT = "propustit"
    const val LABEL_BANNER = "banner"
    const val LABEL_TEXT = "text"
    const val LABEL_VIDEO = "video"
    const val LABEL_PLAY = "play"
}
