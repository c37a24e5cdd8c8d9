package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The managing company of a flat, with the public info it shows to residents.
 */
data class CompanyInfoDto(
    @SerializedName("companyId") val companyId: String,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String?,
    @SerializedName("inn") val inn: String?,
    @SerializedName("legalAddress") val legalAddress: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("publicInfo") val publicInfo: List<PublicInfoItemDto>?
)
