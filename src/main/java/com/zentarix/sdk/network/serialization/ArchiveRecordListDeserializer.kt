/*
 * Turns the "timeline" array of an archive response into an ArchiveRecordsList, merging runs of
 * fragments into longer records. One open record (start, duration, playback permission, type) is
 * seeded from the first element. Each later element, in array order, either extends that record or
 * closes it and opens a new one. The last open record is added after the loop. Only the open
 * record's end is compared with each next start, so merging relies on the elements arriving sorted
 * by start time.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zentarix.sdk.network.data.v5.ArchiveRecord
import com.zentarix.sdk.network.data.v5.ArchiveRecordType
import com.zentarix.sdk.network.data.v5.ArchiveRecordsList
import java.lang.reflect.Type

class ArchiveRecordListDeserializer : JsonDeserializer<ArchiveRecordsList> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ArchiveRecordsList {
        val timeline = json.asJsonObject
            .get(KEY_TIMELINE)
            .asJsonArray
        // An empty timeline returns early, because the seeding step below reads the first element.
        if (timeline.size() == 0)
            return ArchiveRecordsList(emptyList())
        val archiveRecords: MutableList<ArchiveRecord> = ArrayList<ArchiveRecord>()
        var currentStart: Long
        var currentDuration: Long
        var currentAllowed: Boolean
        var currentType: Int
        timeline.first().asJsonObject.let { obj ->
            currentStart = obj[KEY_START].asLong
            currentDuration = obj[KEY_DURATION].asLong
            currentAllowed = obj[KEY_PLAYBACK_ALLOWED].asBoolean
            currentType = obj[KEY_TYPE].asInt
        }
        // Neighbouring records with the same type and playback permission are merged
        // when the gap between them is at most MIN_FRAME_WINDOW_MS
        for (idx in 1 until timeline.size()) {
            timeline[idx].asJsonObject.let { obj ->
                val newStart = obj[KEY_START].asLong
                val newDuration = obj[KEY_DURATION].asLong
                val newAllowed = obj[KEY_PLAYBACK_ALLOWED].asBoolean
                val newType = obj[KEY_TYPE].asInt
                // Example: an open record at 1000 with duration 500 ends at 1500. A next start of
                // 1700 is not past 1500 + 200, so it merges, while a start of 1701 closes the
                // record. A change in type or playback permission always closes it, whatever the
                // gap.
                if (currentStart + currentDuration + MIN_FRAME_WINDOW_MS < newStart ||
                    currentAllowed != newAllowed ||
                    currentType != newType
                ) {
                    // The numeric type code is mapped through ArchiveRecordType.valueOf only when
                    // a record is closed, not for each merged element.
                    archiveRecords.add(
                        ArchiveRecord(
                            currentStart,
                            currentDuration,
                            ArchiveRecordType.valueOf(currentType),
                            currentAllowed
                        )
                    )
                    currentStart = newStart
                    currentDuration = newDuration
                    currentAllowed = newAllowed
                    currentType = newType
                } else {
                    // The merged duration runs from the open start to the new element's end.
                    // Example: start 1000 with a next element at 1700 lasting 300 gives 1000.
                    currentDuration = newStart + newDuration - currentStart
                }
            }
        }
        archiveRecords.add(
            ArchiveRecord(
                currentStart, currentDuration,
                ArchiveRecordType.valueOf(currentType), currentAllowed
            )
        )
        return ArchiveRecordsList(archiveRecords)
    }

    companion object {

        /**
         * The largest gap in milliseconds, between one record's end and the next record's start,
         * that still allows a merge.
         */
        private const val MIN_FRAME_WINDOW_MS = 200L

        private const val KEY_TIMELINE = "timeline"
        private const val KEY_DURATION = "duration"
        private const val KEY_START = "start_time"
        private const val KEY_PLAYBACK_ALLOWED =
            "playback_allowed"
        private const val KEY_TYPE = "type"

    }

}
