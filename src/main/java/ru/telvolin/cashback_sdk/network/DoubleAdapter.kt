/*
 * Gson adapter that never yields a null Double. A JSON null or a non-numeric value reads as 0.0,
 * and the bad token is still consumed so parsing continues.
 */
package ru.telvolin.cashback_sdk.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import ru.telvolin.cashback_sdk.logger.Logger

internal open class DoubleAdapter//Double 'null' or ''
    : TypeAdapter<Double>() {

    @Throws(IOException::class)
    override fun read(reader: JsonReader?): Double {

        // The null token must be consumed, or the next read would fail on it.
        if (reader?.peek() === JsonToken.NULL) {
            reader.nextNull()
            return 0.0
        }

        var res = 0.0

        if (reader != null) {
            try {
                res = reader.nextDouble()
            } catch (e: NumberFormatException) {
                e.message?.let { Logger.log(it) }
                // Skipping advances past the unparsable token, for example "" or "abc", leaving
                // res at 0.0.
                reader?.skipValue()
            }
        }
        return res
    }

    // Nulls are written as JSON null, which this adapter reads back as 0.0.
    override fun write(writer: JsonWriter?, value: Double?) {
        if (value == null)
            writer?.nullValue()
        else
            writer?.value(value)
    }
}
