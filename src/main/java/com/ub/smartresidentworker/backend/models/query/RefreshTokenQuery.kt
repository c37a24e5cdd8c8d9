/*
 * Gson reads the token from "refreshToken" or "RefreshToken" but writes only "refreshToken".
 */
package com.ub.smartresidentworker.backend.models.query

import com.google.gson.annotations.SerializedName

data class RefreshTokenQuery(
    @SerializedName(value = "refreshToken", alternate = ["RefreshToken"])
    var refreshToken: String
)
