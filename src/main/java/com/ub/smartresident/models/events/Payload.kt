/*
 * Gson-mapped description of a single intercom call: the intercom, the user, the device, the
 * timing, the outcome flags, a snapshot picture and the peer list. Timestamps stay raw strings and
 * are not parsed here.
 */
package com.ub.smartresident.models.events

import com.google.gson.annotations.SerializedName

/**
 * status is typed Any?, so Gson fills it with whatever JSON shape arrives, such as a String,
 * Double, Boolean or map. peers is the only var. Its listOf() default applies when Kotlin code
 * calls the constructor, but Gson can build the object without it, so a missing key may still
 * yield null.
 */
data class Payload(
    @SerializedName("callId")
    val callId: String?,
    @SerializedName("deviceName")
    val deviceName: String?,
    @SerializedName("finishedAt")
    val finishedAt: String?,
    @SerializedName("intercomId")
    val intercomId: String?,
    @SerializedName("intercomName")
    val intercomName: String?,
    @SerializedName("intercomPhone")
    val intercomPhone: String?,
    @SerializedName("isAccepted")
    val isAccepted: Boolean?,
    @SerializedName("isGSM")
    val isGSM: Boolean?,
    @SerializedName("isIgnored")
    val isIgnored: Boolean?,
    @SerializedName("isMissed")
    val isMissed: Boolean?,
    @SerializedName("isRejected")
    val isRejected: Boolean?,
    @SerializedName("isUnlocked")
    val isUnlocked: Boolean?,
    @SerializedName("pictureId")
    val pictureId: String?,
    @SerializedName("pictureUrl")
    val pictureUrl: String?,
    @SerializedName("startedAt")
    val startedAt: String?,
    @SerializedName("status")
    val status: Any?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("peers")
    var peers: List<Peers>? = listOf()
)
