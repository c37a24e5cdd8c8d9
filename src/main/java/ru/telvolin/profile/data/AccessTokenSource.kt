package ru.telvolin.profile.data

/** The host app's access token, handed to the profile SDK. */
interface AccessTokenSource {
    fun getToken(): String?
    fun refreshToken(): String?
}
