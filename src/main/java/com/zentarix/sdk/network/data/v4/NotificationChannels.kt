package com.zentarix.sdk.network.data.v4

import com.google.gson.JsonArray

/**
 * The notification channels of a camera; built from a JSON array of channel values, unknown ones skipped.
 */
class NotificationChannels() : ArrayList<NotificationChannel>() {

    constructor(array: JsonArray) : this() {
        array.forEach { element ->
            NotificationChannel.values().find { it.value == element.asString }?.let { add(it) }
        }
    }
}
