/*
 * Flattens the "services" object of a notification-channels response into one
 * NotificationChannels. Each value under services is read as an array whose items are arrays, and
 * each inner array is built into a NotificationChannels and added to the result. Any step where
 * the opt helpers yield null is skipped, so a missing services key leaves the result empty.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zentarix.sdk.network.data.v4.NotificationChannels
import com.zentarix.sdk.network.utils.optArray
import com.zentarix.sdk.network.utils.optElement
import com.zentarix.sdk.network.utils.optObject
import java.lang.reflect.Type

class NotificationChannelsDeserializer : JsonDeserializer<NotificationChannels> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): NotificationChannels =
        NotificationChannels().apply {
            json.optElement("services")
                ?.optObject()
                ?.entrySet()
                ?.forEach { entry ->
                    entry.value!!.optArray()?.forEach {
                        // The channels from every service are appended into the one collection, so
                        // the service keys themselves are dropped.
                        it!!.optArray()?.let { arr ->
                            addAll(NotificationChannels(arr))
                        }
                    }
                }
        }

}
