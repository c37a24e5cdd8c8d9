/*
 * Gson model of a token value and its platform, both stored as strings.
 */
package ru.telvolin.push.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlatformToken(
    @Expose
    @SerializedName("value")
    val value: String,

    @Expose
    @SerializedName("platform")
    val platform: String
)
