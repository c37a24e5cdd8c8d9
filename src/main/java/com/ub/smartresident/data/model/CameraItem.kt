package com.ub.smartresident.data.model

/**
 * zentarix and intercoms default to null and an empty list, so callers may omit them.
 */
data class CameraItem(
    val id: String,
    val name: String,
    val addresses: List<String>,
    val streamMode: String?,
    val streamToWatch: String?,
    val previewUrl: String?,
    val zentarix: CameraZentarixInfo? = null,
    val intercoms: List<CameraIntercomInfo> = emptyList()
)
