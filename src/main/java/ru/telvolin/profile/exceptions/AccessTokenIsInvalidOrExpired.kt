/*
 * A singleton WebViewException for an access token that is invalid or expired.
 */
package ru.telvolin.profile.exceptions

internal object AccessTokenIsInvalidOrExpired : WebViewException("Access token is invalid or expired")
