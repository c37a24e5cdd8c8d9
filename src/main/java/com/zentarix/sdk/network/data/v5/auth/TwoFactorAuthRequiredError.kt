package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName

/**
 * Answer of the token request when a second factor is needed: the challenge token that the
 * select, resend and submit calls of the chosen method carry.
 */
data class TwoFactorAuthRequiredError(
    @SerializedName("proceed_with_2fa") val proceedWith2fa: Boolean,
    @SerializedName("challenge_token") val challengeToken: String,
)
