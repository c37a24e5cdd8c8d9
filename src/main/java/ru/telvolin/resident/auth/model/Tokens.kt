package ru.telvolin.resident.auth.model

/**
 * A pair of tokens that a refresh returns.
 */
data class Tokens(
    val accessToken: String,
    val refreshToken: String
)
