/*
 * JSON body for a fetch call; only the token is required, with autoack false and context and
 * lockDuration left null unless the caller sets them.
 */
package ru.telvolin.push.mps.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class MessageFetchRequest(

    @Expose
    @SerializedName("token")
    val mpsToken: String,

    @Expose
    @SerializedName("autoack")
    val autoAck: Boolean = false,

    @Expose
    @SerializedName("context")
    val context: String? = null,

    @Expose
    @SerializedName("lockDuration")
    val lockDuration: Long? = null
)
