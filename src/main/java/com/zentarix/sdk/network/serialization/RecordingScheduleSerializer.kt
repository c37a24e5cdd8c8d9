/*
 * Reads and writes a recording schedule as a JSON object with a timezone, an optional data type, a
 * default mode and seven per-day arrays keyed by two-letter day codes. On reading, the data type
 * is taken from the JSON when present and otherwise inferred from the day entries. It then selects
 * one of two result types: an interval schedule, where missing days stay null, or a timestamp
 * schedule, where missing days become empty lists. Writing is the reverse: the same keys are
 * emitted for every non-null property, and each day element is handed to the Gson context for its
 * own serialization.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zentarix.sdk.network.data.v5.DaySchedule
import com.zentarix.sdk.network.data.v5.DayScheduleTimestamp
import com.zentarix.sdk.network.data.v5.RecordingDayScheduleInterval
import com.zentarix.sdk.network.data.v5.RecordingSchedule
import com.zentarix.sdk.network.data.v5.RecordingScheduleInterval
import com.zentarix.sdk.network.data.v5.RecordingScheduleMode
import com.zentarix.sdk.network.data.v5.RecordingScheduleTimestamp
import com.zentarix.sdk.network.data.v5.ScheduleDataType
import com.zentarix.sdk.network.utils.optArray
import com.zentarix.sdk.network.utils.optElement
import com.zentarix.sdk.network.utils.optString

import java.lang.reflect.Type

/**
 * A single instance handles RecordingSchedule in both directions, so the reader and the writer
 * must keep using the same key constants from the companion object.
 */
