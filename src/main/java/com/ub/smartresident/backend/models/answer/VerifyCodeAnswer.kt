package com.ub.smartresident.backend.models.answer

import com.google.gson.annotations.SerializedName
import ru.telvolin.vdome.core.backend.models.ext.ExtAccessToken
import ru.telvolin.vdome.core.backend.models.ext.ExtRefreshToken

/**
 * The tokens issued once the SMS code is accepted.
 */
data class VerifyCodeAnswer(
    @SerializedName(value = "accessToken", alternate = ["AccessToken"])
    val accessToken: ExtAccessToken,
    @SerializedName(value = "refreshToken", alternate = ["RefreshToken"])
    val refreshToken: ExtRefreshToken
)
