/*
 * Gson fills a premium subscription reply; every field is nullable, so callers must handle each
 * absent key.
 */
package ru.telvolin.profile.data.api.model.premium

import com.google.gson.annotations.SerializedName

internal data class PremiumResponse(
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String?,
    @SerializedName("cashBackValue")
    val cashBackValue: Long?,
    @SerializedName("url")
    val url: String?,
)
