/*
 * Gson model of a unique ID plus an optional sequence that defaults to null.
 */
package ru.telvolin.push.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InstallationData(
    @Expose
    @SerializedName("uniqueID")
    val uniqueId: String,

    @Expose
    @SerializedName("sequence")
    val sequence: Int? = null
)
