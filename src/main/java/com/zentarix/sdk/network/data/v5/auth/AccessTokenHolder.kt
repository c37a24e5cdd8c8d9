package com.zentarix.sdk.network.data.v5.auth

/**
 * Wraps the access token that a token clone returns.
 */
class AccessTokenHolder(val access: AccessToken)
