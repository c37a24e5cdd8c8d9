/*
 * Maps NotificationState to a single JSON number and back. 0 means on and -1 means permanently
 * off. Any other value is the end of a pause in seconds, which the state holds as milliseconds.
 * Reading multiplies by 1000 and truncates to Long, and writing divides by 1000.0, so fractional
 * seconds round-trip at millisecond precision.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zentarix.sdk.network.data.v5.user.NotificationState
import java.lang.reflect.Type

class NotificationStateSerializer : JsonDeserializer<NotificationState>, JsonSerializer<NotificationState> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): NotificationState {
        // 0 means on, -1 means off permanently, any other value is the end of a pause in seconds
        return json.asDouble.let { turnedOffAmount ->
            when {
                // Both checks are exact double comparisons. Any other number, including other
                // negatives, becomes a temporary pause.
                turnedOffAmount == 0.0 ->
                    NotificationState.TurnedOn
                turnedOffAmount == -1.0 ->
                    NotificationState.TurnedOff.Permanently
                else ->
                    NotificationState.TurnedOff.Temporarily(
                        (turnedOffAmount * 1000L).toLong()
                    )
            }
        }
    }

    override fun serialize(
        src: NotificationState,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Example: untilMillis 1,700,000,000,500 is written as 1700000000.5, which reads back to
        // the same millisecond value.
        val num = when (src) {
            NotificationState.TurnedOn ->
                0.0
            NotificationState.TurnedOff.Permanently ->
                -1.0
            is NotificationState.TurnedOff.Temporarily ->
                src.untilMillis / 1000.0
        }
        return JsonPrimitive(num)
    }
}
