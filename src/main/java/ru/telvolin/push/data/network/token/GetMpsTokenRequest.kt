/*
 * Gson-serialized body carrying the app name, an installation string and the previous token under
 * the shown JSON names.
 */
package ru.telvolin.push.data.network.token

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetMpsTokenRequest(
    @Expose @SerializedName("app") val app: String = "",
    @Expose @SerializedName("installation") val installation: String,
    @Expose @SerializedName("oldToken") val oldToken: String
)
