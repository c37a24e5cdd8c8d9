/*
 * Gson-mapped request for registering a resident in a house and apartment, nesting the person's
 * details as ResidentInfo; every field is nullable, so any may be absent.
 */
package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class RequestRegisterChild(
    @SerializedName("companyId") val companyId: String?,
    @SerializedName("houseId") val houseId: String?,
    @SerializedName("residentInfo") val residentInfo: ResidentInfo?,
    @SerializedName("type") val type: String?,
    @SerializedName("apartment") val apartment: String?
)
