package ru.telvolin.support_chat

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converter: a string map (button micro-app data, message event data) is stored as JSON text.
 */
class ExtraActionsConverter {
    private val gson = Gson()

    @TypeConverter
    fun convert(value: Map<String, String>?): String? = value?.let { gson.toJson(it) }

    /** NULL reads back as an empty map. */
    @TypeConverter
    fun convert(value: String?): MutableMap<String, String> =
        value?.let { gson.fromJson<MutableMap<String, String>>(it, object : TypeToken<MutableMap<String, String>>() {}.type) }
            ?: mutableMapOf()
}
