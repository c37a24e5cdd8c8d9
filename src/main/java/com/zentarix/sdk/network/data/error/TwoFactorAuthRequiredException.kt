package com.zentarix.sdk.network.data.error

import com.zentarix.sdk.network.data.v5.auth.TwoFactorAuthRequiredError

/**
 * Thrown by the access token parser when the answer asks for a second factor.
 */
class TwoFactorAuthRequiredException(val error: TwoFactorAuthRequiredError) : NetworkErrorAdapterException() {
    override fun toNetworkError(): NetworkError = SecondAuthFactorRequired(error)
}
