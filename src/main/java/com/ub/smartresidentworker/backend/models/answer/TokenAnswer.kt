/*
 * Holds an access token from a Gson reply, accepting the key as accessToken or AccessToken.
 */
package com.ub.smartresidentworker.backend.models.answer

import com.google.gson.annotations.SerializedName
import ru.telvolin.vdome.core.backend.models.ext.ExtAccessToken

data class TokenAnswer(
    @SerializedName(value = "accessToken", alternate = ["AccessToken"])
    var accessToken: ExtAccessToken
)
