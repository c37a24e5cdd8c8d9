/*
 * Holds the token, app name and data payload that Gson serializes as a link request.
 */
package ru.telvolin.push.data.network.pay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NspkLinkRequest(
    @field:Expose
    @field:SerializedName("idToken")
    val idToken: String,
    @field:Expose
    @field:SerializedName("app")
    val app: String,
    @field:Expose
    @field:SerializedName("data")
    val data: String
)
