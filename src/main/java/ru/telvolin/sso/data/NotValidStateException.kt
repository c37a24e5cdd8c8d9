/*
 * Exception carrying a nullable msisdn and state; only the state goes into its message.
 */
package ru.telvolin.sso.data

class NotValidStateException(val msisdn: String?, val state: String?) : Exception("state is invalid - $state")
