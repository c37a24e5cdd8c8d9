/*
 * Gson model of one archive entry holding a nullable id and an rtsp string.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

data class CameraArchiveData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("rtsp")
    val rtsp: String?
)
