/*
 * Stores and reads push data on intents. takePushData prefers the parcelable under the transfer
 * key and otherwise builds the data from raw "type" and "payload" string extras. It returns null
 * if neither form is present.
 */
package com.ub.smartresidentworker.utils.kotlin.extensions

import android.content.Intent

import com.ub.smartresidentworker.models.PushData
import com.ub.smartresidentworker.utils.notifications.NotificationType

fun Intent.takePushData(): PushData? = if (this.hasExtra("push_data_key_for_transfer"))
    this.getParcelableExtra("push_data_key_for_transfer")
else if (this.hasExtra("payload") && this.hasExtra("type"))
    PushData(
        NotificationType.parse(
            getStringExtra(
                "type"
            )
        ), getStringExtra("payload")
    )
else null

fun Intent.putPushData(pushData: PushData?): Intent =
    this.putExtra("push_data_key_for_transfer", pushData)

fun Intent.removePushData(): Intent {
    this.removeExtra("push_data_key_for_transfer")
    return this
}
