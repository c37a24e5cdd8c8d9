/*
 * JSON body for adding a flat for a company. Gson writes the lower-case keys and also accepts the
 * capitalised alternates when reading.
 */
package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class FlatAddQuery(
    @SerializedName(value = "fias_id", alternate = ["Fias_id"])
    var fiasId: String? = null,
    @SerializedName(value = "company_id", alternate = ["Company_id"])
    var companyId: String,
    @SerializedName(value = "flat_id", alternate = ["Flat_id"])
    var flatId: String,
    @SerializedName(value = "extended_street_fias_id", alternate = ["Extended_street_fias_id"])
    var extendedStreetFiasId: String
)
