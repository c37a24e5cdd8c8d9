/*
 * JSON body sending message text to the company given by companyId.
 */
package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class MessageQuery(
        @SerializedName("companyId")
        val companyId: String,
        @SerializedName("text")
        val text: String
)
