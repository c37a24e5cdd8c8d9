/*
 * JSON body for the token call, serialized by Gson; oldToken defaults to null, and Gson drops null
 * fields unless configured to serialize nulls.
 */
package ru.telvolin.push.mps.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class GetMpsTokenRequest(

    @Expose
    @SerializedName("app")
    val app: String,

    @Expose
    @SerializedName("installation")
    val installation: String,

    @Expose
    @SerializedName("oldToken")
    val oldMpsToken: String? = null

)
