/*
 * Gson-mapped phone and verification code pair, both declared non-null.
 */
package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class VerifyCodeQuery(
    @SerializedName(value = "phone", alternate = ["Phone"]) var phone: String,
    @SerializedName(value = "code", alternate = ["Code"]) var code: String
)
