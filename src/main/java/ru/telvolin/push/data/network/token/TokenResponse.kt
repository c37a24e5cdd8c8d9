/*
 * Maps a token reply's result and message fields from JSON through Gson.
 */
package ru.telvolin.push.data.network.token

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @Expose @SerializedName("result") val result: String,
    @Expose @SerializedName("message") val message: String
)
