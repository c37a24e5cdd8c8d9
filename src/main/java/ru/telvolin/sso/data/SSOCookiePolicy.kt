/*
 * Two cookie-clearing choices; SSOSettings defaults to clearing only SSO cookies.
 */
package ru.telvolin.sso.data

enum class SSOCookiePolicy {
    CLEAR_ONLY_SSO_COOKIES,
    CLEAR_ALL_COOKIES
}
