/*
 * Result pairing a code and redirect URL with the signed-in SSOAccount; its internal constructor
 * limits creation to this module.
 */
package ru.telvolin.sso.data

class AuthResult internal constructor(val code: String, val redirectUrl: String, val account: SSOAccount)
