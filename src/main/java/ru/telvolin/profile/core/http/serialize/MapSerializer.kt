package ru.telvolin.profile.core.http.serialize

/** Turns a request body map into the string that is written to the connection. */
internal interface MapSerializer {
    fun serialize(data: Map<String, Any>): String
}
