/*
 * Converts RecordingDayScheduleInterval to and from JSON, with start_time and end_time as strings
 * and the mode nested as value.mode. Serialization reads the mode string through three levels of
 * wrapping. Deserialization parses it with RecordingScheduleMode.fromString and rewraps it in
 * IntervalScheduleValueWrapper, so the two directions mirror each other's layout.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zentarix.sdk.network.data.v5.IntervalScheduleValueWrapper
import com.zentarix.sdk.network.data.v5.RecordingDayScheduleInterval
import com.zentarix.sdk.network.data.v5.RecordingScheduleMode
import java.lang.reflect.Type

class DayRecordingScheduleIntervalSerializer : JsonSerializer<RecordingDayScheduleInterval>,
    JsonDeserializer<RecordingDayScheduleInterval> {

    override fun serialize(
        src: RecordingDayScheduleInterval?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        // A null source gives an empty JSON object, not JSON null.
        src ?: return@apply
        add(startTimeField, JsonPrimitive(src.startTime))
        add(endTimeField, JsonPrimitive(src.endTime))
        add(valueField, JsonObject().apply {
            // The nested object holds only the mode, so nothing else inside the wrapper reaches
            // the JSON.
            add(modeField, JsonPrimitive(src.mode.mode.mode))
        })
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RecordingDayScheduleInterval {
        val obj = json.asJsonObject
        val mode = obj[valueField].asJsonObject[modeField].asString.let {
            RecordingScheduleMode.fromString(it)
        }
        // Start and end times pass through as the strings sent. No time parsing or validation
        // happens here.
        return RecordingDayScheduleInterval(
            startTime = obj[startTimeField].asString,
            endTime = obj[endTimeField].asString,
            mode = IntervalScheduleValueWrapper(mode)
        )
    }

    companion object {
        private const val startTimeField = "start_time"
        private const val endTimeField = "end_time"
        private const val valueField = "value"
        private const val modeField = "mode"
    }

}
