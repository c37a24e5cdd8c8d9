/*
 * One patch operation (its kind, target path and optional value), turned into JSON by
 * PatchDataSerializer.
 */
package ru.telvolin.profile.core.http.request

data class PatchData(
    val op: PatchOperation,
    val path: String,
    val value: Any?
)
