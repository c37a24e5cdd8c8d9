package ru.telvolin.profile.core.http.request

/** JSON Patch operation; value is the "op" that is sent. */
enum class PatchOperation(val value: String) {
    REPLACE("replace"),
    REMOVE("remove")
}
