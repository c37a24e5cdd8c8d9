/*
 * Defines how the Intents that a push notification launches are built: on a notification tap, on a
 * video tap or stop, for dialing a contact, and for opening a store page or the launcher activity.
 */
package ru.telvolin.push.presentation.notification.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.data.model.Contact
import ru.telvolin.push.data.model.UriType

interface PushIntentHandler {

    /**
     * The result is nullable, so callers must handle the case where no Intent can be built for the
     * push.
     */
    fun createOnNotificationTapIntent(context: Context, push: ParsedPush): Intent?

    fun createOnVideoPushTapIntent(context: Context, push: ParsedPush.Video, preferredIntent: Intent?, intentAction: String): Intent

    fun createOnVideoStopIntent(context: Context, uriType: UriType, bundle: Bundle?): Intent?

    fun createPhoneLauncherIntent(requestId: Int, context: Context, contact: Contact): Intent

    fun createPlayMarketIntent(context: Context, packageName: String): Intent

    fun createLauncherActivityIntent(context: Context): Intent?
}
