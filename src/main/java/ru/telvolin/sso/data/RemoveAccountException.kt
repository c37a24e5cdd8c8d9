/*
 * Singleton AccountException with a fixed message for a failed account deletion.
 */
package ru.telvolin.sso.data

object RemoveAccountException : AccountException("Can't delete account")
