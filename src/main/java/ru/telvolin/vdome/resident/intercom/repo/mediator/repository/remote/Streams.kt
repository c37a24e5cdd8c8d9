/*
 * Holds one stream address read from the JSON key rtsp.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote

import com.google.gson.annotations.SerializedName

data class Streams(
    @SerializedName("rtsp") val rtspUrl: String?
)
