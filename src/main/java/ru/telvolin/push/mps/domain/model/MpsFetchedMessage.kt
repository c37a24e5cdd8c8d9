/*
 * One fetched message as read by Gson from JSON; null data yields no intent.
 */
package ru.telvolin.push.mps.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MpsFetchedMessage(
    @Expose
    @SerializedName("messageID")
    val messageID: String,

    @Expose
    @SerializedName("createdAt")
    var createdAt: String,

    @Expose
    @SerializedName("data")
    var data: MpsPush?
)
