/*
 * Gson-mapped registration reply giving flat id, resident id and status, each possibly null.
 */
package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class ResponseRegisterChild(
    @SerializedName("flatId") val flatId: String?,
    @SerializedName("residentId") val residentId: String?,
    @SerializedName("status") val status: String?
)
