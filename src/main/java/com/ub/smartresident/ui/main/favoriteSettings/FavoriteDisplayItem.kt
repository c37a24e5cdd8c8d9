/*
 * Turns a FavoriteItemDto's loosely typed data map into a display model with a name, address and
 * preview URL. fromDto reads each entry through safe casts, so missing or mistyped entries give
 * null or an empty string rather than an exception.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import com.ub.smartresident.data.remote.dto.FavoriteItemDto
import com.ub.smartresident.data.repository.mapper.buildSnapshotUrl

/**
 * Display-ready model for a favorite item.
 */
data class FavoriteDisplayItem(
    val id: String,
    val category: String,
    val name: String,
    val address: String,
    val cameraId: String?,
    val doorNumber: Int = 0,
    val previewUrl: String? = null,
    val data: Map<String, Any?>? = null
) {
    val isCamera: Boolean get() = category == "camera"
    val isAccessPoint: Boolean get() = category == "accessPoint"
    val isDrivePoint: Boolean get() = category == "drivePoint"

    companion object {
        /**
         * Builds a display item from a [FavoriteItemDto] and its device data.
         */
        fun fromDto(dto: FavoriteItemDto): FavoriteDisplayItem {
            val data = dto.data
            val cameraId = data?.get("camera") as? String
            val streamsToWatch = data?.get("streamsToWatch") as? Map<*, *>
            // Cameras prefer a non-blank rtsp stream, then a snapshot URL from the camera id;
            // other categories get only the snapshot URL, or null when the camera id is absent or
            // blank.
            val previewUrl = when {
                dto.category == "camera" -> {
                    (streamsToWatch?.get("rtsp") as? String)
                        ?.takeIf { it.isNotBlank() }
                        ?: cameraId?.takeIf { it.isNotBlank() }?.let { buildSnapshotUrl(it) }
                }
                cameraId != null && cameraId.isNotBlank() -> buildSnapshotUrl(cameraId)
                else -> null
            }
            // Cameras use their own name; door devices prefer the matching lock's name
            val name = when {
                dto.category == "camera" ->
                    data?.get("name") as? String ?: ""
                else -> {
                    val locks = data?.get("locks") as? List<*>
                    // Uses the name of the lock whose number matches doorNumber, comparing with
                    // toInt so a number of 2.0 matches door 2; a null doorNumber matches no lock.
                    // Without a match it falls back to the first lock's name, then the device
                    // name.
                    val doorName = locks?.find { lock ->
                        val lockMap = lock as? Map<String, Any?> ?: return@find false
                        val number = lockMap["number"] as? Number
                        number != null && number.toInt() == dto.doorNumber
                    }?.let { (it as Map<String, Any?>)["name"] as? String }
                        ?: (locks?.firstOrNull() as? Map<String, Any?>)?.get("name") as? String
                        ?: (data?.get("name") as? String)
                    doorName ?: ""
                }
            }
            // Each address element is joined with ", " using its toString form.
            val address = (data?.get("addresses") as? List<*>)?.joinToString(", ").orEmpty()
            // A missing doorNumber is stored as 0.
            return FavoriteDisplayItem(
                id = dto.id,
                category = dto.category,
                name = name,
                address = address,
                cameraId = cameraId,
                doorNumber = dto.doorNumber ?: 0,
                previewUrl = previewUrl,
                data = data
            )
        }
    }
}
