/*
 * Reads one archive date-range item: "date" is parsed as a yyyy-MM-dd calendar day, and "coverage"
 * is read as an int.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zentarix.sdk.network.data.v5.ArchiveDateRangeResponseItem
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Locale

class ArchiveDateRangeResponseItemDeserializer : JsonDeserializer<ArchiveDateRangeResponseItem> {

    /**
     * A new SimpleDateFormat is made on every call, so no formatter instance is shared between
     * threads. Parsing uses the JVM default time zone, so the Date marks local midnight of that
     * day.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ArchiveDateRangeResponseItem = json.asJsonObject.let { obj ->
        ArchiveDateRangeResponseItem(
            date = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                .parse(obj["date"].asString)!!,
            coverage = obj["coverage"].asInt
        )
    }

}