internal class RecordingScheduleSerializer :
    JsonDeserializer<RecordingSchedule>,
    JsonSerializer<RecordingSchedule> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): RecordingSchedule {
        val jsonObject = json.asJsonObject
        val timeZone = jsonObject.optString(timeZoneField)
        // A missing "data_type" key leaves this null, and inference below then decides the
        // schedule kind.
        val dataType = jsonObject.optString(dataTypeField)?.let { ScheduleDataType.fromString(it) }
        val defaultMode = jsonObject.optString(defaultModeField)
            ?.let { RecordingScheduleMode.fromString(it) }
        // The seven day arrays are read up front because the inference step must see all of them
        // before either result type is built; an absent day key leaves its variable null.
        val mondaySchedule = jsonObject.optElement(mondayField)?.asJsonArray
        val tuesdaySchedule = jsonObject.optElement(tuesdayField)?.optArray()
        val wednesdaySchedule = jsonObject.optElement(wednesdayField)?.optArray()
        val thursdaySchedule = jsonObject.optElement(thursdayField)?.optArray()
        val fridaySchedule = jsonObject.optElement(fridayField)?.optArray()
        val saturdaySchedule = jsonObject.optElement(saturdayField)?.optArray()
        val sundaySchedule = jsonObject.optElement(sundayField)?.optArray()

        // Without an explicit data type, the schedule is interval-based if any entry has a "value" field
        val inferredDataType = if (dataType != null) {
            dataType
        } else {
            // Example: with no "data_type", "mo": [{"value": 1}] and no other days, the "mo" entry
            // has "value", so the type is INTERVAL; if no entry on any day has "value", the result
            // is null.
            listOfNotNull(
                mondaySchedule,
                tuesdaySchedule,
                wednesdaySchedule,
                thursdaySchedule,
                fridaySchedule,
                saturdaySchedule,
                sundaySchedule
            ).any { jsonArray: JsonArray ->
                jsonArray.any { jsonElement: JsonElement ->
                    jsonElement.asJsonObject.has("value")
                }
            }.let { isInterval ->
                if (isInterval) {
                    ScheduleDataType.INTERVAL
                } else {
                    // A null here, or any explicit data type other than INTERVAL, falls through to
                    // the timestamp branch below.
                    null
                }
            }
        }

        if (inferredDataType == ScheduleDataType.INTERVAL) {
            // createDayScheduleInterval returns null for an absent day, so a missing day is kept
            // distinct from an empty one in this result.
            return RecordingScheduleInterval(
                timezone = timeZone,
                defaultMode = defaultMode,
                mondaySchedule = createDayScheduleInterval(mondaySchedule, context),
                tuesdaySchedule = createDayScheduleInterval(tuesdaySchedule, context),
                wednesdaySchedule = createDayScheduleInterval(wednesdaySchedule, context),
                thursdaySchedule = createDayScheduleInterval(thursdaySchedule, context),
                fridaySchedule = createDayScheduleInterval(fridaySchedule, context),
                saturdaySchedule = createDayScheduleInterval(saturdaySchedule, context),
                sundaySchedule = createDayScheduleInterval(sundaySchedule, context),
            )
        } else {
            // createDayScheduleTimestamp turns an absent day into an empty list, so here a missing
            // day and "[]" produce the same value.
            return RecordingScheduleTimestamp(
                timezone = timeZone,
                defaultMode = defaultMode,
                mondayScheduleInterval = createDayScheduleTimestamp(mondaySchedule, context),
                tuesdayScheduleInterval = createDayScheduleTimestamp(tuesdaySchedule, context),
                wednesdayScheduleInterval = createDayScheduleTimestamp(
                    wednesdaySchedule,
                    context
                ),
                thursdayScheduleInterval = createDayScheduleTimestamp(thursdaySchedule, context),
                fridayScheduleInterval = createDayScheduleTimestamp(fridaySchedule, context),
                saturdayScheduleInterval = createDayScheduleTimestamp(saturdaySchedule, context),
                sundayScheduleInterval = createDayScheduleTimestamp(sundaySchedule, context),
            )
        }
    }

    override fun serialize(
        src: RecordingSchedule?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        val jsonObject = JsonObject()

        // A null source is written as an empty object, not as JSON null.
        if (src == null) return jsonObject

        // Each key is written only when its property is non-null, so an absent key deserializes
        // back to null or, for timestamp days, to an empty list.
        src.timezone?.let { jsonObject.add(timeZoneField, JsonPrimitive(it)) }
        // Writing "data_type" means a round trip selects the result type from this value instead
        // of inferring it from "value" fields.
        src.dataType?.let { jsonObject.add(dataTypeField, JsonPrimitive(it.mode)) }
        src.defaultMode?.let { jsonObject.add(defaultModeField, JsonPrimitive(it.mode)) }
        // An empty day list is still written, as the key with "[]".
        src.mondaySchedule?.let { jsonObject.add(mondayField, it.serializeInterval(context)) }
        src.tuesdaySchedule?.let { jsonObject.add(tuesdayField, it.serializeInterval(context)) }
        src.wednesdaySchedule?.let { jsonObject.add(wednesdayField, it.serializeInterval(context)) }
        src.thursdaySchedule?.let { jsonObject.add(thursdayField, it.serializeInterval(context)) }
        src.fridaySchedule?.let { jsonObject.add(fridayField, it.serializeInterval(context)) }
        src.saturdaySchedule?.let { jsonObject.add(saturdayField, it.serializeInterval(context)) }
        src.sundaySchedule?.let { jsonObject.add(sundayField, it.serializeInterval(context)) }
        return jsonObject
    }

    /**
     * Each element is serialized through the context, so the adapter Gson has for the element's
     * class controls its JSON form.
     */
    private fun List<DaySchedule>.serializeInterval(context: JsonSerializationContext): JsonArray {
        val jsonArray = JsonArray()

        if (isEmpty()) return jsonArray

        forEach { schedule ->
            jsonArray.add(context.serialize(schedule))
        }

        return jsonArray
    }

    private fun createDayScheduleInterval(
        jsonArray: JsonArray?,
        context: JsonDeserializationContext,
    ): List<RecordingDayScheduleInterval>? {
        // The result is null when the array is null, and one deserialized interval is produced for
        // each element.
        return jsonArray?.map {
            context.deserialize(it, RecordingDayScheduleInterval::class.java)
        }
    }

    private fun createDayScheduleTimestamp(
        jsonArray: JsonArray?,
        context: JsonDeserializationContext,
    ): List<DayScheduleTimestamp> {
        // The result is an empty list when the array is null, which is why the timestamp result
        // never holds null days.
        return jsonArray?.map {
            context.deserialize(it, DayScheduleTimestamp::class.java)
        } ?: emptyList()
    }

    /**
     * These are the JSON keys shared by the reader and the writer; the day keys are the two-letter
     * codes "mo" through "su".
     */
    companion object {
        private const val timeZoneField = "timezone"
        private const val dataTypeField = "data_type"
        private const val defaultModeField = "default_mode"
        private const val mondayField = "mo"
        private const val tuesdayField = "tu"
        private const val wednesdayField = "we"
        private const val thursdayField = "th"
        private const val fridayField = "fr"
        private const val saturdayField = "sa"
        private const val sundayField = "su"
    }
}
