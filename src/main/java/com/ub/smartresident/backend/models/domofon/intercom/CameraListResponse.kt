package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName
import com.ub.smartresident.models.events.Metadata

/**
 * Data class для ответа от сервера со списком камер
 */
data class CameraListResponse(
    @SerializedName("list")
    val cameras: List<CameraNetModel>?,

    @SerializedName("error")
    val error: Any?,

    @SerializedName("metadata")
    val metadata: Metadata?
)
