/*
 * Defines the output event names and builds Intents for them. Each factory creates an Intent with
 * only an action, and none sets a target component. Some factories also add one extra under
 * ARG_ERROR, ARG_CALL_INFO or ARG_SHOW_NOTIFICATION. An incoming CallInfo is converted into the
 * parcelable Call, so receivers need only that type.
 */
package com.sollazo.intercom_callibry

import android.content.Intent
import ru.telvolin.callibry.CallInfo

object CallibryEvents {

    const val ARG_CALL_INFO = "argCallInfo"
    const val ARG_ERROR = "argError"
    const val ARG_SHOW_NOTIFICATION = "argShowNotification"
    // Output events
    const val EVENT_INCOMING_CALL = "com.sollazo.service.callibry.EVENT_INCOMING_CALL"
    const val EVENT_CONNECTED = "com.sollazo.service.callibry.EVENT_CONNECTED"
    const val EVENT_REGISTERED = "com.sollazo.service.callibry.EVENT_REGISTERED"  // Регистрация выполнена
    const val EVENT_ERROR = "com.sollazo.service.callibry.EVENT_ERROR"
    const val EVENT_ANSWER_CALL = "com.sollazo.service.callibry.EVENT_ANSWER_CALL"
    const val EVENT_DECLINE_CALL = "com.sollazo.service.callibry.EVENT_DECLINE_CALL"
    const val EVENT_CONNECT_ERROR = "com.sollazo.service.callibry.EVENT_CONNECT_ERROR"
    const val EVENT_IGNORE_CALL = "com.sollazo.service.callibry.EVENT_IGNORE_CALL"

    const val EVENT_QUALITY_NOTIFICATION = "com.sollazo.service.callibry.EVENT_QUALITY_NOTIFICATION"

    /**
     * Connect errors use ARG_ERROR, the same key as EVENT_ERROR, but here the message is non-null.
     */
    fun createEventConnectErrorIntent(err: String) = Intent(EVENT_CONNECT_ERROR)
            .apply {
                putExtra(ARG_ERROR, err)
            }

    fun createIncomingCallEventIntent(callInfo: CallInfo) = Intent(EVENT_INCOMING_CALL)
            .apply {
                // Only identify and displayName from CallInfo reach receivers, packed into a Call
                // parcel.
                putExtra(ARG_CALL_INFO, Call(callInfo.identify, callInfo.displayName))
            }

    fun createConnectedEventIntent() = Intent(EVENT_CONNECTED)

    fun createAnswerEventIntent() = Intent(EVENT_ANSWER_CALL)

    fun createDeclineEventIntent() = Intent(EVENT_DECLINE_CALL)

    fun createIgnoreEventIntent() = Intent(EVENT_IGNORE_CALL)

    fun createRegisteredEventIntent() = Intent(EVENT_REGISTERED)

    /**
     * error may be null; in that case a receiver calling getStringExtra(ARG_ERROR) gets null.
     */
    fun createErrorEventIntent(error: String?) = Intent(EVENT_ERROR).apply { putExtra(ARG_ERROR, error) }


    fun createQualityNotificationEventIntent(show: Boolean) = Intent(EVENT_QUALITY_NOTIFICATION).apply {
        putExtra(ARG_SHOW_NOTIFICATION, show)
    }
}
