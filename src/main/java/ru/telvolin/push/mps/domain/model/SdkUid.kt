/*
 * Gson model of a uid with its Long date, under JSON keys uid and uid_date.
 */
package ru.telvolin.push.mps.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SdkUid(

    @Expose
    @SerializedName("uid")
    val uid: String,

    @Expose
    @SerializedName("uid_date")
    val uidDate: Long
)
