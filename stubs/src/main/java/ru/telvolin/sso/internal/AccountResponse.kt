// Stand-in for the sign-in SDK's missing internal AccountResponse.
package ru.telvolin.sso.internal

/** The auth server's answer to an accepted challenge, as it came. */
class AccountResponse(val body: String)
