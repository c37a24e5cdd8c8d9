/*
 * Holds a cookie's name and URL, with an optional domain and path.
 */
package ru.telvolin.sso.internal

data class SSOCookie(
    val name: String,
    val url: String,
    val domain: String? = null,
    val path: String? = null
)
