package com.zentarix.sdk.network.data.error

import com.zentarix.sdk.network.data.v5.auth.TwoFactorAuthRequiredError

/**
 * The sign in needs a second factor; [error] holds the challenge the client answers.
 */
class SecondAuthFactorRequired(val error: TwoFactorAuthRequiredError) : NetworkError() {
    override val httpCode: Int = 0
    override val codeName: String = "SECOND_AUTH_FACTOR_REQUIRED"
    override val originMessage: String = "two factor authentication required"
}
