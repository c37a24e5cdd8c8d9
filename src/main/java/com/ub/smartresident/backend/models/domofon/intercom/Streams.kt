/*
 * Gson model exposing the rtsp field as rtspUrl, which is null when missing.
 */
package com.ub.smartresident.backend.models.domofon.intercom

import com.google.gson.annotations.SerializedName

data class Streams(
    @SerializedName("rtsp") val rtspUrl: String?,
)
