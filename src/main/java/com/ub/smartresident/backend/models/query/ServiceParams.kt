/*
 * Gson-mapped parameters holding one nullable order number.
 */
package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class ServiceParams(
    @SerializedName("orderNumber") val orderNumber: String?
)
