/*
 * Gson model of a token with its Long date, under JSON keys token and token_date.
 */
package ru.telvolin.push.mps.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MpsToken(

    @Expose
    @SerializedName("token")
    val token: String,

    @Expose
    @SerializedName("token_date")
    val tokenDate: Long
)
