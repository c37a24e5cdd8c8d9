package com.zentarix.sdk.network.data.error

/**
 * The access token was refused; the call may be retried after the token is updated.
 */
open class AuthError(httpCode: Int, codeName: String, originMessage: String?) :
    GenericError(httpCode, codeName, originMessage.orEmpty()) {

    /**
     * A revoked token is not renewed: the account was deactivated or logged out.
     */
    fun isAccountDeactivated(): Boolean = codeName == "TOKEN_REVOKED"
}
