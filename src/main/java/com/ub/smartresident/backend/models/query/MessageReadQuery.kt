/*
 * JSON body that pairs a company with a date given as a Long value.
 */
package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class MessageReadQuery(
        @SerializedName("companyId")
        val companyId: String,
        @SerializedName("date")
        val date: Long
)
