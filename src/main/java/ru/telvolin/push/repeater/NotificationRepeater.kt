/*
 * Routes repeat requests into the push notification presenter. An Intent is enqueued as a next
 * event, while an existing status bar notification is rendered again directly.
 */
package ru.telvolin.push.repeater

import android.content.Intent
import android.service.notification.StatusBarNotification
import ru.telvolin.push.data.domain.event.SdkEvent
import ru.telvolin.push.presentation.notification.presenter.NotificationContract

internal class NotificationRepeater(
    private val pushNotification: NotificationContract.PushNotification
) {
    fun repeat(intent: Intent) {
        pushNotification.enqueueEvent(SdkEvent.Next(intent = intent))
    }

    fun repeat(notification: StatusBarNotification) {
        pushNotification.renderNotification(notification = notification)
    }
}
