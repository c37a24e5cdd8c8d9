/*
 * Login body with a refresh token and an optional pin; capitalised keys are also accepted when
 * reading.
 */
package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

data class LoginQuery(
    @SerializedName(value = "refreshToken", alternate = ["RefreshToken"])
    var refreshToken: String,
    @SerializedName(value = "pin", alternate = ["Pin"])
    var pin: String? = null
)
