/*
 * Carries one push-status report: the notification id, its status, the app, SDK and OS details,
 * and a timestamp. Gson maps each backing field to the named JSON key. The timestamp defaults to
 * the moment of construction, and Serializable lets the object travel as a Java-serialized value.
 */
package ru.telvolin.push.data.network.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.telvolin.push.data.domain.PushStatus
import ru.telvolin.push.utils.getCurrentTimeIso8601

data class AppCallback(
    @field:Expose
    @field:SerializedName("informId")
    val informId: String,
    @field:Expose
    @field:SerializedName("status")
    val status: PushStatus,
    @field:Expose
    @field:SerializedName("app")
    val app: String,
    @field:Expose
    @field:SerializedName("appVersion")
    val appVersion: String,
    @field:Expose
    @field:SerializedName("appUID")
    val appUID: String,
    @field:Expose
    @field:SerializedName("sdkVersion")
    val sdkVersion: String,
    @field:Expose
    @field:SerializedName("osVersion")
    val osVersion: String,
    @field:Expose
    @field:SerializedName("statusTimestamp")
    val statusTimestamp: String = getCurrentTimeIso8601()
) : Serializable
