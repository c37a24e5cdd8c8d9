package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

/**
 * A resident registered in a flat; relationship is HOST, ROOMMATE or missing.
 */
data class RegisteredResidentsItem(
    @SerializedName("addedToFlatAt") val addedToFlatAt: Long?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("middleName") val middleName: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("relationship") val relationship: String?
)
