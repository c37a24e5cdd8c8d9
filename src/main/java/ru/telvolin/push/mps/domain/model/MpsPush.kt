/*
 * Gson model pairing a nullable notification and payload; payload is var, so it can be replaced
 * after parsing.
 */
package ru.telvolin.push.mps.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MpsPush(
    @Expose
    @SerializedName("notification")
    val notification: MpsPushNotification?,
    @Expose @SerializedName("payload")
    var payload: MpsPayload?
)
