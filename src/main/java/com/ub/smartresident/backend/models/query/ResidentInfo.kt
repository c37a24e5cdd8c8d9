/*
 * Gson-mapped name, email and phone details nested in RequestRegisterChild; each nullable field
 * keeps its property name as its JSON key.
 */
package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class ResidentInfo(
    @SerializedName("email") val email: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("patronymic") val patronymic: String?,
    @SerializedName("phone") val phone: String?
)
