/*
 * Joins the gateway base URL with the snapshot path, putting cameraId in place of the {id}
 * placeholder.
 */
package com.ub.smartresident.data.repository.mapper

fun buildSnapshotUrl(cameraId: String): String {
    val trimmedBaseUrl = "https://gateway.smarthome.example/".trimEnd('/')
    return "$trimmedBaseUrl${"/vdome-smart-facade/devices/api/v1/cameras/{id}/snapshots".replace("{id}", cameraId)}"
}
