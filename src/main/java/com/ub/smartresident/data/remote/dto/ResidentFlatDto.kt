/*
 * Groups a resident flat's company, parts and buildings with an optional category; SerializedName
 * fixes each JSON key.
 */
package com.ub.smartresident.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ResidentFlatDto(
    @SerializedName("company") val company: CompanyDto,
    @SerializedName("parts") val parts: List<PartDto>,
    @SerializedName("buildings") val buildings: List<BuildingDto>,
    @SerializedName("category") val category: CategoryDto? = null,
)
