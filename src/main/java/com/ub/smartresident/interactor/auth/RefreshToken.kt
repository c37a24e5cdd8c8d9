package com.ub.smartresident.interactor.auth

/**
 * Gets a new access token for the stored refresh token.
 */
interface RefreshToken {
    suspend operator fun invoke(): Tokens

    data class Tokens(
        val accessToken: String,
        val refreshToken: String
    )
}
