/*
 * Holds one tariff entry as Gson reads it from JSON, with trialPeriod taken from the "trial" key
 * and isTried from "tried".
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

data class AccountTariff(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("group")
    val group: String,

    @SerializedName("trial")
    val trialPeriod: String,

    @SerializedName("tried")
    val isTried: Boolean,
)
